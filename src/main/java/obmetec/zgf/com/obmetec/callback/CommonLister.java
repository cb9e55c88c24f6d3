/*
 * Callbacks a list row fires with its position; dianzan also receives the row's CheckBox.
 */
package obmetec.zgf.com.obmetec.callback;

import android.widget.CheckBox;

public interface CommonLister {
    void  dianzan(int position, CheckBox cb_dianzan);
    void inputMessage(int position);
    void  intoDianPu();
}
