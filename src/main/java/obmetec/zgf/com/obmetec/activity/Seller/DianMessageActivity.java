/*
 * Shows a shop's reviews in a pull-to-refresh list, paged through SellPre.getCommentList using the
 * shop id from the launching intent. Pulling down reloads page 1, and pulling up asks for the next
 * page while isHaveMore holds. Each DIAN_COMMENT reply clears the list when it is page 1, appends
 * the new page and refreshes the adapter. The adapter is built on the same list instance, so it
 * sees these changes.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.BuyCommentDianListAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

/**
 * 店铺评价列表
 */

public class DianMessageActivity extends WLActivity {
    /**
     * This list is shared with the adapter, so it must be changed in place and never replaced.
     */
    List<DianDetailsBean.ResultBean.ListBean> list = new ArrayList<>();

    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    BuyCommentDianListAdapter adapter;
    private int pageNumber = 1;
    private static int pageSize = 10;
    private SellPre pre;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    private String shopid;
    private boolean isHaveMore = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new SellPre(this);

        setTitleText("评价");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");

        // The launching intent must carry extras, or this line throws. The shopId it holds is sent
        // with every page request.
        shopid = getIntent().getExtras().getString("shopId");

        adapter = new BuyCommentDianListAdapter(this, list);
        listview.setAdapter(adapter);
        // 设置下拉刷新和上拉分页
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // 下拉
                pageNumber = 1;
                isHaveMore = true;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉
                if (isHaveMore) {
                    pageNumber++;
                    getList();
                } else {
                    // No request is made here, so the pending pull has to be closed by this code.
                    // It is closed after a 500 ms delay.
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 500);

                }


            }
        });

        // Page 1 loads as soon as the screen opens.
        getList();

    }


    @Override
    public void initData() {

    }

    public void getList() {
        // The dialog shown here is dismissed by either success or onFaild.
        showDialog();
        pre.getCommentList(access_id, shopid, pageNumber + "", pageSize + "");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.DIAN_COMMENT:

                // The refresh indicator is closed before the reply is read, for both success and
                // error.
                listview.onRefreshComplete();
                DianDetailsBean mdetails = (DianDetailsBean) obj;
                dismissDialog();
                if (mdetails.isSuccess()) {
                    if (pageNumber == 1)
                        list.clear();
                    // A page shorter than pageSize ends paging. With pageSize 10, a 7-item reply
                    // sets isHaveMore to false, and the next pull-up only closes the indicator. A
                    // reply of exactly 10 keeps it true, so a further, possibly empty, page is
                    // requested.
                    isHaveMore = mdetails.getResult().getList().size() < pageSize ? false : true;
                    list.addAll(mdetails.getResult().getList());
                    adapter.notifyDataSetChanged();

                } else {
                    UIUtils.showToastSafe(mdetails.getMsg());
                    // These two error codes send the user to the login screen and close this one.
                    // Any other error only shows the message.
                    if ("40052".equals(mdetails.getError_code())
                            || "40053".equals(mdetails.getError_code())
                            ) {//跳转登录
                        UIUtils.showToast(this, mdetails.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }

                break;


            default:
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        // Every failure, whatever its request code, closes both the dialog and the refresh
        // indicator.
        dismissDialog();
        listview.onRefreshComplete();
        // A failed page is asked for again by the next pull-up.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
