/*
 * Builds its whole look in code: a state list of three rounded, solid shapes becomes the
 * background, and the text is white. Both are set after super has applied the XML attributes, so
 * they replace any background or text colour given in a layout.
 */
package com.lannofen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button with a rounded background that darkens while pressed and greys out while disabled.
 */
public class StateButton extends AppCompatButton {
    private static final int NORMAL = Color.rgb(0x33, 0x99, 0xFF);
    private static final int PRESSED = Color.rgb(0x1E, 0x6F, 0xC0);
    private static final int DISABLED = Color.LTGRAY;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels, so the corners look the same on every screen. At density
        // 2.0 this is 12 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // Order matters: the first matching entry wins, so disabled is checked before pressed. The
        // empty array matches any state and serves as the fallback.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(DISABLED, radius));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(PRESSED, radius));
        background.addState(new int[]{}, shape(NORMAL, radius));
        setBackground(background);
        setTextColor(Color.WHITE);
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
