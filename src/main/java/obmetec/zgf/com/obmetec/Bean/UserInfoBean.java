/*
 * Profile response: result holds the nickname, sex, head image, address, alipay string, name and
 * telephone.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class UserInfoBean extends BaseBean {

    /**
     * Null when the response has no result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String nickName;
        /**
         * The only non-string field; a missing key reads as 0, which callers cannot tell apart
         * from a 0 that was sent.
         */
        private int sex;
        private String headImage;
        private String address;
        private String alipay;
        private String name;
        private String telephone;

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getAddress() {
            return address;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
