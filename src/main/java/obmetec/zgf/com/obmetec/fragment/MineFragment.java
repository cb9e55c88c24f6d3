/*
 * Shows the signed-in user's profile page and routes its taps to the account screens. The stored
 * credentials (access_id, access token, device id) are reread from shared preferences in initView,
 * onResume and onHiddenChanged. A non-empty access_id then triggers a MinePre profile request
 * whose reply is read in success under MINE_MAIN. Changing the background is a chain of steps:
 * pick or shoot a cropped photo, takeSuccess uploads it, the UP_IMG reply path is sent on with
 * ChangeBg, and ChangBg reports the outcome. Three broadcast receivers let other screens ask for a
 * header refresh, a follow or a collection, and onDestroy unregisters them.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.MineMainBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Mine.BaseMessActivity;
import obmetec.zgf.com.obmetec.activity.Mine.GuanZhuActivity;
import obmetec.zgf.com.obmetec.activity.Mine.ImageView2Activity;
import obmetec.zgf.com.obmetec.activity.Mine.MessageActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MineMainActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyBuyActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyCollectionActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyCommentActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyDongTaiActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyMessageActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyTuiGuangActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyZiChanActivity;
import obmetec.zgf.com.obmetec.activity.Mine.SettingActivity;
import obmetec.zgf.com.obmetec.base.WLTakePhotoFragment;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.dialog.ActionSheetDialog;
import obmetec.zgf.com.obmetec.utils.zxing.android.CaptureActivity;

/**
 * Acts as the click listener for every tappable view and takes MinePre results through success and
 * onFaild; most server calls open a progress dialog first and rely on success or onFaild to close
 * it.
 */
public class MineFragment extends WLTakePhotoFragment implements View.OnClickListener {
    /**
     * Menu rows; each is wired to onClick in initView and opens one screen after the login check.
     */
    LinearLayout linear_comment,linear_buy,linear_assets,linear_collection,linear_dynamic,
            linear_tuiguang,linear_pinglun,linear_erweima,linear_gunazhu;
    CircleImageView circle_head;
    ImageView setting,message,saoyisao;
    /**
     * Created in initView with this fragment handed to it, so the receivers and getMess, which all
     * call into pre, only work after initView has run.
     */
    MinePre pre;
    TextView user_name,to_mian;
    ImageView mine_bg;
    /**
     * Reused buffer for the single file passed to UploadImg; it is cleared before each upload so
     * it never carries an older path.
     */
    List<String> list=new ArrayList<>();
    /**
     * Path of the last photo returned by takeSuccess.
     */
    private String headpath="";
    /**
     * Server path from a successful UP_IMG reply, forwarded to ChangeBg.
     */
    private String ImgPath="";
    /**
     * The three credentials are refreshed from preferences in initView, onResume and
     * onHiddenChanged; qrCodePath is set only by a successful MINE_MAIN reply and stays null until
     * then.
     */
    private String access_id,deviceId,asscess_token,qrCodePath;

    @Override
    protected void loadData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        // Must be built before the receivers below are registered and before getMess runs, since
        // both use pre.
        pre=new MinePre(this);
        access_id= SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token=SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId= SharePreferenceUtil.getSharedStringData(context,"deviceId");
        linear_comment=(LinearLayout)view.findViewById(R.id.linear_comment);
        linear_buy=(LinearLayout)view.findViewById(R.id.linear_buy);
        linear_assets=(LinearLayout)view.findViewById(R.id.linear_assets);
        linear_collection=(LinearLayout)view.findViewById(R.id.linear_collection);
        linear_gunazhu=(LinearLayout)view.findViewById(R.id.linear_gunazhu);
        linear_dynamic=(LinearLayout)view.findViewById(R.id.linear_dynamic);
        linear_tuiguang=(LinearLayout)view.findViewById(R.id.linear_tuiguang);
        linear_pinglun=(LinearLayout)view.findViewById(R.id.linear_pinglun);
        circle_head=(CircleImageView) view.findViewById(R.id.circle_head);
        setting=(ImageView)view.findViewById(R.id.setting);
        user_name=(TextView)view.findViewById(R.id.user_name);
        to_mian=(TextView)view.findViewById(R.id.to_mian);
        message=(ImageView)view.findViewById(R.id.message);
        mine_bg=(ImageView)view.findViewById(R.id.mine_bg);
        linear_erweima=(LinearLayout)view.findViewById(R.id.linear_erweima);
        saoyisao=(ImageView)view.findViewById(R.id.saoyisao);

        saoyisao.setOnClickListener(this);
        linear_erweima.setOnClickListener(this);
        mine_bg.setOnClickListener(this);
        linear_pinglun.setOnClickListener(this);
        message.setOnClickListener(this);
        setting.setOnClickListener(this);
        circle_head.setOnClickListener(this);
        linear_comment.setOnClickListener(this);
        linear_buy.setOnClickListener(this);
        linear_assets.setOnClickListener(this);
        linear_collection.setOnClickListener(this);
        linear_dynamic.setOnClickListener(this);
        linear_tuiguang.setOnClickListener(this);
        to_mian.setOnClickListener(this);
        linear_gunazhu.setOnClickListener(this);

        // The "Wuliu" receiver is registered on the Context, while the other two go through
        // LocalBroadcastManager, so only local broadcasts reach those two; onDestroy must
        // unregister each through the same mechanism it was registered with.
        IntentFilter filter=new IntentFilter
                ("Wuliu");
        context.registerReceiver(receiver,filter);
        IntentFilter guanZhuFilter=new IntentFilter
                ("guanzhu");
        LocalBroadcastManager.getInstance(context).registerReceiver(guanZhuReceiver,guanZhuFilter);
        IntentFilter shouCangFilter=new IntentFilter
                ("shoucang");
        LocalBroadcastManager.getInstance(context).registerReceiver(shouCangReceiver, shouCangFilter);
        // An empty access_id means no stored login, so no profile request is sent and the default
        // views stay.
        if(!"".equals(access_id)){
            getMess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading here picks up a login or logout done in another screen; with no access_id the
        // header falls back to the login prompt and the default avatar.
        access_id=SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token=SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId=SharePreferenceUtil.getSharedStringData(context,"deviceId");
        if(!"".equals(access_id)){
            getMess();
        }else{
            user_name.setText("登录/注册");
            circle_head.setImageResource(R.drawable.mo_head);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hide and show, because hidden is not checked, and applies the same refresh
        // as onResume.
        super.onHiddenChanged(hidden);
        access_id=SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token=SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId=SharePreferenceUtil.getSharedStringData(context,"deviceId");
        if(!"".equals(access_id)){
            getMess();
        }else{
            user_name.setText("登录/注册");
            circle_head.setImageResource(R.drawable.mo_head);
        }
    }
    /**
     * Opens the progress dialog that success or onFaild later closes; the "m_0" value is passed as
     * given.
     */
    public void getMess(){
        showDialog();
        pre.MineMain(asscess_token,access_id,deviceId,"m_0");
    }

    @Override
    public void initData(View view) {

    }
    public void showMess(){
        // Builds the header from cached preference values instead of the server; each field is
        // applied only when non-empty, so an empty value leaves what is already shown.
        String head=SharePreferenceUtil.getSharedStringData(context,"head");
        String company=SharePreferenceUtil.getSharedStringData(context,"company");
        if(!head.equals("")) {
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion/" + head, circle_head,R.drawable.mo_head);
        }
        if(!company.equals("")){
            user_name.setText(company);
        }
    }
    /**
     * Refreshes the header from preferences only when the "data" extra equals 1; any other value,
     * including the 0 that getInt returns for a missing key, is ignored.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code=intent.getExtras().getInt("data");
            if(code==1){
              showMess();
            }
        }
    };

    /**
     * Follows the user whose id arrives in the "id" extra, using only the current access_id; the
     * dialog opened here is closed by the dismiss at the top of success or by onFaild.
     */
    BroadcastReceiver guanZhuReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id=intent.getExtras().getString("id");
            showDialog();
            pre.GuanZhu(access_id,""+id);
        }
    };
    /**
     * Collects the item whose id arrives in the "id" extra, sending the full credential set and an
     * empty last argument.
     */
    BroadcastReceiver shouCangReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id=intent.getExtras().getString("id");
            showDialog();
            pre.setCollection(asscess_token,access_id,deviceId,id, "");
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the three registrations in initView, each undone through the same mechanism it
        // was registered with.
        context.unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(guanZhuReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(shouCangReceiver);
    }
    /**
     * From API 23 on, camera access is a runtime permission. If it is not yet granted, it is
     * requested with code 200 and the scanner opens later from onRequestPermissionsResult.
     * Otherwise, and on older versions where the manifest grant applies, the scanner opens at
     * once.
     */
    public void getQuanXian(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int cameraPermission= ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA);
            if (cameraPermission!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.CAMERA},200);
            }
            else {
                gotoActivityT(CaptureActivity.class);
            }
        }else{
            gotoActivityT(CaptureActivity.class);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case 200:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading the first entry; a refusal only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoActivityT(CaptureActivity.class);
                } else {
                    UIUtils.showToast(getContext(),"请允许获取相机权限");
                }
                break;
            default:
                // Other request codes go to the base class so its own permission requests still
                // get answered.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Stays null unless the chosen screen needs extras.
        Bundle bundle=null;
        // Every entry except setting first passes isLogin(access_id); ids not listed here do
        // nothing.
        switch(v.getId()){
            case R.id.linear_assets:
                if(isLogin(access_id)){
                    gotoActivity(MyZiChanActivity.class);
                }
                break;
            case R.id.circle_head:
                if(isLogin(access_id)){
                    if(isLogin(access_id)){
                        gotoActivity(BaseMessActivity.class);
                }
                }
                break;
            case R.id.linear_erweima:
                if(isLogin(access_id)){
                    bundle=new Bundle();
                    // qrCodePath is appended exactly as the profile reply returned it.
                    bundle.putString("image","http://203.0.113.10:80/promotion"+qrCodePath);
                    bundle.putString("title","我的二维码");
                    gotoActivity(ImageView2Activity.class,bundle);
                }

                break;
            case R.id.linear_comment:
                //我的评论
                if(isLogin(access_id)){
                    gotoActivity(MyCommentActivity.class);
                }

                break;
            case R.id.mine_bg:
                //更换图片
                if(isLogin(access_id)){
                    // initPhoto runs before either sheet item can start TakePhoto; both items turn
                    // on compression and crop into imageUri, and the chosen image comes back
                    // through takeSuccess.
                    initPhoto();
                    new ActionSheetDialog(context).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            TakePhoto takePhoto = getTakePhoto();
                                            takePhoto.onEnableCompress(compressConfig, true);
                                            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                        }
                                    })
                            .addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            TakePhoto takePhoto = getTakePhoto();
                                            takePhoto.onEnableCompress(compressConfig, true);
                                            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                                        }
                                    }).show();
                }
                break;
            case R.id.saoyisao:
                //扫一扫
                if(isLogin(access_id)){
                    // Scanning goes through the permission check rather than opening
                    // CaptureActivity directly.
                    getQuanXian();
                }

                break;
            case R.id.message:
                //我的消息
                if(isLogin(access_id)){
                    gotoActivity(MessageActivity.class);
                }
                break;
            case R.id.setting:
                //设置
                gotoActivity(SettingActivity.class);
                break;
            case R.id.to_mian:
                if(isLogin(access_id)){
                    bundle=new Bundle();
                    bundle.putString("mine","mine");
                    gotoActivity(MineMainActivity.class,bundle);
                }
                break;
            case R.id.linear_collection:
                if(isLogin(access_id)){
                    gotoActivity(MyCollectionActivity.class);
                }

                break;
            case R.id.linear_gunazhu:
                if(isLogin(access_id)){
                    gotoActivity(GuanZhuActivity.class);
                }
                break;
            case R.id.linear_buy:
                if(isLogin(access_id)) {
                    gotoActivity(MyBuyActivity.class);
                }
                break;
            case R.id.linear_pinglun:
                if(isLogin(access_id)){
                    gotoActivity(MyMessageActivity.class);
                }
                break;
            case R.id.linear_dynamic:
                if(isLogin(access_id)){
                    bundle = new Bundle();
                    // Passes the same "m_0" value that getMess sends with the profile request.
                    bundle.putString("people", "m_0");
                    gotoActivity(MyDongTaiActivity.class, bundle);
                }
                break;
            case R.id.linear_tuiguang:
                if(isLogin(access_id)) {
                    gotoActivity(MyTuiGuangActivity.class);
                }
                break;
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        // Closes the dialog for every request code, so all branches end with it closed, whether or
        // not they call dismissDialog again.
        dismissDialog();
        switch(requestCode){
            case Constants.MINE_MAIN:
                //个人主页信息
                dismissDialog();
                MineMainBean mineMainBean=(MineMainBean) obj;
                if(mineMainBean.isSuccess()){
                    String headImage;
                    // A null image path is turned into an empty string so the single equals check
                    // below covers both null and empty, leaving the placeholder in place.
                    if( mineMainBean.getResult().getHeadImage()==null){
                        headImage="";
                    }else {
                        headImage= mineMainBean.getResult().getHeadImage();
                    }
                   if(!headImage.equals("")){
                       //circle_head
                       ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headImage,circle_head,R.drawable.head);
                   }
                    String bgImg;
                    if( mineMainBean.getResult().getBgImg()==null){
                        bgImg="";
                    }else {
                        bgImg= mineMainBean.getResult().getBgImg();
                    }
                    // Any "@" characters are stripped before the path is appended to the host; for
                    // example "@/bg/1.jpg" becomes "/bg/1.jpg".
                    if(!bgImg.equals("")){
                        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+bgImg.replace("@",""),mine_bg,R.drawable.mine_bg);
                    }
                    String nickName;
                    // A null nickname shows a placeholder text, while an empty one is displayed as
                    // is; a failed reply leaves the name view unchanged.
                    if(mineMainBean.getResult().getNickName()==null){
                        nickName="未添加昵称";
                    }else{
                        nickName=mineMainBean.getResult().getNickName();
                    }
                    user_name.setText(nickName);
                    // Saved for the QR code row; a failed reply leaves the previous value.
                    qrCodePath=mineMainBean.getResult().getMemberQrCode();
                }
                // The message is toasted whenever present, on success as well as failure.
                if(mineMainBean.getMsg()!=null){
                    UIUtils.showToastSafe(mineMainBean.getMsg());
                }
                // These two error codes are checked regardless of isSuccess; they repeat the
                // message as a toast and open LoginActivity.
                if("40052".equals(mineMainBean.getError_code())||"40053".equals(mineMainBean.getError_code())){
                    if(mineMainBean.getMsg()!=null){
                        UIUtils.showToast(getActivity(),mineMainBean.getMsg());
                    }
                    gotoActivityT(LoginActivity.class);
                }
                break;
            case Constants.UP_IMG:
                //背景图上传完成后更换背景
                dismissDialog();
                // A successful upload starts a second request at once with a new dialog, so the
                // background change finishes only in the ChangBg branch.
                CommonBean commonBean=(CommonBean)obj;
                if(commonBean.isSuccess()){
                    ImgPath=commonBean.getResult();
                    showDialog();
                    pre.ChangeBg(access_id,ImgPath);
                }
                break;
            case Constants.GUAN_ZHU:
                CommonBean guanZhuBean=(CommonBean)obj;
                // Only a success is reported here; a failed follow shows nothing.
                if(guanZhuBean.isSuccess()){
                    UIUtils.showToast(getContext(),guanZhuBean.getResult());
                }
                break;
            case Constants.COLLECTION:
                dismissDialog();
                BaseBean baseBean=(BaseBean)obj;
                // The server message is shown in both outcomes.
                if(baseBean.isSuccess()){
                    UIUtils.showToast(getContext(),baseBean.getMsg());
                }else{
                    UIUtils.showToast(getContext(),baseBean.getMsg());
                }
                break;
            case Constants.ChangBg:
                dismissDialog();
                CommonBean bgBean=(CommonBean)obj;
                // Success shows the result text and failure shows the message; the picture already
                // shown by takeSuccess is kept either way.
                if(bgBean.isSuccess()){
                    UIUtils.showToast(getContext(),bgBean.getResult());
                }else{
                    UIUtils.showToast(getContext(),bgBean.getMsg());
                }
                break;
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes whatever dialog the failed request opened, so a network error does not leave the
        // progress dialog on screen.
        dismissDialog();
    }


    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getPath();
        // Size is logged in whole kilobytes by integer division, so a 2560-byte file logs 2 and
        // anything under 1024 bytes logs 0.
        long linght=new File(path).length()/1024;
        Log.e("Size",""+linght);
        Log.e("suss", "takephoto:" + path);
        headpath=path;
        // The chosen image is shown locally before the upload finishes, so the background changes
        // on screen even if the later requests fail.
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        mine_bg.setImageBitmap(bm);
        showDialog();
        list.clear();
        list.add(headpath);
        // The reply comes back under UP_IMG, which forwards the returned path to ChangeBg.
        pre.UploadImg("bgImg",list);
    }

    /**
     * Nothing is shown or changed on failure or cancel; the background stays as it was, since only
     * takeSuccess replaces it.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
