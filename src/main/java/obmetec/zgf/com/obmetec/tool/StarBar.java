/*
 * Custom view that draws five stars, one in each fifth of its width, and colours each star whose
 * index is below starMark. When touch is enabled, the finger's x position sets a whole mark from 1
 * to 5 and redraws the view.
 */
package obmetec.zgf.com.obmetec.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn in code; the first getStarMark() of them are lit. A touch sets the mark only
 * after setCantouch(true).
 */
public class StarBar extends View {
    private float starMark;
    private boolean cantouch;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float starMark) {
        this.starMark = starMark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setCantouch(boolean cantouch) {
        this.cantouch = cantouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star cell defaults to 20dp, so wrap_content asks for 100dp by 20dp.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // w is the cell width, and r sizes each star to fit both the cell and the view height.
        float w = getWidth() / 5f, r = Math.min(w, getHeight()) / 2f;
        for (int i = 0; i < 5; i++) {
            star.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points at 36-degree steps, starting from the top; even k are outer tips at r
                // and odd k are inner corners at 0.4r.
                double a = Math.PI * k / 5 - Math.PI / 2;
                float len = k % 2 == 0 ? r : r * 0.4f;
                float x = w * i + w / 2 + (float) (len * Math.cos(a));
                float y = getHeight() / 2f + (float) (len * Math.sin(a));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // With starMark 2.5, indexes 0, 1 and 2 pass the test, so three stars are lit.
            paint.setColor(i < starMark ? 0xFFFFB400 : 0xFFDDDDDD);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cantouch) {
            return super.onTouchEvent(event);
        }
        // For width 500 and x 230, 230*5/500 = 2.3, which is cut to 2, plus 1 gives 3; clamping
        // keeps touches past either edge within 1 to 5.
        setStarMark(Math.max(1, Math.min(5, (int) (event.getX() * 5 / getWidth()) + 1)));
        return true;
    }
}
