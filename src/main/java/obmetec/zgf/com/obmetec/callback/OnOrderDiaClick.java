/*
 * Left and right click callbacks; only the right one passes a string value.
 */
package obmetec.zgf.com.obmetec.callback;

public interface OnOrderDiaClick {
    void onleftClick();
    void onRightClick(String s);
}
