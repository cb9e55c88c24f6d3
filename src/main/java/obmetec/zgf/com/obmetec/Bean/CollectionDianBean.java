/*
 * Reply whose result array lists shops. Each entry has an id, a name, an image string, an address,
 * a distance, a star value and a state flag. Gson fills each entry by field name.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class CollectionDianBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int shopId;
        private String shopName;
        /**
         * A single string, not a list as in other beans.
         */
        private String shopImgs;
        private String address;
        private String distance;
        /**
         * Boxed Double, so it is null when the key is absent; callers that unbox it must check
         * first.
         */
        private Double star;
        /**
         * false when the key is absent, so a missing state reads the same as a false one.
         */
        private boolean shopState;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImgs() {
            return shopImgs;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public Double getStar() {
            return star;
        }

        public boolean getShopState() {
            return shopState;
        }
    }
}
