/*
 * A plain Serializable holder: an instance is filled through its setters and read back through the
 * matching getters. Nothing is validated, and unset values keep Java's defaults: a null path, 0
 * ids and false flags.
 */
package com.lannofen.vedit.bean;

import java.io.Serializable;

/**
 * What VideoEditActivity edits and shows: the video, the title and tip (string ids) of the
 * function, and which of its controls are open.
 */
public class VideoEditParameterBean implements Serializable {
    /**
     * Fixed so that serialized instances still read back after fields are added. Changing it makes
     * older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String videoPath;
    /**
     * title and tip hold resource ids, not text. 0 means unset, and looking up resource 0 throws
     * Resources.NotFoundException.
     */
    private int title;
    private int tip;
    /**
     * openDragView and dragViewLayout go together: the layout id matters only when the flag is
     * set, and a layout id of 0 cannot be inflated.
     */
    private boolean openDragView;
    private int dragViewLayout;
    /**
     * The accessors isVIPFunction and setVIPFunction are tied to this field only by name, so
     * renaming the field means renaming both of them by hand.
     */
    private boolean VIPFunction;
    /**
     * Each of the remaining open flags is set on its own. Nothing stops several from being true at
     * once, so whoever reads the bean decides what a combination means.
     */
    private boolean openCutDuration;
    private boolean openPickAudio;
    private boolean openCompress;
    private boolean openMergeVideo;
    private boolean openScale;
    private boolean openAddPic;
    private boolean openSpeed;
    private boolean openRotate;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public boolean isOpenDragView() {
        return openDragView;
    }

    public void setOpenDragView(boolean openDragView) {
        this.openDragView = openDragView;
    }

    public int getDragViewLayout() {
        return dragViewLayout;
    }

    public void setDragViewLayout(int dragViewLayout) {
        this.dragViewLayout = dragViewLayout;
    }

    public boolean isVIPFunction() {
        return VIPFunction;
    }

    public void setVIPFunction(boolean VIPFunction) {
        this.VIPFunction = VIPFunction;
    }

    public boolean isOpenCutDuration() {
        return openCutDuration;
    }

    public void setOpenCutDuration(boolean openCutDuration) {
        this.openCutDuration = openCutDuration;
    }

    public boolean isOpenPickAudio() {
        return openPickAudio;
    }

    public void setOpenPickAudio(boolean openPickAudio) {
        this.openPickAudio = openPickAudio;
    }

    public boolean isOpenCompress() {
        return openCompress;
    }

    public void setOpenCompress(boolean openCompress) {
        this.openCompress = openCompress;
    }

    public boolean isOpenMergeVideo() {
        return openMergeVideo;
    }

    public void setOpenMergeVideo(boolean openMergeVideo) {
        this.openMergeVideo = openMergeVideo;
    }

    public boolean isOpenScale() {
        return openScale;
    }

    public void setOpenScale(boolean openScale) {
        this.openScale = openScale;
    }

    public boolean isOpenAddPic() {
        return openAddPic;
    }

    public void setOpenAddPic(boolean openAddPic) {
        this.openAddPic = openAddPic;
    }

    public boolean isOpenSpeed() {
        return openSpeed;
    }

    public void setOpenSpeed(boolean openSpeed) {
        this.openSpeed = openSpeed;
    }

    public boolean isOpenRotate() {
        return openRotate;
    }

    public void setOpenRotate(boolean openRotate) {
        this.openRotate = openRotate;
    }
}
