/*
 * Shows a paged, pull-to-refresh list of posts for the person named in the "people" extra,
 * requested with the device's location. initView reads the stored login values, starts a single
 * high-accuracy location request, and wires the adapter and the pull handlers. onResume, each pull
 * and the location callback all call getList, which asks for page pageNumber of pageSize rows with
 * the latest coordinates. success handles replies by request code: a list reply replaces or
 * extends the shared list, and a collection reply reloads from page 1. onFaild closes the refresh
 * state and steps the page counter back.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.BuyContentAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;

/**
 * 更多动态
 */

public class MyDongTaiActivity extends WLActivity implements AMapLocationListener, BuyContentAdapter.colletionLister {
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * onResume and pull-down reset the page counter to 1.
     */
    private int pageNumber = 1;
    /**
     * Rows asked for per page; a reply with fewer rows than this marks the last page.
     */
    private static int pageSize = 10;
    BuyContentAdapter adapter;
    private String dongtai;

    /**
     * Read once in initView from shared preferences and not read again while this screen lives.
     */
    private String access_id, asscess_token, deviceId;
    /**
     * Cleared when a reply brings fewer than pageSize rows; pull-up then sends no request until a
     * reset.
     */
    private boolean isHaveMore = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_dongtai;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    private MinePre pre;

    @Override
    public void initView() {
        pre = new MinePre(this);
        setTitleText("更多动态");

        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        // The starting intent must carry extras; "people" names whose posts getList asks for.
        Bundle bundle = getIntent().getExtras();
        people = bundle.getString("people");
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位参数
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix only, so onLocationChanged reloads the list with coordinates at most once
        // per location request.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
        // The adapter holds the same list instance that success fills, so notifyDataSetChanged is
        // enough to show new rows; list must never be replaced with a new object.
        adapter = new BuyContentAdapter(this, list, this);

        if (bundle != null && bundle.containsKey("dongtai")) {
            dongtai = bundle.getString("dongtai");
            adapter.setDongtai(dongtai);
        }

        adapter.setType("1");
        listview.setAdapter(adapter);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                isHaveMore = true;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {
                    pageNumber++;
                    getList();
                } else
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNumber = 1;
        isHaveMore = true;
        // Also runs on first start, so the list loads once before any location fix.
        getList();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initView.
        mlocationClient.onDestroy();
    }


    public void getList() {
        showDialog();
        // Page values and coordinates go as strings; before the first fix lat and lng are null,
        // and concatenation sends the text "null".
        pre.MyGuanZhuDongTai(access_id, lng + "", lat + "", pageNumber + "", pageSize + "", people);
    }

    /**
     * Null until the first successful fix in onLocationChanged.
     */
    Double lat, lng;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String people = "";

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a fix; only then are the coordinates stored and the list reloaded
            // with them.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                getList();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }


    }

    /**
     * Backing rows shared with the adapter; cleared only when a page-1 reply arrives, so old rows
     * stay on screen while a reload is pending.
     */
    List<HomeBean.ResultBean.ListBean> list = new ArrayList<>();

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        BaseBean baseBeanData;
        switch (requestCode) {
            case Constants.COLLECTION:

                dismissDialog();
                baseBeanData = (BaseBean) obj;
                if (baseBeanData.isSuccess()) {
                    // Request 114 is answered by reloading from page 1 rather than editing the
                    // list locally.
                    pageNumber = 1;
                    getList();

                } else {
                    UIUtils.showToastSafe(baseBeanData.getMsg());
                    // Either of these two error codes sends the user to login; this branch keeps
                    // the screen open, while the list branch below also finishes it.
                    if ("40052".equals(baseBeanData.getError_code()) || "40053".equals(baseBeanData.getError_code())) {
                        UIUtils.showToast(this, baseBeanData.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }

                break;
            case Constants.GuanZhuDongTai:
                // Closed before the success check, so a refused reply also ends the pull
                // animation.
                listview.onRefreshComplete();
                HomeBean homeBean = (HomeBean) obj;


                dismissDialog();
                if (homeBean.isSuccess()) {
                    // Page 1 replaces the rows and later pages append: pages 1 and 2 of 10 rows
                    // give 20 rows, and a later page-1 reply leaves only its own rows.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // With pageSize 10, a reply of 10 rows gives true and the next pull-up asks
                    // for the next page; 7 or 0 rows gives false.
                    isHaveMore = homeBean.getResult().getList().size() >= pageSize;
                    list.addAll(homeBean.getResult().getList());
                    adapter.notifyDataSetChanged();


                } else {
                    UIUtils.showToastSafe(homeBean.getMsg());
                    if ("40052".equals(homeBean.getError_code()) || "40053".equals(homeBean.getError_code())) {
                        UIUtils.showToast(this, homeBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }

                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        listview.onRefreshComplete();
        // A page that did not load is asked for again by the next pull-up.
        if (requestCode == Constants.GuanZhuDongTai && pageNumber > 1) {
            // Example: a pull-up raised the counter from 2 to 3 and page 3 failed; it drops back
            // to 2, so the next pull-up raises it to 3 again.
            pageNumber--;
        }
    }

    @Override
    public void colletion(int position) {
        // Nothing is sent unless isLogin accepts the stored access id; position indexes list, so
        // it must be a data index from the adapter.
        if (isLogin(access_id)) {
            /**
             * 收藏动态
             *
             * @param token
             * @param accessId
             * @param deviceId
             * @param type
             * @param uid
             */
            pre.setCollection(asscess_token, access_id, deviceId, "", "" + list.get(position).getUid());


        }

    }


    @Override
    public void onCommentImageClick(View v, int groupPosition, int position) {
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        // groupPosition picks the row in list and position picks the image in that row's images,
        // which the viewer opens at that index.
        intentView.putStringArrayListExtra("images", list.get(groupPosition).getImages());
        context.startActivity(intentView);
    }
}
