package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class EndTest extends AirFireHarness {
    static final float[] NEXT_MISSION = {0.5f, 0.7f}, MAIN_MENU = {0.5f, 0.4f},
            OVER_RESTART = {0.5f, 0.3f}, OVER_MAIN_MENU = {0.5f, 0.15f};

    /** Ticks until the end text shows: the first tick of the end. */
    static CCSprite endText(PlayScene play, float w) {
        // The end texts are 48 high: 252 wide for success and 206 wide for game over.
        CCSprite text = sprites(w, 48).get(0);
        for (int i = 0; i < 50 && !text.getVisible(); i++) tick(play, 1);
        assertTrue(text.getVisible());
        return text;
    }

    /** From the end's first tick: hidden up to tick 29, shown at tick 30. */
    static void showsFromTick30(PlayScene play, CCMenu menu) {
        // 28 ticks plus 1 after the end's first tick make tick 30.
        tick(play, 28);
        assertFalse(menu.getVisible());
        tick(play, 1);
        assertTrue(menu.getVisible());
    }

    /** Puts mission n's fire out and touches Next mission once its menu shows: Loading comes. */
    void winThenNextMission(int n) {
        PlayScene play = startMission(n);
        // This is set low so that the single drop puts the fire out.
        Global.grFire_Num = -0.37f;
        dropOnFire(play);
        endText(play, 252);
        // These are the 30 ticks that the end menu takes to show.
        tick(play, 30);
        touch(NEXT_MISSION);
        await(Loading.class);
    }

    static void crash(PlayScene play, int times) {
        for (int i = 0; i < times; i++) {
            // Each crash starts from a height of 60, on the ground in mission 1. Fifteen ticks
            // cover the damage, the dive and the explosion.
            Global.grPlanPosY = 60;
            tick(play, 15);
        }
    }

    @Test
    public void putTheFireOutThenNextMission() {
        winThenNextMission(1);
        assertEquals(2, Global.gnMissionLevelNum);
        await(PlayScene.class);
    }

    @Test
    public void thirdCrashIsGameOverThenRestartMission() {
        PlayScene play = startMission(1);
        crash(play, 3);
        assertTrue(sprites(206, 48).get(0).getVisible());
        // a pause after the end leaves the end menu to come
        touch(PAUSE);
        tick(play, 30);
        // Menu order is 1 success, 2 pause, 3 game over.
        assertTrue(menus().get(3).getVisible());
        touch(OVER_RESTART);
        await(Loading.class);
        await(PlayScene.class);
        // A restart brings all three life markers back.
        assertEquals(3, visible(sprites(35, 19)));
    }

    @Test
    public void endMenusComeFromTick30AndMainMenuLeadsToTheMissionList() {
        PlayScene play = startMission(1);
        Global.grFire_Num = -0.37f;
        dropOnFire(play);
        CCSprite success = endText(play, 252);
        CCMenu successMenu = menus().get(1);
        assertEquals(R.raw.fire_burn_no_rhythm_mix, sound.getCurrentSound());
        showsFromTick30(play, successMenu);
        assertFalse(success.getVisible());
        touch(MAIN_MENU);
        await(MissionScene.class);

        touch(new float[] {0.45f, MISSIONS[1]});
        await(Loading.class);
        play = await(PlayScene.class);
        crash(play, 2);
        // This starts the third crash; endText then ticks until the game-over text shows.
        Global.grPlanPosY = 60;
        endText(play, 206);
        CCMenu overMenu = menus().get(3);
        assertEquals(R.raw.fire_burn_alternative_melody, sound.getCurrentSound());
        showsFromTick30(play, overMenu);
        touch(OVER_MAIN_MENU);
        await(MissionScene.class);
    }

    @Test
    public void nextMissionAfterTheSixthIsTheFirst() {
        winThenNextMission(6);
        // After mission 6 the mission number goes back to 1.
        assertEquals(1, Global.gnMissionLevelNum);
        assertEquals(1, sprites(15, 28).size());
        await(PlayScene.class);
    }
}
