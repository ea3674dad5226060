package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameUtilsTest extends AirFireHarness {
    @Test
    public void sameTrackResumesAnotherReplacesAndStopPauses() {
        await(HelloWorld.class);
        GameUtils utils = new GameUtils();
        utils.playBackgroundMusic(R.raw.waterwake);
        assertEquals(R.raw.waterwake, sound.getCurrentSound());
        // Stopping pauses the track but keeps it current, so playing the same track resumes it.
        utils.stopBackgroundMusic();
        assertFalse(sound.isPlaying());
        assertEquals(R.raw.waterwake, sound.getCurrentSound());
        utils.playBackgroundMusic(R.raw.waterwake);
        assertTrue(sound.isPlaying());
        // A different track replaces the current one and plays.
        utils.playBackgroundMusic(R.raw.propsound2);
        assertEquals(R.raw.propsound2, sound.getCurrentSound());
        assertTrue(sound.isPlaying());
    }
}
