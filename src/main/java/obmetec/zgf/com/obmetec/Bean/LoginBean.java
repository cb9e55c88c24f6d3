/*
 * Login response: BaseBean plus a result object carrying the access_id/access_token pair and the
 * profile strings. There are no setters or constructors, so only reflection, as JSON binding uses,
 * can fill the fields. Any key absent from the response stays null.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class LoginBean extends BaseBean {

    /**
     * Stays null when the response has no result, so callers check it before reading fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String access_id;
        private String access_token;
        private String phone;
        private String headImage;
        private String nickName;
        private String seller;
        private String commentator;
        private String shopId;

        public String getAccess_id() {
            return access_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSeller() {
            return seller;
        }

        public String getCommentator() {
            return commentator;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
