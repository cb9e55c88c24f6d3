/*
 * Shows one shop's details: a banner pager with dot indicators, the shop facts and its comment
 * list, plus actions to collect, pay, call, navigate, show the QR code, recommend and open the
 * comments. initView reads the login values and shop id, builds the comment adapter and starts a
 * one-shot location fix. Its callback calls getDetails, which asks BuyPre for the details. The
 * answer comes back through success, keyed by request code. A successful detail response fills the
 * fields that the click handlers read (resultBean, lat, lng, phone, memberId, imgPath, shopId),
 * refills both lists in place and restarts the banner loop. A collect response flips collect_type,
 * or reloads the details when it fails.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Comment.RecommendActivity;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Mine.ImageView2Activity;
import obmetec.zgf.com.obmetec.activity.Seller.DianMessageActivity;
import obmetec.zgf.com.obmetec.adapter.BannerAdapter;
import obmetec.zgf.com.obmetec.adapter.BuyCommentDianListAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.CommonLister;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.BuyPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;
import obmetec.zgf.com.obmetec.utils.AMapUtil;
import obmetec.zgf.com.obmetec.utils.ListViewForScrollView;
import obmetec.zgf.com.obmetec.utils.WinDialog;
import obmetec.zgf.com.obmetec.utils.zxing.android.CaptureActivity;

/**
 * The activity is its own CommonLister, so BuyPre's results arrive in success. It is also its own
 * AMapLocationListener, so the fix arrives in onLocationChanged.
 */
public class BuyDianDetails extends WLActivity implements CommonLister, AMapLocationListener {

    @Bind(R.id.scrollview)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    /**
     * Holds one dot view per banner image, rebuilt by addCircle. onPageSelected indexes it by page
     * position, so it must match bannerList in size.
     */
    private ArrayList<View> vpCircleList;
    /**
     * The same list object is handed to each new BannerAdapter. success clears and refills it, and
     * getBanner then rebuilds the adapter over it.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    @Bind(R.id.common_listview)
    ListViewForScrollView listView;
    /**
     * The comment adapter holds this exact list. It is cleared and refilled in place and the
     * adapter is notified, rather than the list being replaced.
     */
    private List<DianDetailsBean.ResultBean.ListBean> list = new ArrayList<>();
    BuyCommentDianListAdapter adapter;
    /**
     * vp_item is the page the auto-scroll handler shows next. previousItem is the page whose dot
     * is currently red.
     */
    private int vp_item = 0;
    private int previousItem = 0;
    /**
     * The shop id from the intent. It is sent with detail and collect requests, unlike shopId,
     * which is filled from the response's uid.
     */
    String shopid = "";
    public AMapLocationClientOption mLocationOption = null;
    private String access_id, asscess_token, deviceId;
    /**
     * Mirrors the response's collect flag: 0 means not collected, any other value means collected.
     * A successful collect response toggles it locally between 0 and 1.
     */
    private int collect_type;
    @Bind(R.id.title_middle_tv)
    TextView title_middle_tv;
    @Bind(R.id.title_right_checkbox)
    CheckBox title_right_checkbox;
    @Bind(R.id.img_size)
    TextView img_size;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.linear_erweima)
    LinearLayout linear_erweima;

    @Override
    public int setLayoutId() {
        return R.layout.activity_buy_dian_detailst;
    }

    @OnClick(R.id.linear_address)
    public void toAddress(View view) {
        // The app is chosen by installed package. The AMap app gets the shop's lat and lng strings
        // as they are. The Baidu app gets them converted by bd_encrypt. With neither installed
        // only a toast appears.
        if (isAvilible(BuyDianDetails.this, "com.autonavi.minimap")) {
            UIUtils.showToast(BuyDianDetails.this, "即将用地图打开导航");
            AMapUtil.goToNaviActivity(BuyDianDetails.this, "test", null, "" + lat, "" + lng, "0", "2");
        } else if (isAvilible(BuyDianDetails.this, "com.baidu.BaiduMap")) {
            // bd_encrypt writes bd_lon and bd_lat, which openBaiduMap receives. The shop address
            // is passed as the start name.
            if (bd_encrypt(Double.parseDouble(lat), Double.parseDouble(lng)))
                openBaiduMap(bd_lon, bd_lat, addresss, "");
        } else {
            UIUtils.showToast(BuyDianDetails.this, "请安装第三方地图方可导航");
        }
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 stops the banner loop, which otherwise reposts itself every 3000 ms
        // and keeps driving the pager after the screen is destroyed.
        mhandler.removeMessages(0);
    }

    @Override
    public void initView() {
        // pre must exist before the location callback or any click handler calls getDetails or
        // setCollection.
        pre = new BuyPre(this);
        setTitleText("详情");
        // Keeps the list nested in the scroll view from taking focus.
        listView.setFocusable(false);
        Bundle bundle = getIntent().getExtras();
        // Login values come from shared preferences. onResume reads them again, and isLogin, pay
        // and Collection compare against access_id.
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        // dynamicId is only forwarded, to the payment screen and the scanner screen.
        shopid = bundle.getString("shopid");
        dynamicId = bundle.getString("dynamicId");
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                String s = bundle.getString("type");
                // The recommend badge is made visible only when the caller passes type
                // "reviewers". Otherwise it keeps the visibility set by the layout.
                if ("reviewers".equals(s)) {
                    tv_tuijian.setVisibility(View.VISIBLE);
                }
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("myFaBu")) {
                // A value of "1" makes pay refuse, because it marks the shop as one this user
                // published.
                myFaBu = bundle.getString("myFaBu");
            }
        }
        vp_item = 0;
        adapter = new BuyCommentDianListAdapter(this, list);
        listView.setAdapter(adapter);
        // Starts a single location fix. Its callback, with or without a fix, is what issues the
        // first detail request.
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationOption.setNeedAddress(true);
        // The listener is attached before startLocation, so the single result is delivered here.
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setOnceLocation(true);
        // With once-location set, the client reports a single result, so onLocationChanged and the
        // first getDetails run once per startLocation.
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, so a login made meanwhile (after an expired token) is used.
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
    }

    /**
     * The coordinates go in as strings, longitude before latitude. If no fix has been stored they
     * are null Doubles and concatenate as "null".
     */
    public void getDetails() {
        pre.getDianDetails(access_id, shopid, "" + longitude, "" + latitude);
    }

    @Override
    public void initData() {
        // Builds the banner over the still-empty list, so the pager and dot row exist before data
        // arrives. success calls getBanner again with the images.
        getBanner();
    }

    @SuppressWarnings("deprecation")
    public void getBanner() {
        // Each call installs a fresh adapter and rebuilds the dots, so the page count and the
        // indicator follow the current bannerList.
        vp_banner.setAdapter(new BannerAdapter(this, bannerList));
        addCircle();
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        // Removing any pending message before posting keeps a single 3000 ms loop running, even
        // though getBanner runs from initData and again after every successful detail response.
        mhandler.removeMessages(0);
        mhandler.sendEmptyMessageDelayed(0, 3000);
    }

    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // vp_item advances until it equals the list size and then wraps. With 3 images the
            // pages requested are 1, 2, 3, 0, 1 and so on. With no images it stays at 0.
            if (vp_item < bannerList.size()) {
                vp_item++;
            } else {
                vp_item = 0;
            }
            vp_banner.setCurrentItem(vp_item);
            // The handler reposts itself, so the loop runs until onDestroy or getBanner removes
            // message 0.
            mhandler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    String dynamicId;

    // 支付店铺
    @OnClick(R.id.tv_pay)
    public void pay(View view) {
        // memberId comes from the last detail response, so a user whose access_id is "m_42" cannot
        // pay a shop whose member uid is 42. Before any response memberId is "", and the
        // comparison is with "m_".
        if (isLogin(access_id)) {
            if (access_id.equals("m_" + memberId)) {
                UIUtils.showToast(context, "不能支付自己的店铺");
            } else if ("1".equals(myFaBu)) {
                UIUtils.showToast(context, "不能支付自己发布的店铺");
            } else {
                Intent intent = new Intent(this, PayDianActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dynamicId", dynamicId);
                // resultBean is the last detail object, still null if no detail response has
                // succeeded.
                bundle.putSerializable("bean", resultBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    // check商家二维码
    @OnClick(R.id.linear_erweima)
    public void erWeiMa(View view) {
        Bundle bundle = new Bundle();
        // imgPath, the QR path from the last detail response, is appended to a fixed server prefix
        // and shown by ImageView2Activity.
        bundle.putString("image", "http://203.0.113.10:80/promotion" + imgPath);
        bundle.putString("title", "店铺二维码");
        gotoActivity(ImageView2Activity.class, bundle);
    }

    String imgPath;

    //    收藏店铺
    @OnClick(R.id.title_right_checkbox)
    public void Collection(View view) {
        // Clicking a CheckBox toggles it, so for the user's own shop the details are reloaded,
        // which sets the checked state back from the server value.
        if (isLogin(access_id)) {
            if (access_id.equals("m_" + memberId)) {
                UIUtils.showToast(context, "不能收藏自己的店铺");
                getDetails();
            } else {
                // The dialog opened here is dismissed in success when the collect response
                // arrives.
                showDialog();
                pre.setCollection(asscess_token, access_id, deviceId, shopid, "");
            }
        }
    }

    @OnClick(R.id.linear_comment)
    public void toComment(View view) {
        Bundle bundle = new Bundle();
        // shopId is the uid from the detail response, not the shopid received in the intent.
        bundle.putString("shopId", shopId);
        gotoActivityT(DianMessageActivity.class, bundle);
    }

    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The counter is one-based. Page index 1 of 5 images shows "2/5".
            img_size.setText((position + 1) + "/" + bannerList.size());
            // Only the previous dot and the new one change colour. previousItem then moves to the
            // new page, so the next selection greys the right dot.
            vpCircleList.get(previousItem).setBackgroundResource(
                    R.drawable.gray_dot);
            vpCircleList.get(position).setBackgroundResource(R.drawable.red_dot);
            previousItem = position;
        }
    }

    @Override
    public void intoDianPu() {

    }

    @Override
    public void dianzan(int position, CheckBox comment_dianzancb) {

    }

    @Override
    public void inputMessage(int position) {

    }

    DianDetailsBean.ResultBean.DetailBean resultBean;
    private String addresss; // 地址
    String name;//店铺名称
    String lat, lng;//经纬度

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog is dismissed for every response, including request codes that neither case
        // below handles.
        dismissDialog();
        switch (requestCode) {
            // 133 is the shop detail response. Both lists are cleared only on success, so a
            // failed response leaves the banner and comments shown.
            case Constants.DIAN_DETAILS:
                dismissDialog();
                DianDetailsBean dianBean = (DianDetailsBean) obj;

                // Every nullable string is defaulted to "" before use, so the labels below show
                // empty text instead of "null".
                if (dianBean.isSuccess()) {
                    bannerList.clear();
                    list.clear();
                    resultBean = dianBean.getResult().getDetail();
                    String remark = "";
                    if (resultBean.getRemark() == null) {
                        remark = "";
                    } else {
                        remark = resultBean.getRemark();
                    }

                    String typeName = "";
                    if (resultBean.getTypeName() == null) {
                        typeName = "";
                    } else {
                        typeName = resultBean.getTypeName();
                    }
                    String contact = "";
                    if (resultBean.getContact() == null) {
                        contact = "";
                    } else {
                        contact = resultBean.getContact();
                    }
                    String address1 = "";
                    if (resultBean.getAddress() == null) {
                        address1 = "";
                    } else {
                        address1 = resultBean.getAddress();
                    }
                    addresss = address1;

                    String name1 = "";
                    if (resultBean.getName() == null) {
                        name1 = "";
                    } else {
                        name1 = resultBean.getName();
                    }
                    name = name1;
                    String phone1 = "";
                    if (resultBean.getTelephone() == null) {
                        phone1 = "";
                    } else {
                        phone1 = resultBean.getTelephone();
                    }
                    int starNum = resultBean.getStar();
                    String lat1 = "";
                    if (resultBean.getLatitude() == null) {
                        lat1 = "";
                    } else {
                        lat1 = resultBean.getLatitude();
                    }
                    lat = lat1;
                    String lng1 = "";
                    if (resultBean.getLongitude() == null) {
                        lng1 = "";
                    } else {
                        lng1 = resultBean.getLongitude();
                    }
                    lng = lng1;
                    String sellCount = "";
                    if (resultBean.getSellCount() == null) {
                        sellCount = "";
                    } else {
                        sellCount = resultBean.getSellCount();
                    }
                    String julii = "";
                    if (resultBean.getDistance() == null) {
                        julii = "";
                    } else {
                        julii = resultBean.getDistance();
                    }
                    String obmetec = "";
                    if (resultBean.getObmetec() == null) {
                        obmetec = "";
                    } else {
                        obmetec = resultBean.getObmetec();
                    }
                    String fanli = "";
                    if (resultBean.getFanli() == null) {
                        fanli = "";
                    } else {
                        fanli = resultBean.getFanli();
                    }
                    String commentatorRate = "";
                    if (resultBean.getCommentatorRate() == null) {
                        commentatorRate = "";
                    } else {
                        commentatorRate = resultBean.getCommentatorRate();
                    }
                    String buyerRate = "";
                    if (resultBean.getBuyerRate() == null) {
                        buyerRate = "";
                    } else {
                        buyerRate = resultBean.getBuyerRate();
                    }
                    shopId = "" + resultBean.getUid();
                    // Both the checked state and the icon are set from the server value, undoing
                    // any toggle left from a click.
                    collect_type = resultBean.getCollect();
                    if (collect_type == 0) {
                        title_right_checkbox.setChecked(false);
                        title_right_checkbox.setBackgroundResource(R.drawable.collection);
                    } else {
                        title_right_checkbox.setChecked(true);
                        title_right_checkbox.setBackgroundResource(R.drawable.collection_click);
                    }
                    if (resultBean.getShopState()) {
                        img_v.setVisibility(View.VISIBLE);
                    } else {
                        img_v.setVisibility(View.GONE);
                    }
                    imgPath = resultBean.getQrCode();
                    uid = "" + resultBean.getUid();
                    memberId = "" + resultBean.getMemberUid();
                    // The distance string is shown with a KM suffix, for example "3.2" becomes
                    // "3.2KM".
                    juli.setText(julii + "KM");
                    danshu.setText("已成交 " + sellCount + "单");
                    tv_chengjiaodan.setText("已成交" + sellCount + "单");
                    tv_rangli.setText("买家" + fanli + "元 分享" + obmetec + "元");
                    tv_fanli.setText("买家返利" + buyerRate + "% 分享佣金" + commentatorRate + "%");
                    tv_name.setText(name);
                    starBar.setStarMark(starNum);
                    address.setText(addresss);
                    tv_jianjie.setText(remark);
                    // The comment count comes from the detail object, not from the size of the
                    // returned list, and is shown in brackets, for example "(12)".
                    int size = dianBean.getResult().getDetail().getCount();
                    comment_size.setText("(" + size + ")");
                    phone = resultBean.getTelephone();
                    // The new images replace the old ones. getBanner below then rebuilds the
                    // adapter, dots and counter to match.
                    bannerList.addAll(resultBean.getImages());
                    list.addAll(dianBean.getResult().getList());
                    adapter.notifyDataSetChanged();
                    getBanner();
                } else {
                    UIUtils.showToastSafe(dianBean.getMsg());
                    // For these two error codes the message is shown again and the login screen is
                    // opened. Other failures only show the message.
                    if ("40052".equals(dianBean.getError_code()) || "40053".equals(dianBean.getError_code())) {
                        UIUtils.showToast(this, dianBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.COLLECTION:
                dismissDialog();
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    // The new state is derived by flipping the local collect_type, not read from
                    // the response. The server message is shown in both directions.
                    if (collect_type == 0) {
                        collect_type = 1;
                        title_right_checkbox.setBackgroundResource(R.drawable.collection_click);
                        UIUtils.showToast(this, baseBean.getMsg());
                    } else {
                        collect_type = 0;
                        title_right_checkbox.setBackgroundResource(R.drawable.collection);
                        UIUtils.showToast(this, baseBean.getMsg());
                    }
                } else {
                    UIUtils.showToast(this, baseBean.getMsg());
                    // On failure the details are reloaded, so the checkbox matches the server
                    // again.
                    getDetails();
                }
                break;
        }
    }

    BuyPre pre;
    @Bind(R.id.danshu)
    TextView danshu;//已成交的单数
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.tv_jianjie)
    TextView tv_jianjie;
    @Bind(R.id.comment_size)
    TextView comment_size;
    @Bind(R.id.call_phone)
    ImageView call_phone;
    @Bind(R.id.starBar)
    StarBar starBar;
    @OnClick(R.id.call_phone)
    public void kefu(View view) {
        // The dialog shows the shop phone as its message. The left button only closes it, and the
        // right button opens the dialer.
        WinDialog.showCommenDialog(context, "拨号", phone,
                getResources().getString(R.string.canceled), "拨号",
                new OnCommonDiaClick() {
                    @Override
                    public void onleftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call.
                        Uri uri = Uri.parse("tel:" + phone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    }
                }, false);
    }

    private String phone;
    private String shopId = "";
    @Bind(R.id.tv_tuijian)
    TextView tv_tuijian;//推荐人角标的标识

    // 推荐人说说话
    @OnClick(R.id.tv_tuijian)
    public void TuiJian(View view) {
        Bundle bundle = new Bundle();
        // The last detail object is passed as a Serializable to RecommendActivity.
        bundle.putSerializable("dian", resultBean);
        gotoActivityT(RecommendActivity.class, bundle);
    }

    @Bind(R.id.juli)
    TextView juli;//距离
    @Bind(R.id.tv_chengjiaodan)
    TextView tv_chengjiaodan;
    @Bind(R.id.tv_rangli)
    TextView tv_rangli;
    @Bind(R.id.tv_fanli)
    TextView tv_fanli;
    private String memberId = "";
    private String myFaBu = "";

    private void addCircle() {
        // The counter starts at "1/n". With an empty list it reads "1/0", and one red dot is still
        // added.
        img_size.setText("1/" + bannerList.size());
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList = new ArrayList<View>();
        View first = new View(this);
        // The sizes are in pixels. With 4 images the row holds a red 15x15 dot and three grey
        // ones, each grey dot with a 15 px left margin.
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(
                15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.red_dot);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);

        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.gray_dot);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }

    public AMapLocationClient mlocationClient;

    Double latitude;
    Double longitude;
    String uid;
    @Bind(R.id.img_v)
    ImageView img_v;

    // 定位结果回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location triggers no request at all. Error code 0 is a fix, and any other code
        // goes to the failure branch.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // The details are requested only after latitude and longitude are stored, so the
                // request carries this fix.
                getDetails();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);
            } else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                // The details still load after a failed fix, with whatever coordinates are stored,
                // possibly none.
                getDetails();
            }
        }
    }

    //判断地图是否安装 true 代表已安装
    private boolean isAvilible(Context context, String packageName) {

        // Every installed package is listed and the target name is looked up in those names. A
        // null package list yields false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 火星坐标偏差转码百度
     */
    double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    /**
     * bd_lat and bd_lon hold the converted point. They stay 0 until bd_encrypt runs.
     */
    double bd_lat = 0, bd_lon = 0;
    int bdEncrypted = 0;

    public boolean bd_encrypt(double gg_lat, double gg_lon) {
        // The conversion runs once per activity: after bdEncrypted is set to 1, later calls keep the first
        // result even if lat/lng change. The method always returns true.
        if (bdEncrypted != 1) {
            double x = gg_lon, y = gg_lat;
            // The point is taken to polar form, its radius and angle are shifted by small sine and
            // cosine terms, and it is mapped back with fixed offsets added.
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            bd_lon = z * Math.cos(theta) + 0.0065;
            bd_lat = z * Math.sin(theta) + 0.006;
            bdEncrypted = 1;
        }
        return true;
    }

    double gg_lon = 0;
    double gg_lat = 0;
    int bdDecrypted = 0;

    public void bd_decrypt(double bd_lat, double bd_lon) {
        // Inverse of bd_encrypt, also computed only once (guarded by bdDecrypted). The result goes into the
        // gg_lon and gg_lat fields, not into the parameters that share those names.
        if (bdDecrypted != 1) {
            // The fixed offsets are removed first and the radius and angle shifts are reversed,
            // the opposite order to bd_encrypt.
            double x = bd_lon - 0.0065, y = bd_lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
            gg_lon = z * Math.cos(theta);
            gg_lat = z * Math.sin(theta);
            bdDecrypted = 1;
        }
    }

    /**
     * 用百度地图打开导航
     */
    private void openBaiduMap(double oLon, double oLat, String startName, String endName) {
        try {
            // An intent: URI targets the Baidu map app package with driving mode. A parse failure
            // or a missing activity is caught and only printed, so the tap then does nothing
            // visible.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + oLat + "," + oLon + "|name:我的位置&"
                    + "destination=latlng:" + oLat + "," + oLon + "|name:" + endName + "&" +  //终点
                    "mode=driving&" +          //导航路线方式
                    "referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权相机权限
     */
    public void getQuanXian() {
        // From API 23 the camera permission is checked at run time. If it is missing, request 200
        // is sent and onRequestPermissionsResult opens the scanner once it is granted. Only the
        // already-granted path adds uid to the bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCameraPermission = ContextCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.CAMERA);
            if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("dynamicId", dynamicId);
                bundle.putString("uid", uid);
                gotoActivityT(CaptureActivity.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("dynamicId", dynamicId);
            gotoActivityT(CaptureActivity.class, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // An empty result array, such as a cancelled request, counts as denial and shows
                // the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dynamicId", dynamicId);
                    gotoActivityT(CaptureActivity.class, bundle);
                } else {
                    UIUtils.showToast(BuyDianDetails.this, "请允许获取相机权限");
                }
                break;
            default:
                // Request codes other than 200 are passed to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
