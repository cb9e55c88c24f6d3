/*
 * Pay response whose result carries only an order id string; getResult() is null when the key is
 * absent.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class PayBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
