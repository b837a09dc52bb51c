package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds toasts with a coloured, rounded background and an optional icon before the text.
 */
public class ToastHelper {

    /**
     * @param iconRes  drawable shown before the text when withIcon is set
     * @param colorRes colour resource of the background
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     * @param tint     whether the icon is tinted white, like the text
     * @return the toast, not yet shown
     */
    public static Toast make(Context context, CharSequence text, int iconRes, int colorRes, int duration, boolean withIcon, boolean tint) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, colorRes));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        if (withIcon) {
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            if (tint) {
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, Color.WHITE);
            }
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            int size = (int) (20 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = padding / 2;
            layout.addView(iconView, params);
        }

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
