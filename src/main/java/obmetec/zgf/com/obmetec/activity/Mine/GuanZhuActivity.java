/*
 * Shows the user's followed entries in a paged pull-to-refresh list and lets each row be followed
 * or unfollowed. initView builds the adapter over the shared list, wires pulls to getList and
 * loads the first page. MinePre answers through success, keyed by request code: page replies
 * replace or extend list depending on pageNumber. A toggle from the adapter records its row in
 * selectedPosition, so the reply can flip that row's flag. A failed request only closes the dialog
 * and stops the refresh indicator.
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

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.GuanZhuBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.GuanZhuAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class GuanZhuActivity extends WLActivity implements GuanZhuAdapter.GuanZhuLister {
    /*
        * 我的关注
        * */
    GuanZhuAdapter adapter;
    /**
     * The adapter reads this list directly, so each change must be followed by
     * notifyDataSetChanged for the rows to redraw.
     */
    List<GuanZhuBean.ResultBean> list = new ArrayList<>();
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * One-based page number sent with each load; pull-down resets it to 1 and pull-up advances it.
     */
    private int pageNumber = 1;
    private static int pageSize = 10;
    /**
     * Turns false once a page returns fewer than pageSize rows, and then pull-up stops requesting.
     */
    private boolean isHaveMore = true;
    private String access_id, asscess_token, deviceId;
    private MinePre pre;
    /**
     * Index into list of the row whose toggle reply is awaited. It is static, so all instances
     * share one value.
     */
    private static  int selectedPosition;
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
        pre=new MinePre(this);
        setTitleText("我的关注");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");

        adapter = new GuanZhuAdapter(this, list, this);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, but the list is cleared only when that page's
                // reply succeeds, so the old rows stay visible until then.
                pageNumber = 1;
                isHaveMore = true;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {
                    pageNumber++;
                    getList();
                } else {
                    // With no further pages nothing is requested, but the refresh indicator still
                    // has to be closed; here that happens after 500 ms.
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        getList();
    }

    @Override
    public void initData() {

    }

    public void getList() {
        showDialog();
        // Page numbers go out as strings: page 2 with size 10 is sent as "2" and "10". The dialog
        // shown here is closed in success or onFaild.
        pre.getGuanZhu(access_id, pageNumber + "", pageSize + "");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.MINE_GUANZHU:
                // The refresh indicator is closed before the result is checked, so it stops
                // whether or not the page succeeded.
                listview.onRefreshComplete();
                GuanZhuBean guanZhuBean = (GuanZhuBean) obj;
                dismissDialog();
                if (guanZhuBean.isSuccess()) {
                    if (pageNumber == 1)
                        list.clear();
                    // A full page means more may follow. With pageSize 10, a page of 10 rows keeps
                    // isHaveMore true and a page of 7 sets it false.
                    isHaveMore = guanZhuBean.getResult().size() >= pageSize;
                    for (int i = 0; i < guanZhuBean.getResult().size(); i++) {
                        // Each loaded row starts as followed; this flag later picks the toggle's
                        // message and new state.
                        guanZhuBean.getResult().get(i).setType(true);
                    }
                    list.addAll(guanZhuBean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(guanZhuBean.getMsg());
                    // Error codes 40052 or 40053 additionally send the user to LoginActivity and
                    // close this screen.
                    if ("40052".equals(guanZhuBean.getError_code()) || "40053".equals(guanZhuBean.getError_code())) {
                        UIUtils.showToast(this, guanZhuBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // 138 is the request code for the follow toggle; the row at selectedPosition flips state only
            // when the server reports success.
            case Constants.GUAN_ZHU:
                // The toast wording depends on the flag before it flips: a followed row reports an
                // unfollow and an unfollowed row reports a follow. When isSuccess is false,
                // nothing changes and no message is shown.
                CommonBean commonBean=(CommonBean)obj;
                dismissDialog();
                if (commonBean.isSuccess()){
                    if (list.get(selectedPosition).getType()){
                        UIUtils.showToast(this,"取消关注成功");
                        list.get(selectedPosition).setType(false);
                    }else {
                        UIUtils.showToast(this,"关注成功");
                        list.get(selectedPosition).setType(true);
                    }
                    adapter.notifyDataSetChanged();
                }


                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // This runs for any failed request, so both the page-load dialog and the toggle dialog end
        // here.
        dismissDialog();
        listview.onRefreshComplete();
    }

    @Override
    public void GuanZhu(int postion) {
        // Stored before sending so the reply can find its row; only one pending toggle can be
        // tracked at a time.
        selectedPosition=postion;
        showDialog();
        // The target is the row's people value with the prefix m_, so people 25 is sent as m_25.
        pre.GuanZhu(access_id,"m_"+list.get(postion).getPeople());
    }
}
