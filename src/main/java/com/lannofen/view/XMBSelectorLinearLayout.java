package com.lannofen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that dims itself while pressed, so a whole layout can act as one button.
 */
public class XMBSelectorLinearLayout extends LinearLayout {

    /** Alpha while the finger is down. */
    private static final float PRESSED_ALPHA = 0.6f;

    public XMBSelectorLinearLayout(Context context) {
        super(context);
    }

    public XMBSelectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
