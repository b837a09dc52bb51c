/*
 * Wires the five tool entries of a popup to one click handler, which opens the matching screen and
 * then dismisses the popup. Four entries open their activity through BaseUtils.openActivity. The
 * "my audio" entry builds an Intent with the stored context so it can add the isShowMoreBtn extra.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.drarirex.cloudmusicedit.view.activity.ConvertActivity;
import com.drarirex.cloudmusicedit.view.activity.CutActivity;
import com.drarirex.cloudmusicedit.view.activity.ImportSoundActivity;
import com.drarirex.cloudmusicedit.view.activity.TxtToVoiceActivity;
import com.drarirex.cloudmusicedit.view.activity.VideoToVoiceActivity;
import com.nil.sdk.ui.BaseUtils;

/**
 * The tools popup of the main screen (layout popupwindow_edit_new): each entry opens its tool and
 * closes the popup. Closing by tv_hold is wired by the caller.
 */
public class EditPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used only to build the Intent for the pop_my_audio entry.
     */
    private final Context context;

    public EditPopupWindow(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.context = context;
        // Each id must exist in the content view; a missing one makes findViewById return null and
        // the constructor throw.
        contentView.findViewById(R.id.pop_cut).setOnClickListener(this);
        contentView.findViewById(R.id.pop_txt_to_voice).setOnClickListener(this);
        contentView.findViewById(R.id.pop_convert).setOnClickListener(this);
        contentView.findViewById(R.id.pop_video_to_voice).setOnClickListener(this);
        contentView.findViewById(R.id.pop_my_audio).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pop_cut) {
            BaseUtils.openActivity(CutActivity.class);
        } else if (id == R.id.pop_txt_to_voice) {
            BaseUtils.openActivity(TxtToVoiceActivity.class);
        } else if (id == R.id.pop_convert) {
            BaseUtils.openActivity(ConvertActivity.class);
        } else if (id == R.id.pop_video_to_voice) {
            BaseUtils.openActivity(VideoToVoiceActivity.class);
        } else if (id == R.id.pop_my_audio) {
            Intent intent = new Intent(context, ImportSoundActivity.class);
            intent.putExtra("isShowMoreBtn", true);
            BaseUtils.startIntent(intent);
        }
        // Runs after every click this listener gets, whichever branch matched, so the popup closes
        // once the tool is opened.
        dismiss();
    }
}
