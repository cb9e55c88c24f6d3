/*
 * Lets a user apply to be a commentator by entering a name and a phone number. initView reads the
 * stored credentials and the commentator flag from shared preferences. If the flag is "true" it
 * asks the user presenter for member info, so the form is prefilled. submit sends both trimmed
 * fields through the presenter. Replies come back in success keyed by request code: user info
 * fills the fields, and a successful update stores the flag, sets a result and closes the screen.
 * Each request shows the loading dialog, which success and onFaild dismiss.
 */
package obmetec.zgf.com.obmetec.activity.Comment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.UserInfoBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class AddCommentManActivity extends WLActivity {
    @Bind(R.id.et_man_name)
    EditText et_man_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    UserPre pre;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    /**
     * Holds whatever preferences return for "Commentator"; only the exact text "true" triggers the
     * prefill request.
     */
    private String isCommentator="";
    @Override
    public int setLayoutId() {
        return R.layout.activity_add_comment_man;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre=new UserPre(this);
        setTitleText("申请评论员");
        access_id= SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token= SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId= SharePreferenceUtil.getSharedStringData(context,"deviceId");
        isCommentator= SharePreferenceUtil.getSharedStringData(context,"Commentator");
        // A null or any text other than "true" leaves the form empty and sends no request.
        if(isCommentator!=null&&"true".equals(""+isCommentator)){
            getMess();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * The dialog is shown before the request; the answer arrives in success under
     * Constants.GET_USERINFO.
     */
    public void getMess(){
        showDialog();
        pre.getMemberInfo(asscess_token,access_id,deviceId);
    }
    @OnClick(R.id.tv_submit)
    public void submit(View view){
        String man_name=et_man_name.getText().toString().trim();
        // The name is checked first, so with both fields empty only the name prompt appears and
        // nothing is sent.
        if("".equals(man_name)){
            UIUtils.showToast(this,getResources().getString(R.string.input_man_name));
        }else{
            String phone=et_phone.getText().toString().trim();
            if("".equals(phone)){
                UIUtils.showToast(this,getResources().getString(R.string.input_man_phone));
            }else{
                showDialog();
                // Only the name, the phone and the "true" flag carry data; the other positional
                // arguments go as empty strings. The reply comes to success under
                // Constants.UPD_MEMBERINFO.
                pre.setMemberInfo(asscess_token,access_id,"",man_name,"",phone,"",deviceId,"true","");
            }
        }


    }
    @Override
    public void success(Object obj, int requestCode) {
        String name="";
        String phone="";
        dismissDialog();
        switch (requestCode) {
            case Constants.GET_USERINFO:
                dismissDialog();
                UserInfoBean bean=(UserInfoBean)obj;
                // When isSuccess is false the fields keep their current text and no message is
                // shown.
                if(bean.isSuccess()){
                    // A null nickname and an empty one both end as an empty field, so setText
                    // never receives null.
                    if(bean.getResult().getNickName()==null||"".equals(bean.getResult().getNickName())){
                        name="";
                    }else{
                        name=bean.getResult().getNickName();
                    }
                    if(bean.getResult().getTelephone()==null||"".equals(bean.getResult().getTelephone())){
                        phone="";
                    }else{
                        phone=bean.getResult().getTelephone();
                    }
                    et_man_name.setText(name);
                    et_phone.setText(phone);
                }
                break;
            case Constants.UPD_MEMBERINFO:
                dismissDialog();
                CommonBean commonBean=(CommonBean) obj;
                if(commonBean.isSuccess()){
                    // The flag is stored before finishing, so the next visit to this screen
                    // prefills the form from the server.
                    SharePreferenceUtil.setSharedStringData(context,"Commentator","true");
                    UIUtils.showToast(this,"申请成功");
                    Intent intent=new Intent();
                    // Result code 111 with an empty intent tells the caller the application went
                    // through; a failed reply leaves the screen open with no result set.
                    setResult(111,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }


}
