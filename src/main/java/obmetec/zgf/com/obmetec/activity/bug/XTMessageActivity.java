/*
 * Shows the user's system messages as a paged pull-to-refresh list fetched through MinePre.
 * initView requests page 1 at once. success replaces the list on page 1 and appends later pages,
 * and onFaild steps the page back after a failure. A tapped message opens H5XqActivity with its
 * url, title, isread and uid.
 */
package obmetec.zgf.com.obmetec.activity.bug;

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

import obmetec.zgf.com.obmetec.Bean.XTMessageBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.XTMessageAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class XTMessageActivity extends WLActivity {
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    XTMessageAdapter adapter;

    /**
     * Shared with the adapter; it is changed only in place, and the adapter is notified
     * afterwards.
     */
    List<XTMessageBean.ResultBean> list = new ArrayList<>();
    /**
     * Each instance starts on page 1; a pull-down resets it to 1.
     */
    private int pageNumber = 1, pageSize = 10;
    /**
     * Turns false after a short page, so pull-up stops requesting more.
     */
    private boolean isHaveMore = true;
    private String deviceId;


    @Override
    public int setLayoutId() {
        return R.layout.activity_message;
    }

    private MinePre pre;
    private String access_id, asscess_token;

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new MinePre(this);
        setTitleText("系统消息");
        // Of the three stored values, only access_id is sent with the message request.
        access_id =
                SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        adapter = new XTMessageAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down returns to page 1, so success clears the list before adding rows.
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
                    // No request is made, so the indicator is closed here after 500 ms.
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
                Intent intent = new Intent(context, H5XqActivity.class);
                Bundle bundle = new Bundle();
                // Subtracts 1 for one header row ahead of the messages, so a tap at position 1
                // opens list entry 0.
                bundle.putString("url", list.get(position - 1).getUrl());
                bundle.putString("title", list.get(position - 1).getTitle());
                bundle.putString("isread", list.get(position - 1).getIsread());
                bundle.putString("uid", list.get(position - 1).getUid() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The first page loads as soon as the views are set up, with no wait for other input.
        getList();
    }

    @Override
    public void initData() {

    }

    public void getList() {
        showDialog();
        pre.getXTMessage(access_id, pageNumber + "", pageSize + "");
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The base success runs first; this switch then handles only XTMessage results.
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.XTMessage:
                listview.onRefreshComplete();
                XTMessageBean bean = (XTMessageBean) obj;
                dismissDialog();
                if (bean.isSuccess()) {
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    // With pageSize 10, a page of 4 messages sets isHaveMore false; exactly 10
                    // keep it true.
                    isHaveMore = bean.getResult().size() < pageSize ? false : true;
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                    // For these two codes the login screen opens and this activity is finished, so
                    // back does not return to it.
                    if ("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())) {
                        UIUtils.showToast(this, bean.getMsg());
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
        // A failed page is asked for again by the next pull-up.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
