/*
 * Builds the POST requests for listing posts, looking up keywords, showing shop and post details,
 * and member actions: following, collecting, liking, commenting and deleting a post. Each method
 * gets RequestParams for a fixed endpoint from getParamas, adds form body fields and hands them to
 * post with a Constants request code and the bean class for that reply. Replies come back through
 * success or onFaild, which run the BasePre handling first and then pass the same request code on
 * to the GActivityCallback, so the caller tells replies apart by that code. The read calls add
 * access_id only when it is non-empty, while collect, like, comment and delete always send the
 * token, device id and client fields.
 */
package obmetec.zgf.com.obmetec.pre;

import android.text.TextUtils;

import com.baseproject.BaseBean;
import com.baseproject.BasePre;
import com.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.CommonListBean;
import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Bean.DongTaiDetailsBean;
import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Bean.MoneyListBean;
import obmetec.zgf.com.obmetec.Constants;

/**
 * Declares no fields of its own; the callback used below is inherited from BasePre and set through
 * the constructor.
 */
public class BuyPre extends BasePre {
    /**
     * The activity that passes this callback receives every reply from this presenter, success or
     * failure, tagged with the request code of the call that caused it.
     */
    public BuyPre(GActivityCallback callback) {
        super(callback);
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The base handling runs before the caller sees the result; obj and requestCode reach the
        // callback unchanged.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Failures follow the same order as success, and isCancell lets the caller tell a
        // cancelled request from an error.
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }

    /**
     * Every filter is sent as a body field as given; only access_id is dropped when
     * TextUtils.isEmpty is true for it (null or ""), so the list can be requested without a login.
     * The reply is tied to HomeBean under DYNAMIC_LIST.
     */
    public void getBugContent(String access_id, String pageNumber, String pageSize, String city, String longitude, String latitude, String type, String keywords,
                              String star, String sellCount, String distance, String shouye, String searchType) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/dynamic/list");
        if(!TextUtils.isEmpty(access_id))
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("city", city);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("type", type);
        params.addBodyParameter("keywords", keywords);
        params.addBodyParameter("star", star);
        params.addBodyParameter("sellCount", sellCount);
        params.addBodyParameter("distance", distance);
        params.addBodyParameter("shouye", shouye);
        params.addBodyParameter("searchType", searchType);
        post(params, Constants.DYNAMIC_LIST, HomeBean.class);
    }

    public void getKeywords(String access_id, String count) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/keywords/list");
        // count is added before the optional access_id; field order has no other effect here.
        params.addBodyParameter("count", count);
        if(!TextUtils.isEmpty(access_id))
        params.addBodyParameter("access_id", access_id);
        post(params, Constants.KEYWORDS, CommonListBean.class);
    }

    /**
     * Unlike the reads, access_id is always added, and no token, device id or client fields are
     * sent; people is passed through as given.
     */
    public void GuanZhu(String access_id, String people) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/member/attention/add");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("people", people);
        post(params, Constants.GUAN_ZHU, CommonBean.class);

    }

    /**
     * shopId and the coordinates are always added, and access_id only when non-empty, the same
     * rule as getBugContent.
     */
    public void getDianDetails(String access_id, String shopId, String longitude, String latitude) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/shop/detail");
        params.addBodyParameter("shopId", shopId);
        if(!TextUtils.isEmpty(access_id))
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        post(params, Constants.DIAN_DETAILS, DianDetailsBean.class);

    }

    /**
     * shopId and dynamicId are each optional, so one call can target a shop, a post or both; if
     * both are empty only the credential fields go out. The reply is read as MoneyListBean under
     * COLLECTION.
     */
    public void setCollection(String access_token, String access_id, String deviceid, String shopId, String dynamicId) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/member/collect/add");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("device_id", deviceid);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        if (!TextUtils.isEmpty(shopId))
            params.addBodyParameter("shopId", shopId);
        if (!TextUtils.isEmpty(dynamicId))
            params.addBodyParameter("dynamicId", dynamicId);
        post(params, Constants.COLLECTION, MoneyListBean.class);
    }

    /**
     * appraiseId and dynamicId are each left out when empty, so the like can target either; the
     * reply is a plain BaseBean under ZAN.
     */
    public void setZan(String access_token, String access_id, String deviceid, String dynamicId,String appraiseId) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/member/approval/add");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("device_id", deviceid);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        if (!TextUtils.isEmpty(appraiseId))
            params.addBodyParameter("appraiseId", appraiseId);
        if (!TextUtils.isEmpty(dynamicId))
            params.addBodyParameter("dynamicId", dynamicId);
        post(params, Constants.ZAN, BaseBean.class);
    }

    /**
     * Paging fields come with the post id and coordinates; access_id stays optional so details
     * load for guests too.
     */
    public void dongTaiDetails(String access_id, String pageNumber, String pageSize, String dynamicId,String longitude,String latitude) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/dynamic/detail");
        if(!TextUtils.isEmpty(access_id))
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("dynamicId", dynamicId);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        post(params, Constants.DONGTAI_DETAILS, DongTaiDetailsBean.class);
    }

    /**
     * dynamicId and toMemberId are optional, but isPrivate and content are always added even when
     * null or empty.
     */
    public void setComment(String access_token, String access_id, String deviceid, String dynamicId,String toMemberId,String content,String isPrivate) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/member/dynamic/appraise/add");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("device_id", deviceid);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        if (!TextUtils.isEmpty(dynamicId))
            params.addBodyParameter("dynamicId", dynamicId);
        if (!TextUtils.isEmpty(toMemberId))
            params.addBodyParameter("toMemberId", toMemberId);
        params.addBodyParameter("isPrivate", isPrivate);
        params.addBodyParameter("content",content);
        post(params, Constants.DONGTAI_COMMENT, BaseBean.class);
    }

    /**
     * dynamicId is always added here, unlike in setZan and setComment where an empty one is
     * dropped.
     */
    public void DeleteDong(String access_token, String access_id, String deviceid, String dynamicId) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/member/dynamic/del");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("device_id", deviceid);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("dynamicId", dynamicId);
        post(params, Constants.DONGT_DELETE, CommonBean.class);
    }
}
