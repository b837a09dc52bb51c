package com.lannofen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that dims itself while pressed, so a whole layout can act as one button.
 */
public class XMBSelectorRelativeLayout extends RelativeLayout {

    /** Alpha while the finger is down. */
    private static final float PRESSED_ALPHA = 0.6f;

    public XMBSelectorRelativeLayout(Context context) {
        super(context);
    }

    public XMBSelectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
