/*
 * Notice-list response whose result is a list of entries with an int uid, title, content, time,
 * read flag and url.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class XTMessageBean extends BaseBean {

    /**
     * Null if the key is missing.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int uid;
        private String title;
        private String content;
        private String addTime;
        /**
         * The read flag is text, not a boolean, so callers must compare it as a string.
         */
        private String isread;
        private String url;

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getIsread() {
            return isread;
        }

        public String getUrl() {
            return url;
        }
    }
}
