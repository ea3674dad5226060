// Stand-in for the cocos2d-android engine's SoundEngine: opens the app's raw sounds and keeps what
// plays (the current background sound, whether it plays, the last effect); it makes no sound.
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundEngine {
    private static SoundEngine sharedEngine_;

    private int currentSound;
    private boolean playing;
    private int lastEffect;

    public static SoundEngine sharedEngine() {
        if (sharedEngine_ == null) sharedEngine_ = new SoundEngine();
        return sharedEngine_;
    }

    /** Fails, as the engine does, when the app has no such raw resource. */
    private static void open(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * loop is ignored; the engine's player repeats the sound when it is true.
     */
    public void playSound(Context context, int resId, boolean loop) {
        open(context, resId);
        currentSound = resId;
        playing = true;
    }

    public void pauseSound() {
        playing = false;
    }

    public void resumeSound() {
        playing = currentSound != 0;
    }

    public void realesSound(int resId) {
        if (resId == currentSound) realesAllSounds();
    }

    public void realesAllSounds() {
        currentSound = 0;
        playing = false;
    }

    public void playEffect(Context context, int resId) {
        open(context, resId);
        lastEffect = resId;
    }

    public void realesAllEffects() {
        lastEffect = 0;
    }

    public int getCurrentSound() {
        return currentSound;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getLastEffect() {
        return lastEffect;
    }
}
