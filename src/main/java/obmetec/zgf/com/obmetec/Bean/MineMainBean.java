/*
 * Holds the payload of the member main-page response: the inherited BaseBean fields plus one
 * nested ResultBean reached through getResult. ResultBean carries display strings and three
 * integer counts, each exposed through a plain getter and setter pair with no checks or
 * conversion.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class MineMainBean extends BaseBean {

    /**
     * Null until setResult is called, so callers should check it before reading any count.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String bgImg;
        private String attention;
        /**
         * Primitive ints, so an unset count reads as 0 rather than null, and a real zero cannot be
         * told apart from an absent value.
         */
        private int buyCount;
        private String nickName;
        private String headImage;
        private int sellCount;
        private int tgCount;

        public String getMemberQrCode() {
            return memberQrCode;
        }

        public void setMemberQrCode(String memberQrCode) {
            this.memberQrCode = memberQrCode;
        }

        /**
         * Declared below its accessors; in Java, field order does not affect them.
         */
        private String memberQrCode;

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getSellCount() {
            return sellCount;
        }

        public void setSellCount(int sellCount) {
            this.sellCount = sellCount;
        }

        public int getTgCount() {
            return tgCount;
        }

        public void setTgCount(int tgCount) {
            this.tgCount = tgCount;
        }
    }
}
