package obmetec.zgf.com.obmetec.wheeldialog;

import cn.qqtheme.framework.widget.WheelView;

// Listener接口监听Wheel变化
public interface OnWheelChangedListener {

	/**
	 * 通常情况变化
	 * @param wheel
	 *      Wheel已更改
	 * @param oldValue
	 *             旧值
	 * @param newValue
	 *             新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
