/*
 * Mutable holder for one popup entry; strings start empty and img starts at zero.
 */
package obmetec.zgf.com.obmetec.utils;

public class PopItem {
    public String Id = "";
    public String name = "";

    public String des = "";

    public int img = 0;

    public String highId = "";
    public String lowId = "";

}
