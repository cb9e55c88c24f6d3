/*
 * Reply listing counties as id and name pairs. When result is absent, getResult returns null
 * rather than an empty list.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class BeanGetCountyByCityId extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int countyId;
        private String countyName;

        public int getCountyId() {
            return countyId;
        }

        public String getCountyName() {
            return countyName;
        }
    }
}
