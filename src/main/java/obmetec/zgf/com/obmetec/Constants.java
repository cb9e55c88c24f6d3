/*
 * Numeric codes and one string used across the app, grouped by feature under the file's own
 * headings; as interface fields they are public static final compile-time constants.
 */
package obmetec.zgf.com.obmetec;

public interface Constants {
    int RequestCode_ApplyAddVAty = 10000;
    int PRE_READSTATE = 2000;
    int TuiSongID = 280;


    int DYNAMIC_LIST = 112;


    int KEYWORDS = 113;

    int COLLECTION = 114;

    int JuBao = 162;

    String SCENE_LIST = "select";


    //首页
    int Get_Home = 99;

    //登录注册模块
    int TO_REGIST = 101;                //跳到注册页面
    int GET_CODE = 100;
    int TO_LOGIN = 102;            //跳转到登陆页面
    int TO_LOGINTOCODE = 103;      //跳转到短信登陆页面
    int TO_CHECKCODE = 104;      //跳转到找回密码输入验证码页面
    int TO_FINDPWD = 105;        //跳转找回密码页面
    int TO_CHANGEPWD = 106;        //跳转到修改密码页面


    //个人模块
    int GET_USERINFO = 107;
    int QUIT = 108;
    int YJFK = 109;
    int UPD_MEMBERINFO = 110;
    int UP_IMG = 111;


    //动态
    int DONGTAI_DETAILS = 115;
    int DONGTAI_ADD = 116;
    int ZAN = 117;
    int DONGTAI_COMMENT = 118;

    int DONGT_DELETE = 119;
    //商家
    int Get_All_State = 120;
    int Get_All_CityByStateId = 121;
    int Get_All_QU = 122;

    int APPLY_DIAN = 130;
    int DIAN_TYPE = 131;
    int GET_Dian = 132;
    int DIAN_DETAILS = 133;
    int DIAN_LIST = 134;
    int DIAN_COMMENT_ADD = 135;
    int DIAN_SHOUKUAN = 136;
    int DIAN_COMMENT = 137;
    int GUAN_ZHU = 138;
    //我的模块
    int MINE_MAIN = 140;
    int MY_ZICHAN = 141;
    int TIXIAN = 142;
    int MY_COMMENT = 143;
    int COLLECTION_DIAN = 144;
    int COLLECTION_DONG = 145;
    int MY_DONGTAI = 146;
    int MY_TUIGUANG = 147;
    int MY_MESSAGE = 148;
    int MY_BUY = 149;
    int MYBUY_DELETE = 150;
    int PAY = 151;
    int WXPAY = 152;
    /**
     * Shares 153 with MINE_COMMENT, and MINE_GUANZHU shares 154 with ShangXiaJia; a switch cannot
     * list both names of a pair as separate cases, because duplicate case labels do not compile.
     */
    int PILiangDelete = 153;
    int MINE_COMMENT = 153;
    int MINE_GUANZHU = 154;
    int ShangXiaJia = 154;
    int XTMessage = 155;
    int IsRead = 156;
    int GuanZhuDongTai = 157;
    int YongHuXieYi = 158;
    int ApplyAddV = 159;
    int ChangBg = 160;
    int DeletePingLun = 161;


}
