package obmetec.zgf.com.obmetec;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.Callable;

import obmetec.server.BackendServer;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the job tests: the backend replacement, started once, and small waiting helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobTestBase.GeoShadow.class)
public abstract class JobTestBase {

    /** The device's geocoder: answers every lookup with the address the test set. */
    @Implements(Geocoder.class)
    public static class GeoShadow {
        /**
         * Null until setLocation runs; from then on every lookup gets this one address, whatever
         * coordinates or max it asks with.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // No address gives an empty list rather than null, so callers can check size() without
            // a null test.
            return address == null ? new ArrayList<>() : Collections.singletonList(address);
        }
    }

    /** Gives the device a GPS fix and the address its geocoder finds there; grants location. */
    protected static void setLocation(double latitude, double longitude, String province, String city, String district) {
        // Permission comes first, so the app's permission check passes by the time it reads the
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        // A new Address each call replaces any earlier one; the address line joins province, city,
        // district and street with no separators.
        GeoShadow.address = new Address(Locale.CHINA);
        GeoShadow.address.setAdminArea(province);
        GeoShadow.address.setLocality(city);
        GeoShadow.address.setSubLocality(district);
        GeoShadow.address.setThoroughfare("延安路");
        GeoShadow.address.setAddressLine(0, province + city + district + "延安路1号");
    }

    /** Hangzhou, where the seeded shops are. */
    protected static void setLocationHangzhou() {
        setLocation(30.27, 120.15, "浙江省", "杭州市", "上城区");
    }

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Only the first test class to run starts the server; later classes reuse it, and its
        // store keeps whatever earlier tests changed.
        if (server == null) {
            server = BackendServer.start();
        }
    }

    /** Points the app's connections at a closed port (the network is down), or back at the server. */
    protected static void network(boolean up) {
        // Only the port changes, so requests still go to the proxy host; at port 1 they are not
        // meant to reach the server.
        System.setProperty("http.proxyPort", up ? "" + server.port() : "1");
    }

    /**
     * ButterKnife drops a click until the looper re-enables clicks; a test that ended before that
     * would leave them off for the next one.
     */
    @Before
    public void enableClicks() {
        // The flag is static, so a value left by one test is what the next test starts with.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Runs the main looper, 50 ms of its clock a step, until the condition holds (the server's
     * reply was handled); gives up after about 10 s.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        try {
            // 400 steps of 50 ms is 20 s of looper clock; the 20 ms sleeps add about 8 s of real
            // time.
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) {
                    return;
                }
                // A real pause, because idleFor only moves the looper's clock, while the server's
                // replies arrive on other threads.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception from the condition, interruption included, fails the test instead of
            // being thrown as a checked exception.
            throw new AssertionError(e);
        }
        // Reached only when all 400 steps found the condition false.
        fail("condition not reached in time");
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next screen that the activity starts and returns its intent. */
    protected static Intent nextStarted(final Activity activity) {
        final Intent[] found = new Intent[1];
        // A lambda can only capture effectively final locals, hence the one-slot array; each
        // started intent is taken from the shadow, so it is returned once.
        waitUntil(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so a toast with the same text left by an earlier step
        // also passes; callers reset ShadowToast when that matters.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the device's gallery holds a picture whose file was written (no longer pending). */
    protected static void waitForSavedPicture(Context context) {
        waitUntil(() -> {
            try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.MediaColumns.IS_PENDING + " = 0", null, null)) {
                return c.getCount() > 0;
            }
        });
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Keys and values alternate; an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    protected static String screen(Intent intent) {
        // Works only for explicit intents; one without a component throws here.
        return intent.getComponent().getClassName();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The TextView under root that shows exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        // Depth-first: the root is checked first, then children in order, and the first match
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap, with clicks re-enabled first so that two taps in a row both count; then the looper runs. */
    protected static void click(View view) {
        // Repeated here because the previous click in the same test switched clicks off again.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // Runs only tasks already due; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses "from album" in the open photo sheet and hands the screen a new 8x8 picture. */
    protected static void pickFromAlbum(Activity host, String name) throws Exception {
        // The photo sheet has to be the latest dialog shown.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File f = new File(host.getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The result comes back with the pick's own intent, so its request code matches what the
        // screen asked with.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** A finger drags the list or page up from its end: a pull-up, which asks for the next page. */
    protected static void pullUp(PullToRefreshBase<?> view) {
        if (view.getRefreshableView() instanceof ScrollView) {
            // An offset far beyond any content, so the scroll view ends at its bottom and a
            // pull-up can start.
            view.getRefreshableView().scrollTo(0, Integer.MAX_VALUE / 2);
        }
        long t = SystemClock.uptimeMillis();
        int h = view.getHeight();
        // One timestamp for all events; y runs over 90%, 80%, 70% and 0 of the height, for h =
        // 1000 that is 900, 800, 700, 0, at x = 100.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, h * 9 / 10}, {MotionEvent.ACTION_MOVE, h * 8 / 10}, {MotionEvent.ACTION_MOVE, h * 7 / 10}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Logs a seeded member in through the server, storing what LoginActivity stores. */
    protected static void loginAs(String phone, String password) throws Exception {
        // Like the app's requests, this goes through the proxy set by network, so it fails while
        // the network is down.
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10:80/promotion/api/member/authorize").openConnection();
        c.setDoOutput(true);
        // The phone is inserted as is; only the password is URL-encoded.
        String body = "phone=" + phone + "&password=" + URLEncoder.encode(password, "UTF-8") + "&device_id=test-device&grant_type=password";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        String json;
        // The \A delimiter makes the whole body one token; an error status throws from
        // getInputStream before anything is read.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            json = s.next();
        }
        JsonObject r = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("result");
        // Each pair is preference key, then result field; a missing or JSON-null field stores
        // null.
        String[][] keys = {{"access_id", "access_id"}, {"access_token", "access_token"}, {"phone", "phone"},
                {"head", "headImage"}, {"company", "nickName"}, {"seller", "seller"},
                {"Commentator", "commentator"}, {"ship_id", "shopId"}};
        for (String[] k : keys) {
            SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), k[0],
                    r.has(k[1]) && !r.get(k[1]).isJsonNull() ? r.get(k[1]).getAsString() : null);
        }
        // The same device id that was sent in the login body.
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "deviceId", "test-device");
    }
}
