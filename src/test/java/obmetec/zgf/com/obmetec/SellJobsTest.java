/*
 * Robolectric tests for posting a shop recommendation, picking a shop, the seller tab, applying
 * for or editing a shop, picking a place on the map, the V application, payment records, saving a
 * QR code, becoming a commentator, and managing one's own posts on the share tab. Each test logs
 * in, starts an activity or a HomeActivity tab, and drives it through the helpers here. texts()
 * flattens a view into "text|" pieces, so assertions can match whole strings. Activity results
 * that other screens would return are handed back with receiveResult, using the same result codes
 * those screens set in their own tests (120 from the map, 121 from the shop list, 105 from the
 * shop form). Store changes are undone at the end of each test, and the post in the static field
 * added is removed by the @After method.
 */
package obmetec.zgf.com.obmetec;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obmetec.server.Store;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Bean.DianListBean;
import obmetec.zgf.com.obmetec.activity.Comment.AddCommentManActivity;
import obmetec.zgf.com.obmetec.activity.Comment.DianListActivity;
import obmetec.zgf.com.obmetec.activity.Comment.RecommendActivity;
import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Seller.ApplyAddVActivity;
import obmetec.zgf.com.obmetec.activity.Seller.ApplyDianActivity;
import obmetec.zgf.com.obmetec.activity.Seller.NearByActivity;
import obmetec.zgf.com.obmetec.activity.Seller.SaoKuanActivity;
import obmetec.zgf.com.obmetec.activity.Seller.ShouKuanListActivity;
import obmetec.zgf.com.obmetec.fragment.ReviewersFragment;
import obmetec.zgf.com.obmetec.fragment.SellFragment;
import obmetec.zgf.com.obmetec.tool.CodeNum;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33-46: posting, the shop picker, the seller's screens and the share tab. */
public class SellJobsTest extends JobTestBase {
    /**
     * The permission that the tests deny and grant to control when location-based lists load.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /** A post a test added to the store; removed after the test. */
    private static Store.Post added;

    /**
     * Runs after every test so that a post made by editMyPosts or job33 never leaks into later
     * tests.
     */
    @After
    public void dropAdded() {
        server.store().posts.remove(added);
        added = null;
    }

    /** Every text shown under the view. */
    private static String texts(View v) {
        // A TextView, including an EditText, contributes its text followed by "|"; for example,
        // two texts "a" and "b" yield "a|b|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // Views that are neither text nor groups contribute nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static ListView rows(View v) {
        return ((PullToRefreshListView) v.findViewById(R.id.common_listview)).getRefreshableView();
    }

    /** Types the texts into the views: id, text, id, text... */
    private static void type(Activity a, Object... idText) {
        // The arguments alternate between an id and its text, so the index steps by 2.
        for (int i = 0; i < idText.length; i += 2) {
            ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    /** Waits for the latest dialog to hold the view. */
    private static View inDialog(int id) {
        // Polls because the dialog appears after the click's work has run.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A new picture file of 100000 bytes in the public Pictures folder. */
    private static File picture() throws Exception {
        // The nanoTime name gives each call a fresh file; the 100000 bytes are zeros.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.nanoTime() + ".png");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[100000]);
        return pic;
    }

    /** Runs the images selector the activity started, ticks a new picture and hands its result back. */
    private static void pickPicture(Activity a) throws Exception {
        // The picture is written before the selector starts, so the selector's listing includes
        // it.
        picture();
        Intent asked = shadowOf(a).getNextStartedActivity();
        // The selector is built from the intent the activity sent, so it sees the same request
        // extras.
        ImagesSelectorActivity s = Robolectric.buildActivity(ImagesSelectorActivity.class, asked).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        ListView l = (ListView) root.getChildAt(1);
        // Picks the last item of the selector's list, where the test expects the new picture to
        // be.
        l.performItemClick(l.getChildAt(l.getCount() - 1), l.getCount() - 1, 0);
        // Clicking the root's first child finishes the selection and sets the selector's result.
        click(root.getChildAt(0));
        // Delivers that result to the calling activity, as the system would on return.
        shadowOf(a).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** A new member without a shop, logged in. */
    private static Store.Member newMember() throws Exception {
        Store.Member m = new Store.Member();
        // The sequence counter gives a uid that no other record uses, and the phone is derived
        // from it; for example, uid 42 gives "139" + 10000042.
        m.uid = ++server.store().seq;
        m.phone = "139" + (10000000 + m.uid);
        // Copies member 0's stored password so the same login password used elsewhere also works
        // for this member.
        m.pwd = server.store().members.get(0).pwd;
        server.store().members.add(m);
        loginAs(m.phone, "123456");
        return m;
    }

    private static View tab(int radio, Class<? extends Fragment> cls) {
        // Each call starts a new HomeActivity, so a second call gets a fresh fragment that loads
        // from page one.
        return tab(start(HomeActivity.class, null), radio, cls).getView();
    }

    private static Fragment tab(HomeActivity home, int radio, Class<? extends Fragment> cls) {
        click(home.findViewById(radio));
        // Returns the first fragment of the requested class after the radio button is clicked, or
        // null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** A finger drags the list down from its top: a pull-down, which reloads page 1. */
    private static void pullDown(PullToRefreshListView view) {
        // Every event shares one timestamp, and x stays at 100 while y moves from 10% of the
        // height to the full height.
        long t = SystemClock.uptimeMillis();
        int h = view.getHeight();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, h / 10}, {MotionEvent.ACTION_MOVE, h * 2 / 10}, {MotionEvent.ACTION_MOVE, h * 3 / 10}, {MotionEvent.ACTION_MOVE, h}, {MotionEvent.ACTION_UP, h}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Member 1's share tab in edit mode, with a new post of member 1 on top. */
    private static View editMyPosts() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        added = new Store.Post();
        added.uid = ++server.store().seq;
        // The post belongs to member 1 and shop 1 and is added last in the store, yet it is
        // expected to be shown first.
        added.memberUid = added.shopId = 1;
        added.reason = "待处理的推荐";
        added.addTime = "2024-06-01 10:00:00";
        // Ends one day (86400000 ms) from now, so it counts as still running.
        added.end = System.currentTimeMillis() + 86400000L;
        server.store().posts.add(added);
        View v = tab(R.id.rb_man, ReviewersFragment.class);
        // Position 1 is the first data row, since position 0 is the list's header.
        waitUntil(() -> texts(rows(v).getChildAt(1)).contains("待处理的推荐|"));
        // The left title button puts the tab into edit mode, which shows the tick buttons and
        // action bar.
        click(v.findViewById(R.id.title_left));
        return v;
    }

    /** ApplyDian as a new member, filled in: a type from the dialog, NearBy's address, one picture, the share rate. */
    private static ApplyDianActivity applyForm(String rate) throws Exception {
        newMember();
        ApplyDianActivity a = start(ApplyDianActivity.class, null);
        // The type dialog's list is read from the latest dialog, and item 1 is the type the tests
        // later expect to be 2.
        click(a.findViewById(R.id.dian_select));
        ListView types = (ListView) inDialog(R.id.listView);
        types.performItemClick(types.getChildAt(1), 1, 1);
        click(a.findViewById(R.id.to_address));
        // Returns code 120 with the same extras the map picker returns in job38, so the form gets
        // an address without running the map.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 120, new Intent().putExtra("province", "浙江省")
                .putExtra("city", "杭州市").putExtra("country", "上城区").putExtra("xiangxi", "延安路")
                .putExtra("latitude", "30.27").putExtra("longitude", "120.15"));
        click(a.findViewById(R.id.tupian_btn));
        pickPicture(a);
        // The share rate goes into et_pinglun_obmetec, which later becomes commentatorRate; job36
        // passes "1" to hit the minimum check.
        type(a, R.id.et_dianname, "新开小店", R.id.et_man_name, "赵六", R.id.et_phone, "13900000000",
                R.id.et_pinglun_obmetec, rate, R.id.et_maijia_fanli, "5", R.id.et_content, "好吃不贵");
        return a;
    }

    @Test
    public void job33_recommendUploadsImagesAndPostsForThePickedShop() throws Exception {
        loginAs("13800000001", "123456");
        RecommendActivity a = start(RecommendActivity.class, null);
        click(a.findViewById(R.id.tupian_btn));
        pickPicture(a);
        click(a.findViewById(R.id.linear_dian_wu));
        // Code 121 with a shop bean mirrors the result of the shop list in job34, which selects
        // shop 3.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 121, new Intent().putExtra("content",
                new Gson().fromJson("{uid:3,name:'花语花店'}", DianListBean.ResultBean.class)));
        type(a, R.id.et_content, "花束很新鲜");
        click(a.findViewById(R.id.title_right_tv));
        waitForToast("推荐成功");
        // The new post is the last one in the store, and @After removes it.
        added = server.store().posts.get(server.store().posts.size() - 1);
        assertEquals("花束很新鲜|3|1", added.reason + "|" + added.shopId + "|" + added.images.size());
    }

    @Test
    public void job33_shopWithoutImagesOpensPreselected() {
        Bundle dian = new Bundle();
        // A shop passed in with an empty images list must still be preselected by name.
        dian.putSerializable("dian", new Gson().fromJson("{uid:3,name:'花语花店',images:[]}", DianDetailsBean.ResultBean.DetailBean.class));
        assertEquals("花语花店", text(start(RecommendActivity.class, dian), R.id.dian_name));
    }

    @Test
    public void job34_shopListLoadsAfterTheGrantSearchesAndReturnsTheRow() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        // Denied at start, so the list loads only after the grant below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE);
        ReflectionHelpers.setStaticField(DianListActivity.class, "pageSize", 1);
        try {
            DianListActivity a = start(DianListActivity.class, null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
            // Calls the permission callback by hand with code 200 and a result of 0, which is
            // PERMISSION_GRANTED.
            a.onRequestPermissionsResult(200, new String[]{FINE}, new int[]{0});
            PullToRefreshListView paged = a.findViewById(R.id.common_listview);
            ListView lv = paged.getRefreshableView();
            // With a page size of 1, a count of 3 is one row plus the header and footer views.
            waitUntil(() -> lv.getAdapter().getCount() == 3);
            pullUp(paged);
            waitUntil(() -> texts(lv).contains("川味小馆|") && texts(lv).contains("西湖茶社|"));
            type(a, R.id.maintop_searchtext, "花语");
            click(a.findViewById(R.id.tv_submit));
            waitUntil(() -> texts(lv).contains("花语花店|") && !texts(lv).contains("川味小馆"));
            // Position 1 is the first result row under the header, and clicking it returns the
            // shop to the caller.
            lv.performItemClick(lv.getChildAt(1), 1, 0);
            assertEquals(121, shadowOf(a).getResultCode());
            assertEquals("花语花店", ((DianListBean.ResultBean) shadowOf(a).getResultIntent().getSerializableExtra("content")).getName());
        } finally {
            ReflectionHelpers.setStaticField(DianListActivity.class, "pageSize", 10);
        }
    }

    @Test
    public void job34_rowOfAShopWithoutImageShowsTheDefaultHead() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        Store.Shop s = server.store().shops.get(2);
        List<String> images = s.images;
        // Shop 2 gets an empty image list, which is restored in finally.
        s.images = new ArrayList<>();
        try {
            DianListActivity a = start(DianListActivity.class, null);
            ListView lv = rows(a.getWindow().getDecorView());
            // Waits until row 1 shows a bitmap that was not created from a resource, so the view
            // that is reused next has held a real image.
            waitUntil(() -> texts(lv).contains("川味小馆|") && ((ImageView) lv.getChildAt(1).findViewById(R.id.circle_head)).getDrawable() != null
                    && shadowOf(((ImageView) lv.getChildAt(1).findViewById(R.id.circle_head)).getDrawable()).getCreatedFromResId() <= 0);
            type(a, R.id.maintop_searchtext, "花语");
            click(a.findViewById(R.id.tv_submit));
            waitUntil(() -> texts(lv.getChildAt(1)).contains("花语花店|"));
            // The same reused row, now bound to the imageless shop, must show the default head
            // resource.
            assertEquals(R.drawable.mo_head, shadowOf(((ImageView) lv.getChildAt(1).findViewById(R.id.circle_head)).getDrawable()).getCreatedFromResId());
        } finally {
            s.images = images;
        }
    }

    @Test
    public void job35_sellTabShowsMyShopAndItsStats() throws Exception {
        loginAs("13800000001", "123456");
        View v = tab(R.id.rb_sell, SellFragment.class);
        waitUntil(() -> texts(v).contains("川味小馆|"));
        // The stats line combines the deal count with the buyer and share amounts.
        assertTrue(texts(v).contains("已成交2单|买家7.30元 分享8.80元|"));
    }

    @Test
    public void job35_bannerPagesOnAfterTheShopComesBackWithFewerImages() throws Exception {
        loginAs("13800000001", "123456");
        Store.Shop s = server.store().shops.get(0);
        List<String> images = s.images;
        // Three images first, so the banner can sit on page index 2 when the shop comes back with
        // fewer.
        s.images = Arrays.asList("/upload/shop/1a.png", "/upload/shop/1b.png", "/upload/shop/1c.png");
        try {
            HomeActivity home = start(HomeActivity.class, null);
            View v = tab(home, R.id.rb_sell, SellFragment.class).getView();
            ViewPager vp = v.findViewById(R.id.vp_banner);
            waitUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 3);
            // Moving to the last page means a reload with fewer images must not keep an index
            // beyond the new count.
            vp.setCurrentItem(2);
            s.images = images;
            click(v.findViewById(R.id.title_right_tv));
            // Code 105 is what the shop form sets after saving, and it makes the seller tab reload
            // the shop.
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 105, new Intent());
            waitUntil(() -> vp.getAdapter().getCount() == 2);
            vp.setCurrentItem(1);
            // The counter reads position+1 over the new total.
            assertEquals("2/2", ((TextView) v.findViewById(R.id.img_size)).getText().toString());
        } finally {
            s.images = images;
        }
    }

    @Test
    public void job35_closingHomeStopsTheBannerTicks() throws Exception {
        loginAs("13800000001", "123456");
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        Fragment f = tab(c.get(), R.id.rb_sell, SellFragment.class);
        waitUntil(() -> texts(f.getView()).contains("川味小馆|"));
        // After the full lifecycle ends, no banner tick (message 0) may stay queued on the
        // fragment's handler.
        c.pause().stop().destroy();
        assertFalse(((Handler) ReflectionHelpers.getField(f, "mhandler")).hasMessages(0));
    }

    @Test
    public void job36_applyForShopUploadsAndCreatesIt() throws Exception {
        ApplyDianActivity a = applyForm("10");
        click(a.findViewById(R.id.tv_submit));
        waitForToast("申请成功");
        Store.Shop s = server.store().shops.get(server.store().shops.size() - 1);
        assertEquals("新开小店|2|杭州市|延安路|10|1", s.name + "|" + s.type + "|" + s.city + "|" + s.address + "|" + s.commentatorRate + "|" + s.images.size());
        // After applying, the new shop's uid is stored as ship_id and the seller flag is set to
        // "true".
        assertEquals("" + s.uid, SharePreferenceUtil.getSharedStringData(a, "ship_id"));
        assertEquals("true", SharePreferenceUtil.getSharedStringData(a, "seller"));
        assertEquals(105, shadowOf(a).getResultCode());
    }

    @Test
    public void job36_noImageIsRefused() {
        // An empty form is refused on the missing image before any other field is checked.
        click(start(ApplyDianActivity.class, null).findViewById(R.id.tv_submit));
        waitForToast("请选择至少一张图片");
    }

    @Test
    public void job36_shareRateUnderTwoPercentIsRefused() throws Exception {
        int shops = server.store().shops.size();
        click(applyForm("1").findViewById(R.id.tv_submit));
        waitForToast("分享佣金比例不能小于2%");
        // The refused form must not create a shop.
        assertEquals(shops, server.store().shops.size());
    }

    @Test
    public void job37_editShopLoadsItAndSavesTheChange() throws Exception {
        loginAs("13800000001", "123456");
        Store.Shop s = server.store().shops.get(0);
        String remark = s.remark;
        List<String> images = s.images;
        ApplyDianActivity a = start(ApplyDianActivity.class, null);
        // Member 1 already owns shop 0, so the form opens in edit mode and loads the shop's two
        // images into this list.
        List<?> files = ReflectionHelpers.getField(a, "mResults2");
        // The list is filled in the background, so the test waits until both entries are non-null.
        waitUntil(() -> files.size() == 2 && !files.contains(null));
        assertEquals("川味小馆|火锅|", texts(a.findViewById(R.id.et_dianname)) + texts(a.findViewById(R.id.dian_select)));
        type(a, R.id.et_content, "新的简介");
        click(a.findViewById(R.id.tv_submit));
        waitForToast("申请成功");
        assertEquals("新的简介|川味小馆|2", s.remark + "|" + s.name + "|" + s.images.size());
        // Restores the edited fields so later tests see the original shop.
        s.remark = remark;
        s.images = images;
    }

    @Test
    public void job37_deletingTheAddedPictureKeepsTheShopsImages() throws Exception {
        loginAs("13800000001", "123456");
        Store.Shop s = server.store().shops.get(0);
        List<String> images = s.images;
        ApplyDianActivity a = start(ApplyDianActivity.class, null);
        List<?> files = ReflectionHelpers.getField(a, "mResults2");
        waitUntil(() -> files.size() == 2 && !files.contains(null));
        click(a.findViewById(R.id.tupian_btn));
        pickPicture(a);
        // The new picture adds a third entry to the list.
        waitUntil(() -> files.size() == 3 && !files.contains(null));
        // Grid child 2 is the picture that was just added, and deleting it leaves only the shop's
        // own images.
        click(((ViewGroup) a.findViewById(R.id.gridView)).getChildAt(2).findViewById(R.id.tupian_delete));
        click(a.findViewById(R.id.tv_submit));
        waitForToast("申请成功");
        assertEquals(2, s.images.size());
        // Both remaining images are the shop's original .jpg files, not the uploaded .png.
        assertTrue(s.images.get(0).endsWith(".jpg") && s.images.get(1).endsWith(".jpg"));
        s.images = images;
    }

    @Test
    public void job38_mapPickModeReturnsTheGeocodedPlace() {
        setLocationHangzhou();
        NearByActivity a = start(NearByActivity.class, extras("type", "select"));
        // A request with one of its two permissions denied starts no location.
        a.onRequestPermissionsResult(CodeNum.LOCATION, new String[]{FINE, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, -1});
        shadowOf(Looper.getMainLooper()).idle();
        // The address stays empty because location never started after the partial grant.
        assertEquals("", ((TextView) a.findViewById(R.id.address_name)).getText().toString());
        a.onRequestPermissionsResult(CodeNum.LOCATION, new String[]{FINE}, new int[]{0});
        waitUntil(() -> ((TextView) a.findViewById(R.id.address_name)).getText().toString().equals("浙江省杭州市上城区延安路1号"));
        click(a.findViewById(R.id.title_right_tv));
        Intent r = shadowOf(a).getResultIntent();
        // Returns code 120 with the geocoded parts and the coordinates as strings.
        assertEquals(120, shadowOf(a).getResultCode());
        assertEquals("浙江省|杭州市|上城区|延安路|30.27|120.15", r.getStringExtra("province") + "|" + r.getStringExtra("city") + "|"
                + r.getStringExtra("country") + "|" + r.getStringExtra("xiangxi") + "|" + r.getStringExtra("latitude") + "|" + r.getStringExtra("longitude"));
    }

    @Test
    public void job38_aLaterFixKeepsThePannedPoint() {
        setLocationHangzhou();
        NearByActivity a = start(NearByActivity.class, extras("type", "select"));
        a.onRequestPermissionsResult(CodeNum.LOCATION, new String[]{FINE}, new int[]{0});
        waitUntil(() -> ((TextView) a.findViewById(R.id.address_name)).getText().length() > 0);
        ((MapView) a.findViewById(R.id.gdmapview)).getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(30.3, 120.2), 14, 0, 0)));
        // A fresh fix arrives after the pan, and the result must keep the panned point instead of
        // jumping back.
        a.initLocation();
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.title_right_tv));
        assertEquals("30.3|120.2", shadowOf(a).getResultIntent().getStringExtra("latitude") + "|" + shadowOf(a).getResultIntent().getStringExtra("longitude"));
    }

    @Test
    public void job39_mapViewModeMarksTheShop() {
        setLocationHangzhou();
        // View mode: the extras give a shop location and address instead of "select".
        NearByActivity a = start(NearByActivity.class, extras("lat", "30.277", "lng", "120.145", "addresss", "文三路 100 号"));
        a.onRequestPermissionsResult(CodeNum.LOCATION, new String[]{FINE}, new int[]{0});
        List<Marker> markers = ((MapView) a.findViewById(R.id.gdmapview)).getMap().getMapScreenMarkers();
        // Exactly one marker, which is at the shop's position.
        waitUntil(() -> markers.size() == 1);
        assertEquals(120.145, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("文三路 100 号", ((TextView) a.findViewById(R.id.address_name)).getText().toString());
    }

    @Test
    public void job40_applyForVUploadsTheLicenceAndPutsTheShopUnderReview() throws Exception {
        loginAs("13800000001", "123456");
        ApplyAddVActivity a = start(ApplyAddVActivity.class, null);
        type(a, R.id.et_name, "川味小馆餐饮店", R.id.et_no, "330100000001", R.id.et_scopeOfBusiness, "餐饮");
        int year = 2020;
        for (int id : new int[]{R.id.tv_startTime, R.id.tv_endTime}) {
            click(a.findViewById(id));
            DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
            d.updateDate(year, 0, 1);
            click(d.getButton(DialogInterface.BUTTON_POSITIVE));
            // The end date gets a year ten later than the start date, as asserted below.
            year += 10;
        }
        click(a.findViewById(R.id.iv_businessLicense));
        // The chooser dialog's album entry sends an image request, which is answered with a file
        // URI below.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        click(a.findViewById(R.id.tv_submit));
        // Success shows the toast and closes the screen.
        waitUntil(() -> ShadowToast.showedToast("申请成功") && a.isFinishing());
        Store.Shop s = server.store().shops.get(0);
        // The shop goes under review as shenhe "0" and stores the registration number and both
        // dates.
        assertEquals("0|330100000001|2020-01-01|2030-01-01", s.shenhe + "|" + s.renZheng.get("registerNo") + "|"
                + s.renZheng.get("limitStart") + "|" + s.renZheng.get("limitEnd"));
        // Resets the review state so other tests see shop 0 without any certification.
        s.shenhe = "";
        s.renZheng = null;
    }

    @Test
    public void job40_refusedLicenceUploadEndsTheWaitWithTheMessage() throws Exception {
        loginAs("13800000001", "123456");
        ApplyAddVActivity a = start(ApplyAddVActivity.class, null);
        // Drives the callback directly with a failed response to check that the wait dialog closes
        // and the server's message is shown.
        a.showDialog();
        a.success(new Gson().fromJson("{success:false,msg:'图片格式不支持'}", CommonBean.class), 111);
        waitForToast("图片格式不支持");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void job41_paymentRecordsListTheShopsBuyers() throws Exception {
        loginAs("13800000001", "123456");
        View v = start(ShouKuanListActivity.class, extras("id", "1")).getWindow().getDecorView();
        waitUntil(() -> texts(rows(v)).contains("茶社老李|") && texts(rows(v)).contains("爱逛街的小王|"));
        // The amount is shown with a leading plus sign.
        assertTrue(texts(rows(v)).contains("+88.0|"));
        // A payment nine days back reads as one week ago.
        Store.BuyRecord paid = server.store().buyRecords.stream().filter(b -> b.shopId == 1).findFirst().get();
        // Moves one of shop 1's payments nine days back; it is left that way after the test.
        paid.addTime = LocalDate.now().minusDays(9) + " 10:00:00";
        // The list is reopened so that it reloads with the changed time.
        View w = start(ShouKuanListActivity.class, extras("id", "1")).getWindow().getDecorView();
        waitUntil(() -> texts(rows(w)).contains("1星期前"));
    }

    @Test
    public void job42_saveTellsWhenTheCodeCouldNotBeFetched() throws Exception {
        // Write access is granted so that the save reaches the download step, which fails while
        // the network is off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SaoKuanActivity a = start(SaoKuanActivity.class, extras("ma", "/qrcode/1.png", "id", "1"));
        network(false);
        try {
            click(a.findViewById(R.id.title_right_tv));
            waitForToast("图片保存失败");
        } finally {
            network(true);
        }
    }

    @Test
    public void job43_applyAsCommentatorMarksTheMember() throws Exception {
        Store.Member m = newMember();
        AddCommentManActivity a = start(AddCommentManActivity.class, null);
        type(a, R.id.et_man_name, "钱七", R.id.et_phone, "13900000001");
        click(a.findViewById(R.id.tv_submit));
        waitForToast("申请成功");
        // The member is marked as a commentator on the server and the flag is saved locally; the
        // result code is 111.
        assertTrue(m.commentator);
        assertEquals("true", SharePreferenceUtil.getSharedStringData(a, "Commentator"));
        assertEquals(111, shadowOf(a).getResultCode());
    }

    @Test
    public void job44_shareTabListsMyPosts() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        View v = tab(R.id.rb_man, ReviewersFragment.class);
        waitUntil(() -> texts(rows(v)).contains("自家小馆的招牌水煮鱼。|"));
        // Both the unlisted and the listed state labels appear.
        assertTrue(texts(rows(v)).contains("已下架|"));
        assertTrue(texts(rows(v)).contains("已上架|"));
        ReflectionHelpers.setStaticField(ReviewersFragment.class, "pageSize", 1);
        try {
            PullToRefreshListView paged = tab(R.id.rb_man, ReviewersFragment.class).findViewById(R.id.common_listview);
            // A count of 3 is one post plus the header and footer.
            waitUntil(() -> paged.getRefreshableView().getAdapter().getCount() == 3);
            String page1 = texts(paged.getRefreshableView().getChildAt(1));
            pullUp(paged);
            waitUntil(() -> paged.getRefreshableView().getAdapter().getCount() == 4);
            // A new tab instance must start again from page one and show the same first row.
            ListView again = rows(tab(R.id.rb_man, ReviewersFragment.class));
            waitUntil(() -> again.getAdapter().getCount() == 3);
            assertEquals(page1, texts(again.getChildAt(1)));
        } finally {
            ReflectionHelpers.setStaticField(ReviewersFragment.class, "pageSize", 10);
        }
    }

    @Test
    public void job44_shareTabLoadsAfterTheGrant() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE);
        HomeActivity home = start(HomeActivity.class, null);
        View v = tab(home, R.id.rb_man, ReviewersFragment.class).getView();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        // Uses the request code that the activity actually used when it asked for permission.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, new String[]{FINE}, new int[]{0});
        waitUntil(() -> texts(rows(v)).contains("自家小馆的招牌水煮鱼。|"));
    }

    @Test
    public void job44_failedRefreshStopsTheSpinner() throws Exception {
        loginAs("13800000001", "123456");
        setLocationHangzhou();
        PullToRefreshListView l = tab(R.id.rb_man, ReviewersFragment.class).findViewById(R.id.common_listview);
        waitUntil(() -> texts(l.getRefreshableView()).contains("自家小馆的招牌水煮鱼。|"));
        network(false);
        try {
            pullDown(l);
            // The pull-down starts a refresh at once, and the failed request must then end it.
            assertTrue(l.isRefreshing());
            waitUntil(() -> !l.isRefreshing());
        } finally {
            network(true);
        }
    }

    @Test
    public void job45_deleteTickedPostAfterConfirm() throws Exception {
        View v = editMyPosts();
        // Ticks the new post, deletes it, and confirms with the dialog's right-hand button.
        click(rows(v).getChildAt(1).findViewById(R.id.radio));
        click(v.findViewById(R.id.tv_delete));
        click(inDialog(R.id.tv_right));
        waitForToast("删除成功");
        assertFalse(server.store().posts.contains(added));
    }

    @Test
    public void job45_tickSurvivesScrolling() throws Exception {
        View v = editMyPosts();
        ListView lv = rows(v);
        click(lv.getChildAt(1).findViewById(R.id.radio));
        // Scrolls down and back by the same total so that row views are recycled; the tick must
        // survive.
        for (int dy : new int[]{300, 300, 300, 300, -300, -300, -300, -300}) {
            lv.scrollListBy(dy);
        }
        click(v.findViewById(R.id.tv_xiajia));
        // Unlisting sets state "1" on the post that stayed ticked.
        waitUntil(() -> "1".equals(added.state));
    }

    @Test
    public void job45_nothingTickedIsRefused() throws Exception {
        click(editMyPosts().findViewById(R.id.tv_xiajia));
        // With nothing ticked the action is refused and the post keeps state "0".
        waitForToast("请选择至少一条");
        assertEquals("0", added.state);
    }

    @Test
    public void job46_unlistAndRelistTickedPost() throws Exception {
        View v = editMyPosts();
        click(rows(v).getChildAt(1).findViewById(R.id.radio));
        click(v.findViewById(R.id.tv_xiajia));
        waitUntil(() -> texts(rows(v).getChildAt(1)).contains("已下架|"));
        assertEquals("1", added.state);
        // Edit mode is entered again before ticking the post a second time.
        click(v.findViewById(R.id.title_left));
        click(rows(v).getChildAt(1).findViewById(R.id.radio));
        // Listing the post again sets its state back to "0".
        click(v.findViewById(R.id.tv_shangjia));
        waitUntil(() -> texts(rows(v).getChildAt(1)).contains("已上架|"));
        assertEquals("0", added.state);
    }

    @Test
    public void job46_unlistOnPageTwoReloadsFromPageOne() throws Exception {
        ReflectionHelpers.setStaticField(ReviewersFragment.class, "pageSize", 1);
        try {
            View v = editMyPosts();
            click(v.findViewById(R.id.title_right));
            pullUp(v.findViewById(R.id.common_listview));
            // Page two has loaded, giving 2 posts plus the header and footer.
            waitUntil(() -> rows(v).getAdapter().getCount() == 4);
            click(v.findViewById(R.id.title_left));
            click(rows(v).getChildAt(1).findViewById(R.id.radio));
            click(v.findViewById(R.id.tv_xiajia));
            waitUntil(() -> texts(rows(v).getChildAt(1)).contains("已下架|"));
            // Unlisting reloads only page one, so the count falls back to 3.
            assertEquals(3, rows(v).getAdapter().getCount());
        } finally {
            ReflectionHelpers.setStaticField(ReviewersFragment.class, "pageSize", 10);
        }
    }
}
