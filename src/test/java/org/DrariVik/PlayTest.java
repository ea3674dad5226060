package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.List;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class PlayTest extends AirFireHarness {
    @Test
    public void tickScrollsCountsAndPullsDownWhileThePadSteers() {
        startMission(1);
        float tileX = tiles().get(0).getPosition().x, y = Global.grPlanPosY;
        run(1.5);
        assertTrue(tiles().get(0).getPosition().x < tileX);
        // After 1.5 s the clock shows one second and the score is 0.
        assertEquals("00:01 000000", clockAndScore());
        assertTrue(Global.grPlanPosY < y);

        // The right of the pad raises the throttle; the bottom, with gfInvert false, lifts the
        // plane.
        send(MotionEvent.ACTION_DOWN, PAD_RIGHT);
        run(0.5);
        send(MotionEvent.ACTION_UP, PAD_RIGHT);
        assertTrue(Global.grMPH_Num > 0.25f);
        y = Global.grPlanPosY;
        send(MotionEvent.ACTION_DOWN, PAD_BOTTOM);
        run(0.5);
        send(MotionEvent.ACTION_UP, PAD_BOTTOM);
        assertTrue(Global.grPlanPosY > y);
    }

    @Test
    public void throttleMovesInStepsWithinItsRangeAndSetsTheScrollStep() {
        PlayScene play = startMission(4);
        send(MotionEvent.ACTION_DOWN, PAD_LEFT);
        tick(play, 1);
        // Each tick with the left held lowers grMPH_Num by 0.01. The step is 20 * 0.24 * 2 = 9.6.
        assertEquals(0.24f, Global.grMPH_Num, 1e-4);
        assertEquals(20 * 0.24f * 2, Global.grGameSteep, 1e-3);
        tick(play, 14);
        // at or below 0.2 the step keeps its floor, sqrt(4) * 4
        assertEquals(0.10f, Global.grMPH_Num, 1e-4);
        assertEquals(8, Global.grGameSteep, 1e-3);
        CCSprite tile = tiles().get(0);
        float x = tile.getPosition().x;
        tick(play, 1);
        // On this unscaled window a tick moves a tile 1.2 steps: 8 * 1.2 = 9.6.
        assertEquals(x - 8 * 1.2f, tile.getPosition().x, 1e-3);
        tick(play, 20);
        // Twenty more steps of 0.01 would give -0.10, but the throttle stops at 0.01.
        assertEquals(0.01f, Global.grMPH_Num, 1e-4);
        send(MotionEvent.ACTION_UP, PAD_LEFT);

        send(MotionEvent.ACTION_DOWN, PAD_RIGHT);
        tick(play, 120);
        // 120 steps up from 0.01 would give 1.21, but the cap is 1.0. The step is then 20 * 1.0 *
        // 2 = 40.
        assertEquals(1.0f, Global.grMPH_Num, 1e-4);
        assertEquals(40, Global.grGameSteep, 1e-3);
    }

    @Test
    public void padTopAndBottomMoveThePlaneAndTouchEndClearsBoth() {
        PlayScene play = startMission(1);
        Global.grPlanPosY = 200;
        send(MotionEvent.ACTION_DOWN, PAD_TOP);
        tick(play, 1);
        // The top moves the plane 5 and each tick's pull takes 1 more.
        assertEquals(200 - 5 - 1, Global.grPlanPosY, 0);
        send(MotionEvent.ACTION_UP, PAD_TOP);
        tick(play, 1);
        // After release only the pull is left: 194 - 1.
        assertEquals(193, Global.grPlanPosY, 0);

        send(MotionEvent.ACTION_DOWN, PAD_BOTTOM);
        tick(play, 1);
        assertEquals(193 + 3 - 1, Global.grPlanPosY, 0);
        Global.grPlanPosY = 299;
        tick(play, 1);
        // Near the top the climb is capped: from 299 the plane ends at 293, which is 294 less the
        // pull of 1.
        assertEquals(294 - 1, Global.grPlanPosY, 0);

        // Moving onto the top turns the steering down. 25 - 5 - 1 would give 19, but the plane
        // stays at 23.
        send(MotionEvent.ACTION_MOVE, PAD_TOP);
        Global.grPlanPosY = 25;
        tick(play, 1);
        assertEquals(23, Global.grPlanPosY, 0);
    }

    @Test
    public void geeseComeAtRandomAndDamageTheEngineOnContact() {
        PlayScene play = startMission(1);
        CCSprite marker = sprites(11, 18).get(0);
        // Geese come at random, so this waits up to 20000 ticks. The plane is held at 200, clear
        // of the ground.
        for (int i = 0; i < 20000 && !marker.getVisible(); i++) {
            Global.grPlanPosY = 200;
            tick(play, 1);
        }
        assertTrue(marker.getVisible());
        // These are the engine-damage frames.
        List<CCSprite> engine = sprites(31.875f, 127.5f);
        for (int i = 0; i < 100 && visible(engine) == 0; i++) {
            // Flying just above the goose marker brings the plane into contact.
            Global.grPlanPosY = marker.getPosition().y + 10;
            tick(play, 1);
        }
        assertEquals(1, visible(engine));
    }

    @Test
    public void groundDamagesThenDivesAndTheCrashCostsALife() {
        PlayScene play = startMission(1);
        // A height of 60 is on the ground in mission 1.
        Global.grPlanPosY = 60;
        tick(play, 1);
        assertEquals(R.raw.prop_damage, sound.getCurrentSound());
        assertEquals(1, visible(sprites(31.875f, 127.5f)));
        tick(play, 1);
        float y = Global.grPlanPosY;
        tick(play, 1);
        // The damaged plane dives 3 per tick.
        assertEquals(y - 3, Global.grPlanPosY, 0);

        int frames = visible(sprites(64, 64));     // gauge needles and a fire frame
        tick(play, 10);
        assertEquals(frames + 1, visible(sprites(64, 64)));   // and an explosion frame
        // The crash leaves two of the three life markers.
        assertEquals(2, visible(sprites(35, 19)));
        assertEquals(R.raw.mayday, sound.getLastEffect());
        assertEquals(R.raw.propsound2, sound.getCurrentSound());
        // A crash sets the water to 0.563.
        assertEquals(0.563f, Global.grWater_Num, 0);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void terrainContactTakesTheTileInViewOnAScaledWindow() {
        PlayScene play = startMission(2);
        // tile 0 leaves the view and tile 1, whose ground is at 80, stands at x 360
        Global.grPlanPosY = 200;
        scrollTo(play, tiles().get(1), 360);
        // The plane is at 76, under tile 1's ground at 80.
        Global.grPlanPosY = 76;
        tick(play, 1);
        assertEquals(R.raw.prop_damage, sound.getCurrentSound());
    }
}
