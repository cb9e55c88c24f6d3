/*
 * Builds and sends the member-area HTTP requests of the app. Each public method fills an xutils
 * RequestParams for one endpoint and passes it to the inherited post, together with a request code
 * from Constants and the class the reply should be parsed into. Replies come back through success
 * and onFaild. Those first let BasePre run its own handling, then forward the same arguments to
 * the GActivityCallback given at construction. Several methods share a result class, so a screen
 * receiving callbacks has to tell them apart by the request code rather than by the object's type.
 * The class declares no fields of its own, so its request methods do not depend on each other or
 * on call order.
 */
package obmetec.zgf.com.obmetec.pre;

import android.text.TextUtils;

import com.baseproject.BasePre;
import com.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import obmetec.zgf.com.obmetec.Bean.CollectionDianBean;
import obmetec.zgf.com.obmetec.Bean.CollectionDongBean;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.DianCommentListBean;
import obmetec.zgf.com.obmetec.Bean.GuanZhuBean;
import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Bean.MineMainBean;
import obmetec.zgf.com.obmetec.Bean.MoneyListBean;
import obmetec.zgf.com.obmetec.Bean.MyBuyBean;
import obmetec.zgf.com.obmetec.Bean.MyMessageBean;
import obmetec.zgf.com.obmetec.Bean.TuiGuangBean;
import obmetec.zgf.com.obmetec.Bean.XTMessageBean;
import obmetec.zgf.com.obmetec.Constants;

public class MinePre extends BasePre {
    public MinePre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * Runs the base handling before the caller's callback, so whatever BasePre does with the reply
     * is finished by the time the screen sees it. requestCode is the Constants value that the
     * issuing method passed to post.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    /**
     * Failures follow the same order as success: base first, then callback. isCancell and ex are
     * passed through unchanged, so the screen can tell a cancelled request from one that failed
     * with an error.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }


    /**
     * Sends the caller's identity (access_id, access_token, device_id) together with toUserId
     * under attention_people. The server therefore receives both the caller and the other member
     * id in one request. The reply is parsed as MineMainBean.
     */
    public void MineMain(String token, String userId, String device, String toUserId) {
        String url = "http://203.0.113.10:80/promotion/api/member/main";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("attention_people", toUserId);
        // The same client_id and client_secret pair is written out literally in every method that
        // also sends access_token. Changing it means editing each of those methods.
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        post(params, Constants.MINE_MAIN, MineMainBean.class);
    }

    /**
     * Takes no paging arguments, so the endpoint is asked for the asset list in a single request,
     * reported as MoneyListBean under Constants.MY_ZICHAN.
     */
    public void MyZiChan(String token, String userId, String device) {
        String url = "http://203.0.113.10:80/promotion/api/member/assets/list";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        post(params, Constants.MY_ZICHAN, MoneyListBean.class);
    }
    /**
     * money is posted as the string given, with no format or range check in this method. Whatever
     * validation exists lies with the caller or the server. The reply is a CommonBean.
     */
    public void TiXian(String token, String userId, String device,String money) {
        String url = "http://203.0.113.10:80/promotion/api/member/assets/withdraw";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("money", money);
        post(params, Constants.TIXIAN, CommonBean.class);
    }

    /**
     * lon and lat go out as longitude and latitude beside the paging fields. page and size are
     * strings, for example "1" and "10", posted unchanged as pageNumber and pageSize.
     */
    public void getMyComment(String token, String userId, String device, String lon, String lat, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/shop/appraise/my/list";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("longitude", lon);
        params.addBodyParameter("latitude", lat);
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MY_COMMENT, DianCommentListBean.class);
    }
    /**
     * Shares MyMessageBean with getMyMessage but calls a different endpoint and reports
     * Constants.MINE_COMMENT. The request code is the only thing that tells the two replies apart
     * in the callback.
     */
    public void getMineMessage(String token, String userId, String device, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/dynamic/appraise/my/appraise";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MINE_COMMENT, MyMessageBean.class);
    }
    /**
     * Sends only access_id and paging. Unlike the token-based methods, it includes no
     * access_token, device_id or client credentials.
     */
    public void getGuanZhu(String userId, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/attention/list";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MINE_GUANZHU, GuanZhuBean.class);
    }
    public void setCollection(String token, String userId, String device, String shopId, String dongtaiId) {
        String url = "http://203.0.113.10:80/promotion/api/member/collect/add";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        // Each target id is added only when TextUtils.isEmpty is false, which treats null and ""
        // alike. With both ids empty, only the identity fields are sent; with both set, both are
        // sent in one request.
        if (!TextUtils.isEmpty(shopId))
            params.addBodyParameter("shopId", shopId);
        if (!TextUtils.isEmpty(dongtaiId))
            params.addBodyParameter("dynamicId", dongtaiId);
        // The reply is parsed as MoneyListBean, the same class MyZiChan uses, so listeners must
        // branch on Constants.COLLECTION rather than on the type.
        post(params, Constants.COLLECTION, MoneyListBean.class);
    }
    /**
     * Paged, location-aware list of collected shops. It mirrors getMyCollectionDong field for
     * field, differing only in endpoint, request code and CollectionDianBean.
     */
    public void getMyCollectionDian(String token, String userId, String device, String lon, String lat, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/collect/shopList";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("longitude", lon);
        params.addBodyParameter("latitude", lat);
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.COLLECTION_DIAN, CollectionDianBean.class);
    }
    /**
     * Same body as getMyCollectionDian, but it calls the dynamic collection endpoint and parses
     * into CollectionDongBean under Constants.COLLECTION_DONG.
     */
    public void getMyCollectionDong(String token, String userId, String device, String lon, String lat, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/collect/dynamicList";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("longitude", lon);
        params.addBodyParameter("latitude", lat);
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.COLLECTION_DONG, CollectionDongBean.class);
    }

    /**
     * Returns the caller's own dynamic list as HomeBean, the same result class MyGuanZhuDongTai
     * uses. Constants.MY_DONGTAI keeps the two apart.
     */
    public void getMyDongTai(String token, String userId, String device, String lon, String lat, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/dynamic/myList";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("longitude", lon);
        params.addBodyParameter("latitude", lat);
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MY_DONGTAI, HomeBean.class);
    }

    /**
     * Sends no token, device or client credentials. The member whose entries are wanted travels as
     * people, beside the caller's access_id and the location and paging fields.
     */
    public void MyGuanZhuDongTai(String userId, String lon, String lat, String page, String size, String toUserId) {
        String url = "http://203.0.113.10:80/promotion/api/member/dynamic/attentionList";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("longitude", lon);
        params.addBodyParameter("latitude", lat);
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        params.addBodyParameter("people", toUserId);
        post(params, Constants.GuanZhuDongTai, HomeBean.class);
    }

    /**
     * Paged request authenticated with the full identity and client fields. The reply is parsed as
     * TuiGuangBean under Constants.MY_TUIGUANG.
     */
    public void getMyTuiGuang(String token, String userId, String device, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/buyRecord/my/promotionlist";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MY_TUIGUANG, TuiGuangBean.class);
    }

    /**
     * Same fields as getMineMessage, but it calls the list endpoint and reports
     * Constants.MY_MESSAGE.
     */
    public void getMyMessage(String token, String userId, String device, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/dynamic/appraise/my/list";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MY_MESSAGE, MyMessageBean.class);
    }

    /**
     * Paged list of the caller's buy records, parsed as MyBuyBean. MyBuyDetele below works on
     * records from this same buyRecord path.
     */
    public void MyBuy(String token, String userId, String device, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/member/buyRecord/my/list";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("pageNumber", page);
        params.addBodyParameter("pageSize", size);
        post(params, Constants.MY_BUY, MyBuyBean.class);
    }

    /**
     * id is posted as buyRecordUids exactly as given. Any joining of several ids into that one
     * string is left to the caller.
     */
    public void MyBuyDetele(String token, String userId, String device, String id) {
        String url = "http://203.0.113.10:80/promotion/api/member/buyRecord/my/del";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("device_id", device);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("buyRecordUids", id);
        post(params, Constants.MYBUY_DELETE, CommonBean.class);
    }

    /**
     * Only two fields are sent: the caller as access_id and the target member as people. The reply
     * is a CommonBean under Constants.GUAN_ZHU.
     */
    public void GuanZhu(String userId, String id) {
        String url = "http://203.0.113.10:80/promotion/api/member/attention/add";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("people", id);
        post(params, Constants.GUAN_ZHU, CommonBean.class);
    }

    /**
     * This endpoint names its paging fields page and rows instead of pageNumber and pageSize. size
     * is therefore sent under rows.
     */
    public void getXTMessage(String userId, String page, String size) {
        String url = "http://203.0.113.10:80/promotion/api/notices/getlist";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("page", page);
        params.addBodyParameter("rows", size);
        post(params, Constants.XTMessage, XTMessageBean.class);
    }

    /**
     * id is sent as uid, paired with access_id, so the read mark is tied to both the notice and
     * the caller.
     */
    public void isRead(String id, String userId) {
        String url = "http://203.0.113.10:80/promotion/api/notices/isread";
        RequestParams params = getParamas(url);
        params.addBodyParameter("uid", id);
        params.addBodyParameter("access_id", userId);
        post(params, Constants.IsRead, CommonBean.class);
    }
    public void UploadImg(String type, List<String> pahts) {
        String url = "http://203.0.113.10:80/promotion/api/common/upload";
        RequestParams params = getParamas(url);
        // pahts must not be null, because size() is called before anything is sent and a null list
        // throws here with no request made.
        int size = pahts.size();
        params.addBodyParameter("mok", type);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // Each path becomes a File added under the same key images, giving one body part
                // per file in list order. With an empty list only mok is sent. The code does not
                // check here whether the path exists.
                params.addBodyParameter("images", new File(pahts.get(i)));
            }
        }
        post(params, Constants.UP_IMG, CommonBean.class);
    }
    /**
     * Unlike UploadImg, the image goes out as a plain string value under bgImg rather than as a
     * File. The image named by imgUrl is therefore not uploaded by this call.
     */
    public void ChangeBg(String userId, String imgUrl) {
        String url = "http://203.0.113.10:80/promotion/api/member/changeBgImg";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("bgImg", imgUrl);
        post(params, Constants.ChangBg, CommonBean.class);
    }

    /**
     * The dongtaiId argument is sent under the key dynamicAppraiseId, with the caller's access_id.
     * The reply is a CommonBean under Constants.DeletePingLun.
     */
    public void DeletePingLun(String userId, String dongtaiId) {
        String url = "http://203.0.113.10:80/promotion/api/member/deleteDynamicAppraise";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", userId);
        params.addBodyParameter("dynamicAppraiseId", dongtaiId);

        post(params, Constants.DeletePingLun, CommonBean.class);
    }
}
