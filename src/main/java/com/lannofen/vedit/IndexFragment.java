/*
 * Builds the home screen of a video editor. It inflates a layout, binds its views with
 * ButterKnife, starts a two-slide image carousel, and shows or hides entry buttons based on
 * switches read from AppConfig. Tool buttons open an editor chosen by the text of their label. Top
 * buttons open screens, the feedback page, a payment-related page, or a web page for the guide
 * URL. refreshVipViews is public so it can run again later, but the bound fields are only set
 * between the bind in onCreateView and the unbind in onDestroyView.
 */
package com.lannofen.vedit;

import android.app.ui.WebHtmlUI;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.VideoEditMenu;
import com.nil.sdk.ui.BaseFragmentV4;
import com.nil.sdk.ui.BaseUtils;
import com.lannofen.util.PicassoLoader;
import com.lannofen.view.XMBSelectorLinearLayout;
import com.lannofen.view.XMBSelectorRelativeLayout;
import com.xvx.sdk.payment.utils.PayUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragmentV4 {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_my_video)
    XMBSelectorLinearLayout btnMyVideo;
    @BindView(R.id.btn_local_video)
    XMBSelectorLinearLayout btnDouYin;
    @BindView(R.id.btn_vip_intro)
    XMBSelectorLinearLayout btnVipIntro;
    @BindView(R.id.btn_feedback)
    XMBSelectorLinearLayout btnFeedback;
    @BindView(R.id.btn_vip_ziliao)
    XMBSelectorLinearLayout btnVipZiliao;
    @BindView(R.id.btn_guider)
    XMBSelectorLinearLayout btnGuider;
    @BindView(R.id.btn_rotate)
    XMBSelectorRelativeLayout btnRotate;
    @BindView(R.id.btn_hFlip)
    XMBSelectorRelativeLayout btnHFlip;
    @BindView(R.id.btn_speed)
    XMBSelectorRelativeLayout btnSpeed;
    @BindView(R.id.btn_vFlip)
    XMBSelectorRelativeLayout btnVFlip;
    @BindView(R.id.btn_scale)
    XMBSelectorRelativeLayout btnScale;
    @BindView(R.id.btn_reverse)
    XMBSelectorRelativeLayout btnReverse;
    @BindView(R.id.btn_blurWatermark)
    XMBSelectorRelativeLayout btnBlurWatermark;
    @BindView(R.id.btn_cutWatermark)
    XMBSelectorRelativeLayout btnCutWatermark;
    @BindView(R.id.btn_cutDuration)
    XMBSelectorRelativeLayout btnCutDuration;
    @BindView(R.id.btn_compress)
    XMBSelectorRelativeLayout btnCompress;
    @BindView(R.id.btn_extractBGM)
    XMBSelectorRelativeLayout btnExtractBGM;
    @BindView(R.id.btn_merge)
    XMBSelectorRelativeLayout btnMerge;
    @BindView(R.id.btn_addWatermark)
    XMBSelectorRelativeLayout btnAddWatermark;
    @BindView(R.id.btn_addBGM)
    XMBSelectorRelativeLayout btnAddBGM;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.xvedit_fragment_index, container, false);
        // Binding has to come before any use of the banner or buttons, because every annotated
        // field stays null until this call.
        unbinder = ButterKnife.bind(this, root);
        //设置图片加载器
        banner.setImageLoader(new PicassoLoader());
        //设置图片集合
        List<Integer> list = new ArrayList<>();
        // Images and titles are paired by index, so the first drawable shows with the first title
        // and the second with the second.
        list.add(R.drawable.xvedit_banner_1);
        list.add(R.drawable.xvedit_banner_2);

        //设置banner标题
        List<String> titles = new ArrayList<>();
        titles.add("方便快捷去除视频水印");
        titles.add("强大全面的视频编辑功能");

        // Images, titles and style are all set before start, which begins the carousel with them.
        banner.setImages(list);
        banner.setBannerTitles(titles);

        banner.setBannerStyle(5);

        //开始调用的方法，启动轮播图。
        banner.start();


        // Visibility is applied once here, after binding, and then again whenever a caller invokes
        // refreshVipViews.
        refreshVipViews();

        return root;
    }

    public void refreshVipViews() {
        try {
            // The WeChat and Douyin switches each control one button, and a false value removes
            // that button from layout with GONE.
            btnVipZiliao.setVisibility(AppConfig.getInstance(getActivity()).isWeixinSwitch() ? View.VISIBLE : View.GONE);
            btnDouYin.setVisibility(AppConfig.getInstance(getActivity()).isDouyinSwitch() ? View.VISIBLE : View.GONE);

            //支付功能开启、隐藏相关功能点
            boolean paySwitch = AppConfig.getInstance(getActivity()).isPaySwitch();
            // One pay switch controls the VIP intro button and all six album VIP images together.
            btnVipIntro.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg1.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg2.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg3.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg4.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg5.setVisibility(paySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg6.setVisibility(paySwitch ? View.VISIBLE : View.GONE);

            //新手指南连接
            try {
                // The guide button shows only when a guide URL is configured, which is the same
                // URL that onTopItemClicked opens. A failure in this inner block is logged and
                // leaves the visibility set above unchanged, while a failure earlier in the outer
                // block skips all the remaining steps.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and releases the bound views, so the fields must not
        // be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_rotate, R.id.btn_hFlip, R.id.btn_vFlip, R.id.btn_cutDuration, R.id.btn_compress, R.id.btn_speed, R.id.btn_reverse, R.id.btn_scale, R.id.btn_merge, R.id.btn_addWatermark, R.id.btn_addBGM, R.id.btn_extractBGM, R.id.btn_blurWatermark, R.id.btn_cutWatermark})
    public void onViewClicked(View v) {
        // The editor is picked by label text. For a group, only its direct children are scanned
        // and the first TextView wins; for example, an ImageView followed by TextView "X" opens
        // the editor for "X". A group with no direct TextView child does nothing.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                if (child instanceof TextView) {
                    TextView tv = (TextView) child;
                    VideoEditMenu.openEditor(getActivity(), tv.getText().toString(), null);
                    break;
                }
            }
        } else {
            // A bare TextView uses its own text, and any other view type is ignored.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                VideoEditMenu.openEditor(getActivity(), tv.getText().toString(), null);
            }
        }
    }

    @OnClick({R.id.btn_vip_intro, R.id.btn_my_video, R.id.btn_vip_ziliao, R.id.btn_guider, R.id.btn_feedback, R.id.btn_local_video})
    public void onTopItemClicked(View v) {
        try {
            // Each bound id maps to one destination, and any exception from starting a screen is
            // logged rather than thrown.
            switch (v.getId()) {
                case R.id.btn_vip_intro:
                    PayUtils.gotoPersonalDataUI(getActivity());

                    break;
                case R.id.btn_my_video:
                    BaseUtils.startActivity(MyVideoActivity.class);
                    break;
                case R.id.btn_local_video:
                    BaseUtils.startActivity(LocalVideoActivity.class);
                    break;
                case R.id.btn_vip_ziliao:
                    BaseUtils.startActivity(VIPZiLiaoActivity.class);
                    break;
                case R.id.btn_guider:
                    // Opens the guide URL in a web page titled "新手攻略" (newcomer's guide). The
                    // button is only visible when this URL is non-empty.
                    WebHtmlUI.open(getActivity(), "新手攻略", AppConfig.getInstance(getActivity()).getGuider_url());
                    break;
                case R.id.btn_feedback:
                    BaseUtils.openFeedback(getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
