/*
 * Shows the app's version name in the banben text view when the screen is built, reading it from
 * the package manager. A tap on the back image closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;

public class AboutusActivity extends WLActivity {
    @Bind(R.id.title_back_imag)
    ImageView iv_back;
    @Bind(R.id.banben)
    TextView banben;

    @Override
    public int setLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("关于我们");
        String hao = "";
        // If the lookup throws, the stack trace is printed and hao stays empty, so the view shows
        // an empty string instead of crashing.
        try {
            hao = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        banben.setText("" + hao);
    }

    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // versionName is the version name declared in the app's manifest.
        return packInfo.versionName;
    }

    @Override
    public void initData() {
    }
    @OnClick(R.id.title_back_imag)
    public void back(View view) {
        finish();
    }
}
