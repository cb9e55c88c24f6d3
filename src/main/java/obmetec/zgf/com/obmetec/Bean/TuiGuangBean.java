/*
 * List response whose result holds entries with a head image, a nickname, a time string and an int
 * mcount.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class TuiGuangBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * getResult() and then getList() can each be null, so both need a check before use.
     */
    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String headImage;
            private String nickName;
            private String addTime;
            /**
             * An int, so an absent value reads as 0.
             */
            private int mcount;

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getMcount() {
                return mcount;
            }
        }
    }
}
