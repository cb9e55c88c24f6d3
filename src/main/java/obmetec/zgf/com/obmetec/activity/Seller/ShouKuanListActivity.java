/*
 * Shows the paged records for the id passed in, with pull-down to reload and pull-up for the next
 * page. Each request goes through SellPre with credentials read from shared preferences, and the
 * reply arrives in success under DIAN_SHOUKUAN. Page 1 replaces the list; later pages are
 * appended. A failed request only closes the dialog and the pull animation. Error codes 40052 and
 * 40053 send the user to LoginActivity.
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

import obmetec.zgf.com.obmetec.Bean.ShouKuanBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.ShoukuanListAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class ShouKuanListActivity extends WLActivity {
    private boolean isHaveMore = true;
    @Bind(R.id.common_listview)
    PullToRefreshListView listView;
    /**
     * Page numbers start at 1, and page 1 is what makes success clear the list.
     */
    private int pageNumber = 1;
    private static int pageSize = 10;
    private SellPre pre;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is notified
     * afterward.
     */
    List<ShouKuanBean.ResultBean.ListBean> list = new ArrayList<>();
    private ShoukuanListAdapter adapter;
    private String asscess_token;
    private String deviceId;
    private String access_id;
    private String id;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shoukuan_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("收款记录");
        pre = new SellPre(this);
        //得到从上个页面传过来的id
        id = getIntent().getExtras().getString("id");

        //初始化请求参数
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        // Credentials are read once when the screen starts and reused for every page request.
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");

        adapter = new ShoukuanListAdapter(context, list);
        listView.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, which map to the two callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the next success replace the list instead of appending
                // to it.
                pageNumber = 1;
                isHaveMore = true;
                getMoneyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {
                    // The page is advanced before the request, so a successful reply is appended
                    // as that page.
                    pageNumber++;
                    getMoneyList();
                } else {
                    UIUtils.showToastSafe(getResources().getString(R.string.not_have_more));
                    // No request is sent here, so the pull animation is closed after 500 ms
                    // instead of waiting for a reply.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        // First load, page 1.
        getMoneyList();


    }

    @Override
    public void initData() {

    }

    public void getMoneyList() {
        showDialog();
        // Paging values are sent as strings, e.g. page 2 with size 10 becomes "2" and "10".
        pre.getShouKuan(asscess_token, access_id, deviceId, id, "" + pageNumber, "" + pageSize);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.DIAN_SHOUKUAN:
                ShouKuanBean baseData = (ShouKuanBean) obj;
                // The pull animation and dialog are closed whether or not the reply reports
                // success.
                listView.onRefreshComplete();
                dismissDialog();
                if (baseData.isSuccess()) {
                /*如果是第一页则清空列表*/
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(baseData.getResult().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(baseData.getMsg());
                    // For these two error codes the message is shown again, LoginActivity is
                    // opened, and this screen closes.
                    if ("40052".equals(baseData.getError_code()) || "40053".equals(baseData.getError_code())) {
                        UIUtils.showToast(this, baseData.getMsg());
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
        // Closes the dialog from getMoneyList and ends any pull animation, so the list can be
        // pulled again.
        dismissDialog();
        listView.onRefreshComplete();
    }
}
