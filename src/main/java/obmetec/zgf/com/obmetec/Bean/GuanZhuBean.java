/*
 * Reply listing people, each with a count, avatar, nickname, time and type flag. type has a
 * setter, so it can change after parsing without a new reply.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class GuanZhuBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * An int, 0 when the key is missing.
         */
        private int people;
        private String headImage;
        private String nickName;
        private String addTime;
        /**
         * false when absent; setType overwrites it locally.
         */
        private boolean type;

        public int getPeople() {
            return people;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAddTime() {
            return addTime;
        }

        public boolean getType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }
    }
}
