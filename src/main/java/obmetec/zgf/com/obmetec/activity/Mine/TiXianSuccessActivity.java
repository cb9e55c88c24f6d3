/*
 * Shows the withdrawal result screen: it sets its layout and title and has no data or actions of
 * its own.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;

/**
 * 提现成功
 * */
public class TiXianSuccessActivity extends WLActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_tixian_success;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("提现");
    }

    @Override
    public void initData() {

    }
}
