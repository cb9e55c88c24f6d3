/*
 * Report screen: the user types a report and an optional phone number and sends it from the title
 * bar. initView reads access_id and the reported itemId, the send tap goes through aboutConfirm,
 * which rejects empty content, and saveOpinion sends UserPre.JuBao. success handles the
 * Constants.JuBao reply by showing the result and closing the screen, or by showing the error
 * message and staying open.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.os.Bundle;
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

/**
 * 举报
 */

public class JuBaoActivity extends WLActivity {

    @Bind(R.id.feedback_edit_content)
    EditText feedbackEditContent;
    @Bind(R.id.feedback_edit_phone)
    EditText feedbackEditPhone;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    @Override
    public int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public View setLayoutView() {
        return null;
    }
    UserPre pre;
    private String access_id;
    /**
     * Identifier of the reported item, taken from the Intent extras; it requires that the screen
     * was started with extras.
     */
    private String itemId;
    @Override
    public void initView() {
        pre = new UserPre(this);
        setTitleText("举报");
        title_right_tv.setText("发送");
        access_id = SharePreferenceUtil.getSharedStringData(context,"access_id");
        Bundle bundle = getIntent().getExtras();
        itemId=bundle.getString("itemId");
    }

    @Override
    public void initData() {

    }


    /**
     * Receives taps from the binder's debouncing listener on title_right_tv.
     */
    @OnClick({R.id.title_right_tv})
    public void onClick() {

        aboutConfirm();

    }

    /**
     * 检查举报内容
     */
    private void aboutConfirm() {

        String content = feedbackEditContent.getText().toString();
        String telephone = feedbackEditPhone.getText().toString();

        // Only the content is required; the phone number is sent as typed, even when empty.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show();
        } else {
            saveOpinion(content,telephone);
        }
    }

    /**
     *
     * 提交举报
     */
    private void saveOpinion(String content,String telephone) {
        // access_id is read again from preferences here instead of using the field read in
        // initView.
        String access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // When the stored id is the empty string, nothing is sent and no message appears.
        if (!"".equals(access_id)) {
            pre.JuBao(access_id, content, telephone,itemId);
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case Constants.JuBao:
                CommonBean bean = (CommonBean) obj;
                // On success getResult is shown and the screen closes; on failure getMsg is shown
                // and the typed text stays for another attempt.
                if(bean.isSuccess()){
                    UIUtils.showToast(this,bean.getResult());
                    finish();
                }else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;

        }
    }

    /**
     * Handles a reply as a BaseBean: its message is shown either way, and the screen closes only
     * on success.
     */
    private void saveOpinionSuccess(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        if (baseBean.isSuccess()) {
            Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
