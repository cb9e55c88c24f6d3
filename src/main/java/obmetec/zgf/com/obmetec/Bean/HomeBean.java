/*
 * Reply for one screen. result holds tips and notices strings, a post list and a shop type list.
 * The post entries carry the same author, shop, counter and image fields as the other post beans.
 * Gson fills them by field name. Each list is null when its key is absent. Only the post type flag
 * has a setter, so it can change after parsing.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Plain strings; null when missing.
         */
        private String tips;
        private String notices;
        /**
         * Posts; null rather than empty when absent, so check before use.
         */
        private List<ListBean> list;
        /**
         * Shop types as uid and name pairs; null if absent.
         */
        private List<ShopTypeListBean> shopTypeList;

        public String getTips() {
            return tips;
        }

        public String getNotices() {
            return notices;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<ShopTypeListBean> getShopTypeList() {
            return shopTypeList;
        }

        public static class ListBean {

            private int uid;
            private int shopId;
            private int memberUid;
            /**
             * headImages and shopImgs must match their JSON keys exactly.
             */
            private String headImages;
            private String shopImgs;
            private String nickName;
            private String reason;
            private String name;
            private String address;
            private String distance;
            private String addTime;
            /**
             * Counters default to 0 when the key is missing.
             */
            private int appraiseCount;
            private int approvalCount;
            private int collect;
            private int approval;
            private boolean shopState;
            /**
             * Concrete ArrayList, filled directly by Gson; null when absent.
             */
            private ArrayList<String> images;
            /**
             * The underscore names mirror keys that use underscores.
             */
            private String end_day;
            private String end_hours;
            private String state;
            /**
             * The only field with a setter; it can be flipped after parsing.
             */
            private boolean type;

            public int getUid() {
                return uid;
            }

            public int getShopId() {
                return shopId;
            }

            public int getMemberUid() {
                return memberUid;
            }

            public String getHeadImages() {
                return headImages;
            }

            public String getShopImgs() {
                return shopImgs;
            }

            public String getNickName() {
                return nickName;
            }

            public String getReason() {
                return reason;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getAppraiseCount() {
                return appraiseCount;
            }

            public int getApprovalCount() {
                return approvalCount;
            }

            public int getCollect() {
                return collect;
            }

            public int getApproval() {
                return approval;
            }

            public boolean getShopState() {
                return shopState;
            }

            public ArrayList<String> getImages() {
                return images;
            }

            public String getEnd_day() {
                return end_day;
            }

            public String getEnd_hours() {
                return end_hours;
            }

            public String getState() {
                return state;
            }

            public boolean getType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }

        /**
         * Each entry is a uid with a name; a missing uid reads 0.
         */
        public static class ShopTypeListBean {

            private int uid;
            private String name;

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
