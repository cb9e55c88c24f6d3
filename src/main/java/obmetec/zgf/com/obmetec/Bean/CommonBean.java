/*
 * Reply whose result is a bare string; a non-string result makes parsing fail.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class CommonBean extends BaseBean {

    private String result;

    public String getResult() {
        return result;
    }
}
