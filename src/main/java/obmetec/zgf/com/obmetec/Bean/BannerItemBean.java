/*
 * Plain holder for one banner entry's title, url and image strings, kept as public fields.
 */
package obmetec.zgf.com.obmetec.Bean;

public class BannerItemBean {
    public String title;
    public String url;
    public String image;

}
