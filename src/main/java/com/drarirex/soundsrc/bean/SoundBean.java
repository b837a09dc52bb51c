package com.drarirex.soundsrc.bean;

import java.io.Serializable;

/**
 * One sound of the catalogue. url is the sound's path on the sound server, e.g.
 * "sounds/douyin/ding.mp3"; StorageDirs.getSoundUrl joins it with the server address.
 */
public class SoundBean implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
