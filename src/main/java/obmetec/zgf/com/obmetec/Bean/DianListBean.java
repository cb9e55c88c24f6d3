/*
 * Reply whose result array lists shops with id, name, image string, distance, star, address and
 * state. Each entry is Serializable, so one shop can go into a Bundle.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DianListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * All fields are primitives or strings, so Java serialization writes them directly.
     */
    public static class ResultBean implements Serializable {

        private int uid;
        private String name;
        /**
         * One string despite the plural name.
         */
        private String images;
        private String distance;
        /**
         * Primitive double, so an absent star reads 0.0 instead of null.
         */
        private double star;
        private String address;
        private boolean shopState;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }

        public String getDistance() {
            return distance;
        }

        public double getStar() {
            return star;
        }

        public String getAddress() {
            return address;
        }

        public boolean getShopState() {
            return shopState;
        }
    }
}
