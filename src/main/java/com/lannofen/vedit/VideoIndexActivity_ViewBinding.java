/*
 * Binds VideoIndexActivity's views to its fields and sends their clicks back to it, following
 * ButterKnife's Unbinder contract. The constructor looks up each id under the given root view and
 * stores the cast view on the activity. It also keeps its own reference to each clickable view and
 * attaches one of two shared click listeners. unbind() reverses all of this: it empties the
 * activity's fields and removes the listeners. It must run after the constructor and can succeed
 * only once.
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

//视频编辑首页, as IndexFragment_ViewBinding
public class VideoIndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private VideoIndexActivity target;

  /**
   * These are this class's own references to the twenty clickable views, separate from the
   * activity's fields. unbind() uses them to remove the listeners after it has nulled those
   * fields.
   */
  private View viewMerge;
  private View viewHFlip;
  private View viewVFlip;
  private View viewCutDuration;
  private View viewScale;
  private View viewRotate;
  private View viewBlurWatermark;
  private View viewCutWatermark;
  private View viewAddWatermark;
  private View viewCompress;
  private View viewSpeed;
  private View viewReverse;
  private View viewExtractBGM;
  private View viewAddBGM;
  private View viewGuider;
  private View viewFeedback;
  private View viewMyVideo;
  private View viewLocalVideo;
  private View viewVipZiliao;
  private View viewVipIntro;

  /**
   * Must run on the main thread. Each lookup goes through Utils, which throws if an id is missing
   * under source or the view is not of the expected class. The quoted strings only name the field
   * or method in that error message. A layout that drops any of these ids therefore fails here,
   * not later with a null field.
   */
  @UiThread
  public VideoIndexActivity_ViewBinding(final VideoIndexActivity target, View source) {
    this.target = target;

    // One listener shared by the fourteen edit-function buttons. It captures target, so every view
    // holding it also holds the activity until unbind() removes it. Because it is a debouncing
    // listener, it drops a click that arrives before the previous one has been handled.
    DebouncingOnClickListener viewClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // A second shared listener for the six items that call onTopItemClicked instead. The activity
    // tells these items apart by the View it receives.
    DebouncingOnClickListener topClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopItemClicked(v);
      }
    };
    // Each clickable view goes through the same four steps: find it, cast it and store it on the
    // activity, keep it locally, and attach a listener. The edit buttons are cast to
    // XMBSelectorRelativeLayout, so a layout that uses another class fails at bind time.
    View view = Utils.findRequiredView(source, R.id.btn_merge, "field 'btnMerge' and method 'onViewClicked'");
    target.btnMerge = Utils.castView(view, R.id.btn_merge, "field 'btnMerge'", XMBSelectorRelativeLayout.class);
    viewMerge = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_hFlip, "field 'btnHFlip' and method 'onViewClicked'");
    target.btnHFlip = Utils.castView(view, R.id.btn_hFlip, "field 'btnHFlip'", XMBSelectorRelativeLayout.class);
    viewHFlip = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_vFlip, "field 'btnVFlip' and method 'onViewClicked'");
    target.btnVFlip = Utils.castView(view, R.id.btn_vFlip, "field 'btnVFlip'", XMBSelectorRelativeLayout.class);
    viewVFlip = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_cutDuration, "field 'btnCutDuration' and method 'onViewClicked'");
    target.btnCutDuration = Utils.castView(view, R.id.btn_cutDuration, "field 'btnCutDuration'", XMBSelectorRelativeLayout.class);
    viewCutDuration = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_scale, "field 'btnScale' and method 'onViewClicked'");
    target.btnScale = Utils.castView(view, R.id.btn_scale, "field 'btnScale'", XMBSelectorRelativeLayout.class);
    viewScale = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'onViewClicked'");
    target.btnRotate = Utils.castView(view, R.id.btn_rotate, "field 'btnRotate'", XMBSelectorRelativeLayout.class);
    viewRotate = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_blurWatermark, "field 'btnBlurWatermark' and method 'onViewClicked'");
    target.btnBlurWatermark = Utils.castView(view, R.id.btn_blurWatermark, "field 'btnBlurWatermark'", XMBSelectorRelativeLayout.class);
    viewBlurWatermark = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_cutWatermark, "field 'btnCutWatermark' and method 'onViewClicked'");
    target.btnCutWatermark = Utils.castView(view, R.id.btn_cutWatermark, "field 'btnCutWatermark'", XMBSelectorRelativeLayout.class);
    viewCutWatermark = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_addWatermark, "field 'btnAddWatermark' and method 'onViewClicked'");
    target.btnAddWatermark = Utils.castView(view, R.id.btn_addWatermark, "field 'btnAddWatermark'", XMBSelectorRelativeLayout.class);
    viewAddWatermark = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_compress, "field 'btnCompress' and method 'onViewClicked'");
    target.btnCompress = Utils.castView(view, R.id.btn_compress, "field 'btnCompress'", XMBSelectorRelativeLayout.class);
    viewCompress = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_speed, "field 'btnSpeed' and method 'onViewClicked'");
    target.btnSpeed = Utils.castView(view, R.id.btn_speed, "field 'btnSpeed'", XMBSelectorRelativeLayout.class);
    viewSpeed = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_reverse, "field 'btnReverse' and method 'onViewClicked'");
    target.btnReverse = Utils.castView(view, R.id.btn_reverse, "field 'btnReverse'", XMBSelectorRelativeLayout.class);
    viewReverse = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_extractBGM, "field 'btnExtractBGM' and method 'onViewClicked'");
    target.btnExtractBGM = Utils.castView(view, R.id.btn_extractBGM, "field 'btnExtractBGM'", XMBSelectorRelativeLayout.class);
    viewExtractBGM = view;
    view.setOnClickListener(viewClick);
    view = Utils.findRequiredView(source, R.id.btn_addBGM, "field 'btnAddBGM' and method 'onViewClicked'");
    target.btnAddBGM = Utils.castView(view, R.id.btn_addBGM, "field 'btnAddBGM'", XMBSelectorRelativeLayout.class);
    viewAddBGM = view;
    view.setOnClickListener(viewClick);
    // From here on, the items are XMBSelectorLinearLayout and use topClick instead of viewClick.
    view = Utils.findRequiredView(source, R.id.btn_guider, "field 'btnGuider' and method 'onTopItemClicked'");
    target.btnGuider = Utils.castView(view, R.id.btn_guider, "field 'btnGuider'", XMBSelectorLinearLayout.class);
    viewGuider = view;
    view.setOnClickListener(topClick);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onTopItemClicked'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", XMBSelectorLinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(topClick);
    view = Utils.findRequiredView(source, R.id.btn_my_video, "field 'btnMyVideo' and method 'onTopItemClicked'");
    target.btnMyVideo = Utils.castView(view, R.id.btn_my_video, "field 'btnMyVideo'", XMBSelectorLinearLayout.class);
    viewMyVideo = view;
    view.setOnClickListener(topClick);
    // The activity field here is named differently from the id, so searching by one name will not
    // find the other. Keep both in step when renaming.
    view = Utils.findRequiredView(source, R.id.btn_local_video, "field 'btnDouYin' and method 'onTopItemClicked'");
    target.btnDouYin = Utils.castView(view, R.id.btn_local_video, "field 'btnDouYin'", XMBSelectorLinearLayout.class);
    viewLocalVideo = view;
    view.setOnClickListener(topClick);
    view = Utils.findRequiredView(source, R.id.btn_vip_ziliao, "field 'btnVipZiliao' and method 'onTopItemClicked'");
    target.btnVipZiliao = Utils.castView(view, R.id.btn_vip_ziliao, "field 'btnVipZiliao'", XMBSelectorLinearLayout.class);
    viewVipZiliao = view;
    view.setOnClickListener(topClick);
    view = Utils.findRequiredView(source, R.id.btn_vip_intro, "field 'btnVipIntro' and method 'onTopItemClicked'");
    target.btnVipIntro = Utils.castView(view, R.id.btn_vip_intro, "field 'btnVipIntro'", XMBSelectorLinearLayout.class);
    viewVipIntro = view;
    view.setOnClickListener(topClick);
    // The banner and the six album images are only looked up and typed. They get no listener, so
    // unbind() only nulls their fields and has nothing to detach.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivAlbumVipImg1 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_1, "field 'ivAlbumVipImg1'", ImageView.class);
    target.ivAlbumVipImg2 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_2, "field 'ivAlbumVipImg2'", ImageView.class);
    target.ivAlbumVipImg3 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_3, "field 'ivAlbumVipImg3'", ImageView.class);
    target.ivAlbumVipImg4 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_4, "field 'ivAlbumVipImg4'", ImageView.class);
    target.ivAlbumVipImg5 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_5, "field 'ivAlbumVipImg5'", ImageView.class);
    target.ivAlbumVipImg6 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_6, "field 'ivAlbumVipImg6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIndexActivity target = this.target;
    // A second call fails here, before any view reference is touched, rather than with a
    // NullPointerException on the fields already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity lets go of its
    // layout. Any later use of these fields then fails fast as null.
    target.btnMerge = null;
    target.btnHFlip = null;
    target.btnVFlip = null;
    target.btnCutDuration = null;
    target.btnScale = null;
    target.btnRotate = null;
    target.btnBlurWatermark = null;
    target.btnCutWatermark = null;
    target.btnAddWatermark = null;
    target.btnCompress = null;
    target.btnSpeed = null;
    target.btnReverse = null;
    target.btnExtractBGM = null;
    target.btnAddBGM = null;
    target.btnGuider = null;
    target.btnFeedback = null;
    target.btnMyVideo = null;
    target.btnDouYin = null;
    target.btnVipZiliao = null;
    target.btnVipIntro = null;
    target.banner = null;
    target.ivAlbumVipImg1 = null;
    target.ivAlbumVipImg2 = null;
    target.ivAlbumVipImg3 = null;
    target.ivAlbumVipImg4 = null;
    target.ivAlbumVipImg5 = null;
    target.ivAlbumVipImg6 = null;

    // Removing the listener cuts the path from each view back to the activity through the captured
    // target. The local reference is then dropped too.
    viewMerge.setOnClickListener(null);
    viewMerge = null;
    viewHFlip.setOnClickListener(null);
    viewHFlip = null;
    viewVFlip.setOnClickListener(null);
    viewVFlip = null;
    viewCutDuration.setOnClickListener(null);
    viewCutDuration = null;
    viewScale.setOnClickListener(null);
    viewScale = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewBlurWatermark.setOnClickListener(null);
    viewBlurWatermark = null;
    viewCutWatermark.setOnClickListener(null);
    viewCutWatermark = null;
    viewAddWatermark.setOnClickListener(null);
    viewAddWatermark = null;
    viewCompress.setOnClickListener(null);
    viewCompress = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewReverse.setOnClickListener(null);
    viewReverse = null;
    viewExtractBGM.setOnClickListener(null);
    viewExtractBGM = null;
    viewAddBGM.setOnClickListener(null);
    viewAddBGM = null;
    viewGuider.setOnClickListener(null);
    viewGuider = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMyVideo.setOnClickListener(null);
    viewMyVideo = null;
    viewLocalVideo.setOnClickListener(null);
    viewLocalVideo = null;
    viewVipZiliao.setOnClickListener(null);
    viewVipZiliao = null;
    viewVipIntro.setOnClickListener(null);
    viewVipIntro = null;
  }
}
