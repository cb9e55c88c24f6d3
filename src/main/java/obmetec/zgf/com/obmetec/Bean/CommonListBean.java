/*
 * Reply whose result object wraps a plain list of strings under the key list.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class CommonListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
