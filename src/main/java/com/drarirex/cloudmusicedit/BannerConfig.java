package com.drarirex.cloudmusicedit;

/**
 * Banner settings used by the sound library's banner.
 */
public class BannerConfig {
    /**
     * Style of the sound library's banner: a row of page dots under the images.
     */
    public static final int BANNER_STYLE = 1;
}
