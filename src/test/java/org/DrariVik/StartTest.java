package org.DrariVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends AirFireHarness {
    @Test
    public void logoForOneSecondThenMainMenuWithMusicAndBobbingPlane() {
        assertTrue(shown() instanceof LogoScene);
        AirFire activity = controller.get();
        // The activity runs full screen, and its content is the game's surface view.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof CCGLSurfaceView);
        // The logo still shows at 0.9 s.
        run(0.9);
        assertTrue(shown() instanceof LogoScene);
        await(HelloWorld.class);
        assertEquals(R.raw.fire_burn_alternative_melody, sound.getCurrentSound());
        assertTrue(sound.isPlaying());
        CCSprite plane = sprites(255, 170).get(0);
        float y = plane.getPosition().y;
        run(0.1);
        // The menu plane bobs, so it moves within 0.1 s.
        assertNotEquals(y, plane.getPosition().y, 0.01f);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void logoFillsTheWindow() {
        CCSprite logo = (CCSprite) shown().getChildren().get(0);
        // The logo is stretched by window over design size, 800/480 and 480/320, and centred at
        // (400, 240).
        assertEquals(800 / 480f, logo.getScaleX(), 1e-4);
        assertEquals(480 / 320f, logo.getScaleY(), 1e-4);
        assertEquals(400, logo.getPosition().x, 0);
        assertEquals(240, logo.getPosition().y, 0);
    }
}
