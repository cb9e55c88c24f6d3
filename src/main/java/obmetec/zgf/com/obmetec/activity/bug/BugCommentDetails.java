/*
 * Shows one posted item with its author, shop, images and paged comments, and lets the viewer
 * like, collect, comment or reply, report, share, or open the shop or author page. initView reads
 * saved credentials and the shopid extra, sets the owner or visitor layout, wires the comment list
 * and pull refresh, and starts a one-shot location request. onLocationChanged makes the first
 * getDetails call, and answers reach success or onFaild by request code. Ids saved from the
 * details answer feed every later action, and a successful like, comment or follow reloads page 1.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.DongTaiDetailsBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MineMainActivity;
import obmetec.zgf.com.obmetec.adapter.BuyCommentDetailsAdapter;
import obmetec.zgf.com.obmetec.adapter.GridViewAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.CommonLister;
import obmetec.zgf.com.obmetec.pre.BuyPre;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;
import obmetec.zgf.com.obmetec.utils.ListViewForScrollView;
import obmetec.zgf.com.obmetec.utils.MyGridView;

/**
 * Passed as the listener to the comment adapter, the grid adapter and the location client, so row
 * taps, image taps and the location result all come back to methods of this activity.
 */
public class BugCommentDetails extends WLActivity implements CommonLister, AMapLocationListener, GridViewAdapter.MyOnClickListener {
    @Bind(R.id.common_listview)
    ListViewForScrollView listView;
    @Bind(R.id.scrollview)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.et_pinglun)
    LinearLayout et_pinglun;//评论框
    @Bind(R.id.title_middle_tv)
    TextView title_middle_tv;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    @Bind(R.id.dian_head)
    ImageView dian_head;
    @Bind(R.id.circle_head)
    CircleImageView circle_head;
    @Bind(R.id.tv_dianpu_name)
    TextView tv_dianpu_name;
    @Bind(R.id.dianpu_content)
    TextView dianpu_content;
    @Bind(R.id.dian_name)
    TextView dian_name;
    @Bind(R.id.dian_content)
    TextView dian_content;
    @Bind(R.id.juli)
    TextView juli;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.zan)
    CheckBox zan;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.maintop_searchtext)//评论内容
            EditText maintop_searchtext;
    @Bind(R.id.tv_comment)
    TextView tv_comment;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.shangxiajia)
    TextView shangxiajia;//已下架或上架
    @Bind(R.id.guoqi_time)
    TextView guoqi_time;//过期时间
    @Bind(R.id.title_right_imag2)
    ImageView title_right_imag2;//分享图片
    @Bind(R.id.img_v)
    ImageView img_v;//是否认证
    @Bind(R.id.title_right_imag)
    ImageView title_right_imag;//投诉图片
    @Bind(R.id.checkbox0)
    CheckBox checkbox0;//评论里面的是否匿名评论
    @Bind(R.id.gridView)
    MyGridView gridView;//显示图片
    /**
     * Makes every server call on this screen; success handles the results, keyed by the Constants
     * request codes.
     */
    BuyPre pre;
    /**
     * Read from shared preferences in initView and again in onResume. The token and deviceId go
     * with like, collect and comment, while the details request sends only access_id.
     */
    private String asscess_token;
    private String access_id;
    private String deviceId;
    private String shopId;
    /**
     * Only onLocationChanged sets these, and only from a fix with error code 0.
     */
    private Double lng;
    private Double lat;
    /**
     * Taken from the details answer and flipped locally after each successful collection request.
     */
    private int collect_type;//是否收藏（1：已收藏；0：未收藏）
    private int zan_type;//是否赞过（1：已赞；0：未赞）
    public AMapLocationClient mlocationClient;
    private String itemId;//动态id
    /**
     * toDianPu compares access_id with "m_" plus this id to mark the viewer's own post; for
     * memberId 42 it matches "m_42".
     */
    private int memberId;//发布人的id
    private int uid;//店铺id
    private int dynamicId;//动态id
    /**
     * Each use overwrites it: dianzan stores the tapped comment's uid, and inputMessage stores the
     * commenter's member uid. Comment sends that value as the reply target while list_type is 1.
     */
    private int appraiseId;//评论id或评论人id
    private String c_content;//标题描述
    private boolean isHaveMore = true;
    /**
     * The page number of this screen; pull-down resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Shared by all instances. With a size of 10, a page of exactly 10 comments still allows
     * another pull-up, which may come back empty.
     */
    private static int pageSize = 10;
    private String type = "";
    /**
     * The same list object is handed to the adapter, so it is only cleared and appended in place,
     * never replaced, and notifyDataSetChanged shows the change.
     */
    private List<DongTaiDetailsBean.ResultBean.ApraiseListBean> list = new ArrayList<>();
    /**
     * Holds the "type" extra; only the value "mine" switches to the owner layout.
     */
    private String type0 = "";
    BuyCommentDetailsAdapter adapter;
    /**
     * Set to 1 by inputMessage and back to 0 by DianMessage; Comment reads it to choose between a
     * reply and a top-level comment.
     */
    private int list_type = 0;//0是评论动态，1是回复评论
    public AMapLocationClientOption mLocationOption = null;
    private UMShareAPI mShareAPI;
    /**
     * The latest details answer, kept so onItemImageClick can pass its full image list.
     */
    DongTaiDetailsBean allBean;
    private ArrayList<String>imgList = new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.activity_buy_commen_detailst;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("详情");
        pre = new BuyPre(this);
        mShareAPI = UMShareAPI.get( this );
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        // shopId, taken from the "shopid" extra, is the id sent with every details request.
        Bundle bundle = getIntent().getExtras();
        shopId = bundle.getString("shopid");
        // Visitor defaults, applied before the extras are read so they stand when no "type" extra
        // is present.
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_imag2.setVisibility(View.VISIBLE);
        title_right_imag2.setBackgroundResource(R.drawable.fenxiang);
        shangxiajia.setVisibility(View.GONE);
        guoqi_time.setVisibility(View.GONE);
        checkbox.setVisibility(View.VISIBLE);
        title_right_imag.setImageResource(R.drawable.icon_jubao);
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type0 = bundle.getString("type");
                // Owner layout: hides title_right_tv, the collect box and the comment bar, and
                // shows the listing state and expiry time.
                if ("mine".equals(type0)) {
                    title_right_imag2.setVisibility(View.VISIBLE);
                    title_right_imag2.setBackgroundResource(R.drawable.fenxiang);
                    title_right_tv.setVisibility(View.GONE);
                    shangxiajia.setVisibility(View.VISIBLE);
                    guoqi_time.setVisibility(View.VISIBLE);
                    checkbox.setVisibility(View.GONE);
                    et_pinglun.setVisibility(View.GONE);
                } else {
                    title_right_tv.setVisibility(View.VISIBLE);
                    title_right_imag2.setVisibility(View.VISIBLE);
                    title_right_imag2.setBackgroundResource(R.drawable.fenxiang);
                    shangxiajia.setVisibility(View.GONE);
                    guoqi_time.setVisibility(View.GONE);
                    checkbox.setVisibility(View.VISIBLE);
                    et_pinglun.setVisibility(View.VISIBLE);
                }
            }
        }
        adapter = new BuyCommentDetailsAdapter(this, list);
        listView.setAdapter(adapter);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down resets paging to the first page and re-enables pull-up; success()
                // clears the list before adding page 1, and appends later pages.
                pageNumber = 1;
                isHaveMore = true;
                getDetails();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // success() sets isHaveMore to false on a page shorter than pageSize.
                if (isHaveMore) {
                    pageNumber++;
                    getDetails();
                } else {
                    // With no more pages, nothing is requested, but the pull-up indicator is still
                    // closed after 500 ms.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        //初始化客户端
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置需要返回地址，并设置定位回调监听
        mLocationOption.setNeedAddress(true);
        // The listener is set before startLocation, and setOnceLocation asks for a single result.
        // onLocationChanged therefore starts the first details load; initView itself requests
        // nothing.
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位参数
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
     * Requests whatever page pageNumber holds, so callers set pageNumber first. success then
     * replaces the list for page 1 and appends for any later page.
     */
    public void getDetails(){
        // Sends lng and lat by string concatenation, so before the first location fix both go out
        // as "null"; initView starts location only once, and onLocationChanged calls this after a
        // fix or a failed one.
        pre.dongTaiDetails(access_id,""+ pageNumber,""+pageSize,shopId,lng+"",lat+"");
    }
    @Override
    public void initData() {
    }
    @OnClick(R.id.title_right_imag)
    public void report(View view){
        Bundle bundle = new Bundle();
        bundle.putString("itemId",itemId);
        gotoActivity(JuBaoActivity.class,bundle);
    }
    //分享
    @OnClick(R.id.title_right_imag2)
    public void fenxiang(View view){
        toShareOrder();
    }
    /**
     * Uses the server image only when oneImgPath is non-empty, otherwise the launcher icon. The
     * text is c_content from the last details answer, and results go to umShareListener.
     */
    public void toShareOrder() {
        //分享需要用到的信息
        //分享图片
        String img = "http://203.0.113.10:80/promotion"+oneImgPath;
        if(!"".equals(oneImgPath) ){
            image = new UMImage(this, img);
        }else{
            image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        }
        new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(c_content)
                .withTitle("一贝")
                .withMedia(image)
                .withTargetUrl("http://203.0.113.10/promotion/api/download/user")
                .setCallback(umShareListener).open();
    }
    private UMImage image = null;
    private String oneImgPath = "";
    /**
     * Each share outcome only shows a toast naming the platform; nothing else on the screen
     * changes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(BugCommentDetails.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BugCommentDetails.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BugCommentDetails.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the results of screens opened by the share SDK back to it, so it can report the
        // outcome to umShareListener.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
    //跳转到店铺详情
    @OnClick({R.id.into_diaopu_linrar,R.id.into_dianpu})
    public void toDianPu(){
        Intent intent = new Intent(context,BuyDianDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("shopid",uid+"");
        bundle.putString("dynamicId", dynamicId+"");
        if (access_id.equals("m_" + memberId)) {
            bundle.putString("myFaBu", "1");
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    //跳转到用户的主页
    @OnClick(R.id.circle_head)
    public void onHeadClick(){
        Intent intent = new Intent(context, MineMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("access_id", "m_"+memberId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @OnClick(R.id.zan)
    public void dianzanTop(){
        if (isLogin(access_id)) {
            showDialog();
            pre.setZan(asscess_token,access_id,deviceId,dynamicId+"","");
        }
    }
    //点赞
    @Override
    public void dianzan(final int position,CheckBox checkBox) {
        if (isLogin(access_id)) {
            showDialog();
            // Takes the comment's uid at this position in list, which holds the pages loaded so
            // far.
            appraiseId = list.get(position).getUid();
            pre.setZan(asscess_token, access_id, deviceId, "", appraiseId + "");
        }
    }
    @Override
    public void intoDianPu() {
    }

    //消息
    @Override
    public void inputMessage(int position) {
        String name = list.get(position).getFromNickName();
        maintop_searchtext.setHint("回复"+name);
        tv_comment.setText("回复");
        list_type = 1;
        appraiseId = list.get(position).getFromMemberUid();
        checkbox0.setVisibility(View.GONE);
    }
    @OnClick(R.id.message)
    public void DianMessage(View view){
        checkbox0.setVisibility(View.VISIBLE);
        list_type = 0;
        maintop_searchtext.setHint("写下你的想法");
        tv_comment.setText("评论");
    }
    //评论
    @OnClick(R.id.tv_comment)
    public void Comment(View view){
        if (isLogin(access_id)) {
            String content = maintop_searchtext.getText().toString().trim();
            if ("".equals(content)) {
                UIUtils.showToast(this, "请输入评论内容");
            } else {
                showDialog();
                if(list_type==1){
                    pre.setComment(asscess_token,access_id,deviceId,dynamicId+"",appraiseId+"",content,"0");
                }else{
                    if(checkbox0.isChecked()){
                        pre.setComment(asscess_token,access_id,deviceId,dynamicId+"","",content,"1");
                    }else{
                        pre.setComment(asscess_token,access_id,deviceId,dynamicId+"","",content,"0");
                    }
                }
            }
        }
    }
    //收藏
    @OnClick(R.id.checkbox)
    public void Collection(View view){
        if (isLogin(access_id)) {
            showDialog();
            pre.setCollection(asscess_token,access_id,deviceId,"",dynamicId+"");
        }
    }
    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case Constants.DONGTAI_DETAILS:
                dismissDialog();
                // Each details answer closes the pull indicator, whether it succeeded or not.
                scrollView.onRefreshComplete();
                String end_day = "";//过期天数
                String end_hours = "";//过期小时数
                String jia_type = "";//上下架状态
                String addTime = "";
                String name = "";
                String shopName = "";
                String d_content = "";
                String distance = "";
                int appraise_num = 0;//评论个数
                int approval_num = 0;//赞个数
                String headImages = "";//用户头像
                String shopImgs = "";//店铺头像
                imgList.clear();
                DongTaiDetailsBean bean = (DongTaiDetailsBean) obj;
                allBean = bean;
                if (bean.isSuccess()) {
                    boolean isVerified;//是否认证
                    // Every field below comes from the detail part of the result. String fields
                    // that may be null are turned into "" before use.
                    DongTaiDetailsBean.ResultBean.DetailBean resultBean = bean.getResult().getDetail();
                    headImages = resultBean.getHeadImages();
                    ImageUtil.ShowImageFit(context,"http://203.0.113.10:80/promotion"+headImages,circle_head,R.drawable.mo_head);
                    shopImgs = resultBean.getShopImgs();
                    ImageUtil.ShowImageFit(context,"http://203.0.113.10:80/promotion"+shopImgs,dian_head,R.drawable.mo_dian);
                    // getShopState decides only whether the mark img_v is shown.
                    isVerified = resultBean.getShopState();
                    if(isVerified){
                        img_v.setVisibility(View.VISIBLE);
                    }else{
                        img_v.setVisibility(View.GONE);
                    }
                    if(resultBean.getEnd_day()==null){
                        end_day = "";
                    }else{
                        end_day = resultBean.getEnd_day();
                    }
                    if(resultBean.getEnd_hours()==null){
                        end_hours = "";
                    }else{
                        end_hours = resultBean.getEnd_hours();
                    }
                    // Days are shown unless end_day is "0", and then hours: end_day "3" gives
                    // "3天", and end_day "0" with end_hours "5" gives "5小时". A null end_day becomes
                    // "" and, not being "0", takes the days branch.
                    if(!"0".equals(end_day)){
                        guoqi_time.setText(end_day+"天");
                    }else{
                        guoqi_time.setText(end_hours+"小时");
                    }
                    if(resultBean.getState()==null){
                        jia_type = "";
                    }else{
                        jia_type = resultBean.getState();
                    }
                    // A null state becomes "", which is not "0", so it takes the second branch,
                    // which also hides the expiry time.
                    if("0".equals(jia_type)){//0 上架，其他 下架
                        shangxiajia.setBackgroundResource(R.drawable.rect_red);
                        shangxiajia.setText("已上架");
                        shangxiajia.setTextColor(getResources().getColor(R.color.c33));
                        guoqi_time.setVisibility(View.VISIBLE);
                    }else{
                        shangxiajia.setBackgroundResource(R.drawable.rect_red_red1);
                        shangxiajia.setText("已下架");
                        shangxiajia.setTextColor(getResources().getColor(R.color.red_red));
                        guoqi_time.setVisibility(View.GONE);
                    }
                    // The grid gets its own adapter; the comment list adapter is the field used
                    // further down.
                    GridViewAdapter gridAdapter = new GridViewAdapter(BugCommentDetails.this, context);
                    gridView.setAdapter(gridAdapter);
                    gridAdapter.setDataSource(bean.getResult().getDetail().getImages());
                    // The grid is given group position 0, which comes back as groupPosition in
                    // onItemImageClick.
                    gridAdapter.setGroupPosition(0);
                    // These ids drive report, toDianPu, onHeadClick, likes, comments and
                    // collection. Until this runs, they keep 0, or null for itemId.
                    itemId = "" + resultBean.getUid();
                    uid = resultBean.getShopId();
                    dynamicId = resultBean.getUid();
                    memberId = resultBean.getMemberUid();
                    if(resultBean.getAddTime()==null){
                        addTime = "";
                    }else{
                        addTime = resultBean.getAddTime();
                    }
                    //用户
                    if(resultBean.getNickName()==null){
                        name = "";
                    }else{
                        name = resultBean.getNickName();
                    }
                    if(resultBean.getReason()==null){
                        c_content = "";
                    }else{
                        c_content = resultBean.getReason();
                    }
                    //店铺名称
                    if(resultBean.getName()==null){
                        shopName = "";
                    }else{
                        shopName = resultBean.getName();
                    }
                    //店铺地址
                    if(resultBean.getAddress()==null){
                        d_content = "";
                    }else{
                        d_content = resultBean.getAddress();
                    }
                    if(resultBean.getDistance()==null){
                        distance = "";
                    }else{
                        distance = resultBean.getDistance();
                    }
                    appraise_num = resultBean.getAppraiseCount();
                    approval_num = resultBean.getApprovalCount();
                    collect_type = resultBean.getCollect();
                    zan_type = resultBean.getApproval();
                    // Any value other than 0 counts as collected; the same holds for zan_type
                    // below.
                    if(collect_type==0){
                        checkbox.setChecked(false);
                    }else{
                        checkbox.setChecked(true);
                    }
                    // A liked post shows the clicked icon and disables zan so it cannot be liked
                    // again. setBounds is needed because setCompoundDrawables draws with the
                    // drawable's own bounds.
                    if(zan_type==0){
                        zan.setChecked(false);
                        Drawable zanDrawable = getResources(). getDrawable(R.drawable.zan);
                        zanDrawable.setBounds( 0, 0, zanDrawable.getMinimumWidth(), zanDrawable.getMinimumHeight());
                        BugCommentDetails.this.zan.setCompoundDrawables(zanDrawable, null, null, null);
                        zan.setEnabled(true);
                    }else{
                        zan.setChecked(true);
                        Drawable zanDrawable = getResources(). getDrawable(R.drawable.zan_click);
                        zanDrawable.setBounds( 0, 0, zanDrawable.getMinimumWidth(), zanDrawable.getMinimumHeight());
                        BugCommentDetails.this.zan.setCompoundDrawables(zanDrawable, null, null, null);
                        zan.setEnabled(false);
                    }
                    resultBean.getAttention();
                    // The author's nickname goes to tv_dianpu_name and the post text c_content to
                    // dianpu_content. dian_name and dian_content get the getName and getAddress
                    // values.
                    tv_dianpu_name.setText(name);
                    dianpu_content.setText(c_content);
                    dian_name.setText(shopName);
                    dian_content.setText(d_content);
                    // An empty distance shows just "KM".
                    juli.setText(distance+"KM");
                    // message and zan show the comment and like counts as plain numbers.
                    message.setText(appraise_num+"");
                    zan.setText(approval_num+"");
                    addTime = DateUtils.data(addTime);
                    time.setText(addTime);
                    // Page 1 replaces the comments and later pages are appended; a failed response
                    // leaves them as they are. Notifies through the field adapter, which is the
                    // comment list's adapter.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // With pageSize 10, a page of 10 comments keeps pull-up active, and a page of
                    // 7 ends it.
                    isHaveMore = bean.getResult().getApraiseList().size() >= pageSize;
                    list.addAll(bean.getResult().getApraiseList());
                    adapter.notifyDataSetChanged();
                } else {
                    // Failure shows the server message. For the two listed error codes, it also
                    // opens LoginActivity, and onResume then reads the new credentials when the
                    // user comes back.
                    UIUtils.showToastSafe(bean.getMsg());
                    if("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())){
                        UIUtils.showToast(BugCommentDetails.this,bean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.COLLECTION://收藏
                dismissDialog();
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    // Whatever the previous state, a success is taken to have switched it: 0
                    // becomes 1 with the box checked and a collected toast, and 1 becomes 0.
                    if (collect_type == 0) {
                        collect_type = 1;
                        checkbox.setChecked(true);
                        UIUtils.showToast(BugCommentDetails.this, "收藏成功");
                    } else {
                        collect_type = 0;
                        checkbox.setChecked(false);
                        UIUtils.showToast(BugCommentDetails.this, "取消收藏成功");
                    }
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                    if("40052".equals(baseBean.getError_code()) || "40053".equals(baseBean.getError_code())){
                        UIUtils.showToast(BugCommentDetails.this,baseBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.ZAN://赞
                dismissDialog();
                BaseBean likeBean = (BaseBean) obj;
                if (likeBean.isSuccess()) {
                    // A successful like reloads details from page 1 instead of updating locally, so
                    // the counts and the disabled like box come from the server.
                    pageNumber = 1;
                    getDetails();
                } else {
                    UIUtils.showToastSafe(likeBean.getMsg());
                    if("40052".equals(likeBean.getError_code()) || "40053".equals(likeBean.getError_code())){
                        UIUtils.showToast(BugCommentDetails.this,likeBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.DONGTAI_COMMENT://评论
                dismissDialog();
                BaseBean commentBean = (BaseBean) obj;
                if (commentBean.isSuccess()) {
                    UIUtils.showToast(BugCommentDetails.this, "评论成功");
                    // A successful comment or reply resets the button text and the input, then
                    // reloads from page 1 so the new entry appears.
                    tv_comment.setText("评论");
                    maintop_searchtext.setText("");
                    pageNumber = 1;
                    getDetails();
                } else {
                    UIUtils.showToastSafe(commentBean.getMsg());
                    if("40052".equals(commentBean.getError_code()) || "40053".equals(commentBean.getError_code())){
                        UIUtils.showToast(BugCommentDetails.this,commentBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.DONGT_DELETE://删除
                dismissDialog();
                CommonBean commonBean = (CommonBean)obj;
                // On success, the result text is shown and the screen closes.
                if(commonBean.isSuccess()){
                    UIUtils.showToast(BugCommentDetails.this,commonBean.getResult());
                    finish();
                }else{
                    UIUtils.showToastSafe(commonBean.getMsg());
                    if("40052".equals(commonBean.getError_code()) || "40053".equals(commonBean.getError_code())){
                        UIUtils.showToast(BugCommentDetails.this,commonBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.GUAN_ZHU:
                CommonBean followBean = (CommonBean)obj;
                // Only success is handled: it toasts the result and reloads page 1, while a failed
                // answer shows nothing.
                if(followBean.isSuccess()){
                    UIUtils.showToast(BugCommentDetails.this,followBean.getResult());
                    pageNumber = 1;
                    getDetails();
                }
                break;
        }
    }
    //请求失败
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Any failed request closes the dialog and the pull indicator.
        dismissDialog();
        scrollView.onRefreshComplete();
        // A failed page is asked for again by the next pull-up.
        if (requestCode == Constants.DONGTAI_DETAILS && pageNumber > 1) {
            // For example, if page 3 fails, pageNumber drops to 2 and the next pull-up asks for 3
            // again; page 1 is never decremented.
            pageNumber--;
        }
    }
    //定位成功后回调接口
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result does nothing, so no details request is made at all.
        if (amapLocation != null) {
            // Error code 0 means a valid fix; only then are coordinates stored. Details are
            // requested either way, without coordinates after a failed fix.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.getLatitude();//获取纬度
                lng = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // Coordinates are stored before getDetails, so this first request carries them.
                getDetails();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                getDetails();
            }
        }
    }
    //点击图片
    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        intentView.putStringArrayListExtra("images", (ArrayList<String>) allBean.getResult().getDetail().getImages());
        startActivity(intentView);
    }
}
