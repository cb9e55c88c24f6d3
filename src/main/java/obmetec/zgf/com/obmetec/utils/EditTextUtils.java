/*
 * Installs an InputFilter on an EditText that builds the text as it would look after each edit and
 * refuses the edit if more than two decimals would remain; setFilters replaces any filters already
 * set.
 */
package obmetec.zgf.com.obmetec.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Refuses any edit that would leave more than 2 digits after the decimal point.
     */
    public static void setPricePoint(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                int dot = s.indexOf('.');
                // With "12.3" and "4" typed at the end, s is "12.34": dot is 2 and the length is
                // 5, and 5 − 2 = 3 is kept (null accepts the edit). A further digit gives 4 > 3,
                // and returning "" drops the typed text.
                return dot >= 0 && s.length() - dot > 3 ? "" : null;
            }
        }});
    }
}
