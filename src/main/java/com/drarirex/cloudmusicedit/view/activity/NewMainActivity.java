/*
 * Home screen that sends taps on its tiles to audio tools, video editing, lists of saved audio and
 * settings. Most taps first go through PermissionTransferUI.requestPermissions, and the target
 * screen opens only inside the onGranted callback, usually after StartApplication.initLanSo. Tool
 * tiles then go through handleToolClick, and classify tiles through handleClassifyClick, which
 * pairs a title with a status id by array index. The "more" and "all" tiles toggle a popup that is
 * built once, kept in a field and reused. onResume refreshes app and payment state every time the
 * screen comes back.
 */
package com.drarirex.cloudmusicedit.view.activity;

import android.app.ui.PermissionTransferUI;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarirex.cloudmusicedit.AppStateManager;
import com.drarirex.cloudmusicedit.DimenUtils;
import com.drarirex.cloudmusicedit.EditPopupWindow;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.PermissionCallbacks;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.ScreenUtils;
import com.drarirex.cloudmusicedit.StringDecoder;
import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.entity.AudioRecord;
import com.drarirex.cloudmusicedit.view.fragment.DefListActivity;
import com.nil.sdk.ui.BaseUtils;
import com.lannofen.vedit.AboutActivity;
import com.lannofen.vedit.MyVideoActivity;
import com.lannofen.vedit.VideoIndexActivity;
import com.xvx.sdk.payment.utils.PayUtils;

import java.util.List;

public class NewMainActivity extends MusicEditBaseActivity {

    private static final String TAG = NewMainActivity.class.getSimpleName();

    /**
     * The ButterKnife fields are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.tv_title_1) TextView mTitle1;

    @BindView(R.id.tv_title_2) TextView mTitle2;

    @BindView(R.id.tv_title_3) TextView mTitle3;

    @BindView(R.id.tv_title_4) TextView mTitle4;

    @BindView(R.id.tv_chat_title_2) TextView mChatTitle2;

    /**
     * Besides being a tap target, this view anchors the popup in togglePopupWindow.
     */
    @BindView(R.id.ll_tag_more) LinearLayout mLlMore;

    /**
     * Titles passed to DefListActivity; the position of each entry matters because
     * handleClassifyClick reads both arrays with the same index.
     */
    String[] soundTypeNames = {"音频处理历史", "已剪切的音频", "已合成的音频", "已转换的音频", "其它音频"};
    /**
     * Parallel to soundTypeNames: index i pairs name i with id i, so item_classify_1 opens
     * "音频处理历史" with STATUS_ALL. Keep both arrays the same length and order.
     */
    int[] classifyIds = {AudioRecord.STATUS_ALL, AudioRecord.STATUS_CUT, AudioRecord.STATUS_SYNTHESIZED,
            AudioRecord.STATUS_CONVERTED, AudioRecord.STATUS_OTHER};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs a decoded message under TAG when the screen is created.
        Logger.log(TAG,TAG+ StringDecoder.decode("kpdCJ24ovHYuzR7CdiqAXqBlDV%2B%2BwSJI1dkn7XMr%2B976hHqfVw%3D"));
        setContentView(R.layout.activity_main_new);
        // Must run after setContentView, because binding looks up views in the inflated layout;
        // the other order leaves every @BindView field null.
        ButterKnife.bind(this);
        hideActionBar();
    }

    @OnClick({
        R.id.etViPSearch,
        R.id.ll_tag_1, R.id.ll_tag_2, R.id.ll_tag_3, R.id.ll_tag_4, R.id.ll_tag_more,R.id.ll_tag_all,
        R.id.rl_chat_1, R.id.rl_chat_2,
        R.id.item_classify_1, R.id.item_classify_2, R.id.item_classify_3, R.id.item_classify_4, R.id.item_classify_5,
        R.id.ll_tag_setting,R.id.img_setting,
    })
    public void onViewClicked(View view) {
        // Stored in a local so the anonymous permission listeners can capture it; they read it
        // later, when permission is granted.
        int id = view.getId();

        if (id == R.id.etViPSearch) {
            // A blocked state returns before any permission dialog appears.
            if (BaseUtils.isBlocked(getActivity())) return;
            //需要先请求存储权限,再进入
            PermissionTransferUI.requestPermissions(getActivity(),
                    new PermissionTransferUI.PtVO()
                            .setTitle("搜索制作的音频")
                            .setContent("缺少存储权限，搜索制作的音频功能暂不可使用~\n\n\n\n")
                            .setAskMsgTemplate("温馨提醒：搜索制作的音频功能需要存储权限读取本地制作的音频，" +
                                    "然后进行加载音频列表，因此需要您授权${per_list}哦~")
                            .setCancel("返回")
                            .setOk("启用"),
                    new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"},
                    new PermissionCallbacks.PermissionListener() {
                        @Override
                        public void onGranted(List<String> data) {
                            //进入音频列表
                            Intent intent = new Intent(getActivity(), ImportSoundActivity.class);
                            // Tells ImportSoundActivity to show its extra button; only this search
                            // path sets the flag.
                            intent.putExtra("isShowMoreBtn",true);
                            BaseUtils.startIntent(intent);
                        }
                    });
        } else if(id == R.id.ll_tag_setting || id == R.id.img_setting){
            // Settings open directly, with no permission request.
            AboutActivity.launch(getActivity(),"我的设置");
        }else if (
                id == R.id.ll_tag_1 ||
                        id == R.id.ll_tag_2 ||
                        id == R.id.ll_tag_3 ||
                        id == R.id.ll_tag_4 ||
                        id == R.id.ll_tag_more ||
                        id == R.id.ll_tag_all) {
            //需要先请求存储权限,再进入
            PermissionTransferUI.requestPermissions(getActivity(),
                    new PermissionTransferUI.PtVO()
                            .setTitle("音频编辑")
                            .setContent("缺少存储权限，音频编辑功能暂不可使用~\n\n\n\n")
                            .setAskMsgTemplate("温馨提醒：音频编辑功能需要存储权限用于音频文件的选取和编辑后的音频本地缓存，" +
                                    "因此需要您授权${per_list}哦~")
                            .setCancel("返回")
                            .setOk("启用"),
                    new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"},
                    new PermissionCallbacks.PermissionListener() {
                        @Override
                        public void onGranted(List<String> data) {
                            // initLanSo runs before the tool opens, so the tool starts after this
                            // setup even if onResume has not run since the grant.
                            StartApplication.initLanSo();
                            handleToolClick(id);
                        }
                    });
        } else if (id == R.id.rl_chat_1) {
            // Here the block check comes before the permission request, unlike the tool tiles,
            // which check only inside handleToolClick after the grant.
            if (BaseUtils.isBlocked(getActivity())) return;
            PermissionTransferUI.requestPermissions(getActivity(),
                    new PermissionTransferUI.PtVO()
                            .setTitle("视频编辑中心")
                            .setContent("缺少存储权限，视频编辑功能暂不可使用~\n\n\n\n")
                            .setAskMsgTemplate("温馨提醒：视频编辑功能需要存储权限用于视频文件的选取和编辑后的视频本地缓存，" +
                                    "因此需要您授权${per_list}哦~")
                            .setCancel("返回")
                            .setOk("启用"),
                    new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"},
                    new PermissionCallbacks.PermissionListener() {
                        @Override
                        public void onGranted(List<String> data) {
                            //进入视频列表
                            StartApplication.initLanSo();
                            VideoIndexActivity.launch(getActivity(),"视频编辑中心");
                        }
                    });
        } else if (id == R.id.rl_chat_2) {
            // Opens the saved-video screen with no block check and no permission request.
            BaseUtils.openActivity(MyVideoActivity.class);
        } else if (id == R.id.item_classify_1 ||
                id == R.id.item_classify_2 ||
                id == R.id.item_classify_3 ||
                id == R.id.item_classify_4 ||
                id == R.id.item_classify_5) {
            // Unlike the other branches, this request uses the permission list in
            // PermissionCallbacks.DEFAULT instead of an explicit MANAGE_EXTERNAL_STORAGE array.
            PermissionTransferUI.requestPermissions(getActivity(),
                    new PermissionTransferUI.PtVO()
                            .setTitle("查看音频")
                            .setContent("缺少存储权限，查看制作的音频功能暂不可使用~\n\n\n\n")
                            .setAskMsgTemplate("温馨提醒：查看制作的音频功能需要存储权限用于读取制件好的本地音频，" +
                                    "然后进行加载音频列表，因此需要您授权${per_list}哦~")
                            .setCancel("返回")
                            .setOk("启用"),
                    PermissionCallbacks.DEFAULT,
                    new PermissionCallbacks.PermissionListener() {
                        @Override
                        public void onGranted(List<String> data) {
                            //进入音频列表
                            StartApplication.initLanSo();
                            handleClassifyClick(id);
                        }
                    });

        }

    }

    /**
     * Runs only after permission is granted. Only ll_tag_2 and the more/all tiles check
     * BaseUtils.isBlocked, so a blocked state still lets the cut, convert and video-to-voice tools
     * open. An unknown id does nothing.
     */
    public void handleToolClick(int id) {
        if (id == R.id.ll_tag_1) {
            BaseUtils.openActivity(CutActivity.class);
        } else if (id == R.id.ll_tag_2) {
            if (BaseUtils.isBlocked(getActivity())) return;
            BaseUtils.openActivity(TxtToVoiceActivity.class);
        } else if (id == R.id.ll_tag_3) {
            BaseUtils.openActivity(ConvertActivity.class);
        } else if (id == R.id.ll_tag_4) {
            BaseUtils.openActivity(VideoToVoiceActivity.class);
        } else if (id == R.id.ll_tag_more || id == R.id.ll_tag_all) {
            if (BaseUtils.isBlocked(getActivity())) return;
            // ll_tag_more and ll_tag_all do the same thing: each tap shows the popup or hides it
            // if it is already showing.
            togglePopupWindow();
        }
    }

    /**
     * Maps item_classify_n to index n-1 in both arrays. For example, item_classify_3 opens
     * DefListActivity titled "已合成的音频" with STATUS_SYNTHESIZED. Ids that are not listed start
     * nothing.
     */
    public void handleClassifyClick(int id) {
        if (id == R.id.item_classify_1){
            DefListActivity.start(getActivity(), soundTypeNames[0], classifyIds[0]);
        } else if (id == R.id.item_classify_2){
            DefListActivity.start(getActivity(), soundTypeNames[1], classifyIds[1]);
        } else if (id == R.id.item_classify_3){
            DefListActivity.start(getActivity(), soundTypeNames[2], classifyIds[2]);
        } else if (id == R.id.item_classify_4){
            DefListActivity.start(getActivity(), soundTypeNames[3], classifyIds[3]);
        } else if (id == R.id.item_classify_5){
            DefListActivity.start(getActivity(), soundTypeNames[4], classifyIds[4]);
        }
    }

    /**
     * Runs on every return to this screen. It refreshes shared app state, repeats initLanSo and
     * hands the activity to PayUtils, all before super.onResume.
     */
    @Override
    public void onResume() {
        AppStateManager.getInstance().refresh();
        StartApplication.initLanSo();
        PayUtils.onResume(this);
        // Resets the second chat title on each resume, replacing whatever text the layout or
        // earlier code set.
        mChatTitle2.setText("视频作品中心");
        super.onResume();
    }

    /**
     * Null until the first toggle; after that the same instance is shown and dismissed again and
     * again.
     */
    private PopupWindow popupWindow;

    private void togglePopupWindow() {
        if (popupWindow == null) {
            // The last argument makes the popup focusable. The WRAP_CONTENT height given here is
            // replaced a few lines below.
            popupWindow = new EditPopupWindow(getActivity(), getLayoutInflater().inflate(R.layout.popupwindow_edit_new, null),
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true
            );

            // A background drawable, even a transparent one, is set together with
            // setOutsideTouchable so that a touch outside the popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The height leaves 60dp free. For example, a 2000px screen at density 3 gives 2000 -
            // 180 = 1820px.
            popupWindow.setHeight(ScreenUtils.getScreenHeight() - DimenUtils.dpToPx(60.0F));

            popupWindow.setOutsideTouchable(true);
            // The dismiss listener is empty, so closing the popup has no side effects.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popupWindow.getContentView().findViewById(R.id.tv_hold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tv_hold view in the popup layout closes the popup from inside.
                    popupWindow.dismiss();
                }
            });
        }

        if (popupWindow.isShowing())
            popupWindow.dismiss();
        else {
            // Gravity.BOTTOM with a 60dp y-offset puts the bottom edge 60dp above the screen
            // bottom. Together with the height set above, the popup fills the screen above that
            // strip.
            popupWindow.showAtLocation(mLlMore, Gravity.BOTTOM, 0, DimenUtils.dpToPx(60.0F));
        }
    }
}
