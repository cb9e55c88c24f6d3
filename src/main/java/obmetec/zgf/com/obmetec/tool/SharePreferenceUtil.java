/*
 * Static helpers over one private preferences file: string get and set, a clear of every key, and
 * a Base64 round trip that stores a string list as a single string value.
 */
package obmetec.zgf.com.obmetec.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.baseproject.utils.UIUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The login and profile fields kept between launches; a missing key reads as "", never null.
 */
public class SharePreferenceUtil {

    private static final String NAME = "obmetec";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // A null value removes the key, so the next read returns "" again.
        if (value == null) {
            prefs(context).edit().remove(key).commit();
        } else {
            // commit writes synchronously, and its success flag is ignored.
            prefs(context).edit().putString(key, value).commit();
        }
    }

    public static void clearData() {
        // Uses the application context from UIUtils and removes every key in this file, not only
        // the login keys.
        prefs(UIUtils.getContext()).edit().clear().commit();
    }

    /**
     * Java-serializes the list, then Base64-encodes the bytes so they fit in a string preference.
     */
    public static String SceneList2String(List<String> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(list);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    @SuppressWarnings("unchecked")
    public static List<String> String2SceneList(String text) throws IOException, ClassNotFoundException {
        // Matches the "" default of a missing key, so it returns an empty list instead of trying
        // to decode nothing.
        if (text.equals("")) {
            return new ArrayList<>();
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
        List<String> list = (List<String>) in.readObject();
        in.close();
        return list;
    }
}
