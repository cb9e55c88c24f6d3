/*
 * Lets the user send a feedback text with an optional phone number. initView sets the titles,
 * turns the right-hand title text into the send button and reads the stored token and device id. A
 * tap runs aboutConfirm, which refuses empty content and otherwise passes both texts to UserPre.
 * The reply arrives through success under request code Constants.YJFK. On success it shows the
 * server's result text and closes the screen; on failure it shows the error message.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class FeedBackActivity extends WLActivity {
    /*
        * 意见反馈
        * */
    @Bind(R.id.feedback_edit_content)
    EditText feedbackEditContent;
    @Bind(R.id.feedback_edit_phone)
    EditText feedbackEditPhone;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;

    /**
     * Created in initView; it must exist before any tap reaches saveOpinion.
     */
    UserPre pre;
    private String access_id;
    private String asscess_token;
    private String deviceId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public View setLayoutView() {

        return null;
    }

    @Override
    public void initView() {
        pre=new UserPre(this);
        setTitleText("意见反馈");
        title_right_tv.setText("发送");

        // These are read once and kept for the screen's lifetime; the token and device id go out
        // with each send.
        access_id= SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token=SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId=SharePreferenceUtil.getSharedStringData(context,"deviceId");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.title_right_tv)
    public void onClick() {
        aboutConfirm();
    }

    private void aboutConfirm() {
        // Only the content is required; the phone text may be empty and is sent unchanged.
        String feedtackContent = feedbackEditContent.getText().toString();
        String feedtackPhone = feedbackEditPhone.getText().toString();
        if (TextUtils.isEmpty(feedtackContent)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            saveOpinion(feedtackContent, feedtackPhone);
        }
    }

    private void saveOpinion(String feedtackContent, String feedtackPhone) {

        // The id is read again from preferences rather than from the access_id field. When it is
        // empty, no request is made and the user sees nothing.
        String id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        if (!"".equals(id))
            pre.SaveOpinion(asscess_token,id,deviceId,feedtackContent,feedtackPhone);

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // dismissDialog runs before the switch, so it happens for whatever request code arrives.
        dismissDialog();
        switch (requestCode) {

            case Constants.YJFK:
                CommonBean commonBean=(CommonBean)obj;
                // On success the toast shows getResult, not getMsg, and finish closes the screen;
                // on failure the screen stays open and shows the message.
                if (commonBean.isSuccess()){
                    UIUtils.showToast(this,commonBean.getResult());
                    finish();
                }else
                    UIUtils.showToastSafe(commonBean.getMsg());
                break;
        }
    }

    private void saveOpinionSuccess(Object obj) {
        // Shows getMsg in both outcomes and closes the screen only when isSuccess is true.
        BaseBean baseBean = (BaseBean) obj;
        if (baseBean.isSuccess()) {
            Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
