/*
 * Reply whose result holds one shop's detail and a list of its comments. Gson fills both by field
 * name. A missing key leaves a primitive at 0 or false and an object field null. Only DetailBean
 * implements Serializable, so it alone of these types can be put in a Bundle whole. ListBean and
 * ResultBean cannot be put in a Bundle as they stand.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DianDetailsBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * null when the reply has no detail object, so check it before reading any field.
         */
        private DetailBean detail;
        /**
         * Comments on the shop; null if the key is absent.
         */
        private List<ListBean> list;

        public DetailBean getDetail() {
            return detail;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so the detail can go into Intent extras. Every field must stay
         * serializable; the String, int and boolean fields are, and Gson fills List fields with an
         * ArrayList, which is also serializable.
         */
        public static class DetailBean implements Serializable {

            private int uid;
            private int memberUid;
            private String name;
            private String typeName;
            private String contact;
            private String telephone;
            private String address;
            /**
             * Latitude and longitude are strings, so they must be parsed before any use as
             * numbers.
             */
            private String latitude;
            private String longitude;
            private String remark;
            /**
             * star and count are ints; a fractional JSON value for either fails the whole parse.
             */
            private int star;
            private int count;
            /**
             * Held as a string, unlike the int counters.
             */
            private String sellCount;
            private String distance;
            private String fanli;
            private String obmetec;
            private String commentatorRate;
            private String buyerRate;
            /**
             * 0 when the key is absent or null.
             */
            private int collect;
            /**
             * false when the key is absent.
             */
            private boolean shopState;
            private String shenhe;
            private String qrCode;
            /**
             * null when absent; Gson builds an ArrayList when present.
             */
            private List<String> images;

            public int getUid() {
                return uid;
            }

            public int getMemberUid() {
                return memberUid;
            }

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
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

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getRemark() {
                return remark;
            }

            public int getStar() {
                return star;
            }

            public int getCount() {
                return count;
            }

            public String getSellCount() {
                return sellCount;
            }

            public String getDistance() {
                return distance;
            }

            public String getFanli() {
                return fanli;
            }

            public String getObmetec() {
                return obmetec;
            }

            public String getCommentatorRate() {
                return commentatorRate;
            }

            public String getBuyerRate() {
                return buyerRate;
            }

            public int getCollect() {
                return collect;
            }

            public boolean getShopState() {
                return shopState;
            }

            public String getShenhe() {
                return shenhe;
            }

            public String getQrCode() {
                return qrCode;
            }

            public List<String> getImages() {
                return images;
            }
        }

        /**
         * Not Serializable, unlike DetailBean.
         */
        public static class ListBean {

            private String headImage;
            private String nickName;
            /**
             * A fraction in this value fails the parse, as in DetailBean.
             */
            private int star;
            private String addTime;
            private String content;
            private List<String> images;

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }

            public int getStar() {
                return star;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
