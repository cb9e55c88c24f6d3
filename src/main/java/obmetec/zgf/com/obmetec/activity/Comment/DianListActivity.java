/*
 * Lets the user pick a shop from a paged, searchable list fetched with the device's current
 * position. initView sets up the pull-to-refresh list and then asks for fine location permission.
 * Once it is granted, a single high-accuracy AMap fix stores latitude, longitude and a city, then
 * triggers the first page request through the sell presenter. Pulls and searches adjust the page
 * number or query and call getDianList. success replaces or appends rows in the shared list and
 * uses the page size to decide whether more pages exist. Tapping a row returns that shop to the
 * caller and closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.Comment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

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

import obmetec.zgf.com.obmetec.App;
import obmetec.zgf.com.obmetec.Bean.DianListBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.CommentManListAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class DianListActivity extends WLActivity implements AMapLocationListener {
    /**
     * Looked up with findViewById in initView rather than bound, so it stays null until initView
     * runs.
     */
    PullToRefreshListView common_listview;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    /**
     * Null until the first successful fix; after that it holds the city saved in preferences, or
     * the fix's city when none is saved.
     */
    private String cityId;
    /**
     * Each instance starts on page 1; a pull down or a search sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Rows asked for per page; a reply shorter than this marks the last page.
     */
    private static int pageSize = 10;
    private SellPre pre;

    /**
     * Boxed and null until a fix arrives; the request sends them as text, so a null is sent as
     * "null".
     */
    Double latitude;
    Double longitude;
    /**
     * Filter values sent with each request; in this class only a pull down sets them, back to
     * empty.
     */
    private String size = "";
    private String distance = "";

    /**
     * 定位相关
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Bind(R.id.maintop_searchtext)
    EditText maintop_searchtext;

    @Override
    public int setLayoutId() {
        return R.layout.activity_dian_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitleText("添加店铺");
        pre = new SellPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        common_listview = (PullToRefreshListView) findViewById(R.id.common_listview);
        commentManListAdapter = new CommentManListAdapter(this, list);
        common_listview.setAdapter(commentManListAdapter);
        // Both directions are on: pulling down reloads page 1 and pulling up asks for the next
        // page.
        common_listview.setMode(PullToRefreshBase.Mode.BOTH);
        common_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 makes success clear the list before adding rows; searchContent is not
                // reset, so a refresh repeats the last search.
                pageNumber = 1;
                isHaveMore = true;
                size = "";
                distance = "";
                getDianList();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Once a short page has arrived no request is sent; the indicator is closed after
                // 500 ms so the gesture still ends visibly.
                if (isHaveMore) {
                    pageNumber++;
                    getDianList();
                    // The indicator is closed at once here; success and onFaild close it again
                    // when the reply arrives.
                    common_listview.onRefreshComplete();
                } else {
                    common_listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            common_listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        common_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position - 1 skips the header row the pull-to-refresh list puts before the data.
                DianListBean.ResultBean dianListBean = list.get(position - 1);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("content", dianListBean);
                intent.putExtras(bundle);
                // The shop goes back under the key "content" with result code App.DianList, which
                // the caller uses to recognise this result.
                setResult(App.DianList, intent);
                finish();
            }
        });
        getQuanXian();
    }

    /**
     * Below Android 6.0 permissions are granted at install time, so location starts right away.
     */
    public void getQuanXian() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkLocationPermission = ContextCompat.checkSelfPermission(DianListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The grant arrives in permissionGranted, which starts the location.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        initLocation();
    }

    /**
     * A new client is built on each call; setOnceLocation(true) makes it deliver a single result
     * to onLocationChanged.
     */
    public void initLocation() {
        mlocationClient = new AMapLocationClient(DianListActivity.this.context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置一次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Page, page size, city, coordinates, filters and search text all go as strings; the reply
     * reaches success or onFaild under Constants.DIAN_LIST.
     */
    public void getDianList() {
        showDialog();
        pre.getDianList(asscess_token, access_id, deviceId, "" + pageNumber, "" + pageSize, cityId, "" + longitude, "" + latitude, distance, size, searchContent);
    }

    /**
     * Empty until a search; once set it is sent with every later request, pulls included.
     */
    String searchContent = "";

    @OnClick(R.id.tv_submit)
    public void search(View view) {
        // searchContent is overwritten before the check, so an empty query sends nothing now, but
        // later pulls ask with no search text.
        searchContent = maintop_searchtext.getText().toString().trim();
        if ("".equals(searchContent)) {
            UIUtils.showToast(this, "请输入搜索店铺名称");
        } else {
            // Page 1 makes success replace the rows shown with the search results.
            pageNumber = 1;
            getDianList();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a usable fix; any other code is only logged and no list request
            // is made.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // A city saved in preferences takes priority over the one reported by the fix.
                if (!"".equals(SharePreferenceUtil.getSharedStringData(context, "city"))) {
                    cityId = SharePreferenceUtil.getSharedStringData(context, "city");
                } else {
                    cityId = amapLocation.getCity();
                }
                // The first page is requested only here, after the coordinates are known.
                getDianList();


                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * True until a page shorter than pageSize arrives; a pull down sets it back to true.
     */
    private boolean isHaveMore = true;
    CommentManListAdapter commentManListAdapter;
    /**
     * Shared with the adapter, so rows are changed in place and notifyDataSetChanged then redraws
     * them.
     */
    List<DianListBean.ResultBean> list = new ArrayList<DianListBean.ResultBean>();

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case Constants.DIAN_LIST:
                // Closes the pull indicator whether or not the reply reports success.
                common_listview.onRefreshComplete();
                DianListBean bean = (DianListBean) obj;
                dismissDialog();
                if (bean.isSuccess()) {
                    if (bean.isSuccess()) {
                        // Page 1 replaces the rows; higher pages are appended to those already
                        // shown.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // With pageSize 10, a reply of 7 rows ends paging, while exactly 10 rows
                        // keeps it open, so the next pull may return an empty page.
                        if (bean.getResult().size() < pageSize) {
                            isHaveMore = false;
                        } else {
                            isHaveMore = true;
                        }
                        list.addAll(bean.getResult());
                        commentManListAdapter.notifyDataSetChanged();
                    } else {
                        UIUtils.showToastSafe(bean.getMsg());
                    }
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Only the list request needs cleanup here: its pull indicator is closed and the rows
        // already shown stay.
        switch (requestCode) {
            case Constants.DIAN_LIST:
                common_listview.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
