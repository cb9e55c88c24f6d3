/*
 * Shows the results of MinePre.getMyComment as one paged pull-to-refresh list. initView reads the
 * stored credentials, wires pull-down to reload page 1 and pull-up to fetch the next page, and
 * starts a single high-accuracy location request; the first successful fix stores lat and lng and
 * loads the list. success handles MY_COMMENT replies by replacing or appending rows and updating
 * isHaveMore, while onFaild closes the refresh indicator and steps a failed page back. Image taps
 * inside a row open ImageViewActivity with that row's images.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DianCommentListBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.MyCommentAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;

/**
 * Implementing MyConmmentLister lets MyCommentAdapter, which receives this, report image taps to
 * onCommentImageClick.
 */
public class MyCommentActivity extends WLActivity implements AMapLocationListener ,MyCommentAdapter.MyConmmentLister{

    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * Backing rows for the adapter; success clears them on page 1 and appends each later page.
     */
    List<DianCommentListBean.ResultBean.ListBean> list=new ArrayList<>();
    MyCommentAdapter adapter;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    /**
     * Null until onLocationChanged gets a fix with error code 0.
     */
    Double lat, lng;
    private MinePre pre;
    private boolean isHaveMore=true;
    private int pageNumber = 1;
    /**
     * A reply with fewer rows than this sets isHaveMore to false.
     */
    private static int pageSize = 10;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    @Override
    public int setLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre=new MinePre(this);
        setTitleText("我的评价");
        access_id= SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token= SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId= SharePreferenceUtil.getSharedStringData(context, "deviceId");
        adapter=new MyCommentAdapter(this,list,this);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 so success replaces the rows instead of appending.
                pageNumber = 1;
                isHaveMore=true;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {//是否有下一页
                    pageNumber++;
                    getList();
                } else {
                    // With no next page no request is sent, so the indicator is closed 500 ms
                    // later since no reply will close it.
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        //是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // The first page is not loaded here and initData is empty; loading starts when the single
        // location fix arrives.
        mlocationClient.startLocation();
    }

    /**
     * Opens the progress dialog that success or onFaild dismisses and requests the current page,
     * sending coordinates and paging as strings with lng before lat.
     */
    public void getList(){
        showDialog();
        pre.getMyComment(asscess_token,access_id,deviceId,lng+"",lat+"",pageNumber+"",pageSize+"");
    }
    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.getLatitude();//获取纬度
                lng = amapLocation.getLongitude();//获取经度
                // Loads with the current pageNumber, which stays 1 unless a pull moved it before
                // the fix arrived.
                getList();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }
    }

    /**
     * 成功
     *
     * @param obj
     * @param requestCode
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.MY_COMMENT:
                listview.onRefreshComplete();
                DianCommentListBean commentBean=(DianCommentListBean)obj;
                dismissDialog();
                if (commentBean.isSuccess()) {
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // Paging follows the nested list size: with pageSize 10, a reply of 4 items
                    // ends paging, while exactly 10 keeps isHaveMore true.
                    isHaveMore = commentBean.getResult().getList().size()<pageSize?false:true;
                    list.addAll(commentBean.getResult().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(commentBean.getMsg());
                    // These two error codes send the user to LoginActivity and close this screen;
                    // other failures only show the message.
                    if ("40052".equals(commentBean.getError_code()) || "40053".equals(commentBean.getError_code())) {
                        UIUtils.showToast(this,commentBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 失败
     *
     * @param requestCode
     * @param isCancell
     * @param ex
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // The indicator is closed for any failing request code, while the page is stepped back
        // only for MY_COMMENT.
        listview.onRefreshComplete();
        // A page that did not load is asked for again by the next pull-up.
        if (requestCode == Constants.MY_COMMENT && pageNumber > 1) {
            // Example: pull-up moved pageNumber from 3 to 4, the request failed, and it returns to
            // 3; page 1 is never lowered.
            pageNumber--;
        }
    }

    /**
     * 评价图片点击事件
     *
     * @param view
     * @param groupPosition
     * @param position
     */
    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        // putStringArrayListExtra needs an ArrayList, so the row's image list is cast and must
        // actually be one; position tells the viewer which image was tapped.
        intentView.putStringArrayListExtra("images", (ArrayList<String>) list.get(groupPosition).getImages());
        context.startActivity(intentView);
    }
}
