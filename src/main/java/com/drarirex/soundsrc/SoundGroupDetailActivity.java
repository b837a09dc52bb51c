/*
 * Shows the sounds of one group in a list where the user can play one sound at a time or download
 * it. start passes the group in the intent, and onCreate reads it back, sets up the RecyclerView
 * with SoundAdapter, creates a SoundPlayer that reports back to this activity, and loads the
 * sounds on a background thread before handing them to the UI thread. playingIndex is the state
 * shared between the player callbacks and the adapter: togglePlay sets it, onCompletion and
 * onError reset it, and bindItem reads it to pick each row's icon, with a full list refresh after
 * every change. Downloads go through DownloadManager, and a DownloadListener reports start,
 * progress, completion and errors.
 */
package com.drarirex.soundsrc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.AppInitializer;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.DownloadCallback;
import com.drarirex.cloudmusicedit.DownloadManager;
import com.drarirex.cloudmusicedit.DownloadTask;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.MediaScanner;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.SoundPlayer;
import com.drarirex.cloudmusicedit.StorageDirs;
import com.drarirex.cloudmusicedit.ToastHelper;
import com.drarirex.soundsrc.bean.GroupBean;
import com.drarirex.soundsrc.bean.SoundBean;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.xvx.sdk.payment.utils.PayUtils;

import java.util.ArrayList;
import java.util.List;

public class SoundGroupDetailActivity extends BaseAppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AdapterBase.OnItemChildClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(com.android.OpenAdSDK.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    GroupBean group;
    SoundAdapter adapter;

    /**
     * Adapter position of the row that is playing, or -1 when nothing is. bindItem shows the pause
     * icon only on the row whose position equals it.
     */
    private int playingIndex = -1;
    private SoundPlayer player;

    /**
     * The group travels under the key "groupBean", which onCreate reads back with
     * getSerializableExtra, so both key strings must stay the same.
     */
    public static void start(Activity activity, GroupBean item) {
        Intent intent = new Intent(activity, SoundGroupDetailActivity.class);
        intent.putExtra("groupBean", item);
        BaseUtils.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soundsrc_activity_group_detail);
        ButterKnife.bind(this);
        hideActionBar();

        // The "groupBean" extra must be present (start puts it). Without it, group is null and
        // the next line throws.
        group = (GroupBean) getIntent().getSerializableExtra("groupBean");
        setTitle(group.getGroupTitle());

        // The adapter starts with no data, and loadSounds fills its list later through getData().
        adapter = new SoundAdapter(R.layout.sound_src_item_group_detail, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(this);
        rv.setAdapter(adapter);

        // Passing this twice routes both playback completion and playback errors back here, where
        // playingIndex is reset.
        player = new SoundPlayer(this, this);

        loadSounds();
        DownloadManager.init(this);
    }

    private void loadSounds() {
        // The group's sounds are fetched off the main thread. The adapter list and
        // notifyDataSetChanged are touched only inside runOnUiThread, because RecyclerView data
        // must change on the UI thread.
        new Thread(){
            @Override
            public void run() {
                final ArrayList<SoundBean> sounds = AppInitializer.getSoundsByGroup(group.getGroupID());
                SoundGroupDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before addAll replaces the rows rather than appending, so a
                        // repeated load does not duplicate them.
                        adapter.getData().clear();
                        adapter.getData().addAll(sounds);
                        adapter.notifyDataSetChanged();
                        Logger.log(">>>load SUC~");
                    }
                });
            }
        }.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Resetting the index and refreshing turns the finished row's button back to the play
        // icon.
        playingIndex = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        playingIndex = -1;
        adapter.notifyDataSetChanged();
        ToastUtils.showShort("播放失败");
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @OnClick({R.id.tv_back, R.id.ll_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                // Repeated quick taps are ignored so the search screen is not opened twice.
                if (!BaseUtils.isFastClick(getActivity())) {
                    BaseUtils.startActivity(SoundSearchActivity.class);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(AdapterBase adapter, View view, int position) {
        // The sound is looked up by position in the adapter that raised the click, so position
        // must index its current data.
        SoundBean item = (SoundBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_download:
                downloadSound(item);
                break;
            case R.id.btn_play:
                togglePlay(position);
                break;
        }
    }

    // Downloading is only available to VIP users
    private void downloadSound(SoundBean sound) {
        if (!AppConfig.isVip()) {
            PayUtils.gotoBuyViPUI(this);
            return;
        }
        // The URL that is downloaded comes from StorageDirs, while sound.getUrl only supplies the
        // extension. For example, a source ending in "clip.mp3" gives suffix ".mp3" and a path of
        // dir + "/" + title + ".mp3". The source URL must contain a dot.
        String url = StorageDirs.getSoundUrl(sound);
        String dir = StorageDirs.getDownloadDir(this);
        String src = sound.getUrl();
        String suffix = src.substring(src.lastIndexOf("."));
        // The directory is created before the request starts, so the file can be written into it.
        FileOps.createDir(dir);
        String path = dir + "/" + sound.getTitle() + suffix;
        Logger.info("开始下载：\n" + url + "\n" + path);
        DownloadManager
                .newRequest()
                .url(url).path(path)
                .listener(new DownloadListener(sound, this))
                .start();
    }

    // Tapping the item that is playing stops it; any other item starts playing
    private void togglePlay(int position) {
        // Both checks are needed. Once playback ends, onCompletion has already set the index to
        // -1, so tapping the same row plays it again instead of calling stop.
        if (player.isPlaying() && position == playingIndex) {
            player.stop();
            playingIndex = -1;
        } else {
            String url = StorageDirs.getSoundUrl((SoundBean)adapter.getData().get(position));
            Logger.info("play:" + url);
            player.play(url);
            playingIndex = position;
        }
        // Refreshing the whole list redraws both the row that was playing and the newly chosen
        // row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a toast when a download starts and when it completes, and rescans the finished file.
     * Progress and errors are only logged, and cancel and wait are ignored.
     */
    public static class DownloadListener extends DownloadCallback{

        private SoundBean bean;
        private Context context;

        public DownloadListener(SoundBean bean, Context context) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public void onDownloadStart(DownloadTask task, int start, int end) {
            ToastHelper.make(context, bean.getTitle() + " 开始下载", R.drawable.sound_src_toast_download, R.color.green_a381, Toast.LENGTH_SHORT, true, true).show();
        }
        @Override
        public void onProgress(DownloadTask task, int progress, int total) {
            Logger.log("进度：" + progress + "/" + total);
        }

        @Override
        public void onComplete(DownloadTask task) {
            // Scanning the finished file adds it to the device media library so other apps can
            // list it.
            MediaScanner.scanFile(context, task.getFilePath());
            Logger.log("刷新媒体库");
            ToastHelper.make(context, bean.getTitle() + " 下载成功", R.drawable.sound_src_toast_download, R.color.green_a381, Toast.LENGTH_SHORT, true, true).show();
        }

        @Override
        public void onCancel(DownloadTask task) {

        }

        @Override
        public void onError(DownloadTask task, Throwable e) {
            Logger.error(e);
        }

        @Override
        public void onWait(DownloadTask task, int progress, int total) {

        }
    }
    
    /**
     * An inner, non-static class, because bindItem reads the activity's group and playingIndex.
     */
    public class SoundAdapter extends AdapterBase {

        public SoundAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (SoundBean) item);
        }

        protected void bindItem(BaseViewHolder holder, SoundBean item) {
            // The shown index is 1-based: position 0 is displayed as "1".
            holder.setText(R.id.tv_index, (holder.getAdapterPosition() + 1) + "");
            holder.setText(com.android.OpenAdSDK.R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_sub_title, group.getGroupTitle());
            // Registering both buttons sends their taps to onItemChildClick, which tells them
            // apart by view id.
            holder.addOnClickListener(R.id.btn_play);
            holder.addOnClickListener(R.id.btn_download);
            if (holder.getAdapterPosition() == playingIndex) {
                holder.setImageResource(R.id.btn_play, R.drawable.sound_src_pause);
            } else {
                holder.setImageResource(R.id.btn_play, R.drawable.sound_src_play);
            }
        }
    }
}
