// Stands in for the app backend's database and business rules: an in-memory store loaded from stubs/server/seed.json.
package obmetec.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    public static class Member { public int uid, sex; public double balance; public boolean commentator;
        public String phone, pwd, nickName, headImage, bgImg, address, alipay, name, telephone, contact; }
    public static class Shop { public int uid, memberUid, type; public double latitude, longitude; public boolean shopState;
        public String name, contact, telephone, province, city, county, address, remark, commentatorRate, buyerRate, shenhe = "";
        public List<String> images = new ArrayList<>(); public Map<String, String> renZheng; }
    public static class Post { public int uid, memberUid, shopId, hours; public long end;
        public String reason, addTime, state = "0"; public List<String> images = new ArrayList<>(); }
    public static class Comment { public int uid, dynamicId, fromMemberUid, toMemberUid; public boolean anonymous; public String content, addTime; }
    public static class Appraisal { public int uid, shopId, memberUid, buyRecordUid, star; public String content, addTime;
        public List<String> images = new ArrayList<>(); }
    public static class BuyRecord { public int uid, memberUid, shopId, promoter; public double money, fanli, commission;
        public String addTime; public boolean del; }
    public static class Order { public int uid, memberUid, shopId, dynamicId; public double amount; public String addTime; }
    public static class Ledger { public int memberUid; public double money; public String type, addTime; }
    public static class Notice { public int uid; public String title, content, addTime; public List<Integer> readBy = new ArrayList<>(); }
    public static class Version { public int versionNo; public boolean force; public String appId, downloadUrl; }
    /** A like, a collection or a follow: who, and which shop, post, comment or member. */
    public static class Rel { public int memberUid, shopId, dynamicId, appraiseId, people; public String addTime;
        @Override public boolean equals(Object o) { Rel r = (Rel) o;
            return r.memberUid == memberUid && r.shopId == shopId && r.dynamicId == dynamicId && r.appraiseId == appraiseId && r.people == people; }
        @Override public int hashCode() { return Arrays.hashCode(new int[]{memberUid, shopId, dynamicId, appraiseId, people}); } }

    public int seq;
    public String tips, agreement;
    public Version version;
    public List<JsonObject> provinces, cities, counties, shopTypes;
    public Map<String, Integer> keywords;
    public List<Member> members;
    public List<Shop> shops;
    public List<Post> posts;
    public List<Comment> comments;
    public List<Appraisal> appraisals;
    public List<BuyRecord> buyRecords;
    public List<Ledger> ledger;
    public List<Notice> notices;
    public List<Rel> likes, collects, follows;
    public List<Order> orders = new ArrayList<>();
    public List<Map<String, Object>> opinions = new ArrayList<>(), reports = new ArrayList<>();
    /** SMS codes last issued per phone, access tokens to member uid, phones verified for a reset, uploaded files by path. */
    public final transient Map<String, String> codes = new HashMap<>();
    public final transient Map<String, Integer> tokens = new HashMap<>();
    public final transient Set<String> verified = new HashSet<>();
    public final transient Map<String, byte[]> files = new HashMap<>();

    private transient Map<String, String> p;
    private transient String msg;
    private static final long HOUR = 3600000L, DAY = 24 * HOUR;
    private static final Member ANON = new Member();

    static {
        ANON.nickName = "匿名用户";
        ANON.headImage = "";
    }

    static class Fail extends RuntimeException {
        final String code;
        Fail(String msg, String code) { super(msg); this.code = code; }
    }

    public static Store load(String path) throws IOException {
        Store s = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Store.class);
        for (Post d : s.posts) if (d.end == 0) d.end = System.currentTimeMillis() + d.hours * HOUR;
        return s;
    }

    /** Runs one API call; null when no such endpoint. */
    public synchronized Map<String, Object> call(String api, Map<String, String> params, List<Object[]> upload) {
        p = params;
        msg = null;
        try {
            Object r = run(api, upload);
            return r == this ? null : m("success", true, "msg", msg, "error_code", "", "result", r);
        } catch (Fail f) {
            return m("success", false, "msg", f.getMessage(), "error_code", f.code);
        } catch (NumberFormatException e) {
            return m("success", false, "msg", "参数错误", "error_code", "");
        }
    }

    private Object run(String api, List<Object[]> upload) {
        switch (api) {
            case "member/getPhoneVerificationCode":
                if (byPhone(s("phone")) != null) throw fail("该手机号已注册");
                return sms();
            case "member/getVerificationCode":
                need(byPhone(s("phone")), "该手机号未注册");
                return sms();
            case "member/phoneRegister": {
                checkCode();
                if (byPhone(s("phone")) != null) throw fail("该手机号已注册");
                if (s("password") == null) throw fail("请输入密码");
                Member m = new Member();
                m.uid = next();
                m.phone = s("phone");
                m.pwd = hash(s("password"));
                m.nickName = "用户" + m.phone.substring(Math.max(0, m.phone.length() - 4));
                members.add(m);
                msg = "注册成功";
                return null;
            }
            case "member/checkCode":
                checkCode();
                verified.add(s("phone"));
                msg = "验证成功";
                return null;
            case "member/resetPwd": {
                if (!verified.remove(s("phone"))) throw fail("请先验证手机号");
                need(byPhone(s("phone")), "该手机号未注册").pwd = hash(s("password"));
                msg = "密码重置成功";
                return null;
            }
            case "member/authorize": {
                Member m = byPhone(s("phone"));
                if (m == null || !m.pwd.equals(hash(s("password")))) throw fail("手机号或密码错误");
                String t = java.util.UUID.randomUUID().toString();
                tokens.put(t, m.uid);
                Shop own = shopOf(m);
                msg = "登录成功";
                return m("access_id", "m_" + m.uid, "access_token", t, "phone", m.phone, "headImage", str(m.headImage),
                        "nickName", str(m.nickName), "seller", "" + (own != null), "commentator", "" + m.commentator,
                        "shopId", own == null ? "" : "" + own.uid);
            }
            case "member/logout":
                me();
                tokens.remove(s("access_token"));
                msg = "退出成功";
                return null;
            case "member/changePwd": {
                Member m = me();
                if (!m.pwd.equals(hash(s("oldPassword")))) throw fail("原密码错误");
                if (s("newPassword") == null) throw fail("请输入新密码");
                m.pwd = hash(s("newPassword"));
                tokens.values().removeIf(u -> u == m.uid);
                msg = "修改成功，请重新登录";
                return null;
            }
            case "app/getAppVersion":
                if (!version.appId.equals(s("appId"))) throw fail("应用不存在");
                return m("updateType", i("versionNo") < version.versionNo ? version.force ? "forceUpdate" : "ignoreUpdate" : null,
                        "appInfo", m("downloadUrl", version.downloadUrl, "versionNo", "" + version.versionNo));
            case "common/getAllProvince":
                return provinces;
            case "common/getCityByProvinceId":
                return where(cities, o -> o.get("provinceId").getAsString().equals(s("provinceId")));
            case "common/getCountyByCityId":
                return where(counties, o -> o.get("cityId").getAsString().equals(s("cityId")));
            case "common/shoptype":
                return shopTypes;
            case "keywords/list":
                return m("list", keywords.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .limit(i("count") > 0 ? i("count") : 6).map(Map.Entry::getKey).collect(Collectors.toList()));
            case "common/upload": {
                if (upload.isEmpty()) throw fail("请选择图片");
                List<String> paths = new ArrayList<>();
                for (Object[] f : upload) {
                    String n = (String) f[0], path = "/upload/" + (s("mok") == null ? "file" : s("mok")) + "/" + next()
                            + (n.contains(".") ? n.substring(n.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png");
                    files.put(path, (byte[]) f[1]);
                    paths.add(path);
                }
                msg = "上传成功";
                return String.join(",", paths);
            }
            case "member/getMemberInfo": {
                Member m = me();
                return m("nickName", m.nickName, "sex", m.sex, "headImage", m.headImage, "address", m.address, "alipay", m.alipay,
                        "name", m.name, "telephone", m.telephone, "contact", m.contact, "phone", m.phone, "commentator", "" + m.commentator);
            }
            case "member/updMemberInfo": {
                Member m = me();
                m.headImage = or("headImage", m.headImage);
                m.nickName = or("nickName", m.nickName);
                m.contact = or("contact", m.contact);
                m.telephone = or("telephone", m.telephone);
                m.alipay = or("alipay", m.alipay);
                m.name = or("name", m.name);
                m.address = or("address", m.address);
                if (s("sex") != null) m.sex = i("sex");
                if ("true".equals(s("commentator"))) m.commentator = true;
                return ok("修改成功");
            }
            case "member/changeBgImg":
                who().bgImg = need(s("bgImg"), "请上传图片");
                return ok("修改成功");
            case "member/main": {
                String ap = s("attention_people");
                Member me = me(), t = ap == null || ap.equals("m_0") ? me : need(member(i("attention_people")), "用户不存在");
                Shop own = shopOf(t);
                return m("nickName", t.nickName, "headImage", t.headImage, "bgImg", t.bgImg, "memberQrCode", "/qrcode/m_" + t.uid + ".png",
                        "buyCount", where(buyRecords, r -> r.memberUid == t.uid).size(),
                        "sellCount", own == null ? 0 : where(buyRecords, r -> r.shopId == own.uid).size(),
                        "tgCount", where(buyRecords, r -> r.promoter == t.uid).size(),
                        "attention", follows.contains(rel(me.uid, 0, 0, 0, t.uid)) ? "1" : "0");
            }
            case "member/saveOpinion": {
                Member m = me();
                opinions.add(m("memberUid", m.uid, "content", need(s("content"), "请输入反馈内容"), "telephone", s("telephone"), "addTime", now()));
                return ok("提交成功");
            }
            case "member/saveReport": {
                Member m = who();
                reports.add(m("memberUid", m.uid, "itemId", post(i("itemId")).uid, "content", need(s("content"), "请输入举报内容"),
                        "telephone", s("telephone"), "addTime", now()));
                return ok("举报成功");
            }
            case "member/attention/add": {
                Member m = who(), t = need(member(i("people")), "用户不存在");
                if (t == m) throw fail("不能关注自己");
                return ok(toggle(follows, rel(m.uid, 0, 0, 0, t.uid)) ? "关注成功" : "取消关注成功");
            }
            case "member/attention/list": {
                Member m = who();
                return page(latest(follows, r -> r.memberUid == m.uid), r -> {
                    Member t = member(r.people);
                    return m("people", t.uid, "headImage", t.headImage, "nickName", t.nickName, "addTime", r.addTime);
                });
            }
            case "notices/getlist": {
                Member m = who();
                return page(latest(notices, n -> true), n -> m("uid", n.uid, "title", n.title, "content", n.content, "addTime", n.addTime,
                        "url", "http://203.0.113.10:80/promotion/notice/" + n.uid, "isread", n.readBy.contains(m.uid) ? "1" : "0"), "page", "rows");
            }
            case "notices/isread": {
                Member m = who();
                Notice n = need(find(notices, x -> x.uid == i("uid")), "公告不存在");
                if (!n.readBy.contains(m.uid)) n.readBy.add(m.uid);
                return ok("已读");
            }
            case "member/shop/apply": {
                Member m = me();
                Shop sh = shopOf(m);
                if (sh == null) {
                    sh = new Shop();
                    sh.uid = next();
                    sh.memberUid = m.uid;
                    shops.add(sh);
                }
                if (s("type") != null) sh.type = i("type");
                sh.name = or("name", sh.name);
                sh.contact = or("contact", sh.contact);
                sh.telephone = or("telephone", sh.telephone);
                sh.province = or("province", sh.province);
                sh.city = or("city", sh.city);
                sh.county = or("county", sh.county);
                sh.address = or("address", sh.address);
                sh.remark = or("remark", sh.remark);
                sh.commentatorRate = or("commentatorRate", sh.commentatorRate);
                sh.buyerRate = or("buyerRate", sh.buyerRate);
                if (s("latitude") != null) sh.latitude = d("latitude");
                if (s("longitude") != null) sh.longitude = d("longitude");
                if (s("images") != null) sh.images = split(s("images"));
                msg = "申请成功";
                return m("shopId", sh.uid);
            }
            case "member/shop/info": {
                Shop sh = need(shopOf(me()), "您还没有店铺");
                Map<String, Object> r = shopRow(sh);
                r.putAll(m("type", "" + sh.type, "pname", sh.province, "cname", sh.city, "coname", sh.county));
                return r;
            }
            case "member/shop/renZheng": {
                Member m = who();
                Shop sh = need(find(shops, x -> x.uid == i("shop_id") && x.memberUid == m.uid), "店铺不存在");
                sh.renZheng = new HashMap<>(p);
                sh.shenhe = "0";
                return ok("提交成功，请等待审核");
            }
            case "shop/detail": {
                Shop sh = shop(i("shopId"));
                Member v = viewer();
                List<BuyRecord> sold = where(buyRecords, r -> r.shopId == sh.uid);
                Map<String, Object> r = shopRow(sh);
                r.putAll(m("uid", sh.uid, "memberUid", sh.memberUid, "star", star(sh), "count", where(appraisals, a -> a.shopId == sh.uid).size(),
                        "sellCount", "" + sold.size(), "distance", dist(sh), "fanli", money(sold.stream().mapToDouble(b -> b.fanli).sum()),
                        "obmetec", money(sold.stream().mapToDouble(b -> b.commission).sum()), "collect", collects.contains(rel(uid(v), sh.uid, 0, 0, 0)) ? 1 : 0,
                        "shopState", sh.shopState, "shenhe", sh.shenhe, "qrCode", "/qrcode/" + sh.uid + ".png"));
                return m("detail", r, "list", page(latest(appraisals, a -> a.shopId == sh.uid), this::appraisalRow));
            }
            case "shop/appraise/list": {
                Shop sh = shop(i("shopId"));
                return m("list", page(latest(appraisals, a -> a.shopId == sh.uid), this::appraisalRow));
            }
            case "member/shop/list": {
                me();
                List<Shop> l = latest(shops, x -> (s("city") == null || s("city").equals(x.city)) && (s("name") == null || x.name.contains(s("name"))));
                l.sort(Comparator.comparingDouble(this::km));
                return page(l, x -> m("uid", x.uid, "name", x.name, "images", first(x.images), "distance", dist(x), "star", star(x),
                        "address", x.address, "shopState", x.shopState));
            }
            case "member/shop/appraise/add": {
                Member m = me();
                BuyRecord b = need(find(buyRecords, x -> x.uid == i("buyRecordUid") && x.memberUid == m.uid), "订单不存在");
                if (find(appraisals, a -> a.buyRecordUid == b.uid) != null) throw fail("该订单已评价");
                Appraisal a = new Appraisal();
                a.uid = next();
                a.shopId = b.shopId;
                a.memberUid = m.uid;
                a.buyRecordUid = b.uid;
                a.star = Math.max(0, Math.min(5, i("star")));
                a.content = str(s("content"));
                a.images = split(s("images"));
                a.addTime = now();
                appraisals.add(a);
                msg = "评价成功";
                return null;
            }
            case "member/shop/appraise/my/list": {
                Member m = me();
                return m("list", page(latest(appraisals, a -> a.memberUid == m.uid), a -> {
                    Map<String, Object> r = appraisalRow(a);
                    Shop x = shop(a.shopId);
                    r.putAll(m("shopImgs", first(x.images), "shopName", x.name, "address", x.address, "distance", dist(x)));
                    return r;
                }));
            }
            case "member/buyRecord/shopList": {
                Member m = me();
                Shop sh = need(find(shops, x -> x.uid == i("shopId") && x.memberUid == m.uid), "店铺不存在");
                return m("list", page(latest(buyRecords, b -> b.shopId == sh.uid),
                        b -> m("money", b.money, "addTime", b.addTime, "nickName", member(b.memberUid).nickName)));
            }
            case "member/buyRecord/my/list": {
                Member m = me();
                return m("list", page(latest(buyRecords, b -> b.memberUid == m.uid && !b.del), b -> {
                    Shop x = shop(b.shopId);
                    return m("buyRecordUid", b.uid, "shopId", x.uid, "shopImg", first(x.images), "shopName", x.name, "addTime", b.addTime,
                            "buyMoney", b.money, "counts", where(appraisals, a -> a.buyRecordUid == b.uid).size());
                }));
            }
            case "member/buyRecord/my/del": {
                Member m = me();
                List<String> ids = split(s("buyRecordUids"));
                if (ids.isEmpty()) throw fail("请选择订单");
                for (BuyRecord b : buyRecords) if (b.memberUid == m.uid && ids.contains("" + b.uid)) b.del = true;
                return ok("删除成功");
            }
            case "member/buyRecord/my/promotionlist": {
                Member m = me();
                Map<Integer, Map<String, Object>> g = new LinkedHashMap<>();
                for (BuyRecord b : latest(buyRecords, b -> b.promoter == m.uid)) {
                    Member t = member(b.memberUid);
                    g.computeIfAbsent(t.uid, k -> m("headImage", t.headImage, "nickName", t.nickName, "addTime", b.addTime, "mcount", 0))
                            .merge("mcount", 1, (x, y) -> (Integer) x + 1);
                }
                return m("list", page(new ArrayList<>(g.values()), r -> r));
            }
            case "member/order/add": {
                Member m = me();
                Order o = new Order();
                o.shopId = shop(i("shopId")).uid;
                o.amount = d("amount");
                if (!(o.amount > 0)) throw fail("请输入正确的金额");
                o.uid = next();
                o.memberUid = m.uid;
                o.dynamicId = i("dynamicId");
                o.addTime = now();
                orders.add(o);
                msg = "下单成功";
                return m("orderId", "" + o.uid);
            }
            case "member/assets/list": {
                Member m = me();
                return m("alipay", str(m.alipay), "balance", m.balance, "list",
                        latest(ledger, l -> l.memberUid == m.uid).stream().map(l -> m("money", l.money, "type", l.type, "addTime", l.addTime))
                                .collect(Collectors.toList()));
            }
            case "member/assets/withdraw": {
                Member m = me();
                double v = d("money");
                if (str(m.alipay).isEmpty()) throw fail("请先绑定支付宝账号");
                if (!(v > 0) || v > m.balance + 1e-9) throw fail("账号余额不足，不能提现");
                m.balance = Math.round((m.balance - v) * 100) / 100.0;
                Ledger l = new Ledger();
                l.memberUid = m.uid;
                l.money = v;
                l.type = "提现";
                l.addTime = now();
                ledger.add(l);
                return ok("提现申请已提交");
            }
            case "member/dynamic/add": {
                Member m = me();
                Post d = new Post();
                d.shopId = shop(i("shopId")).uid;
                d.reason = need(s("reason"), "请输入推荐内容");
                d.uid = next();
                d.memberUid = m.uid;
                d.images = split(s("images"));
                d.addTime = now();
                d.end = System.currentTimeMillis() + 30 * DAY;
                posts.add(d);
                msg = "发布成功";
                return null;
            }
            case "dynamic/list": {
                Member v = viewer();
                String kw = s("keywords");
                if (kw != null) keywords.merge(kw, 1, Integer::sum);
                List<Post> l = latest(posts, d -> {
                    Shop x = shop(d.shopId);
                    return "0".equals(d.state) && d.end > System.currentTimeMillis() && (s("city") == null || s("city").equals(x.city))
                            && (s("type") == null || s("type").equals("" + x.type)) && (kw == null || d.reason.contains(kw) || x.name.contains(kw));
                });
                String by = s("star") != null ? "star" : s("sellCount") != null ? "sellCount" : s("distance") != null ? "distance" : null;
                boolean desc = by != null ? "desc".equals(s(by)) : !"2".equals(s("searchType"));
                if (by == null) by = "1".equals(s("searchType")) ? "sellCount" : "2".equals(s("searchType")) ? "distance" : "3".equals(s("searchType")) ? "star" : null;
                if (by != null) {
                    String k = by;
                    Comparator<Post> c = Comparator.comparingDouble(d -> {
                        Shop x = shop(d.shopId);
                        return k.equals("star") ? star(x) : k.equals("distance") ? km(x) : where(buyRecords, b -> b.shopId == x.uid).size();
                    });
                    l.sort(desc ? c.reversed() : c);
                }
                return m("tips", tips, "notices", v != null && find(notices, n -> !n.readBy.contains(v.uid)) != null ? "1" : "0",
                        "list", page(l, d -> postRow(d, v)), "shopTypeList", shopTypes);
            }
            case "dynamic/detail": {
                Member v = viewer();
                Post d = post(i("dynamicId"));
                Map<String, Object> r = postRow(d, v);
                r.put("attention", follows.contains(rel(uid(v), 0, 0, 0, d.memberUid)) ? "1" : "0");
                return m("detail", r, "apraiseList", page(latest(comments, c -> c.dynamicId == d.uid), c -> {
                    Member f = from(c);
                    return m("uid", c.uid, "fromMemberUid", c.fromMemberUid, "fromNickName", f.nickName, "fromHeadImage", f.headImage,
                            "addTime", c.addTime, "content", c.content, "approval", likes.contains(rel(uid(v), 0, 0, c.uid, 0)) ? 1 : 0,
                            "toMemberUid", c.toMemberUid, "toNickName", c.toMemberUid == 0 ? "" : member(c.toMemberUid).nickName);
                }));
            }
            case "member/dynamic/myList": {
                Member m = me();
                return m("list", page(latest(posts, d -> d.memberUid == m.uid), d -> postRow(d, m)));
            }
            case "member/dynamic/attentionList": {
                Member m = who();
                String pe = s("people");
                int t = pe == null ? -1 : "m_0".equals(pe) ? m.uid : i("people");
                return m("list", page(latest(posts, d -> (t < 0 ? follows.contains(rel(m.uid, 0, 0, 0, d.memberUid)) : d.memberUid == t)
                        && (d.memberUid == m.uid || "0".equals(d.state))), d -> postRow(d, m)));
            }
            case "member/dynamic/delSelect": {
                Member m = me();
                List<String> ids = split(s("dynamicUids"));
                if (ids.isEmpty()) throw fail("请选择动态");
                posts.removeIf(d -> d.memberUid == m.uid && ids.contains("" + d.uid));
                comments.removeIf(c -> find(posts, d -> d.uid == c.dynamicId) == null);
                collects.removeIf(r -> r.dynamicId > 0 && find(posts, d -> d.uid == r.dynamicId) == null);
                return ok("删除成功");
            }
            case "member/dynamic/shangjia": {
                List<String> ids = split(s("uid"));
                if (ids.isEmpty()) throw fail("请选择动态");
                String st = "0".equals(s("state")) ? "0" : "1";
                ids.stream().map(x -> post(Integer.parseInt(x))).collect(Collectors.toList()).forEach(d -> d.state = st);
                return ok(st.equals("0") ? "上架成功" : "下架成功");
            }
            case "member/approval/add": {
                Member m = me();
                Rel r = rel(m.uid, 0, i("dynamicId"), i("appraiseId"), 0);
                if (r.dynamicId > 0) post(r.dynamicId);
                else need(find(comments, c -> c.uid == r.appraiseId), "评论不存在");
                if (likes.contains(r)) throw fail("您已经赞过了");
                toggle(likes, r);
                msg = "点赞成功";
                return null;
            }
            case "member/dynamic/appraise/add": {
                Member m = me();
                Comment c = new Comment();
                c.dynamicId = post(i("dynamicId")).uid;
                c.content = need(s("content"), "请输入评论内容");
                c.toMemberUid = i("toMemberId");
                if (c.toMemberUid > 0) need(member(c.toMemberUid), "用户不存在");
                c.uid = next();
                c.fromMemberUid = m.uid;
                c.anonymous = "1".equals(s("isPrivate"));
                c.addTime = now();
                comments.add(c);
                msg = "评论成功";
                return null;
            }
            case "member/dynamic/appraise/my/list": {
                Member m = me();
                return page(latest(comments, c -> c.fromMemberUid != m.uid && (c.toMemberUid == m.uid || post(c.dynamicId).memberUid == m.uid)),
                        this::commentRow);
            }
            case "member/dynamic/appraise/my/appraise": {
                Member m = me();
                return page(latest(comments, c -> c.fromMemberUid == m.uid), this::commentRow);
            }
            case "member/deleteDynamicAppraise": {
                Member m = who();
                Comment c = need(find(comments, x -> x.uid == i("dynamicAppraiseId")), "评论不存在");
                if (c.fromMemberUid != m.uid && c.toMemberUid != m.uid && post(c.dynamicId).memberUid != m.uid) throw fail("不能删除他人的评论");
                comments.remove(c);
                return ok("删除成功");
            }
            case "member/collect/add": {
                Member m = me();
                Rel r = rel(m.uid, i("shopId"), 0, 0, 0);
                if (r.shopId > 0) shop(r.shopId);
                else r.dynamicId = post(i("dynamicId")).uid;
                msg = toggle(collects, r) ? "收藏成功" : "取消收藏成功";
                return null;
            }
            case "member/collect/shopList": {
                Member m = me();
                return page(latest(collects, r -> r.memberUid == m.uid && r.shopId > 0), r -> {
                    Shop x = shop(r.shopId);
                    return m("shopId", x.uid, "shopName", x.name, "shopImgs", first(x.images), "address", x.address, "distance", dist(x),
                            "star", star(x), "shopState", x.shopState);
                });
            }
            case "member/collect/dynamicList": {
                Member m = me();
                return page(latest(collects, r -> r.memberUid == m.uid && r.dynamicId > 0), r -> {
                    Map<String, Object> row = postRow(post(r.dynamicId), m);
                    row.put("headImage", row.get("headImages"));
                    row.put("shopName", row.get("name"));
                    return row;
                });
            }
            default:
                return this;
        }
    }

    /** GET pages: the agreement, the download page and notice pages; null if none. */
    public synchronized String page(String path) {
        Notice n = path.startsWith("/notice/") ? find(notices, x -> ("/notice/" + x.uid).equals(path)) : null;
        return path.equals("/api/xieyi/getHmtl") ? html("用户协议", agreement)
                : path.equals("/api/download/user") ? html("下载城市好店", "最新版本：" + version.versionNo)
                : n != null ? html(n.title, n.addTime + "<p>" + n.content + "</p>") : null;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private String sms() {
        String c = String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000));
        codes.put(s("phone"), c);
        // The code is printed to stdout and kept for BackendServer.smsCode; no SMS is sent, unlike
        // the real backend.
        System.out.println("SMS code for " + s("phone") + ": " + c);
        return ok("验证码已发送");
    }

    private void checkCode() {
        if (s("code") == null || !s("code").equals(codes.get(s("phone")))) throw fail("验证码错误");
    }

    private Map<String, Object> postRow(Post d, Member v) {
        Shop x = shop(d.shopId);
        Member a = member(d.memberUid);
        long left = Math.max(0, d.end - System.currentTimeMillis());
        return m("uid", d.uid, "shopId", d.shopId, "memberUid", d.memberUid, "headImages", a.headImage, "nickName", a.nickName,
                "shopImgs", first(x.images), "name", x.name, "address", x.address, "shopState", x.shopState, "distance", dist(x),
                "addTime", d.addTime, "reason", d.reason, "images", d.images, "state", d.state,
                "appraiseCount", where(comments, c -> c.dynamicId == d.uid).size(), "approvalCount", where(likes, r -> r.dynamicId == d.uid).size(),
                "collect", collects.contains(rel(uid(v), 0, d.uid, 0, 0)) ? 1 : 0, "approval", likes.contains(rel(uid(v), 0, d.uid, 0, 0)) ? 1 : 0,
                "end_day", "" + left / DAY, "end_hours", "" + left % DAY / HOUR);
    }

    private Map<String, Object> shopRow(Shop x) {
        JsonObject t = find(shopTypes, o -> o.get("uid").getAsInt() == x.type);
        return m("name", x.name, "typeName", t == null ? "" : t.get("name").getAsString(),
                "contact", x.contact, "telephone", x.telephone, "address", x.address, "latitude", "" + x.latitude, "longitude", "" + x.longitude,
                "remark", x.remark, "commentatorRate", x.commentatorRate, "buyerRate", x.buyerRate, "images", x.images);
    }

    private Map<String, Object> appraisalRow(Appraisal a) {
        Member m = member(a.memberUid);
        return m("headImage", m.headImage, "nickName", m.nickName, "star", a.star, "addTime", a.addTime, "content", a.content, "images", a.images);
    }

    private Object commentRow(Comment c) {
        Member f = from(c);
        return m("uid", "" + c.uid, "dynamicId", "" + c.dynamicId, "headImage", f.headImage, "nickName", f.nickName,
                "addTime", c.addTime, "content", c.content);
    }

    private Member from(Comment c) {
        return c.anonymous ? ANON : member(c.fromMemberUid);
    }

    private int star(Shop x) {
        return (int) Math.round(where(appraisals, a -> a.shopId == x.uid).stream().mapToInt(a -> a.star).average().orElse(0));
    }

    /** Kilometres from the caller's longitude/latitude to the shop; NaN when the caller sent none. */
    private double km(Shop x) {
        if (s("latitude") == null || s("longitude") == null) return Double.NaN;
        double la1 = Math.toRadians(d("latitude")), la2 = Math.toRadians(x.latitude), dl = Math.toRadians(x.longitude - d("longitude"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private String dist(Shop x) {
        double k = km(x);
        return Double.isNaN(k) ? "" : money(k);
    }

    private Member me() {
        Member m = who();
        Integer t = tokens.get(str(s("access_token")));
        if (t == null || t != m.uid) throw new Fail("登录已失效，请重新登录", "40053");
        return m;
    }

    private Member who() {
        Member m = viewer();
        if (m == null) throw new Fail("登录已失效，请重新登录", "40052");
        return m;
    }

    private Member viewer() {
        return member(i("access_id"));
    }

    private Member member(int uid) {
        return find(members, m -> m.uid == uid);
    }

    private Member byPhone(String phone) {
        return find(members, m -> m.phone.equals(phone));
    }

    private Shop shopOf(Member m) {
        return find(shops, x -> x.memberUid == m.uid);
    }

    private Shop shop(int uid) {
        return need(find(shops, x -> x.uid == uid), "店铺不存在");
    }

    private Post post(int uid) {
        return need(find(posts, d -> d.uid == uid), "动态不存在");
    }

    private static int uid(Member m) {
        return m == null ? 0 : m.uid;
    }

    private static Rel rel(int memberUid, int shopId, int dynamicId, int appraiseId, int people) {
        Rel r = new Rel();
        r.memberUid = memberUid;
        r.shopId = shopId;
        r.dynamicId = dynamicId;
        r.appraiseId = appraiseId;
        r.people = people;
        return r;
    }

    /** Adds the relation, or removes it if it was there; true when added. */
    private static boolean toggle(List<Rel> l, Rel r) {
        if (l.remove(r)) return false;
        r.addTime = now();
        l.add(r);
        return true;
    }

    /** The request parameter; null when missing, "" or "null". */
    private String s(String k) {
        String v = p.get(k);
        return v == null || v.isEmpty() || v.equals("null") ? null : v.trim();
    }

    /** An integer parameter ("m_" stripped from member ids); 0 when missing. */
    private int i(String k) {
        return s(k) == null ? 0 : Integer.parseInt(s(k).replace("m_", ""));
    }

    private double d(String k) {
        return s(k) == null ? 0 : Double.parseDouble(s(k));
    }

    private String or(String k, String old) {
        return s(k) == null ? old : s(k);
    }

    private String ok(String text) {
        msg = text;
        return text;
    }

    private int next() {
        return ++seq;
    }

    private <T> List<Object> page(List<T> l, Function<T, Object> f) {
        return page(l, f, "pageNumber", "pageSize");
    }

    private <T> List<Object> page(List<T> l, Function<T, Object> f, String number, String size) {
        int n = i(size) > 0 ? i(size) : 10, from = Math.max(0, i(number) - 1) * n;
        return l.subList(Math.min(from, l.size()), Math.min(from + n, l.size())).stream().map(f).collect(Collectors.toList());
    }

    private static <T> List<T> where(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    /** Matching rows, newest first. */
    private static <T> List<T> latest(List<T> l, Predicate<T> f) {
        List<T> r = where(l, f);
        java.util.Collections.reverse(r);
        return r;
    }

    private static <T> T find(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).findFirst().orElse(null);
    }

    private static <T> T need(T x, String msg) {
        if (x == null) throw fail(msg);
        return x;
    }

    private static Fail fail(String msg) {
        return new Fail(msg, "");
    }

    private static List<String> split(String v) {
        return v == null ? new ArrayList<>() : where(Arrays.asList(v.split(",")), x -> !x.trim().isEmpty());
    }

    private static String first(List<String> l) {
        return l.isEmpty() ? "" : l.get(0);
    }

    private static String str(String v) {
        return v == null ? "" : v;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String hash(String v) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(str(v).getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }
}
