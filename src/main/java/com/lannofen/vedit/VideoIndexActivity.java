/*
 * Builds the video-editing home screen: a two-image banner with captions, a grid of edit-function
 * buttons, and a row of top shortcuts whose visibility follows switches read from AppConfig.
 * onCreate must set the layout before ButterKnife.bind, and it binds before it touches the banner
 * or calls refreshVipViews, because every view field is null until bound. An edit button opens an
 * editor chosen by its own visible label text, passed to VideoEditMenu.openEditor. Top shortcuts
 * and the download menu item dispatch by view or item id to other screens.
 */
package com.lannofen.vedit;

import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.VideoEditMenu;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.lannofen.util.PicassoLoader;
import com.lannofen.view.XMBSelectorLinearLayout;
import com.lannofen.view.XMBSelectorRelativeLayout;
import com.xvx.sdk.payment.utils.PayUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑首页
 */
public class VideoIndexActivity extends BaseAppCompatActivity {

    @BindView(R.id.btn_merge)
    XMBSelectorRelativeLayout btnMerge;
    @BindView(R.id.btn_hFlip)
    XMBSelectorRelativeLayout btnHFlip;
    @BindView(R.id.btn_vFlip)
    XMBSelectorRelativeLayout btnVFlip;
    @BindView(R.id.btn_cutDuration)
    XMBSelectorRelativeLayout btnCutDuration;
    @BindView(R.id.btn_scale)
    XMBSelectorRelativeLayout btnScale;
    @BindView(R.id.btn_rotate)
    XMBSelectorRelativeLayout btnRotate;
    @BindView(R.id.btn_blurWatermark)
    XMBSelectorRelativeLayout btnBlurWatermark;
    @BindView(R.id.btn_cutWatermark)
    XMBSelectorRelativeLayout btnCutWatermark;
    @BindView(R.id.btn_addWatermark)
    XMBSelectorRelativeLayout btnAddWatermark;
    @BindView(R.id.btn_compress)
    XMBSelectorRelativeLayout btnCompress;
    @BindView(R.id.btn_speed)
    XMBSelectorRelativeLayout btnSpeed;
    @BindView(R.id.btn_reverse)
    XMBSelectorRelativeLayout btnReverse;
    @BindView(R.id.btn_extractBGM)
    XMBSelectorRelativeLayout btnExtractBGM;
    @BindView(R.id.btn_addBGM)
    XMBSelectorRelativeLayout btnAddBGM;
    @BindView(R.id.btn_guider)
    XMBSelectorLinearLayout btnGuider;
    @BindView(R.id.btn_feedback)
    XMBSelectorLinearLayout btnFeedback;
    @BindView(R.id.btn_my_video)
    XMBSelectorLinearLayout btnMyVideo;
    /**
     * Bound to btn_local_video: refreshVipViews sets its visibility from the douyin switch, and
     * onTopItemClicked opens LocalVideoActivity from it.
     */
    @BindView(R.id.btn_local_video)
    XMBSelectorLinearLayout btnDouYin;
    @BindView(R.id.btn_vip_ziliao)
    XMBSelectorLinearLayout btnVipZiliao;
    @BindView(R.id.btn_vip_intro)
    XMBSelectorLinearLayout btnVipIntro;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * The six album images are shown or hidden together, all by the single pay switch in
     * refreshVipViews.
     */
    @BindView(R.id.iv_album_vip_img_1)
    ImageView ivAlbumVipImg1;
    @BindView(R.id.iv_album_vip_img_2)
    ImageView ivAlbumVipImg2;
    @BindView(R.id.iv_album_vip_img_3)
    ImageView ivAlbumVipImg3;
    @BindView(R.id.iv_album_vip_img_4)
    ImageView ivAlbumVipImg4;
    @BindView(R.id.iv_album_vip_img_5)
    ImageView ivAlbumVipImg5;
    @BindView(R.id.iv_album_vip_img_6)
    ImageView ivAlbumVipImg6;

    /**
     * The title is carried in the "title" extra, which onCreate reads back; ctx is used only to
     * build the Intent, and BaseUtils.startActivity launches it with FLAG_ACTIVITY_NEW_TASK set.
     */
    public static void launch(Activity ctx, String title) {
        Intent i = new Intent(ctx, VideoIndexActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("title", title);
        BaseUtils.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, which finds each bound view by
        // its id in this content view.
        setContentView(R.layout.xvedit_fragment_index);
        String title = getIntent().getStringExtra("title");
        // A null or empty extra leaves the activity's default title unchanged.
        if (!StringUtils.isEmpty(title)) {
            setTitle(title);
        }

        setDisplayHomeAsUpEnabled(true);
        setElevation();

        // Besides filling the view fields, this attaches the two @OnClick handlers below to their
        // listed ids.
        ButterKnife.bind(this);


        //set Banner
        banner.setImageLoader(new PicassoLoader());
        // Images and captions pair by index, so the first drawable shows the first caption; both
        // lists hold two entries and must be kept the same length.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.xvedit_banner_1);
        images.add(R.drawable.xvedit_banner_2);
        List<String> titles = new ArrayList<>();
        titles.add("方便快捷去除视频水印");
        titles.add("强大全面的视频编辑功能");
        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.setBannerStyle(5);
        banner.start();


        // Runs only after binding, so the fields it changes are non-null.
        refreshVipViews();
    }

    /**
     * 刷新VIP视图
     */
    public void refreshVipViews() {
        // Any exception is logged and stops the method where it happened: views already updated
        // keep their new visibility, and later ones keep their previous state.
        try {
            //资料视频
            btnVipZiliao.setVisibility(AppConfig.getInstance(getActivity()).isWeixinSwitch() ? View.VISIBLE : View.GONE);
            //抖音视频
            btnDouYin.setVisibility(AppConfig.getInstance(getActivity()).isDouyinSwitch() ? View.VISIBLE : View.GONE);
            //VIP特权介绍
            boolean paySwitch = AppConfig.getInstance(getActivity()).isPaySwitch();
            // The pay switch is read once and drives the intro button and all six album images.
            btnVipIntro.setVisibility(paySwitch ? View.VISIBLE : View.GONE);

            ivAlbumVipImg1.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg2.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg3.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg4.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg5.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg6.setVisibility(paySwitch ? View.VISIBLE : View.GONE);

            //新手教程视频
            try {
                // The guider button is shown only when a guider URL is set; a failure while
                // reading it is caught and logged right here.
                if (StringUtils.isEmpty(AppConfig.getInstance(getActivity()).getGuider_url())) {
                    btnGuider.setVisibility(View.GONE);
                } else {
                    btnGuider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btn_merge, R.id.btn_hFlip, R.id.btn_vFlip,
            R.id.btn_cutDuration, R.id.btn_scale, R.id.btn_rotate,
            R.id.btn_blurWatermark, R.id.btn_cutWatermark, R.id.btn_addWatermark,
            R.id.btn_compress, R.id.btn_speed, R.id.btn_reverse,
            R.id.btn_extractBGM, R.id.btn_addBGM})
    public void onViewClicked(View view) {
         // Scans direct children in order and uses the first TextView's text as the editor name.
         // For children [ImageView, TextView] with the label "Speed", i=0 is skipped and "Speed"
         // is passed. If no direct child is a TextView, or the text sits in a deeper nested view,
         // nothing opens.
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, childCount = group.getChildCount(); i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    VideoEditMenu.openEditor(getActivity(), ((TextView) child).getText().toString(), null);
                    break;
                }
            }
        } else if (view instanceof TextView) {
            // A clicked bare TextView supplies its own text; any other view type is ignored.
            VideoEditMenu.openEditor(getActivity(), ((TextView) view).getText().toString(), null);
        }
    }

    @OnClick({R.id.btn_guider, R.id.btn_feedback, R.id.btn_my_video, R.id.btn_local_video, R.id.btn_vip_ziliao, R.id.btn_vip_intro})
    public void onTopItemClicked(View view) {
        try {
            // Unlisted ids fall to default and do nothing; any exception from the opened screens
            // is logged instead of propagating.
            switch (view.getId()) {
                case R.id.btn_guider:
                    // The URL is read again at click time from the same setting that decided
                    // whether this button is visible.
                    WebHtmlUI.open(getActivity(), "新手攻略", AppConfig.getInstance(getActivity()).getGuider_url());
                    break;
                case R.id.btn_feedback:
                    BaseUtils.openFeedback(getActivity());
                    break;
                case R.id.btn_my_video:
                    BaseUtils.openActivity(MyVideoActivity.class);
                    break;
                case R.id.btn_local_video:
                    BaseUtils.openActivity(LocalVideoActivity.class);
                    break;
                case R.id.btn_vip_ziliao:
                    BaseUtils.openActivity(VIPZiLiaoActivity.class);
                    break;
                case R.id.btn_vip_intro:
                    PayUtils.gotoPersonalDataUI(getActivity());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated menu display.
        getMenuInflater().inflate(R.menu.new_local_menu_production, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super is called first and its result discarded, and true is returned for every item;
        // only local_menu_download acts here, opening the same MyVideoActivity as btn_my_video.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.local_menu_download) {
            BaseUtils.openActivity(MyVideoActivity.class);
        }

        return true;
    }
}
