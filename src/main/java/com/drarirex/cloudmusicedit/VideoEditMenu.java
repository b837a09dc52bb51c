/*
 * Shows the edit functions listed in a string-array resource as a dialog and, when one is tapped,
 * turns that label into a VideoEditParameterBean and launches VideoEditActivity with it. Labels
 * are matched back to functions by comparing text, so each array entry must match the text of one
 * of the function string resources, ignoring case. openEditor can also be called on its own with
 * any label.
 */
package com.drarirex.cloudmusicedit;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.lannofen.vedit.VideoEditActivity;
import com.lannofen.vedit.bean.VideoEditParameterBean;

/**
 * 视频编辑功能菜单
 */
public class VideoEditMenu {

    public static void showFunctionDialog(final Activity activity, final String videoPath) {
        // The same array object is used for the dialog items and the click lookup, so the index
        // passed to onClick always points at the label that was shown.
        final String[] functionList = activity.getResources().getStringArray(R.array.function_list);
        new AlertDialog.Builder(activity).setTitle("视频编辑选择：").setItems(functionList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label text is passed rather than the index, so reordering the array does not
                // change which function opens.
                openEditor(activity, functionList[which], videoPath);
            }
        }).show();
    }

    /**
     * Compares functionName with each function's string resource in turn and enables the matching
     * options on the bean. Example: if the "rotate" label is passed, only the rotate branch runs,
     * which sets the rotate option plus its title and tip.
     */
    public static void openEditor(Activity activity, String functionName, String videoPath) {
        VideoEditParameterBean videoEditParameterBean = new VideoEditParameterBean();
        videoEditParameterBean.setVideoPath(videoPath);
        // The label is compared with the resource text in the current locale, so a label taken
        // from another locale's array will not match.
        if (functionName.equalsIgnoreCase(activity.getString(R.string.blur_watermark))) {
            videoEditParameterBean.setTitle(R.string.blur_watermark);
            videoEditParameterBean.setTip(R.string.tip_blur_watermark);
            // Both watermark functions open a drag view; only the layout set next differs between
            // them.
            videoEditParameterBean.setOpenDragView(true);
            videoEditParameterBean.setDragViewLayout(R.layout.xvedit_drag_blur_watermaker);
            videoEditParameterBean.setVIPFunction(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.cut_watermark))) {
            videoEditParameterBean.setTitle(R.string.cut_watermark);
            videoEditParameterBean.setTip(R.string.tip_cut_watermark);
            videoEditParameterBean.setOpenDragView(true);
            videoEditParameterBean.setDragViewLayout(R.layout.xvedit_drag_pic);
            videoEditParameterBean.setVIPFunction(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.cut_duration))) {
            videoEditParameterBean.setOpenCutDuration(true);
            videoEditParameterBean.setTitle(R.string.cut_duration);
            videoEditParameterBean.setTip(R.string.tip_cut_duration);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.add_bgm))) {
            videoEditParameterBean.setOpenPickAudio(true);
            videoEditParameterBean.setTitle(R.string.add_bgm);
            videoEditParameterBean.setTip(R.string.tip_add_bgm);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.compress))) {
            videoEditParameterBean.setOpenCompress(true);
            videoEditParameterBean.setTitle(R.string.compress);
            videoEditParameterBean.setTip(R.string.tip_compress);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.extract_bgm))) {
            videoEditParameterBean.setTitle(R.string.extract_bgm);
            videoEditParameterBean.setTip(R.string.tip_extract_bgm);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.merge))) {
            videoEditParameterBean.setTitle(R.string.merge);
            videoEditParameterBean.setTip(R.string.tip_merge);
            videoEditParameterBean.setOpenMergeVideo(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.scale))) {
            videoEditParameterBean.setOpenScale(true);
            videoEditParameterBean.setTitle(R.string.scale);
            videoEditParameterBean.setTip(R.string.tip_scale);
            videoEditParameterBean.setVIPFunction(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.add_watermark))) {
            videoEditParameterBean.setTitle(R.string.add_watermark);
            videoEditParameterBean.setTip(R.string.tip_add_watermark);
            videoEditParameterBean.setOpenAddPic(true);
            videoEditParameterBean.setVIPFunction(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.speed))) {
            videoEditParameterBean.setOpenSpeed(true);
            videoEditParameterBean.setTitle(R.string.speed);
            videoEditParameterBean.setTip(R.string.tip_speed);
            videoEditParameterBean.setVIPFunction(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.h_flip))) {
            videoEditParameterBean.setTitle(R.string.h_flip);
            videoEditParameterBean.setTip(R.string.tip_h_flip);
            videoEditParameterBean.setVIPFunction(true);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.v_flip))) {
            videoEditParameterBean.setTitle(R.string.v_flip);
            videoEditParameterBean.setTip(R.string.tip_v_flip);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.rotate))) {
            videoEditParameterBean.setOpenRotate(true);
            videoEditParameterBean.setTitle(R.string.rotate);
            videoEditParameterBean.setTip(R.string.tip_rotate);
        } else if (functionName.equalsIgnoreCase(activity.getString(R.string.reverse))) {
            videoEditParameterBean.setTitle(R.string.reverse);
            videoEditParameterBean.setTip(R.string.tip_reverse);
        }
        // The editor is started for every call, matched or not.
        VideoEditActivity.start(activity, videoEditParameterBean);
    }
}
