/*
 * Builds the home screen and sends a tap on any of its four tool entries, through one shared click
 * handler, to that tool's activity.
 */
package com.drarirex.cloudmusicedit.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.view.activity.ConvertActivity;
import com.drarirex.cloudmusicedit.view.activity.CutActivity;
import com.drarirex.cloudmusicedit.view.activity.TxtToVoiceActivity;
import com.drarirex.cloudmusicedit.view.activity.VideoToVoiceActivity;
import com.nil.sdk.ui.BaseFragmentV4;
import com.nil.sdk.ui.BaseUtils;

/**
 * MainActivity's first tab: the four audio tools, each opening its screen.
 */
public class HomeFragment extends BaseFragmentV4 implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_audio_home, container, false);
        // All four entries share this fragment as their listener, so onClick has to tell them
        // apart by view id.
        root.findViewById(R.id.home_cut).setOnClickListener(this);
        root.findViewById(R.id.home_txt_to_voice).setOnClickListener(this);
        root.findViewById(R.id.home_convert).setOnClickListener(this);
        root.findViewById(R.id.home_video_to_voice).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the four branches does nothing.
        int id = v.getId();
        if (id == R.id.home_cut) {
            BaseUtils.openActivity(CutActivity.class);
        } else if (id == R.id.home_txt_to_voice) {
            BaseUtils.openActivity(TxtToVoiceActivity.class);
        } else if (id == R.id.home_convert) {
            BaseUtils.openActivity(ConvertActivity.class);
        } else if (id == R.id.home_video_to_voice) {
            BaseUtils.openActivity(VideoToVoiceActivity.class);
        }
    }
}
