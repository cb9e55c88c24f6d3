/*
 * Purchase-record response: result holds a list of entries, each with ids, a shop image and name,
 * a time, an amount, a count and a boolean type. Parsing sets every field, and type alone can also
 * be changed afterwards.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class MyBuyBean extends BaseBean {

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
             * Ids and counts are ints, so a missing key reads as 0 rather than null.
             */
            private int buyRecordUid;
            private int shopId;
            private String shopImg;
            private String shopName;
            private String addTime;
            private double buyMoney;
            private int counts;
            private boolean type;

            public int getBuyRecordUid() {
                return buyRecordUid;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopName() {
                return shopName;
            }

            public String getAddTime() {
                return addTime;
            }

            public double getBuyMoney() {
                return buyMoney;
            }

            public int getCounts() {
                return counts;
            }

            public boolean getType() {
                return type;
            }

            /**
             * The only setter in this bean, so after parsing type can hold a value that differs
             * from the one the server sent.
             */
            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
