/*
 * Abstract base activity that drives a shared title bar, sends network callbacks and permission
 * results to overridable empty hooks, and builds a device id. The title views are marked for
 * optional ButterKnife binding, so every title helper checks for null and does nothing when a
 * layout lacks a view. initialize registers the activity on ActivityStack. Permission requests
 * from checkPermission or requestPermit return through onRequestPermissionsResult, which calls
 * permissionGranted or permissionDenied.
 */
package obmetec.zgf.com.obmetec.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baseproject.BaseActivity;
import com.baseproject.net.callback.GActivityCallback;

import java.util.UUID;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.utils.ActivityStack;

public abstract class WLActivity extends BaseActivity implements GActivityCallback {
    @Bind(R.id.title_back)
    @Nullable
    RelativeLayout title_back;
    @Bind(R.id.title_right)
    @Nullable
    RelativeLayout title_right;
    @Bind(R.id.title_back_imag)
    @Nullable
    ImageView title_back_imag;
    @Bind(R.id.title_right_imag)
    @Nullable
    ImageView title_right_imag;
    @Bind(R.id.title_right_tv)
    @Nullable
    TextView title_right_tv;

   /**
    * Not bound by annotation; setTitleText fills it by lookup.
    */
   TextView title_middle_tv;
    /**
     * Shows the back image only when passed its own id; any other id hides it with GONE.
     */
    public void showBackId(int id){
        if (title_back_imag!=null){
            title_back_imag.setVisibility(id==R.id.title_back_imag?View.VISIBLE:View.GONE);
        }
    }
    /**
     * INVISIBLE rather than GONE keeps the back area's space in the layout.
     */
    public void hideBack(){
        if (title_back!=null){
            title_back.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * An empty accessid counts as logged out: it opens LoginActivity and returns false so the
     * caller can stop.
     */
    public boolean isLogin(String accessid) {
        if (accessid.equals("")) {
            gotoActivityT(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Registers this activity on the shared ActivityStack.
     */
    @Override
    public void initialize() {
        ActivityStack.getScreenManager().pushActivity(this);
    }

    public void showRightId(int id){
        // Nothing happens unless both right views exist; the text view's visibility is left as it
        // is.
        if (title_right_imag!=null&&title_right_tv!=null){
          // Passing the right image id shows the image; any other id hides it.
          title_right_imag.setVisibility(id==R.id.title_right_imag?View.VISIBLE:View.GONE);
        }
    }

    public void hideRight(){
        if (title_right!=null){

            title_right.setVisibility(View.INVISIBLE);
        }
    }

    public void showRightText(String rightText){
        // Switches the right slot to text mode by hiding the image; a null text or a missing view
        // leaves both views untouched.
        if (rightText!=null&&title_right_tv!=null&&title_right_imag!=null){
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_imag.setVisibility(View.GONE);
           title_right_tv.setText(rightText);
        }
    }

    public void showRightImag(int imagId){
        // Id 0 is treated as no image and ignored; otherwise the right slot switches to image
        // mode.
        if (imagId!=0&&title_right_imag!=null&&title_right_tv!=null){
            title_right_tv.setVisibility(View.GONE);
            title_right_imag.setVisibility(View.VISIBLE);
         title_right_imag.setImageResource(imagId);
        }
    }


    public void setTitleText(String titleText) {
        // This local shadows the bound field; a layout with title_middle_tv but no title_back
        // gets the title without the back listener.
        RelativeLayout title_back  = (RelativeLayout) findViewById(R.id.title_back);
        // Unlike title_back, this assigns the field, replacing any bound view, possibly with null.
        title_back_imag = (ImageView) findViewById(R.id.title_back_imag);
        title_middle_tv = (TextView) findViewById(R.id.title_middle_tv);
        if (title_middle_tv != null) {
            title_middle_tv.setText(titleText);
            if (title_back != null) title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    /**
     * Click handler for a reload control; it forwards to reload, which is empty here for
     * subclasses to override.
     */
    public void clickReload(View view) {
        reload();
    }

    public void reload() {

    }

    @Override
    protected void addListener() {
        super.addListener();
    }

    /**
     * Empty GActivityCallback defaults; subclasses override only the ones they need.
     */
    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onResult(int resultCode, Object... obj) {

    }

    @Override
    public void onNetStart() {

    }

    @Override
    public void onNetFinish() {

    }



    /**
     * Returns true only below API 23, where permissions are granted at install; on 23 and up it
     * starts the request and returns false, and the outcome arrives in onRequestPermissionsResult.
     */
    public boolean requestPermit(int requestCode, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
            return false;
        } else {
            return true;
        }
    }


    /**
     * 检查权限
     *
     * @param perssion     权限名称
     * @param request_code 请求编号
     */
    public void checkPermission(String perssion, int request_code) {

        // A granted permission, or any device below API 23, calls permissionGranted at once;
        // otherwise the answer comes later through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+ 时，检查该权限是否被授权
            if (ActivityCompat.checkSelfPermission(this, perssion) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{perssion}, request_code);
            } else {
                permissionGranted(request_code);
            }
        } else {
            permissionGranted(request_code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted only when every requested permission is; an empty result, as on a cancelled
        // dialog, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            permissionGranted(requestCode);
        } else {
            permissionDenied(requestCode);
        }
    }

    /**
     * Empty hooks, keyed by the request code the caller passed, reached from checkPermission or
     * onRequestPermissionsResult.
     */
    public void permissionGranted(int requestCode) {

    }

    public void permissionDenied(int requestCode) {

    }


    // 获取设备信息的唯一代码
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        // Prepending "" turns a null from any source into the text "null", so hashCode can be
        // called on every part.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        // The UUID's high 64 bits hold the Android id hash, and its low 64 bits hold the device id
        // hash shifted into the upper half, OR-ed with the SIM serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();

        return uniqueId;
    }
}
