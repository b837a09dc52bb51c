// Stand-in for the TitleBar library's OnTitleBarListener: plain, the three clicks of a TitleBar.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
