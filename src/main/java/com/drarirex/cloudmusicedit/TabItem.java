package com.drarirex.cloudmusicedit;

import android.support.v4.app.Fragment;

/**
 * One tab of MainActivity: its icon, title and fragment.
 */
public class TabItem {

    public final int icon;
    public final String title;
    public final Fragment fragment;

    public TabItem(int icon, String title, Fragment fragment) {
        this.icon = icon;
        this.title = title;
        this.fragment = fragment;
    }
}
