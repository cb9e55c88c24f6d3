/*
 * Shows a user's profile page: avatar, nickname, three counts (tgCount, sellCount, buyCount) and a
 * follow toggle. initView reads the stored credentials and the intent extras to decide whose
 * profile to load, then getDetails asks MinePre for it, and the reply arrives in success under
 * Constants.MINE_MAIN. Tapping the follow icon sends a follow request, and on success the details
 * are fetched again so the icon shows the new state. Opening with the "mine" extra shows the
 * caller's own page and hides the follow and dynamics buttons.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.MineMainBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;

/**
 * 个人首页
 * <p>
 */
public class MineMainActivity extends WLActivity {


    @Bind(R.id.tuiguang_size)
    TextView tuiguang_size;
    @Bind(R.id.goumai_size)
    TextView goumai_size;
    @Bind(R.id.chushou_size)
    TextView chushou_size;
    @Bind(R.id.circle_head)
    CircleImageView circle_head;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.title_right0)
    ImageView title_right0;
    @Bind(R.id.toDongtai)
    TextView toDongtai;
    @Bind(R.id.mine_bg)
    ImageView mine_bg;
    private String access_id;
    private String asscess_token;
    private String deviceId;

    MinePre pre;
    /**
     * 想进页面的人
     */
    private String attention_people = "";
    private String mineExtra;

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine_main;
    }

    @Override
    public View setLayoutView() {
        return null;
    }


    @Override
    public void initView() {
        // Makes the status bar translucent so the layout can draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        pre = new MinePre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("access_id")) {
            attention_people = bundle.getString("access_id");
        }
        if (bundle != null && bundle.containsKey("mine")) {
            // mineExtra is only set from the "mine" extra. On other profiles it stays null, so the
            // check in success still shows the follow state.
            mineExtra = bundle.getString("mine");
            //我的页面进来的
            title_right0.setVisibility(View.GONE);
            // The own-profile case sends the fixed value "m_0" in place of a user id, overriding
            // any "access_id" extra read just above.
            attention_people = "m_0";
            toDongtai.setVisibility(View.GONE);
        } else {
            title_right0.setVisibility(View.VISIBLE);
        }
        getDetails();
    }

    /**
     * 获取详情
     */
    public void getDetails() {
        showDialog();
        pre.MineMain(asscess_token, access_id, deviceId, attention_people);
    }

    /**
     * 关注
     *
     * @param view
     */
    @OnClick(R.id.title_right0)
    public void GuanZhu(View view) {
        showDialog();
        // Uses the same attention_people as the details request, so the follow acts on the profile
        // shown; the reply comes back as Constants.GUAN_ZHU.
        pre.GuanZhu(access_id, attention_people + "");
    }


    @Override
    public void initData() {


    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.title_back)
    public void back(View view) {
        finish();
    }

    /**
     * 去动态页面
     */
    @OnClick(R.id.toDongtai)
    public void toDongTai(View view) {
        Bundle bundle = new Bundle();
        // The dynamics page gets the shown profile's id under "people" and the value "dongtai"
        // under "dongtai".
        bundle.putString("people", attention_people);
        bundle.putString("dongtai", "dongtai");
        gotoActivity(MyDongTaiActivity.class, bundle);
    }


    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case Constants.GUAN_ZHU:
                CommonBean guanZhuBean = (CommonBean) obj;
                // A failed follow reply only closes the dialog; nothing else is shown.
                if (guanZhuBean.isSuccess()) {
                    UIUtils.showToast(this, guanZhuBean.getResult());
                    getDetails();
                }
                break;
            case Constants.MINE_MAIN:
                dismissDialog();
                MineMainBean bean = (MineMainBean) obj;
                if (bean.isSuccess()) {// 获取成功
                    String ImgPath =
                            bean.getResult().getHeadImage() == null ? "" : bean
                                    .getResult().getHeadImage();
                    // A null image path becomes "" and skips loading, leaving circle_head
                    // unchanged; otherwise the path is appended to the fixed server base and shown
                    // with R.drawable.head as placeholder.
                    if (!ImgPath.equals("")) {
                        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + ImgPath,
                                circle_head, R.drawable.head);
                    }
                    String guanzhu_type = bean.getResult().getAttention() + "";
                    if (!"mine".equals(mineExtra)) {//不是我的页面进入的时候才会判断
                        // An attention value of "0" shows the unfollowed icon; any other value
                        // shows the followed one.
                        if (guanzhu_type.equals("0")) {//未关注
                            title_right0.setImageResource(R.drawable.guanzhu);
                        } else {
                            title_right0.setImageResource(R.drawable.guanzhu_click);
                        }
                    }
                    int bugCount = bean.getResult().getBuyCount();
                    int sellCount = bean.getResult().getSellCount();
                    int tgCount = bean.getResult().getTgCount();
                    // A null nickname shows the fixed placeholder text instead.
                    String nickName = bean.getResult().getNickName() == null ? "未添加昵称" : bean
                            .getResult().getNickName();
                    tuiguang_size.setText(tgCount + "");
                    chushou_size.setText(sellCount + "");
                    goumai_size.setText(bugCount + "");
                    user_name.setText(nickName);
                }

                // Runs whether or not the reply succeeded, so the server message is toasted in
                // both cases.
                UIUtils.showToastSafe(bean.getMsg());
                // Either of these two error codes sends the user to login and closes this page.
                if ("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())) {
                    //Token和id验证失败
                    UIUtils.showToast(this, bean.getMsg());
                    gotoActivityT(LoginActivity.class);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed request only closes the loading dialog, leaving the fields as they were.
        dismissDialog();
    }

}
