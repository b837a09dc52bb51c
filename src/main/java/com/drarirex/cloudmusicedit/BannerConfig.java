package com.drarirex.cloudmusicedit;

/**
 * Banner settings used by the sound library's banner.
 */
public class BannerConfig {
    /**
     * Style of the sound library's banner: the page's title and number under the images.
     */
    public static final int BANNER_STYLE = 1;
}
