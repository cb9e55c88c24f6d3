/*
 * Lists the signed-in user's comments page by page with pull-to-refresh, opens a comment's post
 * when it is tapped, and deletes a comment through the adapter's callback. initView reads the
 * stored login values, wires the adapter, the pull handlers and the item click, and loads page 1.
 * getList sends the page request; success either merges the page into the shared list or, after a
 * delete, reloads from page 1. onFaild closes the dialog and the refresh state and steps the page
 * counter back after a failed page.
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

public class MyMessageActivity extends WLActivity implements MyMessageAdapter.MyPinglunLister {
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * Pull-down and a successful delete reset this to 1; each pull-up with more pages raises it.
     */
    private int pageNumber = 1;
    private static int pageSize = 10;
    MyMessageAdapter adapter;
    private MinePre pre;
    private String access_id, asscess_token, deviceId;
    /**
     * Shared with the adapter, so added rows appear after notifyDataSetChanged; adapter callbacks
     * and item clicks index into it.
     */
    List<MyMessageBean.ResultBean> list = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * Becomes false when a reply brings fewer than pageSize rows, for example 6 of 10.
     */
    private boolean isHaveMore = true;

    @Override
    public void initView() {
        pre = new MinePre(this);
        setTitleText("我的评论");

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

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BugCommentDetails.class);
                Bundle bundle = new Bundle();
                // Click positions run one ahead of the data, so position 1 maps to list index 0;
                // the post id goes to the details screen under "shopid".
                bundle.putString("shopid", list.get(position - 1).getDynamicId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Loads page 1 when the screen opens.
        getList();
    }

    @Override
    public void initData() {

    }


    public void getList() {
        // Each request raises the dialog, and the matching reply or onFaild closes it.
        showDialog();
        /**
         * 我的消息
         *
         * @param token
         * @param accessId
         * @param deviceId
         * @param pageNumber
         * @param pageSize
         */
        pre.getMineMessage(asscess_token, access_id, deviceId, pageNumber + "", pageSize + "");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        CommonBean data;
        switch (requestCode) {
            case Constants.DeletePingLun://删除评论
                // On success the dialog stays up for the reload below, whose own reply closes it;
                // a refusal closes it here.
                data = (CommonBean) obj;

                if (data.isSuccess()) {
                    UIUtils.showToast(this, data.getResult());
                    // Reloads from page 1, so the list is replaced, not appended to.
                    pageNumber = 1;
                    getList();
                } else {
                    dismissDialog();
                    UIUtils.showToast(this, data.getMsg());
                }
                break;
            case Constants.MINE_COMMENT://我的消息
                // Closed before the result check, so refused replies also end the pull animation.
                listview.onRefreshComplete();
                MyMessageBean myMessageBean = (MyMessageBean) obj;
                dismissDialog();
                if (myMessageBean.isSuccess()) {
                    // Page 1 replaces the rows and later pages append, so the reload after a
                    // delete drops the deleted comment without editing the list by hand.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // A full page of 10 keeps paging on; 9 or fewer stops it.
                    isHaveMore = myMessageBean.getResult().size() >= pageSize;
                    list.addAll(myMessageBean.getResult());
                    adapter.notifyDataSetChanged();


                } else {
                    UIUtils.showToastSafe(myMessageBean.getMsg());
                    // Either of the two error codes sends the user to login and closes this
                    // screen.
                    if ("40052".equals(myMessageBean.getError_code()) || "40053".equals(myMessageBean.getError_code())) {
                        UIUtils.showToast(this, myMessageBean.getMsg());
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
        if (requestCode == Constants.MINE_COMMENT && pageNumber > 1) {
            // Example: page 4 failed after a pull-up, so the counter drops back to 3 and the next
            // pull-up raises it to 4.
            pageNumber--;
        }
    }

    @Override
    public void delete(int positon) {
        // The dialog stays up through the delete and, when it succeeds, through the reload that
        // follows.
        showDialog();
        // positon indexes list directly, so callers must pass a data index, not a list-view
        // position.
        pre.DeletePingLun(access_id, list.get(positon).getUid());
    }
}
