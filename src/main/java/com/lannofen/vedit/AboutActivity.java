/*
 * Shows the About screen by hosting an AboutFragment inside a generic fragment-container layout.
 * Callers go through launch, which passes an optional title extra that onCreate applies when it is
 * non-empty.
 */
package com.lannofen.vedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.OpenAdSDK.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.view.activity.MusicEditBaseActivity;
import com.nil.sdk.ui.BaseUtils;

public class AboutActivity extends MusicEditBaseActivity {

    /**
     * Builds an explicit intent carrying the title under the "title" key, which onCreate reads
     * back; the activity argument only sets the intent's target context.
     */
    public static void launch(Activity activity, String title) {
        Intent intent = new Intent(activity, AboutActivity.class);
        intent.putExtra("title", title);
        BaseUtils.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_fragment);

        String extra = getIntent().getStringExtra("title");
        // Without a non-empty title the activity keeps its default title.
        if (!StringUtils.isEmpty(extra)) {
            setTitle(extra);
        }

        setDisplayHomeAsUpEnabled(true);
        setElevation();

        // The fragment is added on every onCreate call.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                new AboutFragment()).commit();
    }

}
