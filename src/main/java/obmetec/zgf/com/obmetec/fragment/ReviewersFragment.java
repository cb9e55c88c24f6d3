/*
 * Shows a paged, pull-to-refresh list of posts for a commentator user and lets them select rows to
 * delete, take down or put back up. initView reads the stored credentials and commentator flag,
 * picks which panel to show, wires the adapter and the list listeners, then asks for fine
 * location. The one-shot location fix stores the coordinates and, for commentators, loads page
 * pageNumber through SellPre. Replies come back through success or onFaild, keyed by request
 * constant. Edit mode is shared state: type, the title texts, all_check and bottom are set by Left
 * and Right and are reset after each successful load or batch action.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Comment.AddCommentManActivity;
import obmetec.zgf.com.obmetec.activity.Comment.RecommendActivity;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;
import obmetec.zgf.com.obmetec.adapter.DongTaiContentAdapter;
import obmetec.zgf.com.obmetec.base.WLFragment;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;
import obmetec.zgf.com.obmetec.utils.WinDialog;

/**
 * Acts as the location listener and as the adapter's row callback target through colletion, radio
 * and onCommentImageClick.
 */
public class ReviewersFragment extends WLFragment implements AMapLocationListener, DongTaiContentAdapter.colletionLister {

    TextView add_to_sell;
    /**
     * title_left_tv, bottom and all_check are filled by the generated binder; the other views are
     * looked up by hand in initView.
     */
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.bottom)
    LinearLayout bottom;
    TextView title_middle_tv;
    TextView title_right_tv;
    PullToRefreshListView common_listview;
    RelativeLayout comment_linear;
    LinearLayout liner_addsell;

    /**
     * The page number of this fragment. Pull-down resets it to 1. The success handler clears the
     * list only when it is 1.
     */
    private int pageNumber = 1;
    /**
     * Sent with every list request and compared with the returned row count to decide whether
     * another page exists.
     */
    private static int pageSize = 10;
    private String cityId;
    private SellPre pre;

    private String access_id;
    private String asscess_token;
    private String deviceId;
    /**
     * Gates pull-up paging; it is recomputed on each successful list reply and set back to true on
     * pull-down.
     */
    private boolean isHaveMore = true;
    DongTaiContentAdapter adapter;
    List<HomeBean.ResultBean.ListBean> list = new ArrayList<>();
    @Bind(R.id.all_check)
    CheckBox all_check;
    /**
     * Holds the stored "Commentator" value; only the exact text "true" counts as a commentator.
     */
    private String isCommentator = "";

    private String size = "";
    private String distance = "";
    /**
     * Reused by the three batch actions as the comma-joined list of selected uids.
     */
    private String shopid = "";
    int idsJoined;
    /**
     * 0 is normal mode and 1 is edit mode with row checkboxes; it is passed to the adapter through
     * setType.
     */
    int type = 0;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_reviewer;
    }

    @Override
    public void initView(View view) {
        // The presenter is created first because later callbacks such as onLocationChanged and
        // onActivityResult call getDianList, which uses it.
        pre = new SellPre(ReviewersFragment.this);
        isCommentator = SharePreferenceUtil.getSharedStringData(context, "Commentator");
        title_middle_tv = view.findViewById(R.id.title_middle_tv);
        title_middle_tv.setText("分享");
        title_right_tv = view.findViewById(R.id.title_right_tv);
        common_listview = view.findViewById(R.id.common_listview);
        add_to_sell = view.findViewById(R.id.add_to_sell);
        comment_linear = view.findViewById(R.id.comment_linear);
        liner_addsell = view.findViewById(R.id.liner_addsell);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        //当前用户是评论员的时候，展示动态列表
        if (!"".equals(isCommentator) && isCommentator != null && "true".equals("" + isCommentator)) {
            liner_addsell.setVisibility(View.GONE);
            comment_linear.setVisibility(View.VISIBLE);
            title_right_tv.setText("发布");
            title_left_tv.setText("编辑");
        } else {
            liner_addsell.setVisibility(View.VISIBLE);
            comment_linear.setVisibility(View.GONE);
        }
        // The fragment changes list in place and then calls notifyDataSetChanged, so the adapter
        // is built over this same list.
        adapter = new DongTaiContentAdapter(getActivity(), list, this);
        common_listview.setAdapter(adapter);

        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        common_listview.setMode(PullToRefreshBase.Mode.BOTH);
        common_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the success handler clear the list before adding the
                // reply, and restoring isHaveMore lets later pull-ups continue.
                pageNumber = 1;
                isHaveMore = true;
                size = "";
                distance = "";
                getDianList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNumber is advanced before the request, so the reply is appended; for
                // example, after page 1 a pull-up requests page 2.
                if (isHaveMore) {
                    ++pageNumber;
                    getDianList();
                    common_listview.onRefreshComplete();
                } else {
                    // With no more pages the spinner is still closed, after 500 ms, so the pull-up
                    // footer does not stay on screen.
                    common_listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            common_listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }

        });
        //点击每个item，进入店铺详情页
        common_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                // The code treats position 1 as the first entry of list, so the tapped row maps to
                // list index position - 1.
                bundle.putString("shopid", "" + list.get(position - 1).getUid());
                bundle.putString("type", "reviewers");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //获取定位权限
        getQuanXian();
    }

    //进入编辑状态  选择框显示  单选框，全选显示
    @OnClick(R.id.title_left)
    public void Left(View view) {
        // isLogin comes from the base class; each handler acts only when it returns true for the
        // stored access_id.
        if (isLogin(access_id)) {
            type = 1;
            title_left_tv.setVisibility(View.GONE);
            all_check.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            // Right uses this "完成" text, not the type field, to tell that edit mode is on.
            title_right_tv.setText("完成");
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }
    }

    //完成编辑状态  单选框，全选影藏 ，  或者发布
    @OnClick(R.id.title_right)
    public void Right(View view) {
        if (isLogin(access_id)) {
            // Branches on the button's current text: "完成" leaves edit mode and clears every
            // selection marker, while any other text opens RecommendActivity to publish.
            String right = title_right_tv.getText().toString().trim();
            if ("完成".equals(right)) {
                type = 0;
                title_left_tv.setVisibility(View.VISIBLE);
                all_check.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                title_right_tv.setText("发布");
                all_check.setChecked(false);
                adapter.setType(type);
                adapter.setIsCheck(0);
                adapter.notifyDataSetChanged();
            } else {
                gotoActivityT(RecommendActivity.class);
            }
        }
    }

    //全选和全不选
    @OnClick(R.id.all_check)
    public void AddCheck(View view) {
        if (isLogin(access_id)) {
            // A CheckBox toggles itself before its click listener runs, so isChecked already
            // reflects the new state here.
            if (all_check.isChecked()) {
                for (int a = 0; a < list.size(); a++) {
                    // setType(true) on each bean marks it selected; Delete, XiaJIa and ShangJia
                    // later build their id lists from these flags.
                    list.get(a).setType(true);
                }
                adapter.setIsCheck(1);
                adapter.notifyDataSetChanged();
            } else {
                for (int a = 0; a < list.size(); a++) {
                    list.get(a).setType(false);
                }
                adapter.setIsCheck(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //获取定位权限
    public void getQuanXian() {
        // Runtime permission is needed only from API 23; on earlier versions location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int locationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 200; onRequestPermissionsResult starts the location on the grant.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial or an empty result, such as a cancelled prompt, leaves location off, so no
        // automatic first load happens.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    //声明mLocationOption对象、地图定位
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    //定位相应的设置
    public void initLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without result data skips handling, so the panels keep their current state.
        if (data == null) {
        } else {
            switch (requestCode) {
                case 111://从发布动态界面返回，根据是否商家切换界面
                    // From here on, isCommentator also decides whether onLocationChanged reloads
                    // the list.
                    isCommentator = SharePreferenceUtil.getSharedStringData(context, "Commentator");
                    if (!"".equals(isCommentator) && isCommentator != null && "true".equals("" + isCommentator)) {
                        liner_addsell.setVisibility(View.GONE);
                        comment_linear.setVisibility(View.VISIBLE);
                        title_right_tv.setText("编辑");
                        // The location fix was delivered only once, so the list is loaded here
                        // directly instead of waiting for onLocationChanged.
                        getDianList();
                    } else {
                        liner_addsell.setVisibility(View.VISIBLE);
                        comment_linear.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    //发布动态
    @Override
    public void initData(View view) {
        // The add-to-sell button is visible only in the non-commentator panel; request code 111
        // sends the return through onActivityResult.
        add_to_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCommentManActivity.class);
                startActivityForResult(intent, 111);
            }
        });
    }

    @Override
    protected void loadData() {

    }


    //获取动态列表
    public void getDianList() {
        // Every value is sent as a string, for example pageNumber 2 and pageSize 10 become "2" and
        // "10"; the coordinates come from the last location fix.
        pre.getMyDongTai(asscess_token, access_id, deviceId, "" + longitude, "" + latitude, "" + pageNumber, "" + pageSize);
    }

    //删除选中的动态
    @OnClick(R.id.tv_delete)
    public void Delete(View view) {
        // Nothing is removed until the confirm button fires onRightClick; the cancel button does
        // nothing.
        WinDialog.showCommenDialog(context, "确定删除此动态吗？", "",
                getResources().getString(R.string.canceled), "确定", new OnCommonDiaClick() {

                    @Override
                    public void onleftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        shopid = "";
                        idsJoined = 0;
                        // Builds a comma-separated list of checked uids. For example, checked uids
                        // 7 and 9 give "7,9". The idsJoined flag only marks that the first id
                        // has been written.
                        for (int a = 0; a < list.size(); a++) {
                            if (list.get(a).getType()) {
                                if (idsJoined == 0) {
                                    shopid = "" + list.get(a).getUid();
                                    idsJoined = 1;
                                } else {
                                    shopid = shopid + "," + list.get(a).getUid();
                                }
                            }
                        }
                        // An empty shopid means no row was flagged, so the user gets a toast and
                        // no request is sent.
                        if ("".equals(shopid)) {
                            UIUtils.showToast(getContext(), "请选择至少一条");
                        } else {
                            // The progress dialog shown here is dismissed in success or onFaild.
                            showDialog();
                            //删除动态
                            pre.DeleteDong(asscess_token, access_id, deviceId,"" + shopid);
                        }

                    }
                }, false);
    }

    //动态下架
    @OnClick(R.id.tv_xiajia)
    public void XiaJIa(View view) {
        shopid = "";
        idsJoined = 0;
        // Same joining as in Delete; for example, flagged uids 3, 5 and 8 give "3,5,8".
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).getType()) {
                if (idsJoined == 0) {
                    shopid = "" + list.get(a).getUid();
                    idsJoined = 1;
                } else {
                    shopid = shopid + "," + list.get(a).getUid();
                }
            }
        }
        if ("".equals(shopid)) {
            UIUtils.showToast(getContext(), "请选择至少一条");
        } else {
            showDialog();
            //下架动态 0  上架  1下架
            pre.ShangXiaJia(shopid, "1");
        }
    }

    //动态上架
    @OnClick(R.id.tv_shangjia)
    public void ShangJia(View view) {
        shopid = "";
        idsJoined = 0;
        // Same joining as in Delete; only the status argument passed to ShangXiaJia differs.
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).getType()) {
                if (idsJoined == 0) {
                    shopid = "" + list.get(a).getUid();
                    idsJoined = 1;
                } else {
                    shopid = shopid + "," + list.get(a).getUid();
                }
            }
        }
        if ("".equals(shopid)) {
            UIUtils.showToast(getContext(), "请选择至少一条");
        } else {
            showDialog();
            //上架动态 0  上架  1下架
            pre.ShangXiaJia(shopid, "0");
        }
    }

    //经纬度
    Double longitude;
    /**
     * Stays null until the first successful fix; getDianList concatenates whatever value is
     * present.
     */
    Double latitude;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a successful fix; any other code only logs the code and the
            // error info.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                cityId = amapLocation.getCity();//城市
                // Only commentators load the list from a fix; other users see the add panel and no
                // list.
                if ("true".equals("" + isCommentator)) {
                    getDianList();
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 网络成功请求  requestCode接口状态码
     *
     * @param obj
     * @param requestCode
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Every reply dismisses the progress dialog, whatever its request code.
        dismissDialog();
        switch (requestCode) {
            case Constants.MY_DONGTAI://动态列表
                common_listview.onRefreshComplete();
                HomeBean bean = (HomeBean) obj;
                dismissDialog();
                if (bean.isSuccess()) {
                    // Page 1 replaces the list and later pages append; for example, 10 rows on
                    // page 1 and 4 on page 2 give 14 rows.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // A full page sets isHaveMore to true; if exactly 10 rows remained, the next
                    // pull-up returns an empty page, which then sets it to false.
                    isHaveMore = (bean.getResult().getList().size() >= pageSize) ? true : false;
                    list.addAll(bean.getResult().getList());
                    // Every row, including rows from earlier pages, is unselected, and the UI
                    // below leaves edit mode, so any successful load ends editing.
                    for (int a = 0; a < list.size(); a++) {
                        list.get(a).setType(false);
                    }
                    title_left_tv.setVisibility(View.VISIBLE);
                    all_check.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    all_check.setChecked(false);
                    title_right_tv.setText("发布");
                    adapter.setType(0);
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                    // Besides the message toast, either of these two error codes sends the user to
                    // LoginActivity.
                    if ("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())) {
                        UIUtils.showToast(getContext(), bean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.PILiangDelete:
                dismissDialog();
                // On success the edit UI returns to normal and page 1 is reloaded, so the deleted
                // rows drop out of the list.
                CommonBean deleteBean = (CommonBean) obj;
                if (deleteBean.isSuccess()) {
                    UIUtils.showToast(getContext(), deleteBean.getResult());
                    adapter.setType(type);
                    adapter.setIsCheck(0);
                    type = 0;
                    title_left_tv.setVisibility(View.VISIBLE);
                    all_check.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    all_check.setChecked(false);
                    title_right_tv.setText("发布");
                    // Reload starts from page 1, which replaces the list.
                    pageNumber = 1;
                    getDianList();
                } else {
                    UIUtils.showToast(getContext(), deleteBean.getMsg());
                }
                break;
            case Constants.ShangXiaJia:
                dismissDialog();
                CommonBean shelfBean = (CommonBean) obj;
                // On success the same reset as for delete runs, and page 1 is reloaded to show the
                // changed shelf state.
                if (shelfBean.isSuccess()) {
                    UIUtils.showToast(getContext(), shelfBean.getResult());
                    adapter.setType(type);
                    adapter.setIsCheck(0);
                    type = 0;
                    title_left_tv.setVisibility(View.VISIBLE);
                    all_check.setVisibility(View.GONE);
                    all_check.setChecked(false);
                    bottom.setVisibility(View.GONE);
                    title_right_tv.setText("发布");
                    pageNumber = 1;
                    getDianList();
                } else {
                    UIUtils.showToast(getContext(), shelfBean.getMsg());
                }
                break;
        }
    }

    /**
     * 网络请求失败    requestCode接口状态吗
     *
     * @param requestCode
     * @param isCancell
     * @param ex
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Every failure dismisses the progress dialog, whatever its request code.
        dismissDialog();
        switch (requestCode) {
            // Only the list request 146 stops the spinner.
            case Constants.MY_DONGTAI:
                common_listview.onRefreshComplete();
                break;
        }
    }

    @Override
    public void colletion(int position) {

    }

    @Override
    public void radio(int positon) {
        // Toggling any single row clears the select-all box so it does not claim every row is
        // checked, and rows rebound later show their own state.
        all_check.setChecked(false);
        adapter.setIsCheck(0);
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        // groupPosition indexes list directly, unlike item clicks, which subtract one; position is
        // the tapped image's index within that post's images.
        Intent intentView = new Intent(this.context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        intentView.putStringArrayListExtra("images", list.get(groupPosition).getImages());
        this.context.startActivity(intentView);
    }
}
