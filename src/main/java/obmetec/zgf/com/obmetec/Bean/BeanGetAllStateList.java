/*
 * Reply whose result is a JSON array of provinces, each an id and a name. Gson maps by field name,
 * so these names must equal the JSON keys.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class BeanGetAllStateList extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Left at 0 when the key is absent or null.
         */
        private int provinceId;
        private String provinceName;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
