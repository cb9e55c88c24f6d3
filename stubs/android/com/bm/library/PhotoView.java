// Stand-in for bm-x PhotoView's com.bm.library.PhotoView: an ImageView that, once enable() is called, zooms by pinch and double tap and pans when zoomed; a single tap is a click.
package com.bm.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1;
    private float maxScale = 2.5f;
    private int animaDuring = 300;
    private ScaleGestureDetector pinch;
    private GestureDetector taps;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        pinch = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        taps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                ValueAnimator animator = ValueAnimator.ofFloat(scale, scale > 1 ? 1 : maxScale).setDuration(animaDuring);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scaleTo((Float) animation.getAnimatedValue(), e.getX(), e.getY());
                    }
                });
                animator.start();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1) {
                    zoom.postTranslate(-dx, -dy);
                    invalidate();
                }
                return true;
            }
        });
    }

    private void scaleTo(float target, float x, float y) {
        target = Math.max(1, Math.min(maxScale, target));
        zoom.postScale(target / scale, target / scale, x, y);
        scale = target;
        if (scale == 1) {
            zoom.reset();
        }
        invalidate();
    }

    public void setAnimaDuring(int during) {
        animaDuring = during;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pinch == null) {
            return super.onTouchEvent(event);
        }
        pinch.onTouchEvent(event);
        taps.onTouchEvent(event);
        getParent().requestDisallowInterceptTouchEvent(scale > 1);
        return true;
    }
}
