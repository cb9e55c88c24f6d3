/*
 * Lists the records returned by getMyTuiGuang page by page with pull-to-refresh. initView reads
 * the stored login values, wires the adapter and the pull handlers, and loads page 1. getList
 * sends the request, and success merges the reply into the shared list that the adapter displays.
 * onFaild closes the dialog and the refresh state and steps the page counter back after a failed
 * page.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.TuiGuangBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.TuiGuangAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class MyTuiGuangActivity extends WLActivity  {
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * Page counter; pull-down resets it.
     */
    private int pageNumber = 1;
    /**
     * Rows per page; a shorter reply marks the last page.
     */
    private static int pageSize = 10;
    TuiGuangAdapter adapter;
    private MinePre pre;
    /**
     * Cleared by a short page; pull-up then sends nothing until pull-down resets it.
     */
    private boolean isHaveMore = true;
    private String access_id, asscess_token, deviceId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tuiguang;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new MinePre(this);
        setTitleText("我的推广");

        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");

        // The adapter shares list, so success only has to call notifyDataSetChanged.
        adapter = new TuiGuangAdapter(this, list);
        listview.setAdapter(adapter);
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

        // First load of page 1 when the screen opens.
        getList();
    }

    @Override
    public void initData() {

    }


    public void getList() {
        showDialog();
        /**
         * 我的推广
         *
         * @param token
         * @param accessId
         * @param deviceId
         * @param pageNumber
         * @param pageSize
         */
        pre.getMyTuiGuang(asscess_token, access_id, deviceId, pageNumber + "", pageSize + "");
    }




    List<TuiGuangBean.ResultBean.ListBean> list = new ArrayList<>();

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.MY_TUIGUANG://我的推广
                TuiGuangBean tuiGuangBean = (TuiGuangBean) obj;
                dismissDialog();
                // The pull animation ends whatever the result.
                listview.onRefreshComplete();
                if (tuiGuangBean.isSuccess()) {
                    // Page 1 replaces the rows and later pages append: two full pages give 20
                    // rows.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // 10 rows keeps paging on; fewer, including 0, stops it until a pull-down.
                    isHaveMore = tuiGuangBean.getResult().getList().size() >= pageSize;
                    list.addAll(tuiGuangBean.getResult().getList());
                    adapter.notifyDataSetChanged();


                } else {
                    UIUtils.showToastSafe(tuiGuangBean.getMsg());
                    // Either error code sends the user to login and closes this screen.
                    if ("40052".equals(tuiGuangBean.getError_code()) || "40053".equals(tuiGuangBean.getError_code())) {
                        UIUtils.showToast(this, tuiGuangBean.getMsg());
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
        if (requestCode == Constants.MY_TUIGUANG && pageNumber > 1) {
            // Example: page 3 failed after a pull-up, so the counter drops back to 2 and the next
            // pull-up raises it to 3.
            pageNumber--;
        }
    }

}
