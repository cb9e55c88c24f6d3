package obmetec.zgf.com.obmetec;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Splash.GuideActivity;
import obmetec.zgf.com.obmetec.activity.Splash.SplashActivity;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;

/** Jobs 1-3: the splash, the guide and the home tabs. */
public class StartJobsTest extends JobTestBase {

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void job01_splashLeadsToGuideOnFirstLaunchThenHome() {
        assertEquals(GuideActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
    }

    @Test
    public void job01_splashRoutesOnWhenVersionCheckFails() {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            assertEquals(GuideActivity.class.getName(), screen(nextStarted(start(SplashActivity.class, null))));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void job02_guideLastPageEntersHome() {
        GuideActivity guide = start(GuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.vp_banner);
        pager.setCurrentItem(2);
        waitUntil(() -> pager.findViewById(R.id.ll_three) != null);
        pager.findViewById(R.id.ll_three).performClick();
        assertEquals(HomeActivity.class.getName(), screen(nextStarted(guide)));
        assertEquals("1", SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "first"));
    }
}
