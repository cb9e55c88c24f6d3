/*
 * Builds each server endpoint address by appending a relative path to one base address, so all
 * requests share a single host and context root. Each field is an implicitly public static final
 * constant expression, which the compiler copies into any class that reads it. After changing
 * BaseUrl, recompile those classes or they keep the old text.
 */
package obmetec.zgf.com.obmetec;

public interface BaseUrlUtil {

    /**
     * Ends with a slash because every endpoint below appends a path without a leading one;
     * dropping it would join promotion and api into promotionapi.
     */
    String BaseUrl = "http://203.0.113.10:80/promotion/";
    /**
     * Same address without the trailing slash, for callers that add their own separator; none of
     * the endpoints here is built from it.
     */
    String BaseUrl1 = "http://203.0.113.10:80/promotion";

    /**
     * Traced: BaseUrl plus api/member/authorize gives .../promotion/api/member/authorize.
     */
    String Login = BaseUrl + "api/member/authorize";             //登陆
    String Shoptype = BaseUrl + "api/common/shoptype";
    String PhoneRegist = BaseUrl + "api/member/phoneRegister";//注册
    String GetVerCode = BaseUrl + "api/member/getVerificationCode";  //获取验证码
    String GetPhoneVeriCode = BaseUrl + "api/member/getPhoneVerificationCode";  //发送手机验证码
    String Check_Code = BaseUrl + "api/member/checkCode";     //验证验证码
    String ResetPwd = BaseUrl + "api/member/resetPwd";//重置密码
    String Change_Pwd = BaseUrl + "api/member/changePwd";//修改密码
    String GetMemberInfo = BaseUrl + "api/member/getMemberInfo";//用户详情
    String UpdMemberInfo = BaseUrl + "api/member/updMemberInfo";//修改用户信息
    String Quit = BaseUrl + "api/member/logout";//退出
    String SaveOpinion = BaseUrl + "api/member/saveOpinion";//意见反馈
    String Upload = BaseUrl + "api/common/upload";//上传图片
    String Dynamic_List = BaseUrl + "api/dynamic/list";//动态列表
    String Keywords_List = BaseUrl + "api/keywords/list";//关键字搜索
    String DongTai_detail = BaseUrl + "api/dynamic/detail";//动态详情
    String DongTai_Add = BaseUrl + "api/member/dynamic/add";//发动态
    String DongTai_Zan = BaseUrl + "api/member/approval/add";//点赞
    String DongTai_Comment = BaseUrl + "api/member/dynamic/appraise/add";//评论
    String Collection = BaseUrl + "api/member/collect/add";//收藏
    String ColletionDian = BaseUrl + "api/member/collect/shopList";//店铺收藏
    String CollectionDong = BaseUrl + "api/member/collect/dynamicList";//动态收藏
    String MY_DongTai = BaseUrl + "api/member/dynamic/myList";//我的动态列表
    String MY_DongTai_Detele = BaseUrl + "api/member/dynamic/del";//删除我的动态
    /**
     * Distinct from MY_DongTai_Detele: one path ends in del, this one in delSelect.
     */
    String PILInag_Delete = BaseUrl + "api/member/dynamic/delSelect"; //批量删除
    String IsRead = BaseUrl + "api/notices/isread"; //判断消息是否已读
    String MyTuiGuang = BaseUrl + "api/member/buyRecord/my/promotionlist";//我的推广
    String MyMessage = BaseUrl + "api/member/dynamic/appraise/my/list";//我的消息评论
    String MyComment = BaseUrl + "api/member/shop/appraise/my/list";//商家评价
    String MyBuy = BaseUrl + "api/member/buyRecord/my/list";//销售列表
    String MyBuyDelete = BaseUrl + "api/member/buyRecord/my/del";//销售删除
    String JuBao = BaseUrl + "api/member/saveReport";// 举报
    String DeletePingLun = BaseUrl + "api/member/deleteDynamicAppraise";//删除评论
    String ChangBg = BaseUrl + "api/member/changeBgImg";  //切换背景
    String StyleList = BaseUrl + "api/transport/logisticsCircle/type"; //运力分类列表
    String CTList = BaseUrl + "api/transport/finance/getMyTradeLog";  //车头的财务管理
    String Dian_List = BaseUrl + "api/member/shop/list"; //店铺列表
    String Dian_Detail = BaseUrl + "api/shop/detail"; //店铺详情
    String Dian_Info = BaseUrl + "api/member/shop/info";//店铺信息
    String Dian_Comment_List = BaseUrl + "api/shop/appraise/list"; //店铺评论列表
    String Dian_Comment_Add = BaseUrl + "api/member/shop/appraise/add"; //添加点评
    String Dian_ShopList = BaseUrl + "api/member/buyRecord/shopList"; //购买过的店铺
    String GetCountyByCityId = BaseUrl + "api/common/getCountyByCityId"; //城市的具体区域
    String MineMain = BaseUrl + "api/member/main"; //我的首页
    String MineComment = BaseUrl + "api/member/dynamic/appraise/my/appraise"; //我的评论
    String MineGuanZhu = BaseUrl + "api/member/attention/list"; //我的关注
    /**
     * Pay and WXPAY point to different paths under the same base, order/add and
     * weixinPay/weixinPay, and are not interchangeable.
     */
    String Pay = BaseUrl + "api/member/order/add";
    String WXPAY = BaseUrl + "api/weixinPay/weixinPay"; //微信支付
    String GuanZhu = BaseUrl + "api/member/attention/add";
    String TiXian = BaseUrl + "api/member/assets/withdraw";//提现
    String MyZiChan = BaseUrl + "api/member/assets/list";//我的资产
    String GetAllProvince = BaseUrl + "api/common/getAllProvince";//1、省列表
    String GetCityByProId = BaseUrl + "api/common/getCityByProvinceId"; //根据省id获取市列表
    String Apply_Dian = BaseUrl + "api/member/shop/apply"; //申请店铺
    String GuanZhuDongTai = BaseUrl + "api/member/dynamic/attentionList";//关注动态
    String XTMessage = BaseUrl + "api/notices/getlist";//系统消息

    /**
     * These entries follow the same pattern, a relative path appended to BaseUrl, so a new
     * endpoint needs only a new line of this form.
     */
    String ShangXiaJia = BaseUrl + "api/member/dynamic/shangjia";
    String YongHuXieYi = BaseUrl + "api/xieyi/getHmtl";//用户协议
    String ApplyAddV = BaseUrl + "api/member/shop/renZheng";//申请加v
    String RefreshChannelId = BaseUrl + "api/common/refreshChannelId";

}
