package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A RadioGroup that places its children left to right and starts a new line when one does not
 * fit (margins included).
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // flow() reads the measured sizes, so every child must be measured first.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // The full given width is used whatever the spec's mode; only the height goes through
        // resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = flow(width, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same line breaking as in onMeasure, this time placing each child relative to this
        // view.
        flow(r - l, true);
    }

    /**
     * Walks the children line by line within the given width, placing them if asked, and returns
     * the height of all lines.
     */
    private int flow(int width, boolean place) {
        int max = width - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // RadioGroup's child params are LinearLayout params, which carry margins, so this cast
            // holds for its children.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that is first on its line stays there even if wider than the line. With max
            // 100 and widths 60 and 50, the second starts a line at y 60's line height.
            if (x > 0 && x + w > max) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }
}
