/*
 * Drives the app's member screens end to end under Robolectric against the shared backend
 * replacement, checking both what each screen shows and what the server's in-memory store holds
 * afterwards. Each test logs a seeded member in through loginAs, starts or reaches a screen, taps
 * views, and uses waitUntil to run the looper until a reply has been handled. Tests run in name
 * order because the store persists across them: balances, nicknames, follows and collects changed
 * by one test are what later tests see. State a test changes outside the store, such as a static
 * page size or the proxy port, is put back in a finally block.
 */
package obmetec.zgf.com.obmetec;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import obmetec.server.Store;
import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.Mine.BaseMessActivity;
import obmetec.zgf.com.obmetec.activity.Mine.BindZhiFuBaoActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MineMainActivity;
import obmetec.zgf.com.obmetec.activity.Mine.ModifyNameActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyDongTaiActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyZiChanActivity;
import obmetec.zgf.com.obmetec.activity.Mine.TiXianActivity;
import obmetec.zgf.com.obmetec.activity.Mine.TiXianSuccessActivity;
import obmetec.zgf.com.obmetec.fragment.MineFragment;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.zxing.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-57: the mine tab, profile, member pages, posts, balance, withdrawal and Alipay binding. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MineJobsTest extends JobTestBase {

    /**
     * Looks a seeded member up by uid in the live store, so assertions see what the server last
     * wrote; get() throws NoSuchElementException when no member has that uid.
     */
    private static Store.Member member(int uid) {
        return server.store().members.stream().filter(m -> m.uid == uid).findFirst().get();
    }

    /**
     * Selects the mine tab, then waits because the fragment is attached only once the looper runs;
     * the second stream pass returns the first MineFragment now present.
     */
    private static MineFragment mineTab(HomeActivity home) {
        click(home.findViewById(R.id.rb_mine));
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));
        return (MineFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /**
     * Taps the view showing exactly this text inside the most recently shown dialog; if withText
     * finds no such view it returns null and click fails with a NullPointerException.
     */
    private static void clickInDialog(String text) {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * Waits until the most recently shown dialog is no longer showing; some dialog must already
     * have been shown, since getLatestDialog() otherwise returns null.
     */
    private static void loaded() {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts data rows only, because the adapter's count includes header and footer views; for
     * example, an adapter count of 9 with one header and one footer gives 7 rows.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void job47_mineHeaderShowsMemberOrLoginPrompt() throws Exception {
        // Nobody is logged in yet, so the header shows the login prompt, and a tap on the head
        // picture opens LoginActivity.
        HomeActivity out = start(HomeActivity.class, null);
        View header = mineTab(out).getView();
        assertEquals("登录/注册", ((TextView) header.findViewById(R.id.user_name)).getText().toString());
        click(header.findViewById(R.id.circle_head));
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(out)));
        // A new HomeActivity is started after logging in so that the header is built from the
        // stored login.
        loginAs("13800000001", "123456");
        MineFragment mine = mineTab(start(HomeActivity.class, null));
        ImageView head = (ImageView) mine.getView().findViewById(R.id.circle_head);
        // A drawable not created from a resource id (<= 0) came from a decoded image rather than a
        // bundled drawable, so this waits for the member's head picture as well as the nickname.
        waitUntil(() -> "美食达人阿杰".equals(((TextView) mine.getView().findViewById(R.id.user_name)).getText().toString())
                && head.getDrawable() instanceof BitmapDrawable && shadowOf(head.getDrawable()).getCreatedFromResId() <= 0);
    }

    @Test
    public void job48_changeBackgroundUploadsAndSetsBgImg() throws Exception {
        loginAs("13800000004", "123456");
        HomeActivity home = start(HomeActivity.class, null);
        View mine = mineTab(home).getView();
        // Two rounds check that the background can be changed again after a first change.
        for (int n = 0; n < 2; n++) {
            // Clears earlier toasts so waitForToast cannot pass on the previous round's success
            // message.
            ShadowToast.reset();
            click(mine.findViewById(R.id.mine_bg));
            pickFromAlbum(home, "bg" + n + ".png");
            waitForToast("修改成功");
            // The server must have stored a path under the background upload folder and also hold
            // the uploaded file under that path.
            assertTrue(member(4).bgImg.startsWith("/upload/bgImg/"));
            assertTrue(server.store().files.containsKey(member(4).bgImg));
        }
    }

    @Test
    public void job49_scanMemberCodeOpensTheirPage() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        HomeActivity home = start(HomeActivity.class, null);
        click(mineTab(home).getView().findViewById(R.id.saoyisao));
        // Robolectric records the permission request but does not answer it, so the test grants
        // the camera and calls onRequestPermissionsResult itself with the same request code; the
        // scan screen is started after that.
        int rc = shadowOf(home).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(rc, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = nextStarted(home);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Encodes the member code "m_3" as a 300x300 QR matrix.
        BitMatrix qr = new QRCodeWriter().encode("m_3", BarcodeFormat.QR_CODE, 300, 300);
        // A 640x480 preview frame in the camera's YUV layout takes 640*480*3/2 = 460800 bytes;
        // only the first 640*480 bytes, the luma plane, are written, and the chroma bytes stay
        // zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The QR square is centred: x runs from 170 to 469 since (640-300)/2 = 170, and y
                // from 90 to 389 since (480-300)/2 = 90; dark modules become 0 and every other
                // pixel 255.
                frame[y * 640 + x] = x >= 170 && x < 470 && y >= 90 && y < 390 && qr.get(x - 170, y - 90) ? 0 : (byte) 255;
            }
        }
        // The activity's private camera field is read so that a frame can be pushed through its
        // preview callback as if the camera had delivered it.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        shadowOf(camera).invokePreviewCallback(frame);
        // Decoding the code must open that member's page, with the decoded text as its access_id
        // extra.
        Intent member = nextStarted(capture);
        assertEquals(MineMainActivity.class.getName(), screen(member));
        assertEquals("m_3", member.getStringExtra("access_id"));
    }

    @Test
    public void job49_interruptedCameraRequestAsksForPermission() throws Exception {
        loginAs("13800000001", "123456");
        HomeActivity home = start(HomeActivity.class, null);
        click(mineTab(home).getView().findViewById(R.id.saoyisao));
        // Empty permission and result arrays stand for a request the user interrupted; the screen
        // must then show the camera permission toast.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("请允许获取相机权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job50_editProfileSavesNameSexAddress() throws Exception {
        loginAs("13800000004", "123456");
        BaseMessActivity mess = start(BaseMessActivity.class, null);
        waitUntil(() -> "花艺师小林".equals(text(mess, R.id.user_name)));
        for (int n = 0; n < 2; n++) {
            // ImgPath is read before each pick so the wait ends only when the new upload's path
            // has replaced it; two rounds check that the head can be changed twice.
            String before = ReflectionHelpers.getField(mess, "ImgPath");
            click(mess.findViewById(R.id.linear_head));
            pickFromAlbum(mess, "head" + n + ".png");
            waitUntil(() -> !before.equals(ReflectionHelpers.getField(mess, "ImgPath")));
        }
        click(mess.findViewById(R.id.linear_name));
        // The name editor is opened for a result; the test builds it from that intent, edits it,
        // and hands its result code and intent back to the profile screen, as the system would.
        Intent ask = shadowOf(mess).getNextStartedActivityForResult().intent;
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, ask).setup().get();
        ((EditText) modify.findViewById(R.id.name)).setText("花艺师林林");
        click(modify.findViewById(R.id.title_right));
        shadowOf(mess).receiveResult(ask, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        click(mess.findViewById(R.id.linear_sex));
        // Choosing the male option in the sex dialog is stored on the server as sex 1.
        clickInDialog("男");
        ((EditText) mess.findViewById(R.id.et_address)).setText("杭州市滨江区");
        click(mess.findViewById(R.id.title_right));
        waitForToast("修改成功");
        // The screen closes itself after the save succeeds, and the store is checked only then.
        waitUntil(mess::isFinishing);
        assertEquals("花艺师林林", member(4).nickName);
        assertEquals(1, member(4).sex);
        assertEquals("杭州市滨江区", member(4).address);
        assertTrue(server.store().files.containsKey(member(4).headImage));
    }

    @Test
    public void job51_modifyNameReturnsEditedName() {
        ModifyNameActivity modify = start(ModifyNameActivity.class, extras("name", "旧名"));
        EditText name = (EditText) modify.findViewById(R.id.name);
        assertEquals("旧名", name.getText().toString());
        // The clear button must empty the field.
        click(modify.findViewById(R.id.delete_img));
        assertEquals("", name.getText().toString());
        // Surrounding spaces are trimmed from the returned name, and the result code is 102.
        name.setText(" 新名 ");
        click(modify.findViewById(R.id.title_right));
        assertEquals(102, shadowOf(modify).getResultCode());
        assertEquals("新名", shadowOf(modify).getResultIntent().getStringExtra("name"));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void job51_emptyNicknameIsRefused() {
        ModifyNameActivity modify = start(ModifyNameActivity.class, extras("name", "旧名"));
        ((EditText) modify.findViewById(R.id.name)).setText("  ");
        click(modify.findViewById(R.id.title_right));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertNull(shadowOf(modify).getResultIntent());
    }

    @Test
    public void job52_memberPageShowsCountsAndNickname() throws Exception {
        loginAs("13800000001", "123456");
        // Another member's page, opened by access id, shows their nickname and their purchase,
        // sale and promotion counts.
        MineMainActivity other = start(MineMainActivity.class, extras("access_id", "m_3"));
        waitUntil(() -> "茶社老李".equals(text(other, R.id.user_name)));
        assertEquals("1", text(other, R.id.goumai_size));
        assertEquals("1", text(other, R.id.chushou_size));
        assertEquals("1", text(other, R.id.tuiguang_size));
        // The own page is opened with the "mine" extra instead of an id, and its follow button is
        // hidden.
        MineMainActivity own = start(MineMainActivity.class, extras("mine", "mine"));
        waitUntil(() -> "美食达人阿杰".equals(text(own, R.id.user_name)));
        assertEquals("2", text(own, R.id.chushou_size));
        assertEquals("3", text(own, R.id.tuiguang_size));
        assertEquals(View.GONE, own.findViewById(R.id.title_right0).getVisibility());
    }

    @Test
    public void job53_followMemberChangesIcon() throws Exception {
        loginAs("13800000004", "123456");
        MineMainActivity page = start(MineMainActivity.class, extras("access_id", "m_3"));
        ImageView follow = (ImageView) page.findViewById(R.id.title_right0);
        // The follow icon starts as the not-followed drawable; after the tap and the success toast
        // it must switch to the followed drawable, and the store must hold a follow from member 4
        // to member 3.
        waitUntil(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.guanzhu);
        click(follow);
        waitForToast("关注成功");
        waitUntil(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.guanzhu_click);
        assertTrue(server.store().follows.stream().anyMatch(r -> r.memberUid == 4 && r.people == 3));
    }

    @Test
    public void job54_memberPostsListAndCollect() throws Exception {
        loginAs("13800000004", "123456");
        MyDongTaiActivity posts = start(MyDongTaiActivity.class, extras("people", "m_3", "dongtai", "dongtai"));
        ListView list = ((PullToRefreshListView) posts.findViewById(R.id.common_listview)).getRefreshableView();
        // Only the posts of member 3 in state "0" are expected in the list.
        long shown = server.store().posts.stream().filter(d -> d.memberUid == 3 && "0".equals(d.state)).count();
        waitUntil(() -> rows(list) == shown && withText(list, "茶社老李") != null);
        // reduce keeps the last matching post, the one whose collect record is checked.
        int post = server.store().posts.stream().filter(d -> d.memberUid == 3).reduce((a, b) -> b).get().uid;
        // Any earlier collect of that post by member 4 is removed so that the tap adds a record
        // rather than finding one already there.
        server.store().collects.removeIf(r -> r.memberUid == 4 && r.dynamicId == post);
        // The first data row follows the header views, so its child index is the header count.
        click(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.checkbox));
        waitUntil(() -> server.store().collects.stream().anyMatch(r -> r.memberUid == 4 && r.dynamicId == post));
    }

    @Test
    public void job54_collectOnPageTwoReloadsFromPageOne() throws Exception {
        loginAs("13800000004", "123456");
        // A page size of 1 makes the second post reachable only through a second page; the static
        // field is set back to 10 in finally so later tests see the normal size.
        ReflectionHelpers.setStaticField(MyDongTaiActivity.class, "pageSize", 1);
        try {
            MyDongTaiActivity posts = start(MyDongTaiActivity.class, extras("people", "m_3", "dongtai", "dongtai"));
            PullToRefreshListView pull = (PullToRefreshListView) posts.findViewById(R.id.common_listview);
            ListView list = pull.getRefreshableView();
            waitUntil(() -> rows(list) == 1);
            // Scrolling to the end first lets the drag count as a pull-up from the end, which
            // loads page two.
            list.scrollListBy(list.getHeight());
            pullUp(pull);
            waitUntil(() -> rows(list) == 2);
            View box = null;
            // The first children can be header views without a checkbox, so the loop takes the
            // first child that has one.
            for (int i = 0; box == null; i++) {
                box = list.getChildAt(i).findViewById(R.id.checkbox);
            }
            click(box);
            waitUntil(() -> server.store().collects.stream().anyMatch(r -> r.memberUid == 4));
            // After collecting on page two, the list reloads from page one alone: one row, with
            // the dialog closed.
            waitUntil(() -> rows(list) == 1 && !ShadowDialog.getLatestDialog().isShowing());
            // The collect is removed so that later tests start from the seeded records.
            server.store().collects.removeIf(r -> r.memberUid == 4);
        } finally {
            ReflectionHelpers.setStaticField(MyDongTaiActivity.class, "pageSize", 10);
        }
    }

    @Test
    public void job54_mineDynamicOpensOwnPosts() throws Exception {
        loginAs("13800000001", "123456");
        HomeActivity home = start(HomeActivity.class, null);
        click(mineTab(home).getView().findViewById(R.id.linear_dynamic));
        Intent open = nextStarted(home);
        // The mine tab opens the posts screen with the "people" extra "m_0"; the list must then
        // hold every post of member 1, not only the state "0" ones counted for another member's
        // page.
        assertEquals("m_0", open.getStringExtra("people"));
        MyDongTaiActivity posts = Robolectric.buildActivity(MyDongTaiActivity.class, open).setup().get();
        ListView list = ((PullToRefreshListView) posts.findViewById(R.id.common_listview)).getRefreshableView();
        long own = server.store().posts.stream().filter(d -> d.memberUid == 1).count();
        waitUntil(() -> rows(list) == own && withText(list, "美食达人阿杰") != null);
    }

    @Test
    public void job55_balanceAndRecords() throws Exception {
        loginAs("13800000001", "123456");
        MyZiChanActivity assets = start(MyZiChanActivity.class, null);
        // The balance is shown with the currency sign; the records list must then show the
        // expected entry and hold 7 rows.
        waitUntil(() -> "￥128.5".equals(text(assets, R.id.money)));
        ListView list = ((PullToRefreshListView) assets.findViewById(R.id.common_listview)).getRefreshableView();
        waitUntil(() -> withText(list, "-33.48") != null);
        assertEquals(7, rows(list));
    }

    @Test
    public void job55_failedReloadKeepsRecords() throws Exception {
        loginAs("13800000001", "123456");
        ActivityController<MyZiChanActivity> c = Robolectric.buildActivity(MyZiChanActivity.class).setup();
        ListView list = ((PullToRefreshListView) c.get().findViewById(R.id.common_listview)).getRefreshableView();
        waitUntil(() -> withText(list, "-33.48") != null);
        // Removing the stored access token from the server's token set makes the next request fail
        // with an expired-login reply.
        server.store().tokens.remove(SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "access_token"));
        // Pausing and resuming the screen makes it query again; the failed query must show the
        // expired-login toast and leave the 7 rows already shown.
        c.pause().resume();
        waitForToast("登录已失效，请重新登录");
        assertEquals(7, rows(list));
    }

    @Test
    public void job55_withdrawTapAfterFailedQuery() throws Exception {
        loginAs("13800000001", "123456");
        // network(false) points the proxy at a closed port, so the balance query fails; finally
        // restores it so later tests reach the server.
        network(false);
        try {
            MyZiChanActivity assets = start(MyZiChanActivity.class, null);
            loaded();
            click(assets.findViewById(R.id.tv_tixian));
            // With no balance loaded, the withdraw tap must open no screen.
            assertNull(shadowOf(assets).getNextStartedActivity());
        } finally {
            network(true);
        }
    }

    @Test
    public void job55_noAlipayBoundAsksToBind() throws Exception {
        // Member 2 has a balance but nothing bound, so withdrawing shows a dialog whose bind
        // choice opens BindZhiFuBaoActivity.
        loginAs("13800000002", "123456");
        MyZiChanActivity assets = start(MyZiChanActivity.class, null);
        waitUntil(() -> "￥10.54".equals(text(assets, R.id.money)));
        click(assets.findViewById(R.id.tv_tixian));
        clickInDialog("去绑定");
        assertEquals(BindZhiFuBaoActivity.class.getName(), screen(nextStarted(assets)));
    }

    @Test
    public void job56_withdrawLowersBalance() throws Exception {
        loginAs("13800000001", "123456");
        // The balance is read from the store and passed as the money extra, so the screen checks
        // against the same figure the server holds.
        double before = member(1).balance;
        TiXianActivity tixian = start(TiXianActivity.class, extras("money", "" + before, "phone", "13800000001"));
        ((EditText) tixian.findViewById(R.id.et_money)).setText("20");
        click(tixian.findViewById(R.id.tv_submit));
        // A confirmation dialog names the target account by phone; confirming opens the success
        // screen and lowers the stored balance by exactly 20, compared with a 1e-9 tolerance for
        // double rounding.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否提现到13800000001支付宝账号") != null);
        clickInDialog("确定");
        assertEquals(TiXianSuccessActivity.class.getName(), screen(nextStarted(tixian)));
        assertEquals(before - 20, member(1).balance, 1e-9);
    }

    @Test
    public void job56_withdrawAboveBalanceIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        // 500 exceeds the balance, 128.5 as seeded, since this test sorts before the one that
        // withdraws 20; the dialog's retry choice clears the field, and nothing is sent or
        // deducted.
        double before = member(1).balance;
        TiXianActivity tixian = start(TiXianActivity.class, extras("money", "" + before, "phone", "13800000001"));
        EditText amount = (EditText) tixian.findViewById(R.id.et_money);
        amount.setText("500");
        click(tixian.findViewById(R.id.tv_submit));
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号余额不足，不能提现") != null);
        clickInDialog("重新输入");
        assertEquals("", amount.getText().toString());
        assertNull(shadowOf(tixian).getNextStartedActivity());
        assertEquals(before, member(1).balance, 1e-9);
    }

    @Test
    public void job56_loneDecimalPointIsRefused() {
        // A lone decimal point counts as no amount, so the screen shows the enter-amount toast.
        TiXianActivity tixian = start(TiXianActivity.class, extras("money", "128.5", "phone", "13800000001"));
        ((EditText) tixian.findViewById(R.id.et_money)).setText(".");
        click(tixian.findViewById(R.id.tv_submit));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job57_bindAlipayAccount() throws Exception {
        loginAs("13800000005", "123456");
        BindZhiFuBaoActivity bind = start(BindZhiFuBaoActivity.class, null);
        // Waits for the screen's opening dialog to close before typing.
        loaded();
        ((EditText) bind.findViewById(R.id.bindPhone_edit_phone)).setText("wang@example.com");
        ((EditText) bind.findViewById(R.id.et_name)).setText("王 姐");
        click(bind.findViewById(R.id.tv_submit));
        waitForToast("绑定成功");
        assertEquals("wang@example.com", member(5).alipay);
        assertEquals("王姐", member(5).name);
    }
}
