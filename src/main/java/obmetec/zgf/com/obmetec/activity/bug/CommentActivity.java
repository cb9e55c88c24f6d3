/*
 * Screen for user reviews built on a pull-to-refresh list. initView sets the title, wraps the
 * shared list in a BuyCommentDetailsAdapter and registers a listener for both pull directions.
 * Pulling down resets the paging state, and pulling up advances pageNumber only while isHaveMore
 * is true; each branch closes the refresh indicator.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DongTaiDetailsBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.BuyCommentDetailsAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;

/*
用户 评价
 */
public class CommentActivity extends WLActivity {

    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    /**
     * The adapter is given this same list instance, so entries added here appear after a
     * data-change notification.
     */
    List<DongTaiDetailsBean.ResultBean.ApraiseListBean> list = new ArrayList<>();
    /**
     * One-based page index: two pull-ups give 3, and a pull-down resets it to 1.
     */
    private int pageNumber = 1;
    private static int pageSize = 10;
    /**
     * Decides whether a pull-up advances the page; only a pull-down sets it back to true.
     */
    private boolean isHaveMore = true;
    BuyCommentDetailsAdapter adapter ;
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
        setTitleText("评价");
        adapter = new BuyCommentDetailsAdapter(this,list);
        listview.setAdapter(adapter);
        // 设置下拉刷新和上拉加载的监听
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // 如果拉到顶部了。
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                isHaveMore = true;

                // The indicator is closed right away because this branch starts no loading of its
                // own.
                listview.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) { // 如果还有更多的时候，上拉加载才有效
                    pageNumber = pageNumber + 1;
                    listview.onRefreshComplete();
                } else {
                    // With no more pages the footer stays visible for 500 ms and is then closed
                    // from the list's own message queue.
                    listview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listview.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

}
