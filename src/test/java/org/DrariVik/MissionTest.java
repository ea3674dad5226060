package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.junit.Test;

public class MissionTest extends AirFireHarness {
    @Test
    public void missionThreeLoadsForOneSecondThenPlaysWithItsTerrainAndSounds() {
        fromMainMenu(MAIN_MISSIONS, MissionScene.class);
        touch(new float[] {0.45f, MISSIONS[3]});
        await(Loading.class);
        // Loading plays no music.
        assertFalse(sound.isPlaying());
        CGRect digit = sprites(20, 29).get(0).getTextureRect();
        assertEquals(479, digit.origin.x, 0);
        assertEquals(115, digit.origin.y, 0);
        // Loading is still shown after 0.9 s, since it lasts about one second.
        run(0.9);
        assertTrue(shown() instanceof Loading);

        await(PlayScene.class);
        assertEquals(3, Global.gnMissionLevelNum);
        // Mission 3 shows ten terrain tiles.
        assertEquals(10, visible(tiles()));
        assertEquals(R.raw.propsound2, sound.getCurrentSound());
        assertTrue(sound.isPlaying());
        assertEquals(R.raw.radio1, sound.getLastEffect());
    }

    @Test
    public void loadingShowsTheDigitThatTheMissionListShowsForEachMission() {
        fromMainMenu(MAIN_MISSIONS, MissionScene.class);
        for (int n = 1; n <= 6; n++) {
            CGRect listed = null;
            for (CCNode child : shown().getChildren()) {
                // The listed digit is the sprite right of 0.6 of the width whose y is within 1 of
                // the mission's row.
                if (child instanceof CCSprite && child.getPosition().x > win().width * 0.6f
                        && Math.abs(child.getPosition().y - win().height * MISSIONS[n]) < 1) {
                    listed = ((CCSprite) child).getTextureRect();
                }
            }
            // This is set before new Loading is built, and the digit below follows it.
            Global.gnMissionLevelNum = n;
            // Child 3 of Loading is its mission digit.
            CGRect loading = ((CCSprite) new Loading().getChildren().get(3)).getTextureRect();
            assertEquals(listed.origin.x, loading.origin.x, 0);
            assertEquals(listed.origin.y, loading.origin.y, 0);
        }
    }
}
