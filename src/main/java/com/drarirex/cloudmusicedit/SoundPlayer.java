package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;

/**
 * Plays one sound at a time from a URL. Completion and errors are handed to the listener given at
 * construction (the screen), on the main thread.
 */
public class SoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private final Handler handler;
    private final MediaPlayer.OnCompletionListener completionListener;
    private final MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer player;
    /** True from play until stop, completion or an error, so a sound still preparing counts as playing. */
    private boolean active;

    public <T extends MediaPlayer.OnCompletionListener & MediaPlayer.OnErrorListener> SoundPlayer(Context context, T listener) {
        this.handler = new Handler(context.getMainLooper());
        this.completionListener = listener;
        this.errorListener = listener;
    }

    /**
     * Stops the current sound and starts loading this one; it starts as soon as it is prepared.
     */
    public void play(String url) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
        player.reset();
        active = true;
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Logger.error(e);
            final MediaPlayer failed = player;
            // Posted, so the caller has finished recording the play before it hears of the error.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    public void stop() {
        active = false;
        if (player != null) {
            player.reset();
        }
    }

    public boolean isPlaying() {
        return active;
    }

    public void release() {
        active = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (active) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        active = false;
        completionListener.onCompletion(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        active = false;
        return errorListener.onError(mp, what, extra);
    }
}
