/*
 * Robolectric tests of the post detail, shop detail and pay screens, run against the shared
 * server's store. Small helpers read texts, wait for list rows that sit below header views, follow
 * a started intent by building the named activity, and open a post or shop and wait until its name
 * is shown. Several tests change global state (BugCommentDetails.pageSize, the shop list,
 * PayTask's answer, WXAPIFactory's error code, collect rows) and put it back in finally blocks or
 * at the end, so later tests see the seeded data. The pay helpers go from the shop screen through
 * PayDianActivity to the Alipay or WeChat path.
 */
package obmetec.zgf.com.obmetec;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import obmetec.server.Store;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Mine.ImageView2Activity;
import obmetec.zgf.com.obmetec.activity.Seller.DianMessageActivity;
import obmetec.zgf.com.obmetec.activity.bug.BugCommentDetails;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;
import obmetec.zgf.com.obmetec.activity.bug.JuBaoActivity;
import obmetec.zgf.com.obmetec.activity.bug.PayDianActivity;
import obmetec.zgf.com.obmetec.alipay.PayDemoActivity;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-32: a post's detail (like, comment, collect, share, report), a shop's detail, paying it. */
public class BuyDetailJobsTest extends JobTestBase {

    /**
     * Reads a text under any root, such as a list row or a dialog's decor view.
     */
    private static String t(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Rows come after the header views, so index i is offset by the header count. Waiting for that
     * child means the adapter's rows have been laid out. Only rows currently laid out can be
     * reached this way.
     */
    private static View row(ListView l, int i) {
        waitUntil(() -> l.getChildCount() > i + l.getHeaderViewsCount());
        return l.getChildAt(i + l.getHeaderViewsCount());
    }

    private static View row(Activity a, int i) {
        return row((ListView) a.findViewById(R.id.common_listview), i);
    }

    /**
     * Asserts that the next started intent targets cls, then creates and resumes that activity
     * from the intent, because Robolectric does not launch it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent i = nextStarted(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * The post's uid is passed in the shopid extra. The wait ends once the header name field is
     * filled.
     */
    private static BugCommentDetails post(String uid) {
        setLocationHangzhou();
        BugCommentDetails a = start(BugCommentDetails.class, extras("shopid", uid));
        waitUntil(() -> !text(a, R.id.tv_dianpu_name).isEmpty());
        return a;
    }

    private static BuyDianDetails shop(Bundle extras) {
        setLocationHangzhou();
        BuyDianDetails a = start(BuyDianDetails.class, extras);
        waitUntil(() -> !text(a, R.id.tv_name).isEmpty());
        return a;
    }

    /**
     * Returns the most recent order in the store, which the pay tests treat as the one just made.
     */
    private static Store.Order lastOrder() {
        return server.store().orders.get(server.store().orders.size() - 1);
    }

    @Test
    public void job20_postDetailShowsHeaderAndCommentRows() {
        // With pageSize 1 each page holds one comment. The first load shows row 0, the first
        // pull-up adds row 1, and the second pull-up finds nothing more, so the list stays at two
        // rows. finally puts back 10 for the other tests.
        ReflectionHelpers.setStaticField(BugCommentDetails.class, "pageSize", 1);
        try {
            BugCommentDetails other = post("3");
            row(other, 0);
            pullUp(other.findViewById(R.id.scrollview));
            row(other, 1);
            pullUp(other.findViewById(R.id.scrollview));
            // Waits for the last refresh to end, so the row count is read after it.
            waitUntil(() -> !((PullToRefreshScrollView) other.findViewById(R.id.scrollview)).isRefreshing());
            assertEquals(2, ((ListView) other.findViewById(R.id.common_listview)).getChildCount());
        } finally {
            ReflectionHelpers.setStaticField(BugCommentDetails.class, "pageSize", 10);
        }
        BugCommentDetails a = post("1");
        assertEquals("美食达人阿杰", text(a, R.id.tv_dianpu_name));
        assertEquals("西湖茶社的明前龙井很正宗，窗外就是湖景。", text(a, R.id.dianpu_content));
        assertEquals("西湖茶社", text(a, R.id.dian_name));
        assertEquals("北山街 8 号", text(a, R.id.dian_content));
        // Rows run newest first. A reply shows as the reply word, then the target's name, a colon
        // and the text.
        assertEquals("回复爱逛街的小王:去的话记得点明前龙井。", t(row(a, 0), R.id.context));
        assertEquals("爱逛街的小王", t(row(a, 1), R.id.comment_name));
        assertEquals("看起来不错，周末去试试。", t(row(a, 1), R.id.context));
    }

    @Test
    public void job20_postAndShopLoadWithoutLocationFix() {
        BugCommentDetails a = start(BugCommentDetails.class, extras("shopid", "1"));
        BuyDianDetails d = start(BuyDianDetails.class, extras("shopid", "2"));
        waitUntil(() -> "美食达人阿杰".equals(text(a, R.id.tv_dianpu_name)) && "西湖茶社".equals(text(d, R.id.tv_name)));
    }

    @Test
    public void job21_likePostAndCommentDisablesTheirBoxes() throws Exception {
        loginAs("13800000004", "123456");
        BugCommentDetails a = post("3");
        CheckBox zan = a.findViewById(R.id.zan);
        // The like count is the box's text. A click must raise it by one and disable the box.
        int likes = Integer.parseInt(zan.getText().toString());
        click(zan);
        waitUntil(() -> !zan.isEnabled());
        assertEquals("" + (likes + 1), zan.getText().toString());
        // The same check for the first comment row's own like box.
        click(row(a, 0).findViewById(R.id.zan));
        waitUntil(() -> !row(a, 0).findViewById(R.id.zan).isEnabled());
    }

    @Test
    public void job22_commentThenReplyToIt() throws Exception {
        loginAs("13800000004", "123456");
        BugCommentDetails a = post("2");
        EditText box = a.findViewById(R.id.maintop_searchtext);
        box.setText("花束很好看");
        click(a.findViewById(R.id.tv_comment));
        // The new comment appears as row 0.
        waitUntil(() -> "花束很好看".equals(t(row(a, 0), R.id.context)));
        // Tapping a row's reply button switches the send button's label to reply mode.
        click(row(a, 0).findViewById(R.id.comment_huifu));
        assertEquals("回复", text(a, R.id.tv_comment));
        box.setText("谢谢");
        click(a.findViewById(R.id.tv_comment));
        // The reply is prefixed with the nickname of member 4, the account logged in with
        // 13800000004, whose comment is being answered.
        String nick = server.store().members.stream().filter(m -> m.uid == 4).findFirst().get().nickName;
        waitUntil(() -> ("回复" + nick + ":谢谢").equals(t(row(a, 0), R.id.context)));
        // The stored comment must also be addressed to member 4.
        assertTrue(server.store().comments.stream().anyMatch(c -> "谢谢".equals(c.content) && c.toMemberUid == 4));
    }

    @Test
    public void job22_emptyCommentShowsToastAndSendsNothing() throws Exception {
        loginAs("13800000004", "123456");
        BugCommentDetails a = post("2");
        int comments = server.store().comments.size();
        click(a.findViewById(R.id.tv_comment));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The toast is shown at once and nothing new reaches the store.
        assertEquals(comments, server.store().comments.size());
    }

    @Test
    public void job23_collectPostFromDetail() throws Exception {
        loginAs("13800000005", "123456");
        BugCommentDetails a = post("2");
        click(a.findViewById(R.id.checkbox));
        waitForToast("收藏成功");
        assertTrue(((CheckBox) a.findViewById(R.id.checkbox)).isChecked());
        // Collecting must show the toast, tick the box and store a collect row for member 5 and
        // post 2.
        assertTrue(server.store().collects.stream().anyMatch(r -> r.memberUid == 5 && r.dynamicId == 2));
    }

    @Test
    public void job23_collectAfterLoggingInAgainUsesTheNewLogin() throws Exception {
        loginAs("13800000005", "123456");
        // Replaces the saved token with one the server did not issue, so the first collect is
        // refused and opens LoginActivity.
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "access_token", "expired");
        // Removes earlier collects of post 4 or shop 1 by member 5, so this test starts from no
        // collect. The same removal at the end leaves nothing behind.
        server.store().collects.removeIf(r -> r.memberUid == 5 && (r.dynamicId == 4 || r.shopId == 1));
        setLocationHangzhou();
        // Controllers are used instead of start, so both screens can be paused and resumed after
        // the new login.
        ActivityController<BugCommentDetails> p = Robolectric.buildActivity(BugCommentDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), BugCommentDetails.class).putExtras(extras("shopid", "4"))).setup();
        ActivityController<BuyDianDetails> d = Robolectric.buildActivity(BuyDianDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyDianDetails.class).putExtras(extras("shopid", "1"))).setup();
        waitUntil(() -> !text(p.get(), R.id.tv_dianpu_name).isEmpty() && !text(d.get(), R.id.tv_name).isEmpty());
        click(p.get().findViewById(R.id.checkbox));
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(p.get())));
        loginAs("13800000005", "123456");
        // Pausing and resuming lets both screens pick up the token the new login saved. The
        // collects below succeed only if they use it.
        p.pause().resume();
        d.pause().resume();
        click(p.get().findViewById(R.id.checkbox));
        waitForToast("收藏成功");
        click(d.get().findViewById(R.id.title_right_checkbox));
        // The shop collect is checked in the store rather than by a toast.
        waitUntil(() -> server.store().collects.stream().anyMatch(r -> r.memberUid == 5 && r.shopId == 1));
        server.store().collects.removeIf(r -> r.memberUid == 5 && (r.dynamicId == 4 || r.shopId == 1));
    }

    @Test
    public void job24_shareBoardReportsMissingClient() {
        BugCommentDetails a = post("1");
        click(a.findViewById(R.id.title_right_imag2));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is a list of items, and item 3 is WeChat. With no WeChat app installed,
        // choosing it shows a failure toast.
        assertEquals("WEIXIN", shadowOf(board).getItems()[3].toString());
        shadowOf(board).clickOnItem(3);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job25_reportPostIsStored() throws Exception {
        loginAs("13800000004", "123456");
        BugCommentDetails d = post("1");
        click(d.findViewById(R.id.title_right_imag));
        // The report screen is the one the detail screen started, so it receives that post's id.
        JuBaoActivity a = follow(d, JuBaoActivity.class);
        ((EditText) a.findViewById(R.id.feedback_edit_content)).setText("图文不符");
        click(a.findViewById(R.id.title_right_tv));
        waitForToast("举报成功");
        assertTrue(a.isFinishing());
        // itemId is stored as the Integer 1, which is why equals(1) matches it.
        assertTrue(server.store().reports.stream().anyMatch(r -> "图文不符".equals(r.get("content")) && r.get("itemId").equals(1)));
    }

    @Test
    public void job25_emptyReportShowsToastAndSendsNothing() throws Exception {
        loginAs("13800000004", "123456");
        // Started directly with an itemId extra, without going through the detail screen.
        JuBaoActivity a = start(JuBaoActivity.class, extras("itemId", "1"));
        int reports = server.store().reports.size();
        click(a.findViewById(R.id.title_right_tv));
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertEquals(reports, server.store().reports.size());
    }

    @Test
    public void job26_shopDetailShowsNameRatesReviewsAndBanner() {
        BuyDianDetails a = shop(extras("shopid", "2"));
        assertEquals("西湖茶社", text(a, R.id.tv_name));
        // One line combines the buyer rebate and the share commission rates.
        assertEquals("买家返利5% 分享佣金10%", text(a, R.id.tv_fanli));
        assertEquals("北山街 8 号", text(a, R.id.address));
        // Banner counter: the first of three images.
        assertEquals("1/3", text(a, R.id.img_size));
        assertEquals("茶很香，服务周到。", t(row(a, 0), R.id.context));
    }

    @Test
    public void job26_failedReloadKeepsShopShown() throws Exception {
        loginAs("13800000003", "123456");
        BuyDianDetails a = shop(extras("shopid", "2"));
        ListView comments = a.findViewById(R.id.common_listview);
        // Shop 2 is removed from the store and a new request is triggered from the screen. The
        // screen must show the error toast but keep its comment rows and its three banner pages.
        int rows = comments.getAdapter().getCount();
        Store.Shop s = server.store().shops.stream().filter(x -> x.uid == 2).findFirst().get();
        int at = server.store().shops.indexOf(s);
        server.store().shops.remove(s);
        try {
            // The collect box sends a request about the removed shop, which the server then
            // refuses.
            click(a.findViewById(R.id.title_right_checkbox));
            waitForToast("店铺不存在");
            assertEquals(rows, comments.getAdapter().getCount());
            assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_banner)).getAdapter().getCount());
        } finally {
            // Puts the shop back at its old index, so the list order is unchanged for later tests.
            server.store().shops.add(at, s);
        }
    }

    @Test
    public void job27_collectShop() throws Exception {
        loginAs("13800000005", "123456");
        BuyDianDetails a = shop(extras("shopid", "3"));
        click(a.findViewById(R.id.title_right_checkbox));
        waitForToast("收藏成功");
        assertTrue(server.store().collects.stream().anyMatch(r -> r.memberUid == 5 && r.shopId == 3));
    }

    @Test
    public void job28_callShopOpensDialer() {
        BuyDianDetails a = shop(extras("shopid", "2"));
        click(a.findViewById(R.id.call_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog's title shows the shop's phone number, and its right-hand button
        // dials it.
        assertEquals("0571-88000002", t(dialog.getWindow().getDecorView(), R.id.tv_stitle));
        click(dialog.findViewById(R.id.tv_right));
        Intent dial = nextStarted(a);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());
    }

    @Test
    public void job29_navigateNeedsMapAppThenOpensAMap() {
        BuyDianDetails a = shop(extras("shopid", "2"));
        click(a.findViewById(R.id.linear_address));
        // Before any map app is installed, the tap only shows a toast.
        assertEquals("请安装第三方地图方可导航", ShadowToast.getTextOfLatestToast());
        // Registering a package named com.autonavi.minimap makes the screen treat AMap as
        // installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        click(a.findViewById(R.id.linear_address));
        // This is the URI AMapUtil.goToNaviActivity builds: an empty poiname, the shop's
        // coordinates, dev 0 and style 2.
        assertEquals("androidamap://navi?sourceApplication=test&poiname=&lat=30.259&lon=120.148&dev=0&style=2",
                nextStarted(a).getDataString());
    }

    @Test
    public void job30_shopQrViewerSavesImage() {
        BuyDianDetails d = shop(extras("shopid", "2"));
        click(d.findViewById(R.id.linear_erweima));
        ImageView2Activity a = follow(d, ImageView2Activity.class);
        assertEquals("店铺二维码", text(a, R.id.text));
        // The viewer receives the shop's QR image address as its image extra.
        assertEquals("http://203.0.113.10:80/promotion/qrcode/2.png", a.getIntent().getStringExtra("image"));
        click(a.findViewById(R.id.save));
        // Saving asks for storage permission first. It is granted in the shadow and the result is
        // delivered by hand with request code 200.
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        assertEquals(write, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(write);
        a.onRequestPermissionsResult(200, new String[]{write}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToast("图片保存成功");
        waitForSavedPicture(a);
        // An image the server cannot serve makes the download fail. ToImg5 saves nothing for a
        // null bitmap, and the viewer reports failure.
        ImageView2Activity gone = start(ImageView2Activity.class,
                extras("image", "http://203.0.113.10:80/promotion/upload/shop/gone.gif", "title", "店铺二维码"));
        click(gone.findViewById(R.id.save));
        waitForToast("图片保存失败");
    }

    @Test
    public void job31_allReviewsOfShop() {
        BuyDianDetails d = shop(extras("shopid", "2"));
        click(d.findViewById(R.id.linear_comment));
        DianMessageActivity a = follow(d, DianMessageActivity.class);
        // The list is a pull-to-refresh wrapper, and its rows live in the inner ListView.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.common_listview)).getRefreshableView();
        assertEquals("茶很香，服务周到。", t(row(list, 0), R.id.context));
        assertEquals("爱逛街的小王", t(row(list, 0), R.id.comment_name));
    }

    /** Opens the pay screen from shop 2's detail as buyer 2, types the amount and submits. */
    private static PayDianActivity pay(String amount) throws Exception {
        loginAs("13800000002", "123456");
        // The dynamicId extra is given the way CaptureActivity forwards it from a scan.
        BuyDianDetails d = shop(extras("shopid", "2", "dynamicId", "1"));
        click(d.findViewById(R.id.tv_pay));
        PayDianActivity a = follow(d, PayDianActivity.class);
        assertEquals("向商家西湖茶社支付", text(a, R.id.tv_name));
        ((EditText) a.findViewById(R.id.et_money)).setText(amount);
        click(a.findViewById(R.id.tv_submit));
        return a;
    }

    private static void payBy(PayDianActivity a, int method) {
        // The payment choice is a popup, and method is the view id of its option: R.id.first leads
        // to Alipay and R.id.second to WeChat in these tests.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(method));
    }

    /** Alipay: the order is made, PayDemoActivity runs for result 2 and its answer goes back. */
    private static PayDianActivity payByAlipay() throws Exception {
        int orders = server.store().orders.size();
        PayDianActivity a = pay("18.8");
        payBy(a, R.id.first);
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        // Each poll pops one started intent and stops at the one with request code 2.
        waitUntil(() -> (r[0] = shadowOf(a).getNextStartedActivityForResult()) != null && r[0].requestCode == 2);
        assertEquals(PayDemoActivity.class.getName(), r[0].intent.getComponent().getClassName());
        assertEquals(orders + 1, server.store().orders.size());
        // The amount parsed from "18.8" is compared with a 0.001 tolerance for floating point.
        assertEquals(18.8, lastOrder().amount, 0.001);
        // The order's uid is passed as the orderSn extra in string form.
        assertEquals("" + lastOrder().uid, r[0].intent.getStringExtra("orderSn"));
        // PayDemoActivity is built directly and waited on until it finishes, because nothing
        // starts it here.
        PayDemoActivity alipay = Robolectric.buildActivity(PayDemoActivity.class, r[0].intent).setup().get();
        waitUntil(alipay::isFinishing);
        // Delivers its result code and data to the pay screen with request code 2, as the system
        // would.
        shadowOf(a).callOnActivityResult(2, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        return a;
    }

    @Test
    public void job32_alipayUnpaidKeepsPayScreen() throws Exception {
        // With the default PayTask answer, the pay screen stays open.
        assertFalse(payByAlipay().isFinishing());
    }

    @Test
    public void job32_alipayPaidClosesPayScreen() throws Exception {
        // With answer 9000 the pay screen must close. finally puts back 6001, so other tests keep
        // the default.
        PayTask.setAnswer("9000");
        try {
            assertTrue(payByAlipay().isFinishing());
        } finally {
            PayTask.setAnswer("6001");
        }
    }

    @Test
    public void job32_wechatPaidClosesPayScreen() throws Exception {
        // With error code 0 the pay screen must close. -2 is restored afterwards.
        WXAPIFactory.setErrCode(0);
        try {
            PayDianActivity a = pay("5");
            payBy(a, R.id.second);
            // Building WXPayEntryActivity runs handleIntent, whose onResp broadcasts the error
            // code the pay screen reacts to.
            follow(a, WXPayEntryActivity.class);
            waitUntil(a::isFinishing);
            assertEquals(5, lastOrder().amount, 0.001);
        } finally {
            WXAPIFactory.setErrCode(-2);
        }
    }

    @Test
    public void job32_emptyAmountShowsToastAndOrdersNothing() throws Exception {
        int orders = server.store().orders.size();
        PayDianActivity a = pay("");
        // An empty amount is refused at submit: a toast is shown, no order is made, and the screen
        // stays open.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.store().orders.size());
        assertFalse(a.isFinishing());
    }
}
