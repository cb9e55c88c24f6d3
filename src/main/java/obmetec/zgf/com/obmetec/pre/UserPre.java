/*
 * Builds and sends POST requests for user-side server calls. These cover province, city and county
 * lookups, reading and updating the member profile, image upload, feedback, reports, the push
 * channel id, posting dynamics, placing an order, starting a WeChat payment and fetching the user
 * agreement. Each method fills an xUtils RequestParams and passes it to the inherited post with a
 * request code and a response bean class. Results come back through the success and onFaild
 * overrides, which forward them to the activity callback supplied at construction.
 */
package obmetec.zgf.com.obmetec.pre;

import android.text.TextUtils;

import com.baseproject.BaseBean;
import com.baseproject.BasePre;
import com.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import obmetec.zgf.com.obmetec.Bean.BeanGetAllStateList;
import obmetec.zgf.com.obmetec.Bean.BeanGetCityByProId;
import obmetec.zgf.com.obmetec.Bean.BeanGetCountyByCityId;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.PayBean;
import obmetec.zgf.com.obmetec.Bean.UserInfoBean;
import obmetec.zgf.com.obmetec.Constants;

public class UserPre extends BasePre{
    public UserPre(GActivityCallback callback) {
        super(callback);
    }

    @Override
    public void success(Object o, int requstCode) {
        // The base class handles the result first, then the parsed object goes to the callback
        // under the same request code.
        super.success(o, requstCode);
        callback.success(o,requstCode);
    }

    @Override
    public void onFaild(int requstCode, boolean cancel, Throwable throwable) {
        // Failures and cancellations are forwarded the same way, after the base handling.
        super.onFaild(requstCode, cancel, throwable);
        callback.onFaild(requstCode, cancel,throwable);
    }

    //SAC客户端获取全国所有省份信息
    //120
    public void getAllStateList(){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/common/getAllProvince");
        // No parameters are sent. The provinces returned are the starting point for the city and
        // county lookups below.
        post(params, Constants.Get_All_State, BeanGetAllStateList.class);
    }

    //根据省份获取城市
    //121
    public void getAllCityByStateId(String stateId){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/common/getCityByProvinceId");
        // The province id from getAllStateList is sent as provinceId, and the reply lists that
        // province's cities.
        params.addBodyParameter("provinceId",""+stateId);
        post(params, Constants.Get_All_CityByStateId, BeanGetCityByProId.class);
    }

    //根据城市获取区域列表
    //122
    public void getCountyByCityId(String stateId){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/common/getCountyByCityId");
        // The argument is sent as cityId even though the parameter is named stateId, so callers
        // pass a city id from the previous lookup.
        params.addBodyParameter("cityId",""+stateId);
        post(params, Constants.Get_All_QU, BeanGetCountyByCityId.class);
    }

    //获取用户信息
    public void getMemberInfo(String access_token,String access_id,String deviceid){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/member/getMemberInfo");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("device_id",deviceid);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        // The profile is parsed into UserInfoBean and delivered under Constants.GET_USERINFO.
        post(params, Constants.GET_USERINFO, UserInfoBean.class);
    }
    //设置用户信息
    public void setMemberInfo(String access_token,String access_id,String headImage,String nickName,
                              String contact,
                              String telephone,String sex,String deviceid,String commentator,
                              String alipay){
        // This overload passes "" for name and address. Those two fields are checked only against
        // null below, so they are still sent, with empty values.
        setMemberInfo(access_token, access_id, headImage, nickName, contact, telephone, sex, deviceid, commentator, alipay,"","");
    }
    //设置用户信息
    public void setMemberInfo(String access_token,String access_id,String headImage,String nickName,
                              String contact,
                              String telephone,String sex,String deviceid,String commentator,
                              String alipay,String name,String address
            ){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/member/updMemberInfo");
        params.addBodyParameter("access_token",access_token);
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("device_id",deviceid);
        // TextUtils.isEmpty is true for both null and "", so a field from headImage to alipay is
        // left out of the request when blank. For example, nickName "" sends no nickName field.
        if(!TextUtils.isEmpty(headImage)){
            params.addBodyParameter("headImage",headImage);
        }
        if(!TextUtils.isEmpty(nickName)){
            params.addBodyParameter("nickName", nickName);
        }
        if(!TextUtils.isEmpty(contact)){
            params.addBodyParameter("contact", contact);
        }
        if(!TextUtils.isEmpty(telephone)){
            params.addBodyParameter("telephone",telephone);
        }
        if(!TextUtils.isEmpty(sex)){
            params.addBodyParameter("sex", sex);
        }
        if(!TextUtils.isEmpty(commentator)){
            params.addBodyParameter("commentator",commentator);
        }
        if(!TextUtils.isEmpty(alipay)){
            params.addBodyParameter("alipay", alipay);
        }
        // Name and address are checked only for null, so an empty string is sent and differs from
        // passing null, which omits the field.
        if(name!=null){
            params.addBodyParameter("name",name);
        }
        if(address!=null){
            params.addBodyParameter("address", address);
        }

        post(params, Constants.UPD_MEMBERINFO, CommonBean.class);
    }

    //图片上传 111
    public void UploadImg(String mok,List<String> list){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/common/upload");
        // A null list throws before any request is built. An empty list sends only mok.
        int size = list.size();
        params.addBodyParameter("mok",mok);
        if(size > 0){
        for (int m=0;m<size;m++){
                // Each path becomes a File added under the repeated key "images", in list order.
                params.addBodyParameter("images", new File(list.get(m)));
            }
        }
        post(params, Constants.UP_IMG, CommonBean.class);
    }

    //  意见和反馈.109
    public void SaveOpinion(String access_token,String access_id,String device_id, String content,String telephone){
       RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/saveOpinion");
        params.addBodyParameter("access_token",  access_token);
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("device_id", device_id);
        params.addBodyParameter("content",  content);
        params.addBodyParameter("telephone",  telephone);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");
        post(params, Constants.YJFK, CommonBean.class);
    }

    /**
     * 举报.162
     * * */
    public void JuBao(String access_id,String content,String telephone,String itemId){
        // The report carries no token, device id or client credentials, only access_id and the
        // report fields.
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/saveReport");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("content",  content);
        params.addBodyParameter("telephone",  telephone);
        params.addBodyParameter("itemId",  itemId);
        post(params, Constants.JuBao, CommonBean.class);
    }

    public void TuiSongId(String access_id,String channel_id){
        // The push channel id is sent for the given member, and only the base response fields are
        // parsed.
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/common/refreshChannelId");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("channel_id", channel_id);
        post(params, Constants.TuiSongID, BaseBean.class);
    }

    //发布动态.116
    public void DongTaiAdd(String access_token, String access_id,String device_id,String shopId,String reason,String images){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/dynamic/add");
        params.addBodyParameter("access_token",  access_token);
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("device_id", device_id);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("shopId",  shopId);
        params.addBodyParameter("reason",  reason);
        // Images is a single string here, not uploaded files.
        params.addBodyParameter("images",  images);

        post(params, Constants.DONGTAI_ADD, BaseBean.class);
    }
    //购买支付
    public void Pay(String access_token,String access_id,String device_id,String shopId,String dynamicId,String amount){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/order/add");
        params.addBodyParameter("access_token",  access_token);
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("device_id", device_id);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("shopId",  shopId);
        params.addBodyParameter("dynamicId",  dynamicId);
        params.addBodyParameter("amount",  amount);

        // The request code is the literal 151 rather than a Constants field, so the PayBean reply
        // arrives under 151.
        post(params, 151, PayBean.class);
    }
    public void WXPay(String access_token,String access_id,String device_id,String orderId ,String spbillCreateIp){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/weixinPay/weixinPay");
        params.addBodyParameter("access_token",  access_token);
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("device_id", device_id);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("orderId",  orderId);
        // The caller supplies both orderId and the client IP as plain strings. The reply arrives
        // under the literal code 152 and is parsed only as BaseBean.
        params.addBodyParameter("spbillCreateIp",  spbillCreateIp);

        post(params, 152, BaseBean.class);

    }
    public void YongHuXieYi(){
        // No parameters are sent, and the agreement is delivered as a CommonBean under
        // Constants.YongHuXieYi.
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/xieyi/getHmtl");
        post(params, Constants.YongHuXieYi, CommonBean.class);
    }




}
