// Stand-in for the RangeSeekBar library's RangeSeekBar: plain, a bar with a left and a right thumb
// over a value range, drawn and dragged in code.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /** Told of each change of the thumbs. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    }

    private float min = 0;
    private float max = 100;
    private float left = 0;
    private float right = 100;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
    }

    /** Sets the value range and puts the thumbs at its ends. */
    public void setRange(float min, float max) {
        this.min = min;
        // A max below min is raised to min in this stub, which leaves an empty range, whereas the
        // library throws IllegalArgumentException when max is not greater than min.
        this.max = Math.max(min, max);
        setValue(this.min, this.max);
    }

    public void setValue(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    public float getLeftValue() {
        return left;
    }

    public float getRightValue() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float toX(float value) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == min ? 0 : (value - min) / (max - min) * w);
    }

    private float toValue(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return clamp(w <= 0 ? min : min + (x - getPaddingLeft()) / w * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = getHeight() / 4f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), cy - 2, getWidth() - getPaddingRight(), cy + 2, paint);
        paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        canvas.drawRect(toX(left), cy - 3, toX(right), cy + 3, paint);
        canvas.drawCircle(toX(left), cy, r, paint);
        canvas.drawCircle(toX(right), cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(value - left) <= Math.abs(value - right);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (draggingLeft) {
            left = Math.min(value, right);
        } else {
            right = Math.max(value, left);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
        return true;
    }
}
