/*
 * Holds one static, non-final int request code that other classes read directly and can reassign.
 */
package obmetec.zgf.com.obmetec.tool;

public class CodeNum {
    public static int LOCATION = 100; //申请定位权限code
}
