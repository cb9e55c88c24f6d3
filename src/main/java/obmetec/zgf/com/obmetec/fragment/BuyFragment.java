/*
 * Shows a paged list of shop entries from the server through BuyPre, a pager of category grids
 * with a dot indicator, a scrolling tips ticker and a city header. initView wires the views and
 * asks for location permission; a one-shot AMap fix then fills city, lat and lng and triggers the
 * first getContent. Every list request sends the shared state (pageNumber, searchType and the
 * juli, pingfen and cjl sort fields), and each response comes back in success, keyed by request
 * code. Page 1 replaces list and later pages append to it. The flags pagerBuilt and tipsStarted
 * make the category pager and the ticker get built only once.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.bug.LocationActivity;
import obmetec.zgf.com.obmetec.activity.bug.SearchActivity;
import obmetec.zgf.com.obmetec.activity.bug.XTMessageActivity;
import obmetec.zgf.com.obmetec.adapter.BuyContentAdapter;
import obmetec.zgf.com.obmetec.adapter.GuideAdapter;
import obmetec.zgf.com.obmetec.adapter.SimpleAdapter;
import obmetec.zgf.com.obmetec.base.WLFragment;
import obmetec.zgf.com.obmetec.callback.OnOrderDiaClick;
import obmetec.zgf.com.obmetec.pre.BuyPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;
import obmetec.zgf.com.obmetec.utils.ListViewForScrollView;
import obmetec.zgf.com.obmetec.utils.MarqueeTextView;
import obmetec.zgf.com.obmetec.utils.ShaiXuanUtils;

/**
 * Acts as the AMap location listener for the one-shot fix and as buyContentAdapter's callback for
 * collection taps and image taps.
 */
public class BuyFragment extends WLFragment implements AMapLocationListener, BuyContentAdapter.colletionLister {
    @Bind(R.id.title_right_imag)
    ImageView title_right_imag;
    /**
     * tv_size, tv_distance and tv_score set searchType to "1", "2" and "3"; shuaixuan opens the
     * ShaiXuanUtils dialog, whose choice sets juli, pingfen or cjl.
     */
    RadioButton tv_size, tv_distance, tv_score, shuaixuan;
    TextView tv_line;
    private TextView maintop_searchtext;
    private BuyPre pre;
    PullToRefreshScrollView scrollView;
    ListViewForScrollView listView;
    /**
     * Set by each successful list response from whether that page was full; while false, a pull-up
     * sends no request.
     */
    private boolean isHaveMore = true;
    /**
     * The page counter of this fragment; a pull-down sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size with every list request, and compared with the returned count to set
     * isHaveMore.
     */
    private static int pageSize = 10;
    /**
     * Backs buyContentAdapter. success clears it when pageNumber is 1 and otherwise appends, then
     * notifies the adapter.
     */
    private List<HomeBean.ResultBean.ListBean> list = new ArrayList<>();
    private BuyContentAdapter buyContentAdapter;
    private DisplayMetrics dm;
    /**
     * Read from preferences in initView and again in onResume. access_id goes with every list
     * request and passes through isLogin; all three go with a collection request.
     */
    private String access_id, asscess_token, deviceId;
    private ViewPager viewpager;
    /**
     * One GridView per pager page, filled by ChangeView and counted by addCircle.
     */
    private List<View> list_view = new ArrayList<>();
    /**
     * Cleared on every list response; filled only while the pager is still being built.
     */
    private List<HomeBean.ResultBean.ShopTypeListBean> list_gridview = new ArrayList<>();
    private LinearLayout home_vp_yuandian_ll;
    /**
     * One dot per pager page; the index matches the pager position and is used by onPageSelected.
     */
    private ArrayList<View> vpCircleList = new ArrayList<View>();
    /**
     * Not read; whether the category pager is built is kept in pagerBuilt.
     */
    private int vp_item = 0;
    public AMapLocationClientOption mLocationOption = null;
    RelativeLayout title_location;
    TextView title_city_name;
    //当前位置
    public AMapLocationClient mlocationClient;
    private String city;
    /**
     * lat and lng stay null until a successful fix.
     */
    private Double lat;//当前位置纬度
    private Double lng;//当前位置经度
    /**
     * Defaults to "1", the value that tv_size also sets.
     */
    private String searchType = "1";
    /**
     * Each holds "", "asc" or "desc". Every sort button and every dialog choice leaves at most one
     * of them non-empty.
     */
    private String juli, pingfen, cjl;
    /**
     * 0 until addCircle sets it to 1; success builds the pager only while it is 0.
     */
    private int pagerBuilt = 0;
    /**
     * 0 until the ticker text is set and the countdown started, which happens once.
     */
    private int tipsStarted = 0;
    MarqueeTextView tiebiao;
    private TimeCount count;
    /**
     * Set to true by TimeCount.onFinish and back to false by every successful list response;
     * showTag shows the ticker only while it is false.
     */
    private boolean isTimeFinish = false;
    /**
     * Index of the dot currently drawn black; it starts at 0 to match the first dot that addCircle
     * draws black.
     */
    private int previousItem = 0;
    /**
     * The server tips text repeated twice with spaces between, so the marquee has a longer run.
     */
    private String tag = "";
    /**
     * Start index of the next ten-item chunk in ChangeView.
     */
    private int next = 0;

    @Override
    protected void loadData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, so a login made meanwhile (after an expired token) is used.
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
    }

    /**
     * pre is created first because getContent uses it, and getQuanXian can start a location fix
     * whose callback calls getContent.
     */
    @Override
    public void initView(View view) {
        pre = new BuyPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        tv_size = (RadioButton) view.findViewById(R.id.tv_size);
        tv_distance = (RadioButton) view.findViewById(R.id.tv_distance);
        tv_score = (RadioButton) view.findViewById(R.id.tv_score);
        tv_line = (TextView) view.findViewById(R.id.tv_line);
        shuaixuan = (RadioButton) view.findViewById(R.id.shuaixuan);
        maintop_searchtext = (TextView) view.findViewById(R.id.maintop_searchtext);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        home_vp_yuandian_ll = (LinearLayout) view.findViewById(R.id.home_vp_yuandian_ll);
        title_location = (RelativeLayout) view.findViewById(R.id.title_location);
        title_city_name = (TextView) view.findViewById(R.id.title_city_name);
        listView = (ListViewForScrollView) view.findViewById(R.id.common_listview);
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.scrollview);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        buyContentAdapter = new BuyContentAdapter(context, list, this);
        listView.setAdapter(buyContentAdapter);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down clears the three sort fields but keeps searchType, so the chosen tab
                // stays in effect.
                pageNumber = 1;
                isHaveMore = true;
                cjl = "";
                juli = "";
                pingfen = "";
                getContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (isHaveMore) {
                    pageNumber++;
                    getContent();
                } else {
                    // No request is made here, so success and onFaild will not close the refresh
                    // indicator; it is closed after 500 ms instead.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        listView.setFocusable(false);
        getQuanXian();
        tiebiao = (MarqueeTextView) findView(R.id.tiebiao);
    }
    //显示标信息
    public void showTag(boolean isShow){
        // Returns quietly if the ticker has not been found yet. Showing is skipped once the
        // countdown has ended, while hiding always applies; INVISIBLE keeps the ticker's space in
        // the layout.
        if (tiebiao==null){
            return;
        }else {
            if (isShow){
                if (!isTimeFinish){
                    tiebiao.setVisibility(View.VISIBLE);
                }
            }else {
                tiebiao.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the loading dialog, which success or onFaild dismisses, and sends the current paging,
     * location and sort state. Before a fix, lat and lng are null, and string concatenation turns
     * them into the text "null". Longitude is passed before latitude.
     */
    public void getContent() {
        showDialog();
        pre.getBugContent(access_id, pageNumber + "", pageSize + "", city, lng + "", lat + "", "", "", pingfen, cjl, juli, "1", searchType);
    }

    @OnClick(R.id.title_right)
    public void XTMessage(View view) {
        // Opens the message screen only when isLogin accepts the stored access_id.
        if (isLogin(access_id)) {
            gotoActivity(XTMessageActivity.class);
        }
    }

    /**
     * On API 23 and later, runtime permission is needed. If it is missing, the request uses code
     * 200 and the answer arrives in onRequestPermissionsResult. Otherwise, and on older versions,
     * location starts at once.
     */
    public void getQuanXian() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {//缺少权限，进行权限申请
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {

                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * Sets up a one-shot, high-accuracy fix with address data so that onLocationChanged receives a
     * city. The options must be filled in before setLocationOption and startLocation.
     */
    public void initLocation() {
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 200:
                // On denial, only a toast appears and no list request is made, so the list stays
                // empty until a pull-down.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//PackageManager.PERMISSION_GRANTED=0

                    //定位权限申请通过，开始定位
                    initLocation();
                } else {
                    UIUtils.showToast(getActivity(), "请允许获取地址权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void initData(View view) {
        maintop_searchtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivityT(SearchActivity.class);
            }
        });
        // Each sort tab clears the dialog's sort fields, sets its own searchType and reloads from
        // page 1.
        tv_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                juli = "";
                pingfen = "";
                cjl = "";
                searchType = "1";
                pageNumber = 1;
                getContent();
            }
        });
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                juli = "";
                pingfen = "";
                cjl = "";
                searchType = "2";
                pageNumber = 1;
                getContent();
            }
        });
        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                juli = "";
                pingfen = "";
                cjl = "";
                searchType = "3";
                pageNumber = 1;
                getContent();
            }
        });
        shuaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is anchored to tv_line. A left click changes nothing, while a right
                // click passes a code from "0" to "5".
                ShaiXuanUtils.selectShaiXuan(getContext(), tv_line, new OnOrderDiaClick() {
                    @Override
                    public void onleftClick() {
                    }

                    @Override
                    public void onRightClick(String content) {
                        // Codes 0 and 1 sort juli asc and desc, 2 and 3 sort pingfen desc and asc,
                        // and 4 and 5 sort cjl desc and asc. Any other code keeps the current
                        // fields but still reloads page 1.
                        if ("0".equals(content)) {
                            juli = "asc";
                            pingfen = "";
                            cjl = "";
                        } else if ("1".equals(content)) {
                            juli = "desc";
                            pingfen = "";
                            cjl = "";
                        } else if ("2".equals(content)) {
                            juli = "";
                            pingfen = "desc";
                            cjl = "";
                        } else if ("3".equals(content)) {
                            juli = "";
                            pingfen = "asc";
                            cjl = "";
                        } else if ("4".equals(content)) {
                            juli = "";
                            pingfen = "";
                            cjl = "desc";
                        } else if ("5".equals(content)) {
                            juli = "";
                            pingfen = "";
                            cjl = "asc";
                        }
                        pageNumber = 1;
                        getContent();
                    }
                });
            }
        });
        title_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the displayed city name; the chosen name returns under request code 99 in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("name", title_city_name.getText().toString().trim());
                startActivityForResult(intent, 99);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as a cancelled pick, leaves the city unchanged.
        if (data != null) {
            switch (requestCode) {
                case 99:
                    String name = data.getStringExtra("name");
                    title_city_name.setText(name);
                    // Only the city changes; lat and lng keep the values from the last fix.
                    city = name;
                    /**
                     *切换城市去更新数据
                     */
                    SharePreferenceUtil.setSharedStringData(getContext(), "city", city);

                    pageNumber = 1;
                    getContent();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void colletion(int position) {
        // Does nothing unless isLogin accepts access_id; position indexes list, the same list the
        // adapter shows.
        if (isLogin(access_id)) {
            // Request code 114. On success the list is reloaded from page 1 so the item shows its
            // new collection state.
            pre.setCollection(asscess_token, access_id, deviceId, "", list.get(position).getUid() + "");
        }
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        // groupPosition selects the entry in list, and position selects which of its images is
        // shown first.
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        intentView.putStringArrayListExtra("images", list.get(groupPosition).getImages());
        context.startActivity(intentView);
    }

    /**
     * Must run after ChangeView because it makes one 15x15 dot per page in list_view. The first
     * dot is black, and each later dot is gray with a 15 px left margin. With 3 pages, for
     * example, the dots are black, gray and gray. Old dots are removed first so that a rebuild
     * does not add duplicates.
     */
    private void addCircle() {
        viewpager.setFocusable(false);
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList.clear();
        View first = new View(getActivity());
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.black_dot);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);
        for (int i = 1; i < list_view.size(); i++) {
            View vpcircle = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.gray_dot);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
        // Stops success from building the pager again.
        pagerBuilt = 1;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored, and no list request follows.
        if (amapLocation != null) {
            // An error code of 0 means the fix is valid. Otherwise the error is logged, and the
            // list is asked for without a city or coordinates.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                amapLocation.getAccuracy();
                // city is saved and shown, and getContent runs only after lat, lng and city are
                // set, so the first request carries the fix.
                city = amapLocation.getCity();
                /**
                 *初始进入整个app也是保存位置
                 */
                SharePreferenceUtil.setSharedStringData(getContext(), "city", city);
                //获取当前城市去更新数据
                title_city_name.setText(city);
                getContent();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // On error, city, lat and lng are still null when the request is sent.
                getContent();
            }
        }
    }
    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        HomeBean bean;
        BaseBean baseBean;
        switch (requestCode) {
            case Constants.DYNAMIC_LIST:
                dismissDialog();
                // Closes the pull indicator for every list response, whether it succeeded or not.
                scrollView.onRefreshComplete();
                list_gridview.clear();
                bean = (HomeBean) obj;
                if (bean.isSuccess()) {
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    isTimeFinish = false;
                    // Runs on the first successful response only. TimeCount(10000, 1000) calls
                    // onFinish after 10 s.
                    if (tipsStarted==0){
                        count = new TimeCount(10000, 1000);//构造CountDownTimer对象
                        tag = bean.getResult().getTips() + "      " + bean.getResult().getTips();
                        tiebiao.setText(tag);
                        tiebiao.setVisibility(View.VISIBLE);
                        count.start();
                        tipsStarted=1;
                    }
                    String isread;
                    // A null notices value counts as "" and shows the no-message icon; only "1"
                    // shows the other icon.
                    if (bean.getResult().getNotices()==null){
                        isread="";
                    }else {
                        isread=bean.getResult().getNotices();
                    }
                    if ("1".equals(isread)) {
                        title_right_imag.setImageResource(R.drawable.icon_message_you);
                    } else {
                        title_right_imag.setImageResource(R.drawable.icon_message_wu);
                    }
                    // A full page of 10 allows another pull-up, while 7 does not. With exactly 10
                    // items in total, the next pull-up returns 0, which then sets this flag to
                    // false.
                    isHaveMore = bean.getResult().getList().size()>= pageSize;
                    list.addAll(bean.getResult().getList());
                    buyContentAdapter.notifyDataSetChanged();
                    if (pagerBuilt == 0) {
                        // Categories come only with the first successful response while pagerBuilt
                        // is 0. list_gridview was cleared above, so it holds only this response's
                        // items.
                        list_gridview.addAll(bean.getResult().getShopTypeList());
                        // The order matters: ChangeView fills list_view, addCircle counts its
                        // pages, and the listener indexes vpCircleList.
                        ChangeView();
                        addCircle();
                        viewpager.addOnPageChangeListener(new BuyFragment.OnPageChangeListenerClass());
                    }
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                    // Either of these two error codes also opens LoginActivity after the message.
                    if ("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())) {
                        UIUtils.showToast(getActivity(), bean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
            case Constants.COLLECTION:
                dismissDialog();
                baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    // A successful toggle reloads from page 1 so that list reflects the change.
                    pageNumber = 1;
                    getContent();
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                    if ("40052".equals(baseBean.getError_code()) || "40053".equals(baseBean.getError_code())) {
                        UIUtils.showToast(getActivity(), baseBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Reuses one DisplayMetrics, filling it anew on each call, and returns the width in pixels.
     */
    private int getScreenWidth() {
        if (dm == null) {
            dm = new DisplayMetrics();
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Splits list_gridview into pages of up to ten items, each a 5-column grid (two rows). For
     * example, 25 items give pages of 0–9, 10–19 and 20–24; 20 items give two pages with no empty
     * third one; 0 items give a single empty grid. The finished pages go to a new GuideAdapter.
     */
    private void ChangeView() {
        //将分类数据每10个分成一页gridview
        next = 0;
        boolean bool=true;
        list_view.clear();
        while (bool){
            int result = next + 10;
            // Taken when the chunk starting at next reaches or passes the end. This makes the last
            // page and ends the loop, so every call adds at least one page.
            if (list_gridview.size() == 0||result >= list_gridview.size()) {
                List<HomeBean.ResultBean.ShopTypeListBean> gridlist = new ArrayList<>();
                for (int i = next; i <list_gridview.size(); i++) {
                    gridlist.add(list_gridview.get(i));
                }
                GridView gridView = new GridView(getActivity());
                gridView.setNumColumns(5);
                SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), gridlist);
                gridView.setAdapter(simpleAdapter);
                next = list_gridview.size() - 1;
                list_view.add(gridView);
                bool=false;
            } else {
                List<HomeBean.ResultBean.ShopTypeListBean> gridlist = new ArrayList<>();
                for (int i = next; i < result; i++) {
                    gridlist.add(list_gridview.get(i));
                }
                SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), gridlist);
                GridView gridView = new GridView(getActivity());
                gridView.setNumColumns(5);
                gridView.setAdapter(simpleAdapter);
                next = result;
                list_view.add(gridView);
            }
        }
        viewpager.setAdapter(new GuideAdapter(list_view));
    }
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Closes the dialog and the pull indicator for any request code.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        scrollView.onRefreshComplete();
        // A failed page is asked for again by the next pull-up.
        if (requestCode == Constants.DYNAMIC_LIST && pageNumber > 1) {
            pageNumber--;
        }
    }

    @OnClick(R.id.title_right)
    public void XiTMessage(View view) {
    }

    /**
     * Keeps the dots in step with the pager. On selection, the previously black dot turns gray and
     * the new one turns black.
     */
    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * For example, moving from page 0 to page 2 turns dot 0 gray and dot 2 black, and sets
         * previousItem to 2.
         */
        public void onPageSelected(int position) {
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.gray_dot);
            vpCircleList.get(position).setBackgroundResource(R.drawable.black_dot);
            previousItem = position;
        }
    }
    /*自定义的计时器方法*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * After 10 seconds the ticker is removed from the layout for good, since tipsStarted stops
         * it from being restarted.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            isTimeFinish = true;
            tiebiao.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中回调
        }
    }
}
