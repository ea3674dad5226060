package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class WaterTest extends AirFireHarness {
    /** Mission 1 with its first lake under the plane, the terrain held still. */
    PlayScene overTheLake() {
        PlayScene play = startMission(1);
        // Tile 2 at x 300 puts the first lake under the plane.
        scrollTo(play, tiles().get(2), 300);
        return play;
    }

    @Test
    public void pumpOverTheLakeThenDumpOnTheFire() {
        PlayScene play = overTheLake();
        // At a height of 30 over the lake the plane pumps water.
        Global.grPlanPosY = 30;
        tick(play, 20);
        assertTrue(Global.grWater_Num > 0.563f);
        assertEquals(R.raw.waterwake, sound.getCurrentSound());

        dropOnFire(play);
        assertEquals(R.raw.waterdrop, sound.getLastEffect());
        tick(play, 15);
        assertTrue(Global.grFire_Num < 0.375f);
        // Hitting the fire scores 33.
        assertTrue(clockAndScore().endsWith(" 000033"));
    }

    @Test
    public void pumpFillsToFullAndNoFurtherDumpDrainsAndAnEmptyDumpPlaysTheEmptySound() {
        PlayScene play = overTheLake();
        Global.grPlanPosY = 24;
        tick(play, 180);
        // Pumping holds the plane at 23.
        assertEquals(23, Global.grPlanPosY, 0);
        // The tank stops at 1.438, its full level, and plays the full sound once.
        assertEquals(1.438f, Global.grWater_Num, 0);
        assertEquals(R.raw.waterfull, sound.getLastEffect());
        tick(play, 10);
        assertEquals(1.438f, Global.grWater_Num, 0);

        touch(DUMP);
        tick(play, 1);
        // A dump drains 0.01 per tick.
        assertEquals(1.428f, Global.grWater_Num, 1e-4);
        Global.grWater_Num = 0.563f;
        // At 0.563 the dump plays the empty sound.
        touch(DUMP);
        assertEquals(R.raw.waterdoor, sound.getLastEffect());
    }

    @Test
    public void aDumpWhileADropFallsLeavesTheNextDropAtItsPace() {
        PlayScene play = startMission(1);
        List<CCSprite> frames = sprites(140, 102);
        Global.grWater_Num = 1;
        touch(DUMP);
        tick(play, 1);
        touch(DUMP);
        tick(play, 20);
        // After 20 ticks both earlier drops are gone.
        assertEquals(0, visible(frames));
        touch(DUMP);
        tick(play, 1);
        // The new drop starts from its own first tick, so frame 1 shows after one tick.
        assertTrue(frames.get(1).getVisible());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void waterHitsTheFireAroundItsCentreOnAScaledWindow() {
        PlayScene play = startMission(1);
        dropOnFire(play);
        tick(play, 15);
        assertTrue(Global.grFire_Num < 0.375f);
    }
}
