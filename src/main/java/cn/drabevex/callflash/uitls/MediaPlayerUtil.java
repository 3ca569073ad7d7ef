/*
 * Keeps one shared MediaPlayer loaded with the app's raw audio and set to loop. The constructor
 * prepares it asynchronously. play restarts it from the start when it is idle, pauseAudio pauses
 * it, and stop halts it and prepares it again. release frees the player and clears the shared
 * instance, so the next getInstance builds a new one.
 */
package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.util.LogUtils;

import java.io.IOException;

public class MediaPlayerUtil {
    private static MediaPlayerUtil mInstance;

    private MediaPlayer mMediaPlayer;

    private MediaPlayerUtil(Context context) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();

        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Looping keeps the sound repeating until pauseAudio or stop is called. It is set after
        // reset, which would clear it.
        mMediaPlayer.setLooping(true);

        // try-with-resources closes the descriptor once setDataSource has taken what it needs from
        // it.
        try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.audio)) {
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                }
            });
        } catch (IOException e) {
            LogUtils.e(e, e.getMessage());
        }
    }

    private void setDataSource(String file) {
    }

    private void setVolume() {
    }

    /**
     * Only the first call's context is used to load the audio; later calls return the existing
     * player.
     */
    static public MediaPlayerUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MediaPlayerUtil(context);
        }
        return mInstance;
    }

    /**
     * Clearing mInstance makes the next getInstance build a fresh player. pauseAudio and stop on
     * this released object use the player without a null check, so they must not be called after
     * release.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mInstance = null;
        }
    }

    public void play() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            // Rewinds so each play starts from the beginning, even after pauseAudio left it
            // partway through.
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }
    }

    public void pauseAudio() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            // A stopped player is prepared again, so that play can seek and start it.
            try {
                mMediaPlayer.prepare();
            } catch (IOException e) {
                LogUtils.e(e, e.getMessage());
            }
        }
    }
}
