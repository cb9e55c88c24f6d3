/*
 * Robolectric tests of the account screens. Each test drives an activity through its views against
 * the server object the tests share, then checks toasts, started intents, shared preferences and
 * the server's store. The helpers type into fields, read preferences, log in through the real
 * LoginActivity, and create members by calling the store directly. Tests that create accounts each
 * use their own phone number, so they do not collide with the members already in the store or with
 * one another.
 */
package obmetec.zgf.com.obmetec;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Login.ForgetPassword0Activity;
import obmetec.zgf.com.obmetec.activity.Login.ForgetPassword1Activity;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Login.RegisterActivity;
import obmetec.zgf.com.obmetec.activity.Mine.AboutusActivity;
import obmetec.zgf.com.obmetec.activity.Mine.ChangePwdActivity;
import obmetec.zgf.com.obmetec.activity.Mine.FeedBackActivity;
import obmetec.zgf.com.obmetec.activity.Mine.SettingActivity;
import obmetec.zgf.com.obmetec.activity.Mine.XieyiActivity;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-9 and 67-71: log in, register, reset, feedback, change password, log out, about, agreement. */
public class AccountJobsTest extends JobTestBase {

    /**
     * The id must belong to an EditText in a's current layout, or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the preferences where the login flow saves its session fields, as job04 checks.
     */
    private static String pref(String key) {
        return SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    /** Types into LoginActivity, submits, grants the phone-state request as the system would (its dialog's intent dropped). */
    private static LoginActivity login(String phone, String pwd) {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, pwd);
        // Submitting triggers a runtime permission request. Robolectric shows no system prompt, so
        // the request is read back and answered below.
        a.findViewById(R.id.tv_submit).performClick();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Removes the intent that belongs to the permission dialog, so a later nextStarted call
        // returns the screen that login opens.
        shadowOf(a).getNextStartedActivity();
        shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        // The shadow grant makes later permission checks pass. The explicit callback is also
        // needed, because Robolectric does not deliver onRequestPermissionsResult by itself.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return a;
    }

    /** A fresh member with password 123456, made on the server. */
    private static void member(String phone) {
        Map<String, String> p = new HashMap<>();
        p.put("phone", phone);
        // Goes to the store directly instead of through the register screen. A code must be
        // requested before server.smsCode can return one.
        server.store().call("member/getPhoneVerificationCode", p, null);
        p.put("code", server.smsCode(phone));
        p.put("password", "123456");
        server.store().call("member/phoneRegister", p, null);
    }

    @Test
    public void job04_loginStoresTokenAndOpensHome() {
        LoginActivity a = login("13800000001", "123456");
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(a)));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Phone 13800000001 is member uid 1, so access_id is "m_1", the same prefix
        // CaptureActivity treats as a member code.
        assertEquals("m_1", pref("access_id"));
        // The saved token must be one the server issued, mapped to uid 1.
        assertEquals(1, (int) server.store().tokens.get(pref("access_token")));
        // The four fields are joined so that one assertion reports all of them if it fails.
        assertEquals("13800000001|true|true|1", pref("phone") + "|" + pref("seller") + "|" + pref("Commentator") + "|" + pref("ship_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job04_emptyPasswordShowsToastAndSendsNothing() {
        // The token count is taken first, so the test can show that an empty password creates no
        // session on the server.
        int tokens = server.store().tokens.size();
        LoginActivity a = login("13800000001", "");
        waitForToast("请输入密码");
        // An empty password must also open no dialog and start no screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(tokens, server.store().tokens.size());
    }

    @Test
    public void job05_registerCodeIsSent() {
        RegisterActivity a = start(RegisterActivity.class, null);
        click(a.findViewById(R.id.getYZM));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // With no phone typed, the click must end in the toast, and the latest dialog must not be
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(a, R.id.phone, "13900000005");
        click(a.findViewById(R.id.getYZM));
        waitForToast("验证码已发送");
        assertNotNull(server.smsCode("13900000005"));
    }

    @Test
    public void job06_registerThenLogIn() {
        RegisterActivity a = start(RegisterActivity.class, null);
        type(a, R.id.phone, "13900000006");
        a.findViewById(R.id.getYZM).performClick();
        waitForToast("验证码已发送");
        // Reads back the code the server just generated for this phone and enters it as a user
        // would.
        type(a, R.id.code, server.smsCode("13900000006"));
        type(a, R.id.et_newpwd, "abc123");
        type(a, R.id.et_repwd, "abc123");
        a.findViewById(R.id.tv_submit).performClick();
        waitForToast("注册成功");
        assertTrue(a.isFinishing());
        // Logging in with the new password and reaching Home shows that the account exists on the
        // server.
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(login("13900000006", "abc123"))));
    }

    @Test
    public void job07_resetCodeIsSent() {
        ForgetPassword0Activity a = start(ForgetPassword0Activity.class, null);
        type(a, R.id.phone, "13800000002");
        a.findViewById(R.id.getYZM).performClick();
        waitForToast("验证码已发送");
        assertNotNull(server.smsCode("13800000002"));
    }

    @Test
    public void job08_checkedCodeOpensNewPasswordScreen() {
        ForgetPassword0Activity a = start(ForgetPassword0Activity.class, null);
        type(a, R.id.phone, "13800000003");
        a.findViewById(R.id.getYZM).performClick();
        waitForToast("验证码已发送");
        type(a, R.id.code, server.smsCode("13800000003"));
        a.findViewById(R.id.tv_submit).performClick();
        // A one-element array lets the lambda store the intent it pops. The wait polls until the
        // activity has started something for a result.
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (r[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        assertEquals(ForgetPassword1Activity.class.getName(), screen(r[0].intent));
        // The new-password screen is started with request code 1; job09 checks that it ends with
        // result code 2.
        assertEquals(1, r[0].requestCode);
        assertEquals("13800000003", r[0].intent.getStringExtra("phoneoremail"));
    }

    @Test
    public void job09_newPasswordLogsIn() {
        // Does on the server what ForgetPassword0Activity does, requesting a reset code and
        // checking it, so ForgetPassword1Activity can then set a password for this phone.
        member("13900000009");
        Map<String, String> p = new HashMap<>();
        p.put("phone", "13900000009");
        server.store().call("member/getVerificationCode", p, null);
        p.put("code", server.smsCode("13900000009"));
        server.store().call("member/checkCode", p, null);
        Bundle b = new Bundle();
        b.putString("phoneoremail", "13900000009");
        ForgetPassword1Activity a = start(ForgetPassword1Activity.class, b);
        type(a, R.id.et_newpwd, "new999");
        type(a, R.id.et_repwd, "new999");
        a.findViewById(R.id.tv_submit).performClick();
        // Polls until the screen closes, then checks the result code it set for its caller.
        waitUntil(a::isFinishing);
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(login("13900000009", "new999"))));
    }

    @Test
    public void job67_feedbackIsSaved() throws Exception {
        loginAs("13800000002", "123456");
        FeedBackActivity a = start(FeedBackActivity.class, null);
        type(a, R.id.feedback_edit_content, "地图很好用");
        a.findViewById(R.id.title_right_tv).performClick();
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        // The newest opinion is the one just sent. Member uid 2 is the account logged in with
        // phone 13800000002.
        Map<String, Object> o = server.store().opinions.get(server.store().opinions.size() - 1);
        assertEquals("地图很好用|2", o.get("content") + "|" + o.get("memberUid"));
    }

    @Test
    public void job68_changedPasswordLogsIn() throws Exception {
        // A fresh member, so changing its password cannot affect tests that log in as the members
        // already in the store.
        member("13900000068");
        loginAs("13900000068", "123456");
        ChangePwdActivity a = start(ChangePwdActivity.class, null);
        type(a, R.id.et_oldpwd, "123456");
        type(a, R.id.et_newpwd, "654321");
        type(a, R.id.et_renewpwd, "654321");
        a.findViewById(R.id.tv_submit).performClick();
        // After the change the app sends the user to LoginActivity. Logging in with the new
        // password shows that the server accepted it.
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(a)));
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(login("13900000068", "654321"))));
    }

    @Test
    public void job69_logoutClearsLoginAndOpensLogin() throws Exception {
        loginAs("13800000001", "123456");
        // The token is kept from before logout so the server side can be checked afterwards.
        String token = pref("access_token");
        SettingActivity a = start(SettingActivity.class, null);
        a.findViewById(R.id.exit_login).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirms the logout dialog through its right-hand button.
        d.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(a)));
        // Logout empties the stored access_id and removes the old token from the server's token
        // map.
        assertEquals("", pref("access_id"));
        assertNull(server.store().tokens.get(token));
    }

    @Test
    public void job70_aboutShowsVersionName() {
        AboutusActivity a = start(AboutusActivity.class, null);
        // The expected text is a literal version name, so it must change whenever the app's
        // version changes.
        assertEquals("1.0.7", ((TextView) a.findViewById(R.id.banben)).getText().toString());
    }

    @Test
    public void job71_agreementLoadsInWebView() {
        XieyiActivity a = start(XieyiActivity.class, null);
        WebView w = a.findViewById(R.id.webview);
        // Checks the exact agreement address the WebView loaded, including host and port.
        assertEquals("http://203.0.113.10:80/promotion/api/xieyi/getHmtl", shadowOf(w).getLastLoadedUrl());
    }
}
