// Stand-in for the maker's SDK base activity: plain AppCompatActivity with a few action bar helpers.
package com.nil.sdk.ui;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

public class BaseAppCompatActivity extends AppCompatActivity {

    protected Activity context = this;

    public Activity getActivity() {
        return this;
    }

    /** Shows the up arrow; pressing it finishes the screen. */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** Flat action bar. */
    public void setElevation() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setElevation(0);
        }
    }

    public void hideActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
