package obmetec.zgf.com.obmetec.wheeldialog;

import cn.qqtheme.framework.widget.WheelView;

/**
 * 监听Wheel卷动的接口
 */
public interface OnWheelScrollListener {

	/**
	 * 开始卷动的回调
	 * @param wheel
	 *            The Wheel View
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 完成卷动的回调
	 * @param wheel
	 *            The Wheel View
	 */
	void onScrollingFinished(WheelView wheel);
}
