/*
 * Binds the home screen fragment's views from an inflated layout into the fields of an
 * IndexFragment, then releases them again. The constructor looks up each required view by resource
 * id and stores it on the fragment. It also gives twenty clickable items a debounced listener that
 * forwards to one of two fragment methods. It keeps its own reference to each clickable view so
 * that unbind can detach those listeners after the fragment's fields are already nulled. Call the
 * constructor once, after the layout exists; unbind works only once per instance.
 */
package com.lannofen.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarirex.cloudmusicedit.R;
import com.lannofen.view.XMBSelectorLinearLayout;
import com.lannofen.view.XMBSelectorRelativeLayout;
import com.youth.banner.Banner;

//首页
public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; non-null from construction until the first unbind, which nulls it and
     * uses that null to reject any later unbind.
     */
    private IndexFragment target;

    /**
     * One field per view that got a click listener, kept here rather than read back from the
     * fragment, because unbind nulls the fragment's fields before it removes the listeners. The
     * six album images have no listener, so they have no entry here.
     */
    private View viewMyVideo;
    private View viewVipIntro;
    private View viewGuider;
    private View viewLocalVideo;
    private View viewFeedback;
    private View viewBlurWatermark;
    private View viewCutWatermark;
    private View viewCutDuration;
    private View viewAddBGM;
    private View viewCompress;
    private View viewExtractBGM;
    private View viewMerge;
    private View viewScale;
    private View viewAddWatermark;
    private View viewSpeed;
    private View viewHFlip;
    private View viewVFlip;
    private View viewRotate;
    private View viewReverse;
    private View viewVipZiliao;

    /**
     * Must run on the UI thread with source already holding the fragment's layout. Any id that is
     * absent, or whose view is not of the expected class, makes ButterKnife throw
     * IllegalStateException; the quoted text names the field in that error. Binding then stops
     * part way and the fragment keeps any fields already set.
     */
    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // Bound by type only, with no listener, so unbind only nulls the fragment's field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // One scratch local reused for every clickable view: it is cast into the fragment's field,
        // copied into this class's own field, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_my_video, "field 'btnMyVideo' and method 'onTopItemClicked'");
        target.btnMyVideo = Utils.castView(view, R.id.btn_my_video, "field 'btnMyVideo'", XMBSelectorLinearLayout.class);
        viewMyVideo = view;
        // DebouncingOnClickListener shares one static flag across all its instances. After a click
        // it ignores every further click on any debounced view until a posted runnable on the main
        // thread sets the flag back, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's final target parameter, not
                // this.target. Removing the listener in unbind is therefore what stops clicks
                // reaching the fragment afterward.
                target.onTopItemClicked(v);
            }

        });

        // The six XMBSelectorLinearLayout items all go to onTopItemClicked, each with the clicked
        // view as its argument. The handler has to tell them apart from that view.
        view = Utils.findRequiredView(source, R.id.btn_vip_intro, "field 'btnVipIntro' and method 'onTopItemClicked'");
        target.btnVipIntro = Utils.castView(view, R.id.btn_vip_intro, "field 'btnVipIntro'", XMBSelectorLinearLayout.class);
        viewVipIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_guider, "field 'btnGuider' and method 'onTopItemClicked'");
        target.btnGuider = Utils.castView(view, R.id.btn_guider, "field 'btnGuider'", XMBSelectorLinearLayout.class);
        viewGuider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }

        });

        // The layout id here is btn_local_video, but the fragment field is btnDouYin and the local
        // field is viewLocalVideo. Searching by one of these names will not find the others.
        view = Utils.findRequiredView(source, R.id.btn_local_video, "field 'btnDouYin' and method 'onTopItemClicked'");
        target.btnDouYin = Utils.castView(view, R.id.btn_local_video, "field 'btnDouYin'", XMBSelectorLinearLayout.class);
        viewLocalVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onTopItemClicked'");
        target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", XMBSelectorLinearLayout.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }

        });

        // From here through btn_reverse, all fourteen XMBSelectorRelativeLayout tool buttons share
        // onViewClicked instead of onTopItemClicked. Adding a tool button means adding a block
        // like this, a matching field, and both cleanup steps in unbind.
        view = Utils.findRequiredView(source, R.id.btn_blurWatermark, "field 'btnBlurWatermark' and method 'onViewClicked'");
        target.btnBlurWatermark = Utils.castView(view, R.id.btn_blurWatermark, "field 'btnBlurWatermark'", XMBSelectorRelativeLayout.class);
        viewBlurWatermark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_cutWatermark, "field 'btnCutWatermark' and method 'onViewClicked'");
        target.btnCutWatermark = Utils.castView(view, R.id.btn_cutWatermark, "field 'btnCutWatermark'", XMBSelectorRelativeLayout.class);
        viewCutWatermark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_cutDuration, "field 'btnCutDuration' and method 'onViewClicked'");
        target.btnCutDuration = Utils.castView(view, R.id.btn_cutDuration, "field 'btnCutDuration'", XMBSelectorRelativeLayout.class);
        viewCutDuration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_addBGM, "field 'btnAddBGM' and method 'onViewClicked'");
        target.btnAddBGM = Utils.castView(view, R.id.btn_addBGM, "field 'btnAddBGM'", XMBSelectorRelativeLayout.class);
        viewAddBGM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_compress, "field 'btnCompress' and method 'onViewClicked'");
        target.btnCompress = Utils.castView(view, R.id.btn_compress, "field 'btnCompress'", XMBSelectorRelativeLayout.class);
        viewCompress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_extractBGM, "field 'btnExtractBGM' and method 'onViewClicked'");
        target.btnExtractBGM = Utils.castView(view, R.id.btn_extractBGM, "field 'btnExtractBGM'", XMBSelectorRelativeLayout.class);
        viewExtractBGM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_merge, "field 'btnMerge' and method 'onViewClicked'");
        target.btnMerge = Utils.castView(view, R.id.btn_merge, "field 'btnMerge'", XMBSelectorRelativeLayout.class);
        viewMerge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_scale, "field 'btnScale' and method 'onViewClicked'");
        target.btnScale = Utils.castView(view, R.id.btn_scale, "field 'btnScale'", XMBSelectorRelativeLayout.class);
        viewScale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_addWatermark, "field 'btnAddWatermark' and method 'onViewClicked'");
        target.btnAddWatermark = Utils.castView(view, R.id.btn_addWatermark, "field 'btnAddWatermark'", XMBSelectorRelativeLayout.class);
        viewAddWatermark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_speed, "field 'btnSpeed' and method 'onViewClicked'");
        target.btnSpeed = Utils.castView(view, R.id.btn_speed, "field 'btnSpeed'", XMBSelectorRelativeLayout.class);
        viewSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_hFlip, "field 'btnHFlip' and method 'onViewClicked'");
        target.btnHFlip = Utils.castView(view, R.id.btn_hFlip, "field 'btnHFlip'", XMBSelectorRelativeLayout.class);
        viewHFlip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_vFlip, "field 'btnVFlip' and method 'onViewClicked'");
        target.btnVFlip = Utils.castView(view, R.id.btn_vFlip, "field 'btnVFlip'", XMBSelectorRelativeLayout.class);
        viewVFlip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'onViewClicked'");
        target.btnRotate = Utils.castView(view, R.id.btn_rotate, "field 'btnRotate'", XMBSelectorRelativeLayout.class);
        viewRotate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_reverse, "field 'btnReverse' and method 'onViewClicked'");
        target.btnReverse = Utils.castView(view, R.id.btn_reverse, "field 'btnReverse'", XMBSelectorRelativeLayout.class);
        viewReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        // The six album images are only looked up and cast, with no listener and no local field.
        // In unbind each needs just a null assignment on the fragment.
        target.ivAlbumVipImg1 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_1, "field 'ivAlbumVipImg1'", ImageView.class);
        target.ivAlbumVipImg2 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_2, "field 'ivAlbumVipImg2'", ImageView.class);
        target.ivAlbumVipImg3 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_3, "field 'ivAlbumVipImg3'", ImageView.class);
        target.ivAlbumVipImg4 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_4, "field 'ivAlbumVipImg4'", ImageView.class);
        target.ivAlbumVipImg5 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_5, "field 'ivAlbumVipImg5'", ImageView.class);
        target.ivAlbumVipImg6 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_6, "field 'ivAlbumVipImg6'", ImageView.class);
        // Comes after the images but is still a top item: a linear layout routed to
        // onTopItemClicked like the first five.
        view = Utils.findRequiredView(source, R.id.btn_vip_ziliao, "field 'btnVipZiliao' and method 'onTopItemClicked'");
        target.btnVipZiliao = Utils.castView(view, R.id.btn_vip_ziliao, "field 'btnVipZiliao'", XMBSelectorLinearLayout.class);
        viewVipZiliao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }

        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The value is copied to a local before the field is cleared, so the rest of the method
        // can still reach the fragment. Clearing the field first makes a second call throw
        // IllegalStateException even if this one fails later.
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-seven view fields that the constructor set on the fragment are nulled:
        // banner, twenty clickable items and six images. Any fragment code that reads them after
        // unbind will get null.
        target.banner = null;
        target.btnMyVideo = null;
        target.btnVipIntro = null;
        target.btnGuider = null;
        target.btnDouYin = null;
        target.btnFeedback = null;
        target.btnBlurWatermark = null;
        target.btnCutWatermark = null;
        target.btnCutDuration = null;
        target.btnAddBGM = null;
        target.btnCompress = null;
        target.btnExtractBGM = null;
        target.btnMerge = null;

        target.btnScale = null;
        target.btnAddWatermark = null;
        target.btnSpeed = null;
        target.btnHFlip = null;
        target.btnVFlip = null;
        target.btnRotate = null;
        target.btnReverse = null;
        target.ivAlbumVipImg1 = null;
        target.ivAlbumVipImg2 = null;
        target.ivAlbumVipImg3 = null;
        target.ivAlbumVipImg4 = null;
        target.ivAlbumVipImg5 = null;
        target.ivAlbumVipImg6 = null;
        target.btnVipZiliao = null;

        // Each of the twenty stored views loses its listener before its reference is dropped;
        // without this, a captured listener would keep calling the fragment. Each field is
        // non-null here only if the constructor finished. If construction threw part way, this
        // object was never returned, so unbind cannot run on it.
        viewMyVideo.setOnClickListener(null);
        viewMyVideo = null;

        viewVipIntro.setOnClickListener(null);
        viewVipIntro = null;
        viewGuider.setOnClickListener(null);
        viewGuider = null;
        viewLocalVideo.setOnClickListener(null);
        viewLocalVideo = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewBlurWatermark.setOnClickListener(null);
        viewBlurWatermark = null;

        viewCutWatermark.setOnClickListener(null);
        viewCutWatermark = null;
        viewCutDuration.setOnClickListener(null);
        viewCutDuration = null;
        viewAddBGM.setOnClickListener(null);
        viewAddBGM = null;
        viewCompress.setOnClickListener(null);
        viewCompress = null;
        viewExtractBGM.setOnClickListener(null);
        viewExtractBGM = null;
        viewMerge.setOnClickListener(null);
        viewMerge = null;
        viewScale.setOnClickListener(null);
        viewScale = null;
        viewAddWatermark.setOnClickListener(null);
        viewAddWatermark = null;
        viewSpeed.setOnClickListener(null);
        viewSpeed = null;
        viewHFlip.setOnClickListener(null);
        viewHFlip = null;
        viewVFlip.setOnClickListener(null);
        viewVFlip = null;
        viewRotate.setOnClickListener(null);
        viewRotate = null;
        viewReverse.setOnClickListener(null);
        viewReverse = null;
        // The last pairing; the listeners are removed in a different order from the binding, which
        // is harmless because each pair is independent.
        viewVipZiliao.setOnClickListener(null);
        viewVipZiliao = null;

    }
}
