/*
 * Lists the user's purchase records in a pull-to-refresh list, loaded ten at a time through
 * MinePre with an access id, token and device id read from shared preferences. Replies come back
 * through success and onFaild, keyed by request code: a list reply replaces the rows on page 1 or
 * appends them, and a delete reply reloads from page 1. An edit toggle shows checkboxes and a
 * bottom bar; single-row delete, select-all and multi-delete all end in the same confirm dialog.
 * Either of two error codes on a reply sends the user to the login screen and closes this one.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.MyBuyBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.MyBuyAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.MyBuyLister;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.WinDialog;

/**
 * The activity is passed to MyBuyAdapter as its MyBuyLister, and those callbacks take a row
 * position that indexes list.
 */
public class MyBuyActivity extends WLActivity implements MyBuyLister
{
    @Bind(R.id.title_right_tv)
    TextView title_right;
    @Bind(R.id.common_listview)
    PullToRefreshListView listview;
    @Bind(R.id.all_check)
    CheckBox all_check;
    // 底部
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.tv_delete)
    TextView tv_delete;

    private MinePre pre;

    /**
     * Read once in initView and sent unchanged with every list and delete request.
     */
    private String access_id, asscess_token, deviceId;
    /**
     * Set from the size of the last page received; while false, a pull-up sends no request.
     */
    private boolean isHaveMore = true;
    /**
     * pageNumber counts from 1; pageSize is also the threshold that decides whether more pages
     * exist.
     */
    private int pageNumber = 1,pageSize=10;
    MyBuyAdapter adapter;
    int counter = 1;
    /**
     * 0 is normal mode and 1 is edit mode; the adapter gets the same value through setType.
     */
    int type = 0;

    /**
     * The same list object is handed to the adapter, so every change here needs
     * notifyDataSetChanged to show.
     */
    List<MyBuyBean.ResultBean.ListBean>list = new ArrayList<>();
    /**
     * Holds one id, or several joined by commas, for the delete request.
     */
    String buyIds; //删除时用
    int selectedFlag=0; //删除时用


    @Override
    public int setLayoutId()
    {
        return R.layout.activity_my_buy;
    }

    @Override
    public View setLayoutView()
    {
        return null;
    }

    @Override
    public void initView()
    {
        title_right.setText("编辑");
        setTitleText("我的购买");
        pre = new MinePre(this);
        // An empty or absent preference is still sent as is; no check is made here.
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");

        adapter = new MyBuyAdapter(this,list);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                //下拉刷新
                pageNumber = 1;
                // Pull-down resets the paging state so that success clears the old rows.
                isHaveMore = true;
                getList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                //上拉加载更多
                if (isHaveMore)
                {
                    pageNumber++;
                    getList();
                } else
                {
                    // No request is made, so nothing else would stop the pull-up indicator; it is
                    // stopped after 500 ms.
                    listview.postDelayed(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            listview.onRefreshComplete();
                        }
                    }, 500);

                }

            }
        });

        // The first page loads as soon as the views are set up.
        getList();
    }

    @Override
    public void initData()
    {

    }

    @OnClick(R.id.title_right)
    public void bianji(View view)
    {
        // Each tap flips between modes, updating the title text, the adapter's mode and the
        // visibility of the delete bar together.
        if (type == 0) {
            type = 1;
            title_right.setText("完成");
            adapter.setType(type);
            adapter.notifyDataSetChanged();
            bottom.setVisibility(View.VISIBLE);
        } else {
            type = 0;
            title_right.setText("编辑");
            adapter.setType(type);
            adapter.notifyDataSetChanged();
            bottom.setVisibility(View.GONE);
        }
    }


    public void getList()
    {
        showDialog();
        // Page number and size go as strings; the reply arrives in success under Constants.MY_BUY
        // or in onFaild.
        pre.MyBuy(asscess_token,access_id,deviceId,pageNumber+"",pageSize+"");
    }


    public void getDelete(final String id)
    {
        // The left button only closes the dialog; the right one sends the delete. With no row
        // ticked, AllDelete passes an empty id and the dialog still shows.
        WinDialog.showCommenDialog(this, "确定删除选中的订单吗？", "", "离开",
                getResources().getString(R.string.sure),
                new OnCommonDiaClick()
                {
                    @Override
                    public void onleftClick()
                    {

                    }

                    @Override
                    public void onRightClick()
                    {
                        showDialog();
                        pre.MyBuyDetele(asscess_token,access_id,deviceId,id);
                    }
                }, false);
    }

    @Override
    public void delete(int positon)
    {
        // The record uid is turned into a string for the delete request.
        getDelete(list.get(positon).getBuyRecordUid()+"");
    }

    @Override
    public void comment(int positon)
    {
        Bundle bundle = new Bundle();
        // AssessActivity receives the shop and buy record ids under the keys shopid and buyid.
        bundle.putString("shopid",list.get(positon).getShopId()+"");
        bundle.putString("buyid",list.get(positon).getBuyRecordUid()+"");
        gotoActivityT(AssessActivity.class,bundle);
    }

    @Override
    public void radio(int positon)
    {
        // Unticking one row means not every row is selected, so select-all is cleared, in the
        // adapter too, so rebound rows keep their own ticks. The reverse is never done: ticking
        // every row by hand does not tick select-all.
        all_check.setChecked(false);
        adapter.setIsCheck(0);
    }

    @OnClick(R.id.title_back_imag)
    public void back(View view)
    {
        finish();
    }

    @OnClick(R.id.all_check)
    public void AddCheck(View view)
    {
        // isChecked already holds the state after the click, so a tick that turns on marks every
        // loaded row and the adapter flag 1, and one that turns off clears them.
        if (all_check.isChecked()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setType(true);
            }
            adapter.setIsCheck(1);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setType(false);
            }
            adapter.setIsCheck(0);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_delete)
    public void AllDelete(View view) {
        // Reset on each tap so that ids from an earlier attempt are not carried over.
        buyIds = "";
        selectedFlag = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType()) {
                // selectedFlag keeps the leading comma off the first id: ticked rows with uids 5
                // and 8 give "5,8".
                if (selectedFlag == 0) {
                    buyIds = list.get(i).getBuyRecordUid() + "";
                    selectedFlag = 1;
                } else {
                    buyIds += "," + list.get(i).getBuyRecordUid();
                }
            }
        }
        getDelete(buyIds);
    }


    @Override
    public void success(Object obj, int requestCode)
    {
        super.success(obj, requestCode);

        switch (requestCode)
        {
            case Constants.MY_BUY:
                MyBuyBean bean = (MyBuyBean) obj;
                // Both reply types close the progress dialog before their result is checked.
                dismissDialog();
                listview.onRefreshComplete();

                if (bean.isSuccess())
                {
                    // Page 1 replaces the rows; later pages append to them.
                    if (pageNumber==1){
                        list.clear();
                    }

                    // A full page keeps paging open: 10 rows set true and 7 set false. If a page
                    // of exactly 10 is the last one, the next pull-up gets an empty page and that
                    // sets false.
                    isHaveMore = bean.getResult().getList().size() < pageSize ? false : true;
                    list.addAll(bean.getResult().getList());
                    adapter.notifyDataSetChanged();

                } else
                {
                    listview.onRefreshComplete();
                    UIUtils.showToastSafe(bean.getMsg());
                    // The message is shown before the login screen opens and this screen closes.
                    if("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())){
                        UIUtils.showToast(this,bean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }

                break;

            case Constants.MYBUY_DELETE:

                CommonBean deleteBean = (CommonBean) obj;
                dismissDialog();

                if (deleteBean.isSuccess())
                {
                    // The toast text comes from the reply's result field.
                    UIUtils.showToast(this,deleteBean.getResult());
                   // After a delete, the list reloads from page 1, which replaces the old rows.
                   pageNumber = 1;
                   getList();

                } else
                {
                    UIUtils.showToastSafe(deleteBean.getMsg());
                    if("40052".equals(deleteBean.getError_code()) || "40053".equals(deleteBean.getError_code())){
                        UIUtils.showToast(this,deleteBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }

                break;
        }

    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex)
    {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // The refresh indicator is stopped for any failed request, list or delete.
        listview.onRefreshComplete();
        // A page that did not load is asked for again by the next pull-up.
        if (requestCode == Constants.MY_BUY && pageNumber > 1) {
            // A failed page 3 drops back to 2, so the next pull-up's increment asks for page 3
            // again.
            pageNumber--;
        }
    }
}
