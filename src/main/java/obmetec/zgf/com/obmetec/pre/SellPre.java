/*
 * Builds and sends POST requests for shop-related server calls. These cover applying for a shop,
 * shop types, image uploads, the current user's shop, shop details and lists, comments, payment
 * records, the user's dynamics and business certification. Each method fills an xUtils
 * RequestParams with body fields and hands it to the inherited post together with a request code
 * and a bean class for parsing the reply. The outcome comes back through the success and onFaild
 * overrides, which forward it to the activity callback given to the constructor. The caller tells
 * the replies apart only by that request code.
 */
package obmetec.zgf.com.obmetec.pre;

import com.baseproject.BaseBean;
import com.baseproject.BasePre;
import com.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import obmetec.zgf.com.obmetec.Bean.ApplyDianBean;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Bean.DianListBean;
import obmetec.zgf.com.obmetec.Bean.DianTypeBean;
import obmetec.zgf.com.obmetec.Bean.GetDianBean;
import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Bean.ShouKuanBean;
import obmetec.zgf.com.obmetec.Constants;

/**
 * The request methods return nothing, so a caller must implement both callback methods and switch
 * on the request code to pick up each result.
 */
public class SellPre extends BasePre {
    public SellPre(GActivityCallback callback) {
        super(callback);
    }

    @Override
    public void success(Object o, int requstCode) {
        // The base handling runs first and the result is then passed on unchanged. Without this
        // forward, the screen that started the request would never see the parsed bean.
        super.success(o, requstCode);
        callback.success(o,requstCode);
    }

    @Override
    public void onFaild(int requstCode, boolean cancel, Throwable throwable) {
        // Failures follow the same path, and the cancel flag and throwable reach the callback as
        // received.
        super.onFaild(requstCode, cancel, throwable);
        callback.onFaild(requstCode, cancel,throwable);
    }

    //申请典------130
    public void ApplyDian(String access_token,String access_id,String device_id,String type,
                          String name,String contact,String telephone,String province,String city,String county, String address,String longitude,String latitude,String remark,String images,
                          String commentatorRate,String buyerRate
    ) {
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/shop/apply");
        // Prefixing with an empty string turns each argument into a String, so a null argument
        // goes out as the literal text "null" rather than being left out.
        params.addBodyParameter("access_token",""+access_token);
        params.addBodyParameter("access_id", ""+access_id);
        params.addBodyParameter("device_id", ""+device_id);
        params.addBodyParameter("type",""+type);
        params.addBodyParameter("name", ""+name);
        params.addBodyParameter("contact", ""+contact);
        params.addBodyParameter("telephone",""+telephone);
        params.addBodyParameter("province",""+province);
        params.addBodyParameter("city",""+city);
        params.addBodyParameter("county",""+county);
        params.addBodyParameter("address",""+address);
        params.addBodyParameter("longitude",""+longitude);
        params.addBodyParameter("latitude", ""+latitude);
        params.addBodyParameter("remark", ""+remark);
        params.addBodyParameter("images",""+images);
        // The client id and secret travel in the body next to the user's token, as they do on most
        // member endpoints in this class.
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");
        // These two rates skip the string prefix, so they reach addBodyParameter exactly as
        // passed, null included.
        params.addBodyParameter("commentatorRate",commentatorRate);
        params.addBodyParameter("buyerRate",buyerRate);



        // The reply is parsed into ApplyDianBean and delivered under Constants.APPLY_DIAN.
        post(params, Constants.APPLY_DIAN, ApplyDianBean.class);
    }
    //店铺的类型------131
    public void getDianType(){
        // This call sends no body fields, so it needs neither a login token nor client
        // credentials.
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/common/shoptype");
        post(params, Constants.DIAN_TYPE, DianTypeBean.class);
    }

    //图片上传 111
    public void UploadImg(String mok,List<String> list){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/common/upload");
        // A null list throws NullPointerException here, before any request is built. An empty list
        // sends only the mok field.
        int size = list.size();
        params.addBodyParameter("mok",mok);
        if(size > 0){
        for (int m=0;m<size;m++){
                // Each path is wrapped in a File and added under the same "images" key, so three
                // paths give three "images" parts in list order. Nothing checks that the files
                // exist.
                params.addBodyParameter("images", new File(list.get(m)));
            }
        }
        // UploadImg2 and uploadBusinessLicense use the same UP_IMG code, so a callback cannot tell
        // which of them produced a given reply from the code alone.
        post(params, Constants.UP_IMG, CommonBean.class);
    }
    //图片上传(文件列表) 111
    public void UploadImg2(String mok,List<File> list){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/common/upload");
        int size = list.size();
        params.addBodyParameter("mok",mok);
        if(size > 0){
        for (int m=0;m<size;m++){
                // This variant takes File objects directly and adds each one under "images",
                // without the path-to-File conversion.
                params.addBodyParameter("images", list.get(m));
            }
        }
        post(params, Constants.UP_IMG, CommonBean.class);
    }

    //获取当前用户店铺信息.132
    public void getDianMessage(String access_token,String access_id,String device_id){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/shop/info");
        params.addBodyParameter("access_token", ""+access_token);
        params.addBodyParameter("access_id",  ""+access_id);
        params.addBodyParameter("device_id",  ""+device_id);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        // The reply is parsed into GetDianBean and delivered under Constants.GET_Dian.
        post(params, Constants.GET_Dian, GetDianBean.class);
    }

    //获取店铺详情.133
    public void getDianDetails(String shopId,String access_id){

        //写死经纬度
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/shop/detail");
        params.addBodyParameter("shopId", ""+shopId);
        params.addBodyParameter("access_id", ""+access_id);
        // The coordinates are fixed, so every details request sends the same location whatever the
        // device's position. Only shopId and access_id come from the caller.
        params.addBodyParameter("longitude", "35.00");
        params.addBodyParameter("latitude",  "18.00");
        post(params, Constants.DIAN_DETAILS, DianDetailsBean.class);
    }

    //获取店铺列表134
    public void getDianList(
            String access_token,String access_id,String device_id,String pageNumber,
            String pageSize,String cityId,String longitude,String latitude,String distance,String star ,String name

    ){

        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/shop/list");
        params.addBodyParameter("access_token", ""+access_token);
        params.addBodyParameter("access_id",  ""+access_id );
        params.addBodyParameter("device_id",  ""+device_id );

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("pageNumber", ""+pageNumber);
        params.addBodyParameter("pageSize",  ""+pageSize);
        // The city id is sent under the key "city", not "cityId".
        params.addBodyParameter("city", ""+cityId);
        params.addBodyParameter("longitude",  ""+longitude);
        params.addBodyParameter("latitude",  ""+latitude);
        // An empty distance is replaced with "asc", so "" goes out as "asc" while "desc" goes out
        // as "desc". A null distance does not equal "", so it passes through as null.
        params.addBodyParameter("distance",  "".equals(distance) ? "asc" : distance);
        // Star and name skip the string prefix, so they reach addBodyParameter as passed, null
        // included.
        params.addBodyParameter("star",  star);
        params.addBodyParameter("name",  name);

        post(params, Constants.DIAN_LIST, DianListBean.class);
    }

    //店铺评论.135
    public void DianComment(
            String access_token,String access_id,String device_id,String shopId,String buyRecordUid,String star ,String content,String images
    ){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/shop/appraise/add");
        params.addBodyParameter("access_token",  ""+access_token);
        params.addBodyParameter("access_id",  ""+access_id);
        params.addBodyParameter("device_id",  ""+device_id);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("shopId",  ""+shopId);
        // The buy record id ties the comment to a particular purchase from this shop.
        params.addBodyParameter("buyRecordUid",  ""+buyRecordUid);

        params.addBodyParameter("content",  ""+content);
        params.addBodyParameter("images",  ""+images);
        params.addBodyParameter("star",  ""+star);

        // Only the base response fields are parsed, since the reply is read as a plain BaseBean.
        post(params, Constants.DIAN_COMMENT_ADD, BaseBean.class);
    }

    //收款
    public void getShouKuan(String access_token,String access_id,String device_id,String shopId, String pageNumber,String pageSize){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/member/buyRecord/shopList");
        params.addBodyParameter("access_token",  ""+access_token);
        params.addBodyParameter("access_id",  ""+access_id);
        params.addBodyParameter("device_id",  ""+device_id);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        // The payment records are fetched for the given shop, one page at a time, using pageNumber
        // and pageSize.
        params.addBodyParameter("shopId",  ""+shopId);
        params.addBodyParameter("pageNumber",  ""+pageNumber);

        params.addBodyParameter("pageSize",  ""+pageSize);

        post(params, Constants.DIAN_SHOUKUAN, ShouKuanBean.class);
    }


    //服务 评论列表.137
    public void getCommentList(String access_id,String shopId,String pageNumber,String pageSize){
        RequestParams params = new RequestParams("http://203.0.113.1:80/promotion/api/shop/appraise/list");
        params.addBodyParameter("access_id",  ""+access_id);
        params.addBodyParameter("shopId",  ""+shopId);
        params.addBodyParameter("pageNumber",  ""+pageNumber);
        params.addBodyParameter("pageSize",  ""+pageSize);
        // The reply uses the same DianDetailsBean class as getDianDetails but arrives under
        // DIAN_COMMENT, so the callback must tell the two apart by code.
        post(params, Constants.DIAN_COMMENT, DianDetailsBean.class);
    }

    /**
     * 获取我的动态.146
     * * */
    public void getMyDongTai(String access_token,String access_id,String deviceid,String longitude,String latitude,
                             String pageNumber,String pageSize){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/member/dynamic/myList");
        // From here on the values are added without the string prefix, so nulls reach
        // addBodyParameter unchanged.
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("device_id",deviceid);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        params.addBodyParameter("longitude",longitude);
        params.addBodyParameter("latitude",latitude);
        params.addBodyParameter("pageNumber",pageNumber);
        params.addBodyParameter("pageSize",pageSize);
        // The user's dynamics are parsed into HomeBean and delivered under Constants.MY_DONGTAI.
        post(params, Constants.MY_DONGTAI, HomeBean.class);

    }

    /**
     * 删除动态.153
     * *
    * */
    public void DeleteDong(String access_token,String access_id,String deviceid,String dynamicId){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/member/dynamic/delSelect");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("access_token",access_token);
        params.addBodyParameter("device_id",deviceid);

        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");

        // The single dynamicId string is sent under the plural key dynamicUids, and the method
        // neither splits nor joins it.
        params.addBodyParameter("dynamicUids",dynamicId);

        post(params, Constants.PILiangDelete, CommonBean.class);
    }

    /**
     * 动态上下架.154
     * *
     * */
    public void ShangXiaJia(String uid,String state){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/member/dynamic/shangjia");

        // Only uid and state are sent, with no token, device id or client credentials.
        params.addBodyParameter("uid",uid);
        params.addBodyParameter("state", state);
        post(params, Constants.ShangXiaJia, CommonBean.class);

    }
    /**
     * 上传营业执照图片.
     * 111
     */
    public void uploadBusinessLicense(String businessLicense){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/common/upload");
        params.addBodyParameter("mok","shop");
        // The folder tag is fixed to "shop" and exactly one file is sent. The reply arrives under
        // the shared UP_IMG code.
        params.addBodyParameter("images",new File(businessLicense));
        post(params, Constants.UP_IMG, CommonBean.class);
    }
    /**
     * 认证申请接口,,
     * 159
     * */
    public void applyAddV(String access_id,
                          String shop_id,
                          String businessLicence,
                          String registerNo,
                          String scopeBusiness,
                          String limitStart,
                          String limitEnd,
                          String picpath){
        RequestParams params = getParamas("http://203.0.113.1:80/promotion/api/member/shop/renZheng");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("shop_id", shop_id);
        params.addBodyParameter("businessLicence",businessLicence);
        params.addBodyParameter("registerNo", registerNo);
        params.addBodyParameter("scopeBusiness",scopeBusiness);
        params.addBodyParameter("limitStart", limitStart);
        params.addBodyParameter("limitEnd",limitEnd);
        // Every certification field, picpath included, is passed as given. The caller must supply
        // them all, because nothing here checks for empty values.
        params.addBodyParameter("picpath",picpath);
        post(params, Constants.ApplyAddV, CommonBean.class);
    }



}
