/*
 * Receipt-list response: result holds a list of entries, each with an amount, a time string and a
 * nickname.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class ShouKuanBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A double, so a missing key reads as 0.0 rather than null and cannot signal that the
             * value was absent.
             */
            private double money;
            private String addTime;
            private String nickName;

            public double getMoney() {
                return money;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
