package com.drarirex.cloudmusicedit;

/**
 * Told which page of a banner was clicked.
 */
public interface OnBannerListener {
    /**
     * @param position index of the clicked image, in the order the images were given
     */
    void onBannerClick(int position);
}
