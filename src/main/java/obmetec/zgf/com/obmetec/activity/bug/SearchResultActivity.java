/*
 * Loads a paged list of HomeBean entries through BuyPre and shows them in a pull-to-refresh list.
 * Every request goes through getContent, which sends the current page, page size, location, id,
 * search text, sort fields and searchType. The answer comes back in success, which replaces the
 * list on page 1 and appends otherwise, while onFaild steps the page back. Pull-down, the tabs,
 * the filter dialog, submit and a successful collection toggle all set page 1 before fetching, and
 * the adapter calls colletion and onCommentImageClick with indexes into the same list.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.BuyContentAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.OnOrderDiaClick;
import obmetec.zgf.com.obmetec.pre.BuyPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;
import obmetec.zgf.com.obmetec.utils.ShaiXuanUtils;

/**
 * Search result list. It can be opened for a category (type "type"), which shows a title bar, or
 * from free-text search, which shows a search bar. The first page loads once a one-shot location
 * fix has come or failed, because every request sends the city and coordinates.
 */
public class SearchResultActivity extends WLActivity implements AMapLocationListener, BuyContentAdapter.colletionLister {

    /**
     * Holds the same list object as the field below; success changes that list in place and then
     * notifies this adapter.
     */
    BuyContentAdapter buyContentAdapter;

    @Bind(R.id.common_listview)
    PullToRefreshListView listView;

    /**
     * Never replaced, only cleared and appended, so the adapter always reads the current rows.
     */
    List<HomeBean.ResultBean.ListBean> list = new ArrayList<>();
    /**
     * Each instance starts on page 1; a pull-down resets it to 1.
     */
    private int pageNumber = 1, pageSize = 10;
    /**
     * Set false when a page returns fewer than pageSize rows; a pull-up then requests nothing and
     * only closes the indicator.
     */
    private boolean isHaveMore = true;

    /**
     * Sort directions sent with each request: "asc", "desc" or "" for none. The filter dialog sets
     * at most one of juli, pingfen and cjl, and pull-down and the tabs clear all three.
     */
    private String cjl = "";
    private String juli = "";
    private String pingfen = "";
    /**
     * Free-text query, first from the "search" extra and later from submit; stays "" when neither
     * supplies one.
     */
    private String search = "";

    /**
     * Only the value "type" selects the title bar; any other value, or none, shows the search bar.
     */
    String type;
    String name;//种类名字或者选购地点名字
    String id;//种类id或选购地点id

    BuyPre pre;
    /**
     * access_id goes with every list request; the token and deviceId are used only by the
     * collection toggle.
     */
    private String access_id, asscess_token, deviceId;

    @Bind(R.id.maintop_searchtext)
    EditText maintop_searchtext;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_result;
    }

    @Bind(R.id.title_top)
    LinearLayout title;
    @Bind(R.id.search_top)
    LinearLayout search_top;

    /**
     * Stays null until a location fix succeeds.
     */
    private String city;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Bind(R.id.tv_size)
    RadioButton tv_size;
    @Bind(R.id.tv_distance)
    RadioButton tv_distance;
    @Bind(R.id.tv_score)
    RadioButton tv_score;
    @Bind(R.id.tv_line)
    TextView tv_line;
    /**
     * Takes "1", "2" or "3" from the size, distance and score tabs, and is "1" until a tab is
     * clicked.
     */
    private String searchType = "1";//根据数量，距离，评分搜索的标记
    Drawable drawable1, drawable2, drawable;

    @Override
    public void initView() {
        // The presenter is built first; every later request, including the one from the location
        // callback, goes through it.
        pre = new BuyPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        // getExtras returns null when the activity was started without extras, so each key check
        // also guards against null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getString("type");
        }
        if (bundle != null && bundle.containsKey("name")) {
            name = bundle.getString("name");
        }
        if (bundle != null && bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
        if (bundle != null && bundle.containsKey("search")) {
            search = bundle.getString("search");
            // Also shown in the edit box, so a submit without editing sends the same text again.
            maintop_searchtext.setText(search);
        }
        // Comparing from the constant means a missing type simply falls to the search-bar branch.
        if ("type".equals(type)) {
            setTitleText(name);
            title.setVisibility(View.VISIBLE);
            search_top.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.GONE);
            search_top.setVisibility(View.VISIBLE);
        }

        // Requests a one-shot, high-accuracy fix with address lookup so getCity has a value;
        // startLocation leads to onLocationChanged, which makes the first list request, since
        // initData loads nothing.
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

        // Passing this makes the activity the adapter's listener for collection and image clicks.
        buyContentAdapter = new BuyContentAdapter(context, list, this);
        listView.setAdapter(buyContentAdapter);
        // BOTH turns on both pull-down refresh and pull-up paging.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(0);
        // The padding header follows the pull-to-refresh header, so adapter rows start after both,
        // and the click handler skips the headers.
        listView.getRefreshableView().addHeaderView(View.inflate(this, R.layout.item_base_padding, null));

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down returns to page 1 and drops the filter sorts but keeps searchType and
                // the search text; success then clears the list because pageNumber is 1.
                pageNumber = 1;
                isHaveMore = true;
                cjl = "";
                pingfen = "";
                juli = "";
                getContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {
                    pageNumber++;
                    getContent();
                } else {
                    // With no further pages no request is made, so nothing reaches success or
                    // onFaild to close the indicator; it is closed here after 500 ms instead.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts however many headers the list holds; for example, with two headers a
                // tap at position 2 opens list row 0, and a tap on a header gives a negative row
                // and is ignored.
                int row = position - listView.getRefreshableView().getHeaderViewsCount();
                if (row >= 0) {
                    Bundle bundle = new Bundle();
                    // Both ids are turned into strings with + "" before going into the bundle.
                    bundle.putString("shopid", list.get(row).getShopId() + "");
                    bundle.putString("dynamicId", list.get(row).getUid() + "");
                    gotoActivityT(BuyDianDetails.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, so a login made meanwhile (after an expired token) is used.
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // A new query starts again at page 1, so its results replace the old list.
        search = maintop_searchtext.getText().toString().trim();
        pageNumber = 1;
        getContent();
    }

    @OnClick(R.id.shuaixuan)
    public void shaiXuan(View view) {
        // onleftClick does nothing, so only a choice passed to onRightClick changes the sort.
        ShaiXuanUtils.selectShaiXuan(this, tv_line, new OnOrderDiaClick() {
            @Override
            public void onleftClick() {

            }

            @Override
            public void onRightClick(String content) {
                // Maps the choice to one sort: "0" and "1" sort juli ascending and descending, "2"
                // and "3" pingfen descending and ascending, "4" and "5" cjl descending and
                // ascending. Any other value leaves the sorts as they were but still reloads page
                // 1.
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
                // Page 1 makes success replace the list with the newly sorted results rather than
                // append them.
                pageNumber = 1;
                getContent();
            }
        });
    }

    public void getContent() {
        // Each request opens the loading dialog; success and onFaild close it.
        showDialog();
        // The boxed lat and lng become the string "null" before a successful fix, and city and id
        // may be null as well; the presenter receives them as they are.
        pre.getBugContent(access_id, pageNumber + "", pageSize + "", city, lng + "", lat + "", id, search, pingfen, cjl, juli, "0", searchType);
    }

    /**
     * Written only by a successful fix; both stay null otherwise.
     */
    Double lat;
    Double lng;

    /**
     * With the one-shot option this runs once per startLocation; a null result makes no request,
     * so the list stays empty until a pull-down.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // A failed fix logs an error and asks for the list without a city or coordinates.
        if (amapLocation != null) {
            // An error code of 0 marks a usable fix in the AMap location API.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.getLatitude();//获取纬度
                lng = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                city = amapLocation.getCity();
                // Called after lat, lng and city are stored, so the first request carries the fix.
                getContent();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                getContent();
            }
        }

    }

    /**
     * A tab change clears every filter sort and reloads page 1 with the new searchType.
     */
    @OnClick(R.id.tv_size)
    public void size(View view) {
        juli = "";
        pingfen = "";
        cjl = "";
        searchType = "1";
        pageNumber = 1;
        getContent();
    }

    @OnClick(R.id.tv_distance)
    public void distance(View view) {
        juli = "";
        pingfen = "";
        cjl = "";
        searchType = "2";
        pageNumber = 1;
        getContent();
    }

    @OnClick(R.id.tv_score)
    public void score(View view) {
        juli = "";
        pingfen = "";
        cjl = "";
        searchType = "3";
        pageNumber = 1;
        getContent();
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Closes the loading dialog for every request code, including codes this switch does not
        // handle.
        dismissDialog();
        switch (requestCode) {
            case Constants.DYNAMIC_LIST:
                dismissDialog();
                // Ends whichever pull, down or up, started this request.
                listView.onRefreshComplete();
                HomeBean bean = (HomeBean) obj;
                if (bean.isSuccess()) {
                    // Page 1 means a fresh query, so its rows replace the old ones; later pages
                    // are appended.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // With pageSize 10, a page of 7 rows sets isHaveMore false; a full page of 10
                    // leaves it true, so one more pull-up may fetch an empty page.
                    isHaveMore = bean.getResult().getList().size() < pageSize ? false : true;
                    list.addAll(bean.getResult().getList());
                    buyContentAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                    // These two error codes also open LoginActivity; onResume re-reads the stored
                    // credentials when the user comes back.
                    if ("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())) {
                        UIUtils.showToast(this, bean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }

                }
                break;
            // 114 is the collection toggle result. On success page 1 is reloaded so the collection
            // state refreshes.
            case Constants.COLLECTION:
                dismissDialog();
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    //重新刷新数据
                    pageNumber = 1;
                    getContent();
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                    if ("40052".equals(baseBean.getError_code()) || "40053".equals(baseBean.getError_code())) {
                        UIUtils.showToast(this, baseBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Only a failed list request moves the page back: if page 3 fails, pageNumber returns to 2. A
     * failed collection toggle leaves the page alone.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        listView.onRefreshComplete();
        // A failed page is asked for again by the next pull-up.
        if (requestCode == Constants.DYNAMIC_LIST && pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void colletion(int position) {
        // The toggle is sent only when isLogin accepts access_id, and position is used directly as
        // an index into list.
        if (isLogin(access_id)) {
            pre.setCollection(asscess_token, access_id, deviceId, "", list.get(position).getUid() + "");
        }
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        // groupPosition picks the list entry whose images are shown, and position is passed on as
        // the image index.
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        intentView.putStringArrayListExtra("images", list.get(groupPosition).getImages());
        context.startActivity(intentView);
    }
}
