/*
 * Reply whose result is a list of posts. Each post carries author and shop fields, counters, an
 * image list and a type flag. Gson fills every field by name from the reply's JSON keys. type is
 * the only field with a setter, so it can change after parsing. Absent or null int keys leave 0,
 * and absent booleans leave false.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionDongBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int uid;
        private int shopId;
        private boolean shopState;
        /**
         * Field names here must match the JSON keys exactly; renaming one leaves it unfilled.
         */
        private String headImage;
        private String shopImgs;
        private String addTime;
        private String nickName;
        private String reason;
        private String shopName;
        private String address;
        private String distance;
        /**
         * The four counters are 0 when the key is missing, so a missing value reads the same as a
         * zero.
         */
        private int appraiseCount;
        private int approvalCount;
        private int collect;
        private int approval;
        /**
         * Declared as the concrete ArrayList, which Gson can build directly; null when absent.
         */
        private ArrayList<String> images;
        /**
         * The only mutable field; setType lets callers flip it locally without a new reply.
         */
        private boolean type;

        public int getUid() {
            return uid;
        }

        public int getShopId() {
            return shopId;
        }

        public boolean getShopState() {
            return shopState;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getShopImgs() {
            return shopImgs;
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

        public String getShopName() {
            return shopName;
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

        public ArrayList<String> getImages() {
            return images;
        }

        public boolean getType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }
    }
}
