/*
 * Shows the seller's own shop page, or an apply-to-sell prompt when no ship_id is stored in shared
 * preferences. initView reads the stored ids and, for an existing shop, asks SellPre for the shop
 * details. success then fills the header, stats and banner from the returned DianDetailsBean, and
 * getBanner starts the image carousel. The click handlers in initData open editing, verification,
 * payment-list, comment and map screens, passing values that success stored in fields, so those
 * screens get empty or null values until details arrive. Returning from the shop application
 * screen with request code 105 re-reads preferences and reloads the details.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import java.util.ArrayList;

import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Mine.ImageView2Activity;
import obmetec.zgf.com.obmetec.activity.Seller.ApplyAddVActivity;
import obmetec.zgf.com.obmetec.activity.Seller.ApplyDianActivity;
import obmetec.zgf.com.obmetec.activity.Seller.DianMessageActivity;
import obmetec.zgf.com.obmetec.activity.Seller.NearByActivity;
import obmetec.zgf.com.obmetec.activity.Seller.ShouKuanListActivity;
import obmetec.zgf.com.obmetec.adapter.BannerAdapter;
import obmetec.zgf.com.obmetec.adapter.BuyCommentDianListAdapter;
import obmetec.zgf.com.obmetec.base.WLFragment;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;

public class SellFragment extends WLFragment {


    TextView tv_fanli;
    TextView add_to_sell;
    TextView title_left_tv;
    TextView img_size;
    LinearLayout home_vp_yuandian_ll;
    /**
     * Holds one dot view per banner image, in page order; onPageSelected indexes it by page
     * position, so addCircle must rebuild it whenever bannerList changes.
     */
    private ArrayList<View> vpCircleList;
    ViewPager vp_banner;
    ScrollView scrollview;
    ImageView img_v;

    private String isSeller;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    BuyCommentDianListAdapter adapter;
    private SellPre pre;
    LinearLayout liner_addsell;
    private String ship_id;

    TextView tv_pay;
    LinearLayout to_address;
    TextView tv_chengjiaodan;
    TextView tv_rangli;
    String lat;
    String lng;
    TextView comment_size;
    TextView tv_name;
    TextView address;
    TextView tv_jianjie;
    StarBar starBar;
    TextView title_right_tv;
    String imgPath;
    private String qrCode;
    RelativeLayout title_back;

    TextView title_middle_tv;
    LinearLayout linear_comment;
    private String id;
    /**
     * Review state from the last details response; the value "0" blocks the verification screen
     * with a toast, and the initial empty string lets that screen open before any details arrive.
     */
    private String shenhe="";
    /**
     * Once details load, both shopId and id hold the shop's uid as text; shopId goes to the
     * comment screen and id to the payment list.
     */
    String shopId="";
    private ArrayList<String> bannerList = new ArrayList<String>();
    /**
     * Page index that the auto-scroll handler moves to next; it is kept apart from the ViewPager's
     * own position, so swipes by the user do not change it.
     */
    private int vp_item=0;
    // 轮播图自动翻页，每3秒切换一次
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (vp_item<bannerList.size()){
                vp_item++;
            }else {
                vp_item=0;
            }
            vp_banner.setCurrentItem(vp_item);
            // Drops any pending tick before queueing the next, so at most one delayed message with
            // what 0 is queued here at a time.
            mhandler.removeMessages(0);
            mhandler.sendEmptyMessageDelayed(0,3000);
        }

    };
    private String addresss;

    @Override
    public void onDestroyView() {
        // Removes the pending tick so the handler does not call setCurrentItem on vp_banner after
        // the fragment's views are gone.
        mhandler.removeMessages(0);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sell;
    }

    @Override
    public void initView(View view) {
        // The ids are read from preferences once here; onActivityResult later re-reads only seller
        // and ship_id.
        pre = new SellPre(SellFragment.this);
        ship_id=SharePreferenceUtil.getSharedStringData(context,"ship_id");
        isSeller=SharePreferenceUtil.getSharedStringData(context,"seller");
        access_id=SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token=SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId=SharePreferenceUtil.getSharedStringData(context,"deviceId");
        title_back= (RelativeLayout) view.findViewById(R.id.title_back);
        tv_fanli = (TextView) view.findViewById(R.id.tv_fanli);
        title_middle_tv= (TextView) view.findViewById(R.id.title_middle_tv);
        title_middle_tv.setText("商家");
        address = (TextView) view.findViewById(R.id.address);
        add_to_sell = (TextView) view.findViewById(R.id.add_to_sell);
        vp_banner = (ViewPager) view.findViewById(R.id.vp_banner);
        img_size = (TextView) view.findViewById(R.id.img_size);
        title_left_tv = (TextView) view.findViewById(R.id.title_left_tv);
        home_vp_yuandian_ll = (LinearLayout) view.findViewById(R.id.home_vp_yuandian_ll);
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        liner_addsell = (LinearLayout) view.findViewById(R.id.liner_addsell);
        tv_pay= (TextView) view.findViewById(R.id.tv_pay);
        to_address= (LinearLayout) view.findViewById(R.id.to_address);

        tv_chengjiaodan= (TextView) view.findViewById(R.id.tv_chengjiaodan);
        tv_rangli= (TextView) view.findViewById(R.id.tv_rangli);
        comment_size = (TextView) view.findViewById(R.id.comment_size);
        tv_name= (TextView) view.findViewById(R.id.tv_name);
        starBar= (StarBar) view.findViewById(R.id.starBar);

        tv_jianjie = (TextView) view.findViewById(R.id.tv_jianjie);
        linear_comment= (LinearLayout) view.findViewById(R.id.linear_comment);
        title_right_tv= (TextView) view.findViewById(R.id.title_right_tv);
        img_v= (ImageView) view.findViewById(R.id.img_v);



        // A null or empty ship_id means the user has no shop, so only the apply panel is shown and
        // the back area is hidden. Otherwise the shop view is shown and the details request is
        // sent; success handles the Constants.DIAN_DETAILS result.
        if (ship_id == null || "".equals(ship_id + "")) {
            liner_addsell.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
            title_back.setVisibility(View.INVISIBLE);
        } else {
            title_back.setVisibility(View.VISIBLE);
            liner_addsell.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            title_right_tv.setText("编辑");
            title_left_tv.setText("申请加V");
            pre.getDianDetails(ship_id, access_id);

        }
    }

    /**
     * The target activity loads an image address made of a fixed host plus imgPath, the QR code
     * path that success stores.
     */
    @OnClick(R.id.linear_erweima)
    public void erWeiMa(View view){
        Bundle bundle=new Bundle();
        bundle.putString("image","http://203.0.113.10:80/promotion"+imgPath);
        bundle.putString("title","店铺二维码");
        gotoActivity(ImageView2Activity.class,bundle);
    }
    @Override
    public void initData(View view) {
        // add_to_sell and title_right_tv both open ApplyDianActivity with request code 105, so
        // onActivityResult handles a first application and an edit the same way.
        add_to_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLogin(access_id)) {
                    Intent intent = new Intent(getActivity(), ApplyDianActivity.class);
                    startActivityForResult(intent, 105);
                }
            }
        });

        title_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin(access_id)) {
                    Intent intent = new Intent(getActivity(), ApplyDianActivity.class);
                    startActivityForResult(intent, 105);
                }
            }
        });

        // shenhe is read at click time, so the latest details response decides whether a toast or
        // the verification screen appears.
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shenhe.equals("0")){
                    UIUtils.showToast(context, "正在审核中");
                }else {
                    ApplyAddVActivity.goToActivityForResult(SellFragment.this);
                }
            }
        });



        // id and shopId stay empty strings until a successful details response sets them.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin(access_id)) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    gotoActivityT(ShouKuanListActivity.class,bundle);
                }
            }
        });
        linear_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin(access_id)) {
                    Bundle bundle=new Bundle();
                    bundle.putString("shopId",shopId);
                    gotoActivityT(DianMessageActivity.class,bundle);
                }
            }
        });

        // Opens the map screen without an isLogin check. lat, lng and addresss are empty strings
        // when the server omitted them, and null if no details have loaded yet.
        to_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("lat",lat);
                bundle.putString("lng",lng);
                bundle.putString("addresss",addresss);
                gotoActivityT(NearByActivity.class,bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries an Intent is handled; a result with null data leaves the page
        // unchanged, whatever the request code.
        if (data != null) {
            switch (requestCode) {

                case 105:


                    // seller and ship_id are re-read from preferences rather than taken from data.
                    // The shop view appears only when the stored seller value is exactly the text
                    // true, and the progress dialog shown here stays up until success dismisses
                    // it.
                    isSeller = SharePreferenceUtil.getSharedStringData(context, "seller");
                    ship_id = SharePreferenceUtil.getSharedStringData(context, "ship_id");
                    if (isSeller != null && "true".equals(isSeller + "")) {
                        liner_addsell.setVisibility(View.GONE);
                        scrollview.setVisibility(View.VISIBLE);
                        title_right_tv.setText("编辑");
                        showDialog();
                        pre.getDianDetails(ship_id, access_id);
                    } else {
                        liner_addsell.setVisibility(View.VISIBLE);
                        scrollview.setVisibility(View.GONE);
                    }

                    break;

            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Dismissing before the switch closes the progress dialog from onActivityResult whatever
        // request code comes back.
        dismissDialog();
        switch (requestCode) {
            case Constants.DIAN_DETAILS:
                dismissDialog();
                 DianDetailsBean bean= (DianDetailsBean) obj;
                // The list is cleared before isSuccess is checked, so bannerList is empty after a
                // failed response.
                bannerList.clear();
                if (bean.isSuccess()) {
                    DianDetailsBean.ResultBean.DetailBean resultBean=bean.getResult().getDetail();
                    shenhe=resultBean.getShenhe();
                    // A true shop state shows the badge image and hides the verification entry;
                    // false does the reverse.
                    if (resultBean.getShopState()){
                        img_v.setVisibility(View.VISIBLE);
                        title_left_tv.setVisibility(View.GONE);
                    }else {
                        img_v.setVisibility(View.GONE);
                        title_left_tv.setVisibility(View.VISIBLE);
                    }
                    imgPath=resultBean.getQrCode();
                    String remark="";
                    String typeName="";
                    String contact="";
                    String name="";
                    String telephone="";
                    String sellCount="";
                    String obmetec="";
                    String fanli="";
                    String commentatorRate="";
                    String buyerRate="";
                    int size;
                    // Most null text fields are replaced with empty strings, so the labels built
                    // below do not contain the word null.
                    if (resultBean.getRemark()==null){
                        remark="";
                    }else {
                        remark=resultBean.getRemark();
                    }
                    if (resultBean.getTypeName()==null){
                        typeName=resultBean.getTypeName();
                    }else {
                        typeName=resultBean.getTypeName();
                    }
                    if (resultBean.getContact()==null){
                        contact=resultBean.getContact();
                    }else {
                        contact=resultBean.getContact();
                    }
                    if (resultBean.getAddress()==null){
                        addresss="";
                    }else {
                        addresss=resultBean.getAddress();
                    }
                    if (resultBean.getName()==null){
                        name="";
                    }else {
                        name=resultBean.getName();
                    }
                    if (resultBean.getTelephone()==null){
                        telephone=resultBean.getTelephone();
                    }else {
                        telephone=resultBean.getTelephone();
                    }
                    int starNum=resultBean.getStar();
                    if (resultBean.getLatitude()==null){
                        lat="";
                    }else {
                        lat=resultBean.getLatitude();
                    }
                    if (resultBean.getLongitude()==null){
                        lng="";
                    }else {
                        lng=resultBean.getLongitude();
                    }
                    if (resultBean.getSellCount()==null){
                        sellCount="";
                    }else {
                        sellCount=resultBean.getSellCount();
                    }
                    if (resultBean.getObmetec()==null){
                        obmetec="";
                    }else {
                        obmetec=resultBean.getObmetec();
                    }
                    if (resultBean.getFanli()==null){
                        fanli="";
                    }else {
                        fanli=resultBean.getFanli();
                    }
                    if (resultBean.getCommentatorRate()==null){
                        commentatorRate="";
                    }else {
                        commentatorRate=resultBean.getCommentatorRate();
                    }
                    if (resultBean.getBuyerRate()==null){
                        buyerRate="";
                    }else {
                        buyerRate=resultBean.getBuyerRate();
                    }
                    // getUid() is turned into text by string concatenation, and shopId and id get
                    // the same value.
                    shopId=resultBean.getUid()+"";
                    qrCode=resultBean.getQrCode();
                    id=resultBean.getUid()+"";
                    tv_name.setText(name);
                    starBar.setStarMark(starNum);
                    address.setText(addresss);

                    // Numbers are placed between fixed label texts. For example, sellCount "12"
                    // gives the prefix, then 12, then the suffix; buyerRate "5" with
                    // commentatorRate "10" gives 5% and 10% in tv_fanli.
                    tv_chengjiaodan.setText("已成交"+sellCount+"单");
                    tv_rangli.setText("买家"+fanli+"元 分享"+obmetec+"元");
                    tv_fanli.setText("买家返利"+buyerRate+"%"+" 分享佣金"+commentatorRate+"%");
                    tv_jianjie.setText(remark);
                    // The comment count is shown in parentheses, so 7 comments display as (7).
                    size = bean.getResult().getDetail().getCount();
                    comment_size.setText("(" + size + ")");
                    // getBanner must run after bannerList is filled, because the adapter, the dot
                    // row and the page counter are all sized from it.
                    bannerList.addAll(resultBean.getImages());
                    getBanner();
                } else {
                    // Every failed response shows the server message as a toast. For error codes
                    // 40052 and 40053 the message is shown again and LoginActivity is opened.
                    UIUtils.showToastSafe(bean.getMsg());
                    if ("40052".equals(bean.getError_code())||"40053".equals(bean.getError_code())) {
                        UIUtils.showToast(getActivity(), bean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;

        }
    }
    /**
     * Called after each successful details load. It sets a new adapter, rebuilds the dots before
     * attaching the page listener that indexes them, and queues the first auto-scroll tick.
     */
    public void getBanner() {
        //头部图片轮播图
        vp_banner.setAdapter(new BannerAdapter(getActivity(),bannerList));
        addCircle();
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0,3000);
    }
    private int previousItem=0;
    /**
     * Resets previousItem to 0 to match the red first dot, so onPageSelected grays the right dot
     * on the first page change. The first dot is added even when bannerList is empty.
     */
    private void addCircle() {

        img_size.setText(1+"/"+bannerList.size());
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList=new ArrayList<View>();
        previousItem=0;
        View first=new View(getActivity());
        // Sizes and margins are raw pixels: each dot is 15 by 15, with a 15-pixel gap before every
        // dot after the first.
        first.setLayoutParams(new LinearLayout.LayoutParams(15,15));
        first.setBackgroundResource(R.drawable.red_dot);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);
        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle=new View(getActivity());
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(15,15);
            params.leftMargin=15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.gray_dot);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }
    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            img_size.setText(position+1+"/"+bannerList.size());
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.gray_dot);
            vpCircleList.get(position).setBackgroundResource(R.drawable.red_dot);
            previousItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }
    }

}
