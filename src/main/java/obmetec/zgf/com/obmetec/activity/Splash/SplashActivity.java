/*
 * Startup screen that checks for a newer app version and then routes either to the guide or to the
 * home screen. initData starts the version request through LoginPre and prepares a Handler and a
 * Runnable. success, VersionSuccess and onFaild decide whether to post that Runnable, which waits
 * about two seconds and then calls actionImage. actionImage reads a launch counter from the
 * "count" preferences file and opens GuideActivity on the first launch and HomeActivity after
 * that. A forced update offers only an update or an exit through Tuichu.
 */
package obmetec.zgf.com.obmetec.activity.Splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import obmetec.zgf.com.obmetec.Bean.BeanVersion;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.LoginPre;
import obmetec.zgf.com.obmetec.utils.WinDialog;

public class SplashActivity extends WLActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    LoginPre loginPre;
    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    SharedPreferences sharedPreferences;
    /**
     * Launch counter last read by actionImage; it is static, so it holds the stored value after
     * this activity finishes.
     */
    public static int count ;
    @Override
    public void initData() {
        loginPre.getVersion();
        // success and onFaild post runnable through handler, so both fields are assigned here as
        // part of initData.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // shiyong is measured right after currentTiem is set, so it is about 0 and the
                // loop runs once; the sleep below then lasts about 2000 ms (2000 − 0) before
                // routing.
                currentTiem =System.currentTimeMillis();
                long shiyong;
                do {
                    shiyong = System.currentTimeMillis() - currentTiem;
                } while (shiyong >= 2000);
                try {
                    Thread.sleep(2000 - shiyong);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Routing runs on whichever thread handler belongs to, after the sleep has
                // finished.
                actionImage();

            }

        };

    }

    public void actionImage(){
        sharedPreferences = getSharedPreferences("count", MODE_WORLD_READABLE);
        //取得相应的值，如果没有该值，说明还未写入，用0作为默认值
        count = sharedPreferences.getInt("count",0);
        // getInt falls back to 0 when nothing has been stored. On a first launch 0 is read, 1 is
        // written and the guide opens; every later launch reads 1 and goes straight to
        // HomeActivity.
        if (count == 0){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //存入数据
            editor.putInt("count", ++count);
            // commit writes synchronously, so the counter is stored before the next activity
            // starts.
            editor.commit();
            //弹出指引页面
            Intent intent = new Intent(SplashActivity.this,GuideActivity.class);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(SplashActivity.this,HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
    boolean isGuoqi=false;
    Handler handler;
    Runnable runnable;
    public static long currentTiem;

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // Replies tagged 10001 are treated as the version reply and cast to BeanVersion in
            // VersionSuccess.
            case 10001:
                VersionSuccess(obj);
                break;
        }
    }

    /**
     * 版本更新
     */
    private void VersionSuccess(Object obj) {
        BeanVersion bean = (BeanVersion) obj;

        // A reply that is not a success must not block startup either, so routing still goes ahead.
        if (!bean.isSuccess()) {
            handler.postDelayed(runnable, 300);
        } else {
            // Declared final so the dialog listeners below can capture it; it is read before
            // updateType is checked.
            final String url = bean.getResult().getAppInfo().getDownloadUrl();
            // With no update type there is nothing to offer, and routing goes ahead after 300 ms.
            if (bean.getResult().getUpdateType() == null) {
                handler.postDelayed(runnable, 300);
            } else {

                switch (bean.getResult().getUpdateType()) {
                    // Neither button of this dialog posts runnable: "更新" opens the download URL in
                    // a VIEW intent and leaves the dialog up, and "退出" exits, so startup cannot
                    // continue past a forced update.
                    case "forceUpdate":

                        WinDialog.showCommenDialog(context, getResources().getString(R.string.opera), "该应用有新版本可以更新", "更新", "退出", new OnCommonDiaClick() {

                            @Override
                            public void onleftClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                startActivity(intent);
                            }

                            @Override
                            public void onRightClick() {
                                Tuichu();
                            }
                        }, false);
                        break;
                    // Here the user can either update or pick "忽略", which dismisses the dialog and
                    // resumes normal routing after 300 ms.
                    case "ignoreUpdate":
                        WinDialog.showCommenDialog(context, getResources().getString(R.string.opera), "该应用有新版本可以更新", "更新", "忽略", new OnCommonDiaClick() {

                            @Override
                            public void onleftClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                startActivity(intent);
                            }

                            @Override
                            public void onRightClick() {
                                dismissDialog();
                                handler.postDelayed(runnable, 300);
                            }
                        }, false);
                        break;
                    // Any other update type value is treated like no update.
                    default:
                        handler.postDelayed(runnable, 300);
                        break;
                }
            }
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed or cancelled version request still continues startup after 300 ms.
        handler.postDelayed(runnable, 300);

    }


    /**
     * Brings the launcher's home screen to the front in a new task, then ends the whole process
     * with System.exit(0).
     */
    public void Tuichu() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        System.exit(0);
    }



}
