/*
 * Starts the app's launcher activity under Robolectric and walks through up to four screens,
 * building each one from the intent the previous screen started. For each screen it gives startup
 * work time to finish, moves the guide pager to its last page or waits for the home feed to fill,
 * and prints the visible texts. It then polls up to five seconds for the next started activity.
 */
package obmetec.zgf.com.obmetec;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.activity.Splash.GuideActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): opens the manifest's launcher activity
 * with the backend replacement running, follows it from screen to screen and prints each screen's
 * title and visible texts.
 */
public class AppLauncher extends JobTestBase {

    @Test
    public void launch() throws Exception {
        setLocationHangzhou();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This only gives activity a value before the loop; the activity is built but never set
        // up.
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        // Stops after four screens, or as soon as a screen starts nothing within the wait.
        for (int i = 0; i < 4 && cls != null; i++) {
            activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            // A fixed reference to this round's screen, used afterwards to read the intents it
            // starts.
            final Activity shown = activity;
            // waitUntil is called with a condition that already holds, before and after a 1.5 s
            // sleep, so the screen's startup work and replies get a turn before its texts are
            // read.
            waitUntil(() -> true);
            Thread.sleep(1500);
            waitUntil(() -> true);
            if (activity instanceof GuideActivity) {
                ViewPager pager = activity.findViewById(R.id.vp_banner);
                // Jumps to the third guide page, because its ll_three view is what is clicked
                // below to leave the guide.
                pager.setCurrentItem(2);
                waitUntil(() -> pager.findViewById(R.id.ll_three) != null);
            }
            if (activity instanceof HomeActivity) {
                ListView feed = activity.findViewById(R.id.common_listview);
                // Waits for at least one feed row, so the printout includes loaded content.
                waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 0);
            }
            print(activity);
            if (activity instanceof GuideActivity) {
                // The click comes after printing, so the printed texts are those of the guide's
                // last page.
                activity.findViewById(R.id.ll_three).performClick();
            }
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                // Polls every 50 ms for up to 5 seconds, because the next screen may be started
                // only after later work completes.
                long end = System.currentTimeMillis() + 5000;
                while (next == null && System.currentTimeMillis() < end) {
                    waitUntil(() -> true);
                    Thread.sleep(50);
                    next = shadowOf(shown).getNextStartedActivity();
                }
            }
            intent = next;
            cls = next == null ? null : Class.forName(next.getComponent().getClassName());
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is not visible, so a whole hidden subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and each text gets its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
