package com.drarirex.cloudmusicedit;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;

/**
 * A title bar listener whose three clicks do nothing until overridden.
 */
public abstract class TitleBarClickListener implements OnTitleBarListener {

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
