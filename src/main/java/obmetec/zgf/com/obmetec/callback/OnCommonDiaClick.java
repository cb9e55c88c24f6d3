/*
 * Callbacks for the left and right click actions, neither taking any arguments.
 */
package obmetec.zgf.com.obmetec.callback;

public interface OnCommonDiaClick {
    void onleftClick();
    void onRightClick();
}
