/*
 * Lets the user withdraw part of the balance passed in from the asset screen. initView reads the
 * credentials and the extras money and phone, so the starting intent must carry both. submit
 * checks the typed amount against money, asks for confirmation and calls MinePre.TiXian. success
 * under TIXIAN opens the success screen and closes this one; otherwise it shows the error and may
 * send the user to login.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.WinDialog;

/**
 * 提现
 * */
public class TiXianActivity extends WLActivity {

    @Bind(R.id.jine)
    TextView jine;
    @Bind(R.id.et_money)
    EditText et_money;
    MinePre pre;
    /**
     * phone holds the bound account text from the extras; it is used only in the confirm message.
     */
    private String asscess_token, access_id, deviceId,phone;
    /**
     * Available balance parsed from the extras; it is the upper limit for a withdrawal.
     */
    Double money;

    @Override
    public int setLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("提现");
        pre = new MinePre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        Bundle bundle = getIntent().getExtras();
        // The money extra must be a decimal string: "12.5" becomes 12.5 and the label shows 12.5.
        money = Double.valueOf(bundle.getString("money"));
        jine.setText(money + "");
        phone = bundle.getString("phone");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void submit(View v) {
        // The amount is trimmed before checking, so input of only spaces counts as empty, and a
        // lone decimal point counts as no amount either.
        final String jine_z = et_money.getText().toString().trim();
        if ("".equals(jine_z) || ".".equals(jine_z)) {
            UIUtils.showToast(TiXianActivity.this, getResources().getString(R.string.input_tixian_money));
        } else {
            // An amount equal to the balance is allowed: with money 12.5, typing 12.5 opens the
            // confirm dialog, while 12.51 opens the insufficient-balance dialog.
            if (Double.valueOf(jine_z) <= money) {
                String message = "是否提现到"+phone + "支付宝账号";
                WinDialog.showCommenDialog(context, message, "", getResources().getString(R.string.canceled), "确定",new OnCommonDiaClick() {
                    @Override
                    public void onleftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        showDialog();
                        // Sends the trimmed text as typed, not the parsed number; success or
                        // onFaild closes the dialog afterwards.
                        pre.TiXian(asscess_token, access_id, deviceId,jine_z);
                    }
                },false);
            }else {
                WinDialog.showCommenDialog(context, "账号余额不足，不能提现", "", getResources().getString(R.string.canceled), "重新输入",new OnCommonDiaClick() {
                    @Override
                    public void onleftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The right button empties the field so the user can type a new amount.
                        et_money.setText("");
                    }
                },false);
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.TIXIAN: // 提现
                CommonBean commonBean = (CommonBean) obj;
                dismissDialog();
                if (commonBean.isSuccess()) {
                    // The success screen opens and this one finishes, so going back does not
                    // return to the filled form.
                    gotoActivity(TiXianSuccessActivity.class);
                    finish();
                } else {
                    UIUtils.showToastSafe(commonBean.getMsg());
                    if ("40052".equals(commonBean.getError_code()) || "40053".equals(commonBean.getError_code())) {
                        UIUtils.showToast(TiXianActivity.this, commonBean.getMsg());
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
        // On a failed request only the dialog closes, so the typed amount stays for another try.
        dismissDialog();
    }
}
