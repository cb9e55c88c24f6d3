/*
 * Reply whose result holds updateType and, nested deeper, appInfo with the download URL. Each
 * level is null when its key is missing.
 */
package obmetec.zgf.com.obmetec.Bean;

import com.baseproject.BaseBean;

public class BeanVersion extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Kept as the raw string the server sends.
         */
        private String updateType;
        private AppInfoBean appInfo;

        public String getUpdateType() {
            return updateType;
        }

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {

            /**
             * To reach this field, callers must check both getResult and getAppInfo for null.
             */
            private String downloadUrl;

            public String getDownloadUrl() {
                return downloadUrl;
            }
        }
    }
}
