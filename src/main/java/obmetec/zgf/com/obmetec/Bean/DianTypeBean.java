/*
 * Reply listing shop types as uid and name pairs, filled by Gson from keys of the same names.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class DianTypeBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * 0 when missing, which callers cannot tell apart from a real 0.
         */
        private int uid;
        private String name;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }
    }
}
