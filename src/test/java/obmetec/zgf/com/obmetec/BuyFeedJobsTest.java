/*
 * Robolectric tests that drive the home feed, city picker, collecting, image viewer, keyword
 * search, search results and system notices against the fake server reached through
 * server.store(). Most tests log in or set a location, start a screen, wait for its list adapter
 * to fill, then click views and check three things: rows rebuilt through the adapter, the intent
 * the screen launched, or records the server stored. Paging is tested by lowering page sizes
 * through reflection. That means the static BuyFragment.pageSize, which pageSizeBack restores
 * after every test, and per-instance pageSize fields on result and notice screens. Order matters:
 * the location is set before HomeActivity starts, and pickFilter only works after the filter
 * button has opened its popup.
 */
package obmetec.zgf.com.obmetec;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;
import obmetec.zgf.com.obmetec.activity.bug.H5XqActivity;
import obmetec.zgf.com.obmetec.activity.bug.Location1Activity;
import obmetec.zgf.com.obmetec.activity.bug.LocationActivity;
import obmetec.zgf.com.obmetec.activity.bug.SearchActivity;
import obmetec.zgf.com.obmetec.activity.bug.SearchResultActivity;
import obmetec.zgf.com.obmetec.activity.bug.XTMessageActivity;
import obmetec.zgf.com.obmetec.fragment.BuyFragment;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-19: the home feed, city switch, collecting, image viewer, search and system notices. */
public class BuyFeedJobsTest extends JobTestBase {

    /** The text of view id in each row of the list that has one. */
    private static List<String> texts(ListView lv, int id) {
        // Each row is rebuilt with a null convertView, so the result shows what the adapter would
        // render now, not recycled views on screen.
        List<String> r = new ArrayList<>();
        Adapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            TextView t = a.getView(i, null, lv).findViewById(id);
            // Rows without the view are skipped, not stored as null; three rows with one lacking
            // the id give a list of two.
            if (t != null) r.add(t.getText().toString());
        }
        return r;
    }

    private static String first(ListView lv) {
        // Null when no row carries a shop name, so callers compare with "name".equals(first(lv))
        // to stay safe while the list is empty.
        List<String> r = texts(lv, R.id.dian_name);
        return r.isEmpty() ? null : r.get(0);
    }

    private static HomeActivity home() {
        // The location is stored before the activity starts, so the feed that loads on start
        // already belongs to the Hangzhou setup the tests assert.
        setLocationHangzhou();
        HomeActivity h = start(HomeActivity.class, null);
        ListView lv = h.findViewById(R.id.common_listview);
        // Returns only after at least one row has arrived, so callers can read rows right away.
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        return h;
    }

    private static void pickFilter(int option) {
        // Takes the newest popup the application shadow recorded, so this must run right after the
        // click that opens the filter menu.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) p.getContentView().findViewById(R.id.listView)).performItemClick(null, option, option);
        // Position and id are both the option index; picking an option must also close the popup.
        assertFalse(p.isShowing());
    }

    /** Tests that page the feed set its page size lower; each test starts from the app's own. */
    @After
    public void pageSizeBack() {
        // The field is static, so without this a test that set it to 2 would leave paging at 2
        // rows for every later test.
        ReflectionHelpers.setStaticField(BuyFragment.class, "pageSize", 10);
    }

    @Test
    public void job10_feedShowsRowsTipsCategoriesAndUnreadMark() throws Exception {
        // Logging in first lets the feed show this member's unread marker on the title icon.
        loginAs("13800000005", "123456");
        HomeActivity h = home();
        assertEquals("杭州市", text(h, R.id.title_city_name));
        assertTrue(texts(h.findViewById(R.id.common_listview), R.id.dian_name).contains("西湖茶社"));
        // startsWith allows the banner to carry more text after the tips stored on the server.
        assertTrue(text(h, R.id.tiebiao).startsWith(server.store().tips));
        assertEquals(View.VISIBLE, h.findViewById(R.id.tiebiao).getVisibility());
        // The drawable's resource id tells which message icon was set; this one is expected when
        // unread notices exist.
        assertEquals(R.drawable.icon_message_you,
                shadowOf(((ImageView) h.findViewById(R.id.title_right_imag)).getDrawable()).getCreatedFromResId());
        ViewPager pager = h.findViewById(R.id.viewpager);
        // Two category pages; the first page's GridView is child 0 of the pager.
        assertEquals(2, pager.getAdapter().getCount());
        GridView grid = (GridView) pager.getChildAt(0);
        // Index 3 builds the fourth cell of the first page, which the test data makes the flowers
        // category with id "4".
        View cell = grid.getAdapter().getView(3, null, grid);
        assertEquals("鲜花", ((TextView) cell).getText().toString());
        cell.performClick();
        Intent i = nextStarted(h);
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        // A category click passes type "type" plus its name and id, all as strings.
        assertEquals(Arrays.asList("type", "鲜花", "4"),
                Arrays.asList(i.getStringExtra("type"), i.getStringExtra("name"), i.getStringExtra("id")));
        // From here on each new home screen loads 2 rows a page.
        ReflectionHelpers.setStaticField(BuyFragment.class, "pageSize", 2);
        HomeActivity paged = home();
        ListView lv = paged.findViewById(R.id.common_listview);
        List<String> page1 = texts(lv, R.id.dianpu_content);
        // Pulling up fetches page two, so 2 rows become 4.
        pullUp(paged.findViewById(R.id.scrollview));
        waitUntil(() -> lv.getAdapter().getCount() == 4);
        // A fresh home screen must show the same first page, so paging never changes what page one
        // holds.
        assertEquals(page1, texts(home().findViewById(R.id.common_listview), R.id.dianpu_content));
    }

    @Test
    public void job10_feedAndResultsLoadWithoutLocationFix() {
        // Permissions are granted but no location is stored, so both the feed and keyword results
        // must load without a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ListView lv = start(HomeActivity.class, null).findViewById(R.id.common_listview);
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        SearchResultActivity k = start(SearchResultActivity.class, extras("type", "search", "search", "龙井"));
        ListView kl = ((PullToRefreshListView) k.findViewById(R.id.common_listview)).getRefreshableView();
        // The keyword matches exactly one shop in the test data.
        waitUntil(() -> texts(kl, R.id.dian_name).equals(Arrays.asList("西湖茶社")));
    }

    @Test
    public void job11_sortTabsReorderTheFeed() {
        HomeActivity h = home();
        ListView lv = h.findViewById(R.id.common_listview);
        // Default order puts this shop first; the distance and score tabs each put a different
        // shop first.
        assertEquals("花语花店", first(lv));
        h.findViewById(R.id.tv_distance).performClick();
        waitUntil(() -> "川味小馆".equals(first(lv)));
        h.findViewById(R.id.tv_score).performClick();
        waitUntil(() -> "西湖茶社".equals(first(lv)));
    }

    @Test
    public void job11_sortOrFilterAfterPagingShowsFirstPageOnly() {
        ReflectionHelpers.setStaticField(BuyFragment.class, "pageSize", 2);
        HomeActivity h = home();
        ListView lv = h.findViewById(R.id.common_listview);
        pullUp(h.findViewById(R.id.scrollview));
        // 2 rows a page, so 4 rows means page two was appended.
        waitUntil(() -> lv.getAdapter().getCount() == 4);
        h.findViewById(R.id.tv_distance).performClick();
        // A new sort must restart at page one, dropping back to 2 rows, not append the sorted rows
        // to the 4 already shown.
        waitUntil(() -> lv.getAdapter().getCount() == 2 && "川味小馆".equals(first(lv)));
        pullUp(h.findViewById(R.id.scrollview));
        waitUntil(() -> lv.getAdapter().getCount() == 4);
        h.findViewById(R.id.shuaixuan).performClick();
        // Same option 5 as job12; the filter must also reset paging to its first page.
        pickFilter(5);
        waitUntil(() -> lv.getAdapter().getCount() == 2 && "西湖茶社".equals(first(lv)));
    }

    @Test
    public void job12_filterLowestVolumeFirstReloadsFeed() {
        HomeActivity h = home();
        ListView lv = h.findViewById(R.id.common_listview);
        h.findViewById(R.id.shuaixuan).performClick();
        // Option 5 reorders the feed so this shop moves to the top.
        pickFilter(5);
        waitUntil(() -> "西湖茶社".equals(first(lv)));
    }

    @Test
    public void job13_switchCityReloadsFeedForIt() {
        HomeActivity h = home();
        h.findViewById(R.id.title_location).performClick();
        Intent toProvince = nextStarted(h);
        // The province picker receives the current city name.
        assertEquals("杭州市", toProvince.getStringExtra("name"));
        LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, toProvince).setup().get();
        ListView provinces = loc.findViewById(R.id.city_list);
        // The test data holds three provinces; index 1 opens a city list with two entries.
        waitUntil(() -> provinces.getAdapter().getCount() == 3);
        provinces.performItemClick(null, 1, 1);
        Intent toCity = nextStarted(loc);
        Location1Activity loc1 = Robolectric.buildActivity(Location1Activity.class, toCity).setup().get();
        ListView cities = loc1.findViewById(R.id.city_list);
        waitUntil(() -> cities.getAdapter().getCount() == 2);
        cities.performItemClick(null, 0, 0);
        // Picking a city finishes the city screen at once with its result set.
        assertTrue(loc1.isFinishing());
        // Results are handed back by hand, innermost first: the province screen must get the city
        // result before it finishes and passes its own result on to home.
        shadowOf(loc).receiveResult(toCity, shadowOf(loc1).getResultCode(), shadowOf(loc1).getResultIntent());
        assertTrue(loc.isFinishing());
        shadowOf(h).receiveResult(toProvince, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        assertEquals("南京市", text(h, R.id.title_city_name));
        // The new city is saved in shared preferences as well as shown in the title.
        assertEquals("南京市", SharePreferenceUtil.getSharedStringData(h, "city"));
        ListView lv = h.findViewById(R.id.common_listview);
        // The test data has no shops for this city, so an empty list proves the old city's rows
        // were dropped.
        waitUntil(() -> lv.getAdapter().getCount() == 0);
    }

    @Test
    public void job13_switchCityAfterPagingDropsOldCityRows() {
        ReflectionHelpers.setStaticField(BuyFragment.class, "pageSize", 2);
        HomeActivity h = home();
        ListView lv = h.findViewById(R.id.common_listview);
        pullUp(h.findViewById(R.id.scrollview));
        waitUntil(() -> lv.getAdapter().getCount() == 4);
        h.findViewById(R.id.title_location).performClick();
        // Skips both pickers and returns RESULT_OK with the city name straight to home.
        shadowOf(h).receiveResult(nextStarted(h), Activity.RESULT_OK, new Intent().putExtra("name", "南京市"));
        // After paging to 4 rows, a city switch must leave none of the old city's rows behind.
        waitUntil(() -> lv.getAdapter().getCount() == 0);
    }

    @Test
    public void job14_collectPostFromFeedRow() throws Exception {
        loginAs("13800000004", "123456");
        HomeActivity h = home();
        ListView lv = h.findViewById(R.id.common_listview);
        // Row 0's uid is the post id that collect records store as dynamicId.
        int uid = ((HomeBean.ResultBean.ListBean) lv.getAdapter().getItem(0)).getUid();
        // Any earlier record for member 4 is removed first, so the test passes whatever state
        // earlier tests left.
        server.store().collects.removeIf(r -> r.memberUid == 4 && r.dynamicId == uid);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkbox).performClick();
        waitUntil(() -> server.store().collects.stream().anyMatch(r -> r.memberUid == 4 && r.dynamicId == uid));
        // The rebuilt row must show the post as collected once the server has it.
        waitUntil(() -> ((CheckBox) lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void job14_collectAfterLoggingInAgainUsesTheNewLogin() throws Exception {
        loginAs("13800000004", "123456");
        // An expired token makes the first collect click go to the login screen.
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "access_token", "expired");
        setLocationHangzhou();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        ListView lv = c.get().findViewById(R.id.common_listview);
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        int uid = ((HomeBean.ResultBean.ListBean) lv.getAdapter().getItem(0)).getUid();
        server.store().collects.removeIf(r -> r.memberUid == 4 && r.dynamicId == uid);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkbox).performClick();
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(c.get())));
        loginAs("13800000004", "123456");
        // Pause and resume let the screen pick up the fresh login before the second click.
        c.pause().resume();
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkbox).performClick();
        waitUntil(() -> server.store().collects.stream().anyMatch(r -> r.memberUid == 4 && r.dynamicId == uid));
    }

    @Test
    public void job14_collectAfterPagingListsEachPostOnce() throws Exception {
        loginAs("13800000004", "123456");
        ReflectionHelpers.setStaticField(BuyFragment.class, "pageSize", 2);
        HomeActivity h = home();
        ListView lv = h.findViewById(R.id.common_listview);
        pullUp(h.findViewById(R.id.scrollview));
        waitUntil(() -> lv.getAdapter().getCount() == 4);
        int uid = ((HomeBean.ResultBean.ListBean) lv.getAdapter().getItem(0)).getUid();
        server.store().collects.removeIf(r -> r.memberUid == 4 && r.dynamicId == uid);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkbox).performClick();
        // Collecting reloads the list; the wait ends once the count has changed from 4.
        waitUntil(() -> lv.getAdapter().getCount() != 4);
        // The reload shows page one again (2 rows), not page one appended to the two pages already
        // shown.
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void job15_imageViewerSwipesAndSaves() {
        Bundle b = new Bundle();
        b.putStringArrayList("images", new ArrayList<>(Arrays.asList("/upload/shop/p3a.png", "/upload/shop/p3b.png", "/upload/shop/p3c.png")));
        ImageViewActivity a = start(ImageViewActivity.class, b);
        // The counter reads position/total, starting at 1 for the first of three images.
        assertEquals("1/3", text(a, R.id.text));
        ((ViewPager) a.findViewById(R.id.image_view_pager)).setCurrentItem(1);
        assertEquals("2/3", text(a, R.id.text));
        a.findViewById(R.id.save).performClick();
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Saving first asks for storage permission.
        assertEquals(perm[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        // 0 is PERMISSION_GRANTED; with the permission granted, the callback runs the save for the
        // current image.
        a.onRequestPermissionsResult(200, perm, new int[]{0});
        waitForToast("图片保存成功");
        waitForSavedPicture(a);
        // Empty arrays carry no grant, so the screen must ask for the permission again by toast.
        a.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertEquals("请允许获取权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job15_imageViewerWithoutImagesOrWithAMissingImageSavesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without an images bundle there is nothing to save, which the toast reports.
        click(start(ImageViewActivity.class, null).findViewById(R.id.save));
        assertEquals("没有图片可以加载", ShadowToast.getTextOfLatestToast());
        Bundle b = new Bundle();
        b.putStringArrayList("images", new ArrayList<>(Arrays.asList("/upload/shop/gone.gif")));
        ImageViewActivity a = start(ImageViewActivity.class, b);
        click(a.findViewById(R.id.save));
        // An image path the server lacks must end in the failure toast.
        waitForToast("图片保存失败");
    }

    @Test
    public void job16_hotKeywordsHistoryClearAndSearch() {
        SearchActivity s = start(SearchActivity.class, null);
        ViewGroup hot = s.findViewById(R.id.radio_group1);
        // The six hot keywords arrive from the server as child views of the first group.
        waitUntil(() -> hot.getChildCount() == 6);
        assertEquals("火锅", ((TextView) hot.getChildAt(0)).getText().toString());
        ((EditText) s.findViewById(R.id.maintop_searchtext)).setText("龙井");
        s.findViewById(R.id.tv_search).performClick();
        Intent i = nextStarted(s);
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        // A keyword search passes type "search" and the entered text.
        assertEquals(Arrays.asList("search", "龙井"), Arrays.asList(i.getStringExtra("type"), i.getStringExtra("search")));
        SearchActivity s2 = start(SearchActivity.class, null);
        ViewGroup history = s2.findViewById(R.id.radio_group2);
        // The new screen shows the keyword just searched as the one history entry.
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals("龙井", ((TextView) history.getChildAt(0)).getText().toString());
        s2.findViewById(R.id.qingkong).performClick();
        // Clearing empties the history group at once, with no wait.
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void job16_searchBeforeKeywordsKeepsStoredHistory() {
        SearchActivity s = start(SearchActivity.class, null);
        ViewGroup hot = s.findViewById(R.id.radio_group1);
        // Clearing before the hot keywords load is checked elsewhere; here they load first.
        waitUntil(() -> hot.getChildCount() == 6);
        click(s.findViewById(R.id.qingkong));
        ((EditText) s.findViewById(R.id.maintop_searchtext)).setText("龙井");
        click(s.findViewById(R.id.tv_search));
        // The second search runs offline; try/finally restores the network even if the search
        // throws.
        network(false);
        try {
            SearchActivity f = start(SearchActivity.class, null);
            ((EditText) f.findViewById(R.id.maintop_searchtext)).setText("火锅");
            click(f.findViewById(R.id.tv_search));
        } finally {
            network(true);
        }
        SearchActivity s2 = start(SearchActivity.class, null);
        ViewGroup h2 = s2.findViewById(R.id.radio_group2);
        // Both searches stay in stored history, with the offline one second, so an offline search
        // still saves its keyword.
        waitUntil(() -> h2.getChildCount() == 2);
        assertEquals("火锅", ((TextView) h2.getChildAt(1)).getText().toString());
        click(s2.findViewById(R.id.qingkong));
    }

    @Test
    public void job16_emptySearchShowsToastAndOpensNothing() {
        SearchActivity s = start(SearchActivity.class, null);
        s.findViewById(R.id.tv_search).performClick();
        waitForToast(s.getString(R.string.input_search_content));
        // An empty query shows a toast and starts no screen.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void job17_categoryAndKeywordResultsWithSortAndFilter() {
        setLocationHangzhou();
        SearchResultActivity c = start(SearchResultActivity.class, extras("type", "type", "name", "鲜花", "id", "4"));
        ListView cl = ((PullToRefreshListView) c.findViewById(R.id.common_listview)).getRefreshableView();
        // The category lists two posts from the same shop.
        waitUntil(() -> texts(cl, R.id.dian_name).equals(Arrays.asList("花语花店", "花语花店")));
        assertEquals("鲜花", text(c, R.id.title_middle_tv));
        SearchResultActivity k = start(SearchResultActivity.class, extras("type", "search", "search", "的"));
        ListView kl = ((PullToRefreshListView) k.findViewById(R.id.common_listview)).getRefreshableView();
        // This keyword matches all three shops in default order; the distance tab and filter
        // option 1 each give their own order.
        waitUntil(() -> texts(kl, R.id.dian_name).equals(Arrays.asList("川味小馆", "花语花店", "西湖茶社")));
        k.findViewById(R.id.tv_distance).performClick();
        waitUntil(() -> texts(kl, R.id.dian_name).equals(Arrays.asList("川味小馆", "西湖茶社", "花语花店")));
        k.findViewById(R.id.shuaixuan).performClick();
        pickFilter(1);
        waitUntil(() -> texts(kl, R.id.dian_name).equals(Arrays.asList("花语花店", "西湖茶社", "川味小馆")));
        // Position skips the inner list's header rows; id 0 stands for the first data row.
        kl.performItemClick(null, kl.getHeaderViewsCount(), 0);
        Intent i = nextStarted(k);
        assertEquals(BuyDianDetails.class.getName(), screen(i));
        // The first row after filtering links to shop 3, post 2.
        assertEquals(Arrays.asList("3", "2"), Arrays.asList(i.getStringExtra("shopid"), i.getStringExtra("dynamicId")));
    }

    /** Scrolls the results to their end (a row is taller than the screen), then pulls up. */
    private static void pullUpResults(SearchResultActivity k) {
        PullToRefreshListView p = k.findViewById(R.id.common_listview);
        // Scrolls well past the end, since a single row is taller than the screen and a pull-up
        // starts only at the bottom.
        p.getRefreshableView().scrollListBy(10000);
        // An always-true wait, placed between the scroll and the pull.
        waitUntil(() -> true);
        pullUp(p);
    }

    /** Keyword results for "的", one row a page, pulled up to the second page. */
    private static ListView pagedResults(SearchResultActivity k) {
        ListView kl = ((PullToRefreshListView) k.findViewById(R.id.common_listview)).getRefreshableView();
        waitUntil(() -> texts(kl, R.id.dian_name).size() == 3);
        // The instance page size takes effect on the next load, which clicking this tab triggers.
        ReflectionHelpers.setField(k, "pageSize", 1);
        click(k.findViewById(R.id.tv_size));
        waitUntil(() -> texts(kl, R.id.dian_name).size() == 1);
        pullUpResults(k);
        // One row a page, so two rows means page two was appended.
        waitUntil(() -> texts(kl, R.id.dian_name).size() == 2);
        return kl;
    }

    @Test
    public void job17_newSortOrQueryAfterPagingShowsItsFirstPage() {
        setLocationHangzhou();
        SearchResultActivity k = start(SearchResultActivity.class, extras("type", "search", "search", "的"));
        ListView kl = pagedResults(k);
        click(k.findViewById(R.id.tv_distance));
        // A new sort after paging shows only its first page: one row.
        waitUntil(() -> texts(kl, R.id.dian_name).equals(Arrays.asList("川味小馆")));
        pullUpResults(k);
        waitUntil(() -> texts(kl, R.id.dian_name).size() == 2);
        ((EditText) k.findViewById(R.id.maintop_searchtext)).setText("龙井");
        click(k.findViewById(R.id.tv_submit));
        // A new query replaces the paged rows with its own single match.
        waitUntil(() -> texts(kl, R.id.dian_name).equals(Arrays.asList("西湖茶社")));
    }

    @Test
    public void job17_collectAfterLoginAgainAndPagingListsEachPostOnce() throws Exception {
        loginAs("13800000004", "123456");
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "access_token", "expired");
        setLocationHangzhou();
        ActivityController<SearchResultActivity> c = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtras(extras("type", "search", "search", "的"))).setup();
        SearchResultActivity k = c.get();
        ListView kl = pagedResults(k);
        // Adapter positions count the inner list's header rows, so the first data row sits after
        // them.
        int at = kl.getHeaderViewsCount();
        int uid = ((HomeBean.ResultBean.ListBean) kl.getAdapter().getItem(at)).getUid();
        server.store().collects.removeIf(r -> r.memberUid == 4 && r.dynamicId == uid);
        kl.getAdapter().getView(at, null, kl).findViewById(R.id.checkbox).performClick();
        // The expired token sends the collect click to the login screen, as on the home feed.
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(k)));
        loginAs("13800000004", "123456");
        c.pause().resume();
        kl.getAdapter().getView(at, null, kl).findViewById(R.id.checkbox).performClick();
        waitUntil(() -> server.store().collects.stream().anyMatch(r -> r.memberUid == 4 && r.dynamicId == uid));
        waitUntil(() -> texts(kl, R.id.dian_name).size() != 2);
        // After collecting, the reload keeps one row a page, so 2 rows drop back to 1 rather than
        // doubling.
        assertEquals(1, texts(kl, R.id.dian_name).size());
    }

    @Test
    public void job18_systemNoticesListOpensNotice() throws Exception {
        loginAs("13800000003", "123456");
        HomeActivity h = home();
        h.findViewById(R.id.title_right).performClick();
        Intent toList = nextStarted(h);
        assertEquals(XTMessageActivity.class.getName(), toList.getComponent().getClassName());
        XTMessageActivity x = Robolectric.buildActivity(XTMessageActivity.class, toList).setup().get();
        ListView lv = ((PullToRefreshListView) x.findViewById(R.id.common_listview)).getRefreshableView();
        // Notices come in this order: the newer notice first.
        waitUntil(() -> texts(lv, R.id.comment_content).equals(Arrays.asList("五一活动通知", "欢迎使用城市好店")));
        // Position 1 is the first notice, after the header row.
        lv.performItemClick(null, 1, 0);
        Intent i = nextStarted(x);
        assertEquals(H5XqActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Arrays.asList("2", "0", "http://203.0.113.10:80/promotion/notice/2"),
                Arrays.asList(i.getStringExtra("uid"), i.getStringExtra("isread"), i.getStringExtra("url")));
    }

    @Test
    public void job18_failedPullUpIsAskedForAgain() throws Exception {
        loginAs("13800000003", "123456");
        XTMessageActivity x = start(XTMessageActivity.class, null);
        PullToRefreshListView p = x.findViewById(R.id.common_listview);
        ListView lv = p.getRefreshableView();
        waitUntil(() -> texts(lv, R.id.comment_content).size() == 2);
        ReflectionHelpers.setField(x, "pageSize", 1);
        // Reloads page one with the new size of one notice.
        x.getList();
        waitUntil(() -> texts(lv, R.id.comment_content).equals(Arrays.asList("五一活动通知")));
        network(false);
        try {
            pullUp(p);
            // With the network off the pull-up fails; the wait ends once the refresh indicator
            // stops.
            waitUntil(() -> !p.isRefreshing());
        } finally {
            network(true);
        }
        pullUp(p);
        // The next pull-up must ask for page two again, so the failed request left the page
        // counter where it was.
        waitUntil(() -> texts(lv, R.id.comment_content).equals(Arrays.asList("五一活动通知", "欢迎使用城市好店")));
    }

    @Test
    public void job19_readingNoticeMarksItReadAndLoadsIt() throws Exception {
        loginAs("13800000004", "123456");
        String url = "http://203.0.113.10:80/promotion/notice/2";
        H5XqActivity h = start(H5XqActivity.class, extras("url", url, "title", "五一活动通知", "isread", "0", "uid", "2"));
        // Opening an unread notice tells the server member 4 has read it; notices.get(1) is the
        // notice with uid 2.
        waitUntil(() -> server.store().notices.get(1).readBy.contains(4));
        assertEquals("五一活动通知", text(h, R.id.title_middle_tv));
        assertEquals(url, shadowOf((WebView) h.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
