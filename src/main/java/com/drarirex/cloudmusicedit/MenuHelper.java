/*
 * Builder.show gives a fresh MenuBuilder to the callback to fill, then lists the titles of its
 * visible items in an AlertDialog. Tapping a row closes the dialog and hands the matching MenuItem
 * back to the same callback.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a menu as a list dialog. The callback fills the menu and receives the chosen item.
 */
public class MenuHelper {

    public interface MenuCallback {
        void onCreateOptionsMenu(MenuInflater inflater, Menu menu);

        void onMenuItemSelected(MenuItem item);
    }

    public static class Builder {
        private final Context context;
        private final MenuCallback callback;

        public Builder(Context context, MenuCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public void show() {
            // A new menu on each show, so items from an earlier call do not carry over.
            MenuBuilder menu = new MenuBuilder(context);
            callback.onCreateOptionsMenu(new MenuInflater(context), menu);
            // items and titles are filled in step so that a row index maps to its item; hidden
            // items are left out of both, e.g. with the second of three items hidden, row 1 is the
            // third item.
            final List<MenuItem> items = new ArrayList<>();
            List<CharSequence> titles = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) {
                    items.add(item);
                    titles.add(item.getTitle());
                }
            }
            new AlertDialog.Builder(context)
                    .setItems(titles.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // which is the row index, resolved through items rather than the
                            // menu's own positions.
                            callback.onMenuItemSelected(items.get(which));
                        }
                    })
                    .show();
        }
    }
}
