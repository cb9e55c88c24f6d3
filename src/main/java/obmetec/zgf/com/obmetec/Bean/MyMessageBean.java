/*
 * Message-list response whose result is a list of entries with ids, sender image and name, time
 * and content, all kept as strings.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class MyMessageBean extends BaseBean {

    /**
     * This is the list itself, not an object wrapping one, so getResult() returns the entries
     * directly, or null if the key is missing.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String uid;
        private String dynamicId;
        private String headImage;
        private String nickName;
        private String addTime;
        private String content;

        public String getUid() {
            return uid;
        }

        public String getDynamicId() {
            return dynamicId;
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

        public String getContent() {
            return content;
        }
    }
}
