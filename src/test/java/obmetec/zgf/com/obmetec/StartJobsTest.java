/*
 * Robolectric tests of the app's first three jobs: where SplashActivity routes, how the guide's
 * last page enters home, and how HomeActivity switches tabs and handles back. Each check starts an
 * activity and compares the name of the next screen started. Within one test, state carries over
 * from one start to the next. The network flag and the stored version's appId are restored in
 * finally blocks, so a failed assertion does not leak them into later tests.
 */
package obmetec.zgf.com.obmetec;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Splash.GuideActivity;
import obmetec.zgf.com.obmetec.activity.Splash.SplashActivity;
import obmetec.zgf.com.obmetec.fragment.BuyFragment;
import obmetec.zgf.com.obmetec.fragment.MineFragment;
import obmetec.zgf.com.obmetec.fragment.ReviewersFragment;
import obmetec.zgf.com.obmetec.fragment.SellFragment;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3: the splash, the guide and the home tabs. */
public class StartJobsTest extends JobTestBase {

    @Test
    public void job01_splashLeadsToGuideOnFirstLaunchThenHome() {
        // The same call made twice gives different screens, first the guide and then home, so the
        // splash reads state left behind by the earlier start.
        assertEquals(GuideActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
    }

    @Test
    public void job01_splashRoutesOnWhenVersionCheckFails() {
        // With the network off the splash still moves on. Because this is the first start in this
        // test, it lands on the guide.
        network(false);
        try {
            assertEquals(GuideActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
        } finally {
            network(true);
        }
        // A changed appId is the second failure case. Because this is the second start here, the
        // splash goes to home.
        server.store().version.appId = "other";
        try {
            assertEquals(HomeActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
        } finally {
            server.store().version.appId = "YOUR_APP_ID";
        }
    }

    @Test
    public void job02_guideLastPageEntersHome() {
        GuideActivity guide = start(GuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.vp_banner);
        pager.setCurrentItem(2);
        // ViewPager builds pages only next to the current one, so the third page's view may not
        // exist until the switch to index 2 has been laid out.
        waitUntil(() -> pager.findViewById(R.id.ll_three) != null);
        pager.findViewById(R.id.ll_three).performClick();
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(guide)));
        assertEquals("1", SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "first"));
    }

    @Test
    public void job03_homeSwitchesTabsAndExitsOnSecondBack() {
        HomeActivity home = start(HomeActivity.class, null);
        int[] tabs = {R.id.rb_sell, R.id.rb_man, R.id.rb_mine, R.id.rb_buy};
        Class<?>[] shown = {SellFragment.class, ReviewersFragment.class, MineFragment.class, BuyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) home.findViewById(tabs[i])).setChecked(true);
            waitUntil(() -> true);
            // At most one fragment may be visible. If none is, visible stays null and the getClass
            // call below throws.
            Fragment visible = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f != null && f.isVisible()) {
                    assertNull(visible);
                    visible = f;
                }
            }
            assertEquals(shown[i], visible.getClass());
        }
        // The first back press only shows the exit hint. The second press, sent right after,
        // finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
