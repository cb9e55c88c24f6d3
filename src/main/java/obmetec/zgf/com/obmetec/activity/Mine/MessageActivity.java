/*
 * Shows the user's messages as a paged pull-to-refresh list. initView reads the stored
 * credentials, attaches the adapter and loads page 1. getList sends the request through MinePre,
 * and the reply returns in success or onFaild, keyed by request code. pageNumber and isHaveMore
 * carry the paging state across pull-down, pull-up, failures and deletes, and a successful delete
 * reloads from page 1.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.MyMessageBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.bug.BugCommentDetails;
import obmetec.zgf.com.obmetec.adapter.MyMessageAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

/**
 * 我的消息
 * <p>
 */
public class MessageActivity extends WLActivity implements MyMessageAdapter.MyPinglunLister {
    /**
     * Message rows shown by the adapter; success clears or appends to this one instance and then
     * calls notifyDataSetChanged.
     */
    List<MyMessageBean.ResultBean> list = new ArrayList<>();
    MyMessageAdapter adapter;
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * Each instance starts on page 1; a pull-down resets it to 1.
     */
    private int pageNumber = 1;
    private static int pageSize = 10;
    /**
     * Set false when a page comes back with fewer than pageSize rows, which stops pull-up from
     * requesting more.
     */
    private boolean isHaveMore = true;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    private MinePre pre;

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
        pre = new MinePre(this);
        setTitleText("消息");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        adapter = new MyMessageAdapter(this, list, this);
        listview.setAdapter(adapter);

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                isHaveMore = true;
                getList();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {
                    // The page number goes up before the request and comes back down if the
                    // request fails.
                    pageNumber++;
                    getList();
                } else {
                    // There is nothing left to load, so no request is sent and the pull-up
                    // indicator is just closed after 500 ms.
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });



        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BugCommentDetails.class);
                Bundle bundle = new Bundle();
                // The list index is position minus one, so position 1 maps to the first message.
                bundle.putString("shopid", list.get(position - 1).getDynamicId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        getList();
    }

    @Override
    public void initData() {

    }

    public void getList() {
        showDialog();
        // Page number and size go out as strings; the reply is handled in success under
        // Constants.MY_MESSAGE.
        pre.getMyMessage(asscess_token, access_id, deviceId, pageNumber + "", pageSize + "");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.MY_MESSAGE:
                // The refresh indicator is closed before the reply is checked, so it stops on both
                // successful and error replies.
                listview.onRefreshComplete();
                MyMessageBean messageBean = (MyMessageBean) obj;
                dismissDialog();
                if (messageBean.isSuccess()) {
                    // Page 1 replaces the list; any later page appends to it.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    isHaveMore = true;
                    // Example: with 23 messages, page 3 returns 3 rows, 3 < 10, so isHaveMore
                    // turns false; with exactly 20, page 3 returns 0 rows and ends paging the same
                    // way.
                    if (messageBean.getResult().size() < pageSize) {
                        isHaveMore = false;
                    }
                    list.addAll(messageBean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(messageBean.getMsg());
                    // For either of these two error codes the user is sent to login and this
                    // screen closes.
                    if ("40052".equals(messageBean.getError_code()) || "40053"
                            .equals(messageBean.getError_code())) {
                        //Token和id验证失败
                        UIUtils.showToast(this, messageBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case Constants.DeletePingLun://删除我的评论
                dismissDialog();
                CommonBean bean = (CommonBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToast(this, bean.getResult());
                    // After a delete, the list is loaded again from page 1, which replaces it.
                    pageNumber = 1;
                    // isHaveMore is not reset here, but success sets it again from the size of the
                    // new page.
                    getList();
                } else {
                    UIUtils.showToast(this, bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        listview.onRefreshComplete();
        // Only a failed message load above page 1 is rolled back: a pull-up from page 2 to 3 that
        // fails returns to 2, so the next pull-up asks for page 3 again.
        if (requestCode == Constants.MY_MESSAGE && pageNumber > 1) {
            pageNumber--;
        }
    }


    @Override
    public void delete(int positon) {
        // positon is the adapter's row index and is used directly, without the minus one used in
        // item clicks; that row's uid goes with access_id, and the reply arrives as
        // Constants.DeletePingLun.
        pre.DeletePingLun(access_id, list.get(positon).getUid());
    }
}
