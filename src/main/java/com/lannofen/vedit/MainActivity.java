/*
 * Hosts a four-tab screen. Each TabItem pairs an icon, a decoded title and a fragment, and the
 * bottom bar is filled from that list in order, so one position indexes both tabs and fragments. A
 * tab can be chosen by touch, by onCreate, or by an intent extra through selectTab; each way
 * reaches the listener, which swaps the visible fragment and sets the title. Views must be bound
 * before the bar is used, and the listener must be set before the first selectTab(0).
 */
package com.lannofen.vedit;

import android.app.ui.FeedbackService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.NavTab;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringDecoder;
import com.drarirex.cloudmusicedit.TabItem;
import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.view.fragment.HomeFragment;
import com.drarirex.soundsrc.SoundMainFragment;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.utils.AutoUpdateUtil;
import com.xvx.sdk.payment.utils.PayUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAppCompatActivity {

    private static final String TAG = "MainActivity";

    @BindView(R.id.frag_container)
    FrameLayout fragContainer;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    Fragment[] fragments;
    List<TabItem> tabs;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The value -1 stands for a missing extra, so an intent without "select_tab" leaves the
        // current tab as it is.
        int position = intent.getIntExtra("select_tab", -1);
        if (position != -1) {
            selectTab(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xvedit_activity_main);
        ButterKnife.bind(this);
        hideActionBar();
        tabs = new ArrayList<>();
        tabs.add(new TabItem(R.drawable.xvedit_tab_index, StringDecoder.decode("H0zdEOYBerJQrJ40aROfrPZdop8Wg%3D%3D"), new HomeFragment()));
        tabs.add(new TabItem(R.drawable.xvedit_tab_video, StringDecoder.decode("2ggOTwqZvyyukOBE%2F%2FOUCTn6ATzrg%3D%3D"), new IndexFragment()));
        tabs.add(new TabItem(R.drawable.xvedit_tab_lib, StringDecoder.decode("3qQA37QjEpKg35tbjPuCJGPr2qhgA%3D%3D"), new SoundMainFragment()));
        tabs.add(new TabItem(R.drawable.xvedit_tab_about, StringDecoder.decode("rjBNk71H7q3UNdNelUQHJdlAs%2BEag%3D%3D"), new AboutFragment()));

        for (TabItem tab : tabs) {
            bottomNavigationBar.addItem(new NavTab(tab.icon, tab.title));
        }

        // Slots stay null until their tab is first shown; showFragment fills them one at a time.
        fragments = new Fragment[tabs.size()];
        // initialise comes after every addItem, since the bar builds its tabs from the items added
        // so far.
        bottomNavigationBar.initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
                setTitle(tabs.get(position).title);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // This first selection goes through the listener, so HomeFragment is added and its title
        // set during onCreate.
        selectTab(0);
        Logger.d(TAG, TAG + StringDecoder.decode("kpdCJ24ovHYuzR7CdiqAXqBlDV%2B%2BwSJI1dkn7XMr%2B976hHqfVw%3D"));
        FeedbackService.init();
        AutoUpdateUtil.check(this, true);
    }

    public void selectTab(int index) {
        bottomNavigationBar.selectTab(index);
    }

    /**
     * Null until the first selection, so the first transaction hides nothing.
     */
    private Fragment currentFragment;

    // Fragments are added on first selection and afterwards only shown or hidden.
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // For example, choosing tab 2 for the first time adds SoundMainFragment to frag_container,
        // while choosing tab 0 again only shows the stored HomeFragment, which keeps its state.
        if (fragments[index] == null) {
            fragments[index] = tabs.get(index).fragment;
            transaction.add(R.id.frag_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        currentFragment = fragments[index];
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, as can happen for a tab chosen from onNewIntent, but then the change is not kept
        // in that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the activity, not only on first start.
        PayUtils.onResume(getActivity());
        StartApplication.initLanSo();
    }

}
