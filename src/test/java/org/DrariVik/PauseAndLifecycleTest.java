package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class PauseAndLifecycleTest extends AirFireHarness {
    static final float[] RESUME = {0.5f, 0.8f}, RESTART = {0.5f, 0.6f}, QUIT = {0.5f, 0.4f};

    @Test
    public void pauseThenResumeRestartOrQuit() {
        startMission(1);
        touch(PAUSE);
        // Menu 2 is the pause menu.
        CCMenu pause = menus().get(2);
        assertTrue(pause.getVisible());
        float y = Global.grPlanPosY;
        run(0.3);
        // While paused the plane does not sink.
        assertEquals(y, Global.grPlanPosY, 0);
        touch(RESUME);
        assertFalse(pause.getVisible());
        run(0.3);
        // After resuming, the plane sinks again.
        assertTrue(Global.grPlanPosY < y);

        touch(PAUSE);
        touch(RESTART);
        await(Loading.class);
        await(PlayScene.class);
        touch(PAUSE);
        touch(QUIT);
        await(MissionScene.class);
    }

    @Test
    public void pauseReleasesSoundsAndStopsTheDirectorResumeGoesOnDestroyEnds() {
        await(HelloWorld.class);
        CCSprite plane = sprites(255, 170).get(0);
        controller.pause();
        // onPause leaves no current sound.
        assertEquals(0, sound.getCurrentSound());
        float y = plane.getPosition().y;
        run(0.5);
        // The director is stopped, so the plane does not bob.
        assertEquals(y, plane.getPosition().y, 0);
        controller.resume();
        run(0.5);
        assertNotEquals(y, plane.getPosition().y, 0.01f);
        // back from the background, onStart runs again and the menu stays
        HelloWorld menu = (HelloWorld) shown();
        controller.pause().stop().restart().resume();
        // Coming back keeps the same layer; the game does not start over from the logo.
        assertSame(menu, shown());
        controller.pause().stop().destroy();
        // After destroy the director runs no scene.
        assertNull(CCDirector.sharedDirector().getRunningScene());
    }
}
