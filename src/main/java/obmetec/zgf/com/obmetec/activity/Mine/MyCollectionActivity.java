/*
 * Shows two paged pull-to-refresh lists, dian and dong, switched by the rb_left and rb_right radio
 * buttons. initView reads the stored credentials, builds both adapters and pull handlers, and
 * starts a single high-accuracy location request; the first successful fix stores lat and lng and
 * loads the dian list. Every load goes through MinePre with the token, ids, coordinates and the
 * shared pageNumber and pageSize, and success or onFaild handle the reply by request code,
 * replacing or appending rows and updating isHaveMore. A dong row's collect action calls
 * colletion, and its reply flips that row's type flag.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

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

import obmetec.zgf.com.obmetec.Bean.CollectionDianBean;
import obmetec.zgf.com.obmetec.Bean.CollectionDongBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;
import obmetec.zgf.com.obmetec.adapter.CollectionDianAdapter;
import obmetec.zgf.com.obmetec.adapter.CollectionDongAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;

/**
 * The class is its own location listener, so onLocationChanged receives the fix. It is also its
 * own colletionLister, passed to CollectionDongAdapter so row actions come back to colletion and
 * onCommentImageClick.
 */
public class MyCollectionActivity extends WLActivity implements AMapLocationListener,CollectionDongAdapter.colletionLister {


    @Bind(R.id.dian_listview)
    PullToRefreshListView dian_listview;
    CollectionDianAdapter dianAdapter;
    /**
     * Backing rows for dianAdapter; success clears them on page 1 and appends each reply, and the
     * item click reads them by position.
     */
    List<CollectionDianBean.ResultBean> dian_list = new ArrayList<>();
    private String access_id;
    private String asscess_token;
    private String deviceId;
    /**
     * The page counter is shared by both lists. Switching tabs resets it to 1 in Left and Right.
     */
    private int pageNumber = 1;
    /**
     * Page size sent with each request; a reply with fewer rows than this ends paging by setting
     * isHaveMore to false.
     */
    private static int pageSize = 10;
    MinePre pre;
    /**
     * Both stay null until onLocationChanged gets a fix with error code 0.
     */
    Double lat, lng;
    @Bind(R.id.rb_left)
    RadioButton rb_left;
    @Bind(R.id.rb_right)
    RadioButton rb_right;
    @Bind(R.id.dong_listview)
    PullToRefreshListView dong_listview;
    private List<CollectionDongBean.ResultBean> dong_list = new ArrayList<>();
    /**
     * Shared by both lists like pageNumber; set from the size of the latest successful reply and
     * reset to true by pull-down and tab switches.
     */
    private boolean isHaveMore = true;
    /**
     * Index into dong_list of the row whose collect action was last sent; the COLLECTION branch of
     * success flips that row.
     */
    private int selectedPosition;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    CollectionDongAdapter dongAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activty_my_collection;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new MinePre(this);
        rb_left.setText("店铺");
        rb_right.setText("动态");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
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
        // No list is loaded here and initData is empty, so the dian list first loads when the
        // location fix arrives.
        mlocationClient.startLocation();
        dianAdapter = new CollectionDianAdapter(this, dian_list);
        dian_listview.setAdapter(dianAdapter);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        dian_listview.setMode(PullToRefreshBase.Mode.BOTH);
        dian_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNumber must be 1 before getMyCollectionDian reads it, so success replaces
                // the rows instead of appending.
                pageNumber = 1;
                getMyCollectionDian();
                isHaveMore = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {//是否有下一页
                    pageNumber++;
                    getMyCollectionDian();
                } else {
                    // Without more pages no request is sent, so nothing else would end the pull-up
                    // indicator; it is closed 500 ms later.
                    dian_listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dian_listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        dian_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                // The row at dian_list index 0 arrives as position 1 because of the list's header
                // row, hence position-1; the shop id goes to BuyDianDetails as a string.
                bundle.putString("shopid", dian_list.get(position-1).getShopId() + "");
                bundle.putString("type", "reviewers");
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        dong_listview.setMode(PullToRefreshBase.Mode.BOTH);
        dongAdapter = new CollectionDongAdapter(context , dong_list, this);
        dong_listview.setAdapter(dongAdapter);
        dong_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber=1;
                isHaveMore=true;
                getMyCollectionDong();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {//是否有下一页
                    pageNumber++;
                    getMyCollectionDong();
                } else {
                    dong_listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dong_listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Opens the progress dialog that success or onFaild later dismisses, then requests the dian
     * page held in pageNumber.
     */
    public void getMyCollectionDian() {
        showDialog();
        // Every argument travels as a string with longitude before latitude; pageNumber 2 and
        // pageSize 10 go out as "2" and "10".
        pre.getMyCollectionDian(asscess_token, access_id, deviceId, lng + "", lat + "", pageNumber + "", pageSize + "");
    }

    public void getMyCollectionDong() {
        showDialog();
        pre.getMyCollectionDong(asscess_token, access_id, deviceId, lng + "", lat + "", pageNumber + "", pageSize + "");
    }
    @OnClick(R.id.title_back)
    public void back(View v) {
        finish();
    }
    @OnClick(R.id.rb_left)
    public void Left() {
        // Switching to the dian tab restarts paging at 1 so success replaces the dian rows, and
        // hides the dong list before loading.
        pageNumber=1;
        isHaveMore=true;
        dian_listview.setVisibility(View.VISIBLE);
        dong_listview.setVisibility(View.GONE);
        getMyCollectionDian();
    }
    @OnClick(R.id.rb_right)
    public void Right() {
        pageNumber=1;
        isHaveMore=true;
        dian_listview.setVisibility(View.GONE);
        dong_listview.setVisibility(View.VISIBLE);
        getMyCollectionDong();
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
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Only the list whose request failed has its pull indicator closed; other request codes
        // leave both lists as they are.
        switch (requestCode) {
            case Constants.COLLECTION_DONG:
                dong_listview.onRefreshComplete();
                break;
            case Constants.COLLECTION_DIAN:
                dian_listview.onRefreshComplete();
                break;
        }
        // A page that did not load is asked for again by the next pull-up.
        if ((requestCode == Constants.COLLECTION_DIAN || requestCode == Constants.COLLECTION_DONG) && pageNumber > 1) {
            // Example: a pull-up raised pageNumber from 2 to 3 and the request failed, so it
            // returns to 2; page 1 is never lowered.
            pageNumber--;
        }

    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.COLLECTION_DIAN:
                CollectionDianBean dianBean = (CollectionDianBean) obj;
                dismissDialog();
                dian_listview.onRefreshComplete();
                if (dianBean.isSuccess()) {
                    if (pageNumber == 1) {
                        dian_list.clear();
                    }
                    // With pageSize 10, a reply of 7 rows sets isHaveMore to false so the next
                    // pull-up only closes the indicator; a full reply of 10 keeps it true.
                    isHaveMore = dianBean.getResult().size()<pageSize?false:true;
                    dian_list.addAll(dianBean.getResult());
                    dianAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(dianBean.getMsg());
                    // On either of these two error codes the user is sent to LoginActivity and
                    // this screen is closed; any other failure only shows the message.
                    if ("40052".equals(dianBean.getError_code()) || "40053".equals(dianBean.getError_code())) {
                        UIUtils.showToast(this,dianBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case Constants.COLLECTION_DONG:
                dong_listview.onRefreshComplete();
                CollectionDongBean dongBean = (CollectionDongBean) obj;
                dismissDialog();
                if (dongBean.isSuccess()) {
                    if (pageNumber == 1) {
                        dong_list.clear();
                    }
                    // Every freshly loaded dong row gets type true, so the first collect reply for
                    // that row takes the true branch below and sets it false.
                    for (int i = 0; i < dongBean.getResult().size(); i++) {
                        dongBean.getResult().get(i).setType(true);
                    }
                    isHaveMore = dongBean.getResult().size()<pageSize?false:true;
                    dong_list.addAll(dongBean.getResult());
                    dongAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(dongBean.getMsg());
                    if ("40052".equals(dongBean.getError_code()) || "40053".equals(dongBean.getError_code())) {
                        UIUtils.showToast(this,dongBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case Constants.COLLECTION:
                dismissDialog();
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    // selectedPosition was stored by colletion before the request, so the reply
                    // flips that row's type and redraws the list.
                    if (dong_list.get(selectedPosition).getType()) {
                        UIUtils.showToast(this, "取消收藏成功");
                        dong_list.get(selectedPosition).setType(false);
                    } else {
                        UIUtils.showToast(this, "收藏成功");
                        dong_list.get(selectedPosition).setType(true);
                    }
                    dongAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                    if ("40052".equals(baseBean.getError_code()) || "40053".equals(baseBean.getError_code())) {
                        UIUtils.showToast(this,baseBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a non-null fix with error code 0 stores coordinates and loads; an error is only
        // logged, leaving lat and lng as they were.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.getLatitude();//获取纬度
                lng = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                dong_listview.setVisibility(View.GONE);
                getMyCollectionDian();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }
    }

    @Override
    public void colletion(int position) {
        // The row index is saved before the request so the COLLECTION reply can find it; nothing
        // is sent unless isLogin accepts access_id.
        selectedPosition = position;
        if (isLogin(access_id)) {
            pre.setCollection(asscess_token, access_id, deviceId, "", dong_list.get(position).getUid() + "");
        }

    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        // position is the tapped image's index within the row at groupPosition, whose whole image
        // list is handed to the viewer.
        intentView.putStringArrayListExtra("images", dong_list.get(groupPosition).getImages());
        context.startActivity(intentView);
    }
}
