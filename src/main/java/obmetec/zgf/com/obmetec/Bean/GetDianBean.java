/*
 * Reply whose result holds one shop's editable data: type, name, contact, address parts, position,
 * remark, rates and images. Every value except images is a string, so numeric use needs parsing. A
 * missing key leaves its field null, which callers must check before use.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class GetDianBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * type and typeName are both strings, held as sent.
         */
        private String type;
        private String typeName;
        private String name;
        private String contact;
        private String telephone;
        private String address;
        /**
         * Three separate name strings, each null when its key is absent.
         */
        private String pname;
        private String cname;
        private String coname;
        /**
         * Strings, so they must be parsed before use as numbers.
         */
        private String latitude;
        private String longitude;
        private String remark;
        /**
         * Rates are kept as strings, as in DianDetailsBean.
         */
        private String commentatorRate;
        private String buyerRate;
        /**
         * null when absent; Gson builds an ArrayList when present.
         */
        private List<String> images;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }

        public String getPname() {
            return pname;
        }

        public String getCname() {
            return cname;
        }

        public String getConame() {
            return coname;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRemark() {
            return remark;
        }

        public String getCommentatorRate() {
            return commentatorRate;
        }

        public String getBuyerRate() {
            return buyerRate;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
