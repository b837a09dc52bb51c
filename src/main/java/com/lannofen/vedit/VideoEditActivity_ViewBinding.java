/*
 * Connects the video editing screen's layout to the activity's fields and sends clicks on three
 * buttons to the activity's single click handler. The constructor finds each view by id under the
 * given source view and stores it, cast to the expected widget type, into a field of the target.
 * The three clickable views are also kept here, so that unbind can later detach their listeners.
 * Call unbind exactly once after construction, when the views are no longer needed; it nulls every
 * bound field, and a second call throws.
 */
package com.lannofen.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;
import com.hjq.bar.TitleBar;
import com.jaygoo.widget.RangeSeekBar;
import com.lansosdk.videoplayer.TextureRenderView;
import com.lannofen.view.DragView;
import com.lannofen.view.StateButton;

/**
 * One instance serves one activity; creating it performs all the lookups at once, so the layout
 * must already be inflated under the source view.
 */
public class VideoEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  private VideoEditActivity target;

  /**
   * This and the two fields below hold the clickable views as plain Views only so unbind can
   * remove their listeners; they are not exposed to the activity.
   */
  private View btnPlayView;

  private View btnPickAudioView;

  private View btnPickImgView;

  /**
   * Runs on the main thread because it reads the view tree and attaches listeners.
   */
  @UiThread
  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException whose message includes the quoted field description if the id
    // is absent or the view is not a TitleBar, so removing or retyping a view in the layout fails
    // here rather than later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.textureView = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.surface, "field 'textureView'", TextureRenderView.class);
    // Reused for each of the three clickable views so the same found instance is both cast into a
    // field and kept for listener removal.
    View view;
    // Lookup and cast are split here, unlike plain fields, because the uncast View is stored and
    // given a listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_play, "field 'btnPlay'", StateButton.class);
    btnPlayView = view;
    // The debouncing listener ignores a further click that arrives before the main thread's next
    // pass, so a double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons call the same handler with the clicked view, so the activity must tell
        // them apart from that view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.layoutPlayer = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    target.tvTimeBegin = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);
    target.tvTimeCur = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_time_cur, "field 'tvTimeCur'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    // Both range seek bars share one widget class but are distinct ids, so swapping ids in the
    // layout would silently swap their roles.
    target.seekbarRange = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.seekbar_range, "field 'seekbarRange'", RangeSeekBar.class);
    target.seekbarTime = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.seekbar_time, "field 'seekbarTime'", RangeSeekBar.class);
    target.rgCompress = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rg_compress, "field 'rgCompress'", RadioGroup.class);
    target.rgRotate = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rg_rotate, "field 'rgRotate'", RadioGroup.class);
    target.rgSpeed = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rg_speed, "field 'rgSpeed'", RadioGroup.class);
    target.tvSpeedTip = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_speed_tip, "field 'tvSpeedTip'", TextView.class);
    // The radio buttons are bound in addition to their groups, letting the activity read or set
    // individual options directly.
    target.rbCompressBlur = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_compress_blur, "field 'rbCompressBlur'", RadioButton.class);
    target.rbCompressNormal = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_compress_normal, "field 'rbCompressNormal'", RadioButton.class);
    target.rbCompressClear = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_compress_clear, "field 'rbCompressClear'", RadioButton.class);
    target.rbRotate90 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_rotate_90, "field 'rbRotate90'", RadioButton.class);
    target.rbRotate270 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_rotate_270, "field 'rbRotate270'", RadioButton.class);
    target.rbSpeed05 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_speed_0_5, "field 'rbSpeed05'", RadioButton.class);
    target.rbSpeed075 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_speed_0_75, "field 'rbSpeed075'", RadioButton.class);
    target.rbSpeed15 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_speed_1_5, "field 'rbSpeed15'", RadioButton.class);
    target.rbSpeed2 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.rb_speed_2, "field 'rbSpeed2'", RadioButton.class);
    // Same pattern as the play button: typed field for the activity, raw view kept for unbind,
    // click routed to onViewClicked.
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_pick_audio, "field 'btnPickAudio' and method 'onViewClicked'");
    target.btnPickAudio = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_pick_audio, "field 'btnPickAudio'", StateButton.class);
    btnPickAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPickAudio = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_pick_audio, "field 'tvPickAudio'", TextView.class);
    target.vgPickAudio = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.vg_pick_audio, "field 'vgPickAudio'", RelativeLayout.class);
    target.tvScale = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.vgScale = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.vg_scale, "field 'vgScale'", LinearLayout.class);
    target.etScaleWidth = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.et_scale_width, "field 'etScaleWidth'", EditText.class);
    target.etScaleHeight = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.et_scale_height, "field 'etScaleHeight'", EditText.class);
    target.dragView = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.dragView, "field 'dragView'", DragView.class);
    // Third and last clickable view; any new clickable binding needs its own field here and
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_pick_img, "field 'btnPickImg' and method 'onViewClicked'");
    target.btnPickImg = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_pick_img, "field 'btnPickImg'", StateButton.class);
    btnPickImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPickImg = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_pick_img, "field 'tvPickImg'", TextView.class);
    target.vgPickImg = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.vg_pick_img, "field 'vgPickImg'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.vgTip = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.vg_tip, "field 'vgTip'", RelativeLayout.class);
  }

  /**
   * Must be called on the main thread after the views are done with; subclasses overriding it must
   * call through because of the CallSuper rule.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoEditActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear already-null fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binder no longer holds the activity even if a later
    // step fails.
    this.target = null;

    // Each field set in the constructor is nulled, so the activity stops referencing its views
    // after teardown; a field added above needs a matching line here.
    target.titleBar = null;
    target.textureView = null;
    target.btnPlay = null;
    target.layoutPlayer = null;
    target.tvTimeBegin = null;
    target.tvTimeCur = null;
    target.tvTimeEnd = null;
    target.layoutEdit = null;
    target.seekbarRange = null;
    target.seekbarTime = null;
    target.rgCompress = null;
    target.rgRotate = null;
    target.rgSpeed = null;
    target.tvSpeedTip = null;
    target.rbCompressBlur = null;
    target.rbCompressNormal = null;
    target.rbCompressClear = null;
    target.rbRotate90 = null;
    target.rbRotate270 = null;
    target.rbSpeed05 = null;
    target.rbSpeed075 = null;
    target.rbSpeed15 = null;
    target.rbSpeed2 = null;
    target.btnPickAudio = null;
    target.tvPickAudio = null;
    target.vgPickAudio = null;
    target.tvScale = null;
    target.vgScale = null;
    target.etScaleWidth = null;
    target.etScaleHeight = null;
    target.dragView = null;
    target.btnPickImg = null;
    target.tvPickImg = null;
    target.vgPickImg = null;
    target.tvTip = null;
    target.vgTip = null;

    // Removing the listeners breaks the path from each view to the anonymous listener, which
    // captures target, so the views no longer hold the activity.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPickAudioView.setOnClickListener(null);
    btnPickAudioView = null;
    btnPickImgView.setOnClickListener(null);
    btnPickImgView = null;
  }
}
