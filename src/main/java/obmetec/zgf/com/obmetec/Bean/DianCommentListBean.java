/*
 * Reply whose result wraps a list of comments. Each comment carries author, star, time, content,
 * shop fields and images. Gson fills each entry by field name. The list and images are null when
 * the reply omits them.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

import java.util.List;

public class DianCommentListBean extends BaseBean {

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

            private String headImage;
            private String nickName;
            /**
             * An int, so a JSON star with a fraction fails to parse and the whole reply goes to
             * onFaild in BasePre.
             */
            private int star;
            private String addTime;
            private String content;
            /**
             * Shop fields travel with each comment, so one list can show comments across shops.
             */
            private String shopImgs;
            private String shopName;
            private String address;
            private String distance;
            /**
             * null rather than empty when the key is absent, so check before iterating.
             */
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

            public String getShopImgs() {
                return shopImgs;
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

            public List<String> getImages() {
                return images;
            }
        }
    }
}
