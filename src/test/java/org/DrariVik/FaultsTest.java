package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class FaultsTest extends AirFireHarness {
    @Test
    public void effectsOffSilencesTheRadioCall() {
        fromMainMenu(MAIN_SETTINGS, SettingScene.class);
        touch(MenuTest.EFFECTS);
        touch(BACK);
        startMission(1);
        assertEquals(0, sound.getLastEffect());
        assertEquals(R.raw.propsound2, sound.getCurrentSound());
    }

    @Test
    public void nextMissionAfterTheSixthIsTheFirst() {
        PlayScene play = startMission(6);
        Global.grFire_Num = -0.37f;
        dropOnFire(play);
        EndTest.endText(play, 252);
        tick(play, 30);
        touch(EndTest.NEXT_MISSION);
        await(Loading.class);
        assertEquals(1, Global.gnMissionLevelNum);
        assertEquals(1, sprites(15, 28).size());
        await(PlayScene.class);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void logoFillsTheWindow() {
        CCSprite logo = (CCSprite) shown().getChildren().get(0);
        assertEquals(800 / 480f, logo.getScaleX(), 1e-4);
        assertEquals(480 / 320f, logo.getScaleY(), 1e-4);
        assertEquals(400, logo.getPosition().x, 0);
        assertEquals(240, logo.getPosition().y, 0);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void terrainContactTakesTheTileInViewOnAScaledWindow() {
        PlayScene play = startMission(2);
        // tile 0 leaves the view and tile 1, whose ground is at 80, stands at x 360
        Global.grPlanPosY = 200;
        scrollTo(play, tiles().get(1), 360);
        Global.grPlanPosY = 76;
        tick(play, 1);
        assertEquals(R.raw.prop_damage, sound.getCurrentSound());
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
