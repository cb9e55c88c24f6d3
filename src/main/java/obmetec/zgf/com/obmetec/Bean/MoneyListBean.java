/*
 * Account response: result holds an alipay string, the balance and a list of entries with amount,
 * type and time, all read-only after parsing.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class MoneyListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String alipay;
        /**
         * A double, so amounts can carry binary rounding and should be formatted before they are
         * shown.
         */
        private double balance;
        private List<ListBean> list;

        public String getAlipay() {
            return alipay;
        }

        public double getBalance() {
            return balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private double money;
            private String type;
            /**
             * The time stays as the server's text; nothing here parses it.
             */
            private String addTime;

            public double getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
