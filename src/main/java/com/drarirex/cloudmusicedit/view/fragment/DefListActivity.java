/*
 * Opens a screen that hosts one list fragment, taking a title and an integer status from the
 * launching intent. The status is copied into the fragment's argument bundle, and the fragment is
 * added to the layout's container only on first creation.
 */
package com.drarirex.cloudmusicedit.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;

public class DefListActivity extends BaseAppCompatActivity {

    /**
     * Both extras are read back in onCreate under the same "title" and "status" keys.
     */
    public static void start(Activity activity,String title,int status){
        Intent intent = new Intent(activity,DefListActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("status",status);
        BaseUtils.startActivity(intent);
    }

    public static void start(Activity activity,int status){
        // Uses a fixed default title.
        start(activity,"查看",status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        // A missing or empty title keeps the activity's default title.
        if (!StringUtils.isEmpty(title))
            setTitle(title);
        // Status falls back to 0 when the extra is absent.
        int status = getIntent().getIntExtra("status",0);

        setDisplayHomeAsUpEnabled(true);

        setElevation();

        DefListFragment defListFragment = new DefListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        defListFragment.setArguments(bundle);

        setContentView(R.layout.activity_from_fragment);

        // A recreated screen gets its list back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, defListFragment)
                    .commit();
    }
}
