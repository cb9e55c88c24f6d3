/*
 * Declares no members of its own, so it carries exactly what BaseBean provides.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class MoreImgBean extends BaseBean {
}
