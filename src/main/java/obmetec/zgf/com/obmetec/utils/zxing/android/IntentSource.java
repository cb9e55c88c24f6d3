/*
 * Tags where a scan request came from; NONE covers the unknown case.
 */
package obmetec.zgf.com.obmetec.utils.zxing.android;

public enum IntentSource {
	/** 本地应用程序意图从一个Android应用程序发送的内部。 */
	NATIVE_APP_INTENT,

	/** 网络链接一个扫描块。 */
	PRODUCT_SEARCH_LINK,

	/** 网络链接一个扫描块。 */
	ZXING_LINK,

	/** 来源不明。 */
	NONE,


}
