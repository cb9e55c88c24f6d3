/*
 * Shows the user's balance and a list of money records, and gates the withdraw action. initView
 * reads the stored credentials and attaches the adapter and refresh listener. onResume and each
 * pull call getMoneyList, which shows a progress dialog and asks MinePre for the data. The reply
 * comes back through success under Constants.MY_ZICHAN, which ends the refresh, closes the dialog,
 * and stores the bound account and balance that tixian checks later. onFaild only closes the
 * dialog and ends the refresh.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.MoneyListBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.MoneyListAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.WinDialog;

/**
 * 我的资产
 * */
public class MyZiChanActivity extends WLActivity {

    @Bind(R.id.common_listview)
    PullToRefreshListView listView;
    @Bind(R.id.money)
    TextView money;
    private MinePre pre;
    /**
     * alipay holds the bound withdrawal account from the latest successful reply and stays null
     * until one arrives.
     */
    private String access_id, asscess_token, deviceId,alipay;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter shows new rows
     * after notifyDataSetChanged.
     */
    private List<MoneyListBean.ResultBean.ListBean> list = new ArrayList<>();
    private MoneyListAdapter adapter;
    /**
     * Paging state kept by the refresh listener: pull-down resets pageNumber to 1, and each
     * pull-up adds one while isHaveMore is true.
     */
    private boolean isHaveMore = true;
    private int pageNumber = 1;// 页码
    private static int pageSize = 10;// 每页显示数量
    /**
     * Balance from the latest successful reply; tixian treats null, zero or a negative value as no
     * money.
     */
    Double money_z;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_zichan;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("我的资产");
        pre = new MinePre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        adapter = new MoneyListAdapter(context, list);
        listView.setAdapter(adapter);
        // Mode.BOTH turns on both pull-down and pull-up, and each is handled by the listener
        // below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                isHaveMore = true;
                getMoneyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isHaveMore) {
                    ++pageNumber;
                    getMoneyList();
                } else {
                    UIUtils.showToastSafe(getResources().getString(R.string.not_have_more));
                    // When there is nothing more to load, the pull-up indicator is closed 500 ms
                    // later instead of inside this callback.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from a withdrawal fetches the
        // balance again.
        getMoneyList();
    }

    public void getMoneyList() {
        // The dialog stays up until success or onFaild closes it.
        showDialog();
        pre.MyZiChan(asscess_token,access_id, deviceId);
    }

    @Override
    public void initData() {

    }

    /**
     * 提现
     */
    @OnClick(R.id.tv_tixian)
    public void tixian() {
        // With an empty bound account, the right button of the dialog opens the binding screen and
        // the left button does nothing here.
        if ("".equals(alipay)) {
            WinDialog.showCommenDialog(context, "您还没有绑定提现账号", "", "以后再说", "去绑定", new OnCommonDiaClick() {
                @Override
                public void onleftClick() {

                }

                @Override
                public void onRightClick() {
                    gotoActivity(BindZhiFuBaoActivity.class);
                }
            },false);
        } else {
            // Withdrawal opens only for a positive balance, for example 0.01; zero, negative or a
            // balance not yet loaded shows the insufficient-balance toast.
            if (money_z!=null&&money_z>0) {
                // Passes the balance as text under key money and the account under key phone;
                // TiXianActivity parses money back with Double.valueOf, so 12.5 travels as "12.5".
                Bundle bundle = new Bundle();
                bundle.putString("money", money_z + "");
                bundle.putString("phone", alipay);
                gotoActivity(TiXianActivity.class, bundle);
            }else {
                UIUtils.showToast("余额不足");
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.MY_ZICHAN: // 我的资产
                MoneyListBean moneyListBean = (MoneyListBean) obj;
                // The refresh and the dialog end before the success check, so both close for
                // failed replies too.
                listView.onRefreshComplete();
                dismissDialog();
                if (moneyListBean.isSuccess()) {
                    // Each successful reply replaces the list instead of adding a page to it.
                    list.clear();
                    alipay = moneyListBean.getResult().getAlipay();
                    money_z = moneyListBean.getResult().getBalance();
                    // The balance is shown in its Double text form, so 12.5 appears as ￥12.5.
                    money.setText("￥"+money_z);
                    list.addAll(moneyListBean.getResult().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(moneyListBean.getMsg());
                    // For either of these two error codes the user is also sent to login and this
                    // screen closes; any other error only shows the message.
                    if ("40052".equals(moneyListBean.getError_code()) || "40053".equals(moneyListBean.getError_code())) {
                        UIUtils.showToast(MyZiChanActivity.this, moneyListBean.getMsg());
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
        // Ends the pull indicator after a failed request, so the list does not stay in its
        // refreshing state.
        listView.onRefreshComplete();
    }
}
