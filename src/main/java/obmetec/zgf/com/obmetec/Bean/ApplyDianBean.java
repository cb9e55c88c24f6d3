/*
 * Reply whose result object carries one shopId; getResult is null if the reply has no result.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class ApplyDianBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int shopId;

        public int getShopId() {
            return shopId;
        }
    }
}
