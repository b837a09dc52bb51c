/*
 * Turns old-man mode on and off through OldManModeUtils, where 1 means on and any other value off.
 * onCreate sets the switch and label from the stored mode. It then attaches a listener that writes
 * 1 or 0 on each toggle and refreshes the label.
 */
package com.drarirex.cloudmusicedit.view.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.drarirex.cloudmusicedit.OldManModeUtils;
import com.drarirex.cloudmusicedit.R;
import com.nil.sdk.ui.BaseAppCompatActivity;

/**
 * Turns old-man mode on and off.
 */
public class OldManModeActivity extends BaseAppCompatActivity {

    private TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_man_mode);
        setTitle("老人模式");
        setDisplayHomeAsUpEnabled(true);
        tvState = findViewById(R.id.tv_old_man_state);
        Switch sw = findViewById(R.id.switch_old_man_mode);
        // The switch is set before the listener is attached, so this initial state isn't written
        // back.
        sw.setChecked(OldManModeUtils.getMode() == 1);
        showState();
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                OldManModeUtils.setMode(isChecked ? 1 : 0);
                showState();
            }
        });
    }

    private void showState() {
        // The label reads the stored mode back rather than the switch, so it shows what was saved.
        tvState.setText(OldManModeUtils.getMode() == 1 ? "已开启" : "未开启");
    }
}
