// Stand-in for the banner library's Banner view: plain, one ImageView per image stacked in a
// FrameLayout, a caption line (title and "n/N"), pages turned on a Handler timer, a click
// reports the shown page.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirex.cloudmusicedit.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Time each page stays before the next one is shown. */
    private static final long DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private final LinearLayout captionBar;
    private final TextView titleView;
    private final TextView indicatorView;

    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private OnBannerListener listener;
    /** 0 shows no caption line; any other style shows the title and the page number. */
    private int style = 1;
    private int current;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((current + 1) % pages.size());
            }
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        captionBar = new LinearLayout(context);
        captionBar.setOrientation(LinearLayout.HORIZONTAL);
        captionBar.setBackgroundColor(0x66000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        captionBar.setPadding(pad * 2, pad, pad * 2, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        indicatorView = new TextView(context);
        indicatorView.setTextColor(Color.WHITE);
        captionBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        captionBar.addView(indicatorView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(captionBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        return this;
    }

    /** Sets the banner style (see the style field). */
    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    /** Sets the listener told the position of a clicked page. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds one page per image through the loader, shows the first and starts turning pages.
     */
    public Banner start() {
        for (ImageView page : pages) {
            removeView(page);
        }
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                }
            });
            // Pages go below the caption line.
            addView(page, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
        }
        captionBar.setVisibility(style == 0 || pages.isEmpty() ? GONE : VISIBLE);
        showPage(0);
        started = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, DELAY_MS);
        return this;
    }

    private void showPage(int position) {
        current = position;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        titleView.setText(position < titles.size() ? titles.get(position) : "");
        indicatorView.setText(pages.isEmpty() ? "" : (position + 1) + "/" + pages.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turning while the banner is off screen.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
