/*
 * Reply whose result holds one post's detail and its list of replies. Gson fills both by matching
 * field names to JSON keys, so a renamed field is left unfilled. A missing key leaves ints at 0,
 * booleans false and objects null. Each reply entry carries a sender and a receiver as separate
 * uid and nickName fields.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class DongTaiDetailsBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * null when the reply has no detail, so check it before reading its fields.
         */
        private DetailBean detail;
        /**
         * The spelling apraiseList must match the JSON key; null when absent.
         */
        private List<ApraiseListBean> apraiseList;

        public DetailBean getDetail() {
            return detail;
        }

        public List<ApraiseListBean> getApraiseList() {
            return apraiseList;
        }

        public static class DetailBean {

            private int uid;
            private int shopId;
            private int memberUid;
            /**
             * headImages, plural, must match its key.
             */
            private String headImages;
            private String shopImgs;
            private boolean shopState;
            /**
             * The underscore names match keys that use underscores; renaming them drops the
             * values.
             */
            private String end_day;
            private String end_hours;
            /**
             * Held as the raw string sent.
             */
            private String state;
            /**
             * null rather than empty when absent.
             */
            private List<String> images;
            private String addTime;
            private String nickName;
            private String reason;
            private String name;
            private String address;
            private String distance;
            /**
             * Counters are ints and default to 0 when missing.
             */
            private int appraiseCount;
            private int approvalCount;
            private int collect;
            private int approval;
            /**
             * A string here, where collect and approval are ints.
             */
            private String attention;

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

            public boolean getShopState() {
                return shopState;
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

            public List<String> getImages() {
                return images;
            }

            public String getAddTime() {
                return addTime;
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

            public String getAttention() {
                return attention;
            }
        }

        public static class ApraiseListBean {

            /**
             * 0 when the key is absent.
             */
            private int uid;
            /**
             * Sender fields begin with from and receiver fields with to, so each entry names both
             * ends.
             */
            private int fromMemberUid;
            private String fromNickName;
            private String fromHeadImage;
            private String addTime;
            private String content;
            /**
             * An int; a fractional value makes the whole reply fail to parse.
             */
            private int approval;
            /**
             * 0 when absent, which reads the same as a real uid of 0.
             */
            private int toMemberUid;
            private String toNickName;

            public int getUid() {
                return uid;
            }

            public int getFromMemberUid() {
                return fromMemberUid;
            }

            public String getFromNickName() {
                return fromNickName;
            }

            public String getFromHeadImage() {
                return fromHeadImage;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getContent() {
                return content;
            }

            public int getApproval() {
                return approval;
            }

            public int getToMemberUid() {
                return toMemberUid;
            }

            public String getToNickName() {
                return toNickName;
            }
        }
    }
}
