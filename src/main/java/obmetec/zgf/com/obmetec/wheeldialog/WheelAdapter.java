package obmetec.zgf.com.obmetec.wheeldialog;

/**
 * 一个Wheel的适配器接口
 */
public interface WheelAdapter {

	/**
	 * @param index
	 *             请求的项目索引
	 * @return 该索引处的项目文本
	 */
	String getItem(int index);

	/**
	 * @return 项目数量
	 */
	int getItemsCount();

	/**
	 * @return 项目的最大长度
	 */
	int getMaximumLength();

}
