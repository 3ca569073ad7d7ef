/*
 * Wraps a single-stream SoundPool on the music stream, shared through one lazily created instance.
 * setSound loads a sample. play, playLoop and stop act on the last loaded sample and the last
 * started stream. play(context, resource) loads a sample and plays it after a fixed delay.
 */
package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

public class SoundUtil {
    private static SoundUtil mInstance = null;

    private int streamId = 0;
    private int soundId = 0;

    private final SoundPool mSoundPool;

    private SoundUtil() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // With one stream allowed, starting a new sound stops the one already playing.
        builder.setMaxStreams(1);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        mSoundPool = builder.build();
    }

    static public SoundUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SoundUtil();
        }
        return mInstance;
    }

    public void setSound(Context context, int resource) {
        // load is asynchronous. Playing before loading finishes plays nothing and returns stream
        // id 0.
        soundId = mSoundPool.load(context, resource, 1);
    }

    public void play() {
        streamId = mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void playLoop() {
        // A loop count of 1 plays the sample twice in total, not endlessly.
        streamId = mSoundPool.play(soundId, 1f, 1f, 1, 1, 1f);
    }

    public void stop() {
        mSoundPool.stop(streamId);
    }

    public void play(Context context, int resource) {
        soundId = mSoundPool.load(context, resource, 1);
        // The 200 ms delay gives the asynchronous load time to finish before play. new Handler()
        // needs a Looper on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                streamId = mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        }, 200);
    }
}
