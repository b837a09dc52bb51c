package com.lannofen.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts a small layout (the drag layout) over the video preview and moves with the finger inside
 * its parent; getArea() tells where it is.
 */
public class DragView extends FrameLayout {
    private float downX;
    private float downY;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces what the view hosts with the given layout; returns this view. */
    public View setDragLayout(int layoutRes) {
        removeAllViews();
        return LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
    }

    /** The area the view covers, in its parent's coordinates. */
    public Rect getArea() {
        int left = Math.round(getX());
        int top = Math.round(getY());
        return new Rect(left, top, left + getWidth(), top + getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                float x = getX() + event.getRawX() - downX;
                float y = getY() + event.getRawY() - downY;
                // Stays inside the parent.
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            default:
                return true;
        }
    }
}
