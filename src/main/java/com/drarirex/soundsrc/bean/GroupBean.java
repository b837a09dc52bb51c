package com.drarirex.soundsrc.bean;

import java.io.Serializable;

/**
 * A group (or tag) of the sound catalogue. imgPath is the full URL of the group's picture on the
 * sound server; tags have none.
 */
public class GroupBean implements Serializable {
    private String groupTitle;
    private String groupID;
    private String imgPath;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
