// Stand-in for AndroidPicker's cn.qqtheme.framework.widget.WheelView: only the view type and its listener type (no caller gives it items).
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    private OnWheelViewListener listener;

    public interface OnWheelViewListener {
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }
}
