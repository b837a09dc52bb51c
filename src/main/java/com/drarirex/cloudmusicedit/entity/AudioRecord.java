package com.drarirex.cloudmusicedit.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * One audio file made by the audio tools.
 */
@Entity
public class AudioRecord {

    /** Made by cutting an audio. */
    public static final int STATUS_CUT = 1;
    /** Synthesized from text. */
    public static final int STATUS_SYNTHESIZED = 2;
    /** Converted to another format. */
    public static final int STATUS_CONVERTED = 3;
    /** Any other result, e.g. a video's sound track. */
    public static final int STATUS_OTHER = 4;
    /** Not stored: asks the lists for every status. */
    public static final int STATUS_ALL = 100;

    @Id
    public long id;

    public String name;

    public String path;

    @Index
    public int status;

    /** Creation time in milliseconds. */
    public long time;

    public AudioRecord() {
    }

    public AudioRecord(String name, String path, int status, long time) {
        this.name = name;
        this.path = path;
        this.status = status;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
