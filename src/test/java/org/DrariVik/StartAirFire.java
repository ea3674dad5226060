package org.DrariVik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -B test -Dtest=StartAirFire): Android's part, played by Robolectric. It builds
 * AirFire as Android starts it, lets the main looper run and prints the layer that the running
 * scene shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAirFire {
    @Test
    public void start() {
        // Robolectric's log goes to standard output, so the game's log shows in the build.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AirFire.class).create().start().resume().visible();
        System.out.println("AirFire shows " + shownLayer());
        // Three seconds is longer than the logo's one second, so the second print shows the layer
        // that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("AirFire shows " + shownLayer());
    }

    private static String shownLayer() {
        // This assumes the running scene has a child; with none, get(0) throws.
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0).getClass().getSimpleName();
    }
}
