package com.drarirex.cloudmusicedit;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;

/**
 * An item of the bottom navigation bar.
 */
public class NavTab extends BottomNavigationItem {

    public NavTab(int icon, String title) {
        super(icon, title);
    }
}
