/*
 * Gathers the sound catalogue once, in onCreate, then filters that in-memory list into the adapter
 * on every edit of the search field. A tapped row plays through the player. The field playing is
 * the state the methods share: the item click sets or clears it, completion and error clear it,
 * and the adapter's convert compares each row with it to choose the play or pause icon. This is
 * why every change to playing is followed by notifyDataSetChanged. The player is released in
 * onDestroy.
 */
package com.drarirex.soundsrc;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.AppInitializer;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.SoundPlayer;
import com.drarirex.cloudmusicedit.StorageDirs;
import com.drarirex.soundsrc.bean.GroupBean;
import com.drarirex.soundsrc.bean.SoundBean;
import com.nil.sdk.ui.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds sounds of every catalogue group whose title holds the typed text (all of them while the
 * text is empty). Tapping a row plays its sound; tapping the playing row stops it.
 */
public class SoundSearchActivity extends BaseAppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AdapterBase.OnItemClickListener {

    /**
     * The deduplicated catalogue in group order; it is filled only in onCreate, and search copies
     * matching items from it into the adapter's own list.
     */
    private final List<SoundBean> allSounds = new ArrayList<>();
    private ResultAdapter adapter;
    private SoundPlayer player;
    /** The sound that is playing, or null. */
    private SoundBean playing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soundsrc_activity_search);
        setTitle(R.string.sound_src_search_hint);
        setDisplayHomeAsUpEnabled(true);

        // A sound filed under several groups is listed once.
        Set<String> urls = new HashSet<>();
        // Groups are read in query order, so a duplicated sound is kept under the first group that
        // lists it.
        for (GroupBean group : AppInitializer.queryGroups(AppInitializer.TYPE_GROUP)) {
            for (SoundBean sound : AppInitializer.getSoundsByGroup(group.getGroupID())) {
                // Set.add returns false for a URL already seen, so a later copy of the same sound
                // is skipped.
                if (urls.add(sound.getUrl())) {
                    allSounds.add(sound);
                }
            }
        }

        // The adapter starts without items; the search("") call at the end of onCreate fills it.
        adapter = new ResultAdapter(R.layout.sound_src_item_search, null);
        adapter.setOnItemClickListener(this);
        RecyclerView rv = findViewById(R.id.rv_result);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // This activity is passed to the player and implements its completion and error callbacks.
        player = new SoundPlayer(this, this);

        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        // An empty key is contained in every title, so the whole catalogue is listed before
        // anything is typed.
        search("");
    }

    private void search(String text) {
        // The key is trimmed and lower-cased with the root locale, and titles are lower-cased the
        // same way. For example, "  Ding " becomes "ding" and matches "Ding Dong".
        String key = text.trim().toLowerCase(Locale.ROOT);
        adapter.getData().clear();
        for (SoundBean sound : allSounds) {
            if (sound.getTitle().toLowerCase(Locale.ROOT).contains(key)) {
                adapter.getData().add(sound);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        SoundBean sound = (SoundBean) adapter.getData().get(position);
        // Rows are compared by reference. Tapping the playing row while it plays stops it. Tapping
        // any other row, or a row that has finished, plays that row's sound at its full server
        // URL.
        if (player.isPlaying() && sound == playing) {
            player.stop();
            playing = null;
        } else {
            player.play(StorageDirs.getSoundUrl(sound));
            playing = sound;
        }
        // The refresh redraws every row, so the old pause icon reverts and the new one appears.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback ended on its own, so no row may keep the pause icon.
        playing = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        playing = null;
        adapter.notifyDataSetChanged();
        ToastUtils.showShort("播放失败");
        // Under MediaPlayer's contract, returning true marks the error as handled, so the
        // completion listener is not also called for it.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * This is an inner class, not a static one, so convert can read the activity's playing field.
     */
    class ResultAdapter extends AdapterBase {

        ResultAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            holder.setText(R.id.tv_title, ((SoundBean) item).getTitle());
            // The identity check matches the same SoundBean object that onItemClick stored.
            holder.setImageResource(R.id.btn_play, item == playing ? R.drawable.sound_src_pause : R.drawable.sound_src_play);
        }
    }
}
