package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class MenuTest extends AirFireHarness {
    /**
     * The four toggles stand in a column at x 0.65.
     */
    static final float[] MUSIC = {0.65f, 0.74f}, EFFECTS = {0.65f, 0.59f}, INVERT = {0.65f, 0.44f},
            CONTROL = {0.65f, 0.29f};

    void openAndGoBack(float[] item, Class<?> screen) {
        fromMainMenu(item, screen);
        touch(BACK);
        await(HelloWorld.class);
    }

    @Test
    public void missionsAndBack() {
        openAndGoBack(MAIN_MISSIONS, MissionScene.class);
    }

    @Test
    public void creditsAndBack() {
        openAndGoBack(MAIN_CREDITS, CreditsScene.class);
    }

    @Test
    public void helpAndBack() {
        openAndGoBack(MAIN_HELP, HelpScene.class);
    }

    @Test
    public void settingsSwitchAndShowTheCurrentValues() {
        fromMainMenu(MAIN_SETTINGS, SettingScene.class);
        // None of the 80 x 23 sprites show with the start values; two show after the changes
        // below.
        assertEquals(0, visible(sprites(80, 23)));

        touch(MUSIC);
        assertFalse(Global.gfMusic);
        assertFalse(sound.isPlaying());
        // Turning music back on starts the menu music again.
        touch(MUSIC);
        assertTrue(sound.isPlaying());
        assertEquals(R.raw.fire_burn_alternative_melody, sound.getCurrentSound());
        touch(EFFECTS);
        assertFalse(Global.gfEffects);
        touch(INVERT);
        assertTrue(Global.gfInvert);
        touch(CONTROL);
        assertFalse(Global.gfControl);
        assertEquals(2, visible(sprites(80, 23)));

        touch(BACK);
        fromMainMenu(MAIN_SETTINGS, SettingScene.class);
        List<CCNode> items = menus().get(0).getChildren();
        int[] shownValues = new int[4];
        // Child 0 is not a toggle; the four toggles are children 1 to 4.
        for (int i = 0; i < 4; i++) shownValues[i] = ((CCMenuItemToggle) items.get(i + 1)).getSelectedIndex();
        // music on, effects off, invert on, control tilt
        assertEquals("[0, 1, 0, 1]", Arrays.toString(shownValues));
        // On reopening, the scene shows the values kept in Global.
        assertEquals(2, visible(sprites(80, 23)));
    }

    @Test
    public void effectsOffSilencesTheRadioCall() {
        fromMainMenu(MAIN_SETTINGS, SettingScene.class);
        touch(EFFECTS);
        touch(BACK);
        startMission(1);
        // With effects off, the mission's start plays no effect, where MissionTest hears radio1.
        assertEquals(0, sound.getLastEffect());
        assertEquals(R.raw.propsound2, sound.getCurrentSound());
    }
}
