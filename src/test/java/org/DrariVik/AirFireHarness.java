package org.DrariVik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts AirFire as Android does, through Robolectric, and plays it as a player would: by letting
 * the main looper run and by touching the game view where the scenes put their buttons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AirFireHarness {
    /** Button places, as fractions of the window from its bottom left, as the scenes set them. */
    static final float[] MISSIONS = {0, 0.77f, 0.64f, 0.51f, 0.38f, 0.25f, 0.12f};
    /**
     * Each pair is {x, y} as fractions of the window. send scales them by the window size, so they
     * hit the same button on any window.
     */
    static final float[] MAIN_MISSIONS = {0.17f, 0.6f}, MAIN_SETTINGS = {0.18f, 0.45f},
            MAIN_CREDITS = {0.165f, 0.3f}, MAIN_HELP = {0.13f, 0.15f}, BACK = {0.1f, 0.1f};
    /** PlayScene's controls, design units over 480 x 320. */
    static final float[] PAD_TOP = {58 / 480f, 90 / 320f}, PAD_BOTTOM = {58 / 480f, 25 / 320f},
            PAD_LEFT = {28 / 480f, 55 / 320f}, PAD_RIGHT = {90 / 480f, 55 / 320f},
            PAUSE = {431 / 480f, 275 / 320f}, DUMP = {431 / 480f, 45 / 320f};

    protected ActivityController<AirFire> controller;
    /**
     * This is the one shared engine, so sounds from a previous test stay in it unless startAirFire
     * releases them.
     */
    protected final SoundEngine sound = SoundEngine.sharedEngine();

    @Before
    public void startAirFire() {
        // Global and the engine live for the whole run: each test begins from AirFire's start.
        Global.gfStart = true;
        // Tests change these values (grPlanPosY, grGameSteep, grFire_Num, grWater_Num). Without
        // this reset a change would carry into the next test.
        Global.grWindowWidth = Global.grWindowHeight = Global.grScaleX = Global.grScaleY = 0;
        Global.gnMissionLevelNum = 1;
        Global.gfMusic = Global.gfEffects = Global.gfControl = true;
        Global.gfInvert = false;
        Global.grAltitude = Global.grThrottle = Global.grPlanPosY = Global.grWater_Num = 0;
        Global.grGameSteep = 20;
        Global.grMPH_Num = 0.25f;
        Global.grFire_Num = 1;
        Global.g_GameUtils = null;
        // These releases let getCurrentSound and getLastEffect report only what this test played.
        sound.realesAllSounds();
        sound.realesAllEffects();
        // The activity is taken all the way to visible so that its game view is attached and
        // receives touches.
        controller = Robolectric.buildActivity(AirFire.class).create().start().resume().visible();
    }

    @After
    public void closeAirFire() {
        // Some tests destroy the activity themselves; this check stops a second destroy.
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    static void run(double seconds) {
        // This advances the paused main looper's clock and runs everything that comes due. For
        // example, 0.016 s becomes 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** Lets the looper run until the running scene shows a layer of that class. */
    static <T> T await(Class<T> layer) {
        // The limit is 300 frames of 16 ms, about 4.8 s. If the layer never shows, the cast below
        // throws and the test fails here.
        for (int frame = 0; frame < 300 && !layer.isInstance(shown()); frame++) run(0.016);
        return layer.cast(shown());
    }

    static CCNode shown() {
        CCNode scene = CCDirector.sharedDirector().getRunningScene();
        // A scene with no children gives the scene itself.
        return scene.getChildren().isEmpty() ? scene : scene.getChildren().get(0);
    }

    static CGSize win() {
        return CCDirector.sharedDirector().winSize();
    }

    void touch(float[] at) {
        // The touch goes down and up with no looper run in between.
        send(MotionEvent.ACTION_DOWN, at);
        send(MotionEvent.ACTION_UP, at);
    }

    void send(int action, float[] at) {
        CGSize s = win();
        // Android counts y from the top and the fractions count from the bottom, so y is flipped.
        // On 480 x 320, BACK {0.1, 0.1} becomes (48, 288).
        MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] * s.width, (1 - at[1]) * s.height, 0);
        ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
    }

    /** Waits for the main menu, touches one of its items and waits for the screen it leads to. */
    <T> T fromMainMenu(float[] item, Class<T> screen) {
        await(HelloWorld.class);
        touch(item);
        return await(screen);
    }

    /** From the main menu through the mission list to mission n's PlayScene. */
    PlayScene startMission(int n) {
        fromMainMenu(MAIN_MISSIONS, MissionScene.class);
        // 0.45 is the x of the mission list's rows.
        touch(new float[] {0.45f, MISSIONS[n]});
        await(Loading.class);
        return await(PlayScene.class);
    }

    static void tick(PlayScene play, int ticks) {
        for (int i = 0; i < ticks; i++) play.timerProcess(0.02f);
    }

    /** In one tick, scrolls the terrain until a sprite that rides on it stands at x (design units), then holds it still. */
    static void scrollTo(PlayScene play, CCSprite rider, float x) {
        // A tick moves the terrain left by 1.2 * grGameSteep * grScaleX. With scale 1, a rider at
        // 500 and x 230, the step is 270 / 1.2 = 225.
        Global.grGameSteep = (rider.getPosition().x - x * Global.grScaleX) / (1.2f * Global.grScaleX);
        tick(play, 1);
        Global.grGameSteep = 0;
    }

    /** Brings the fire to x 230 and drops water from height 150: its second frame lands on the fire. */
    void dropOnFire(PlayScene play) {
        tick(play, 1);
        CCSprite fire = null;
        // Gauge needles are also 64 x 64. Only the fire is both visible and scaled past grScaleX,
        // and the last match wins.
        for (CCSprite frame : sprites(64, 64)) if (frame.getVisible() && frame.getScaleX() > Global.grScaleX) fire = frame;
        Global.grPlanPosY = 150;
        scrollTo(play, fire, 230);
        // The height is set again because the scrolling tick pulls the plane down.
        Global.grPlanPosY = 150;
        // The tank is filled to 1 so that the dump is not the empty one.
        Global.grWater_Num = 1;
        touch(DUMP);
    }

    /** The shown layer's sprites cut w x h from their image. */
    static List<CCSprite> sprites(float w, float h) {
        List<CCSprite> found = new ArrayList<CCSprite>();
        for (CCNode child : shown().getChildren()) {
            // Exact float equality is used. It holds for whole sizes and for sizes such as 31.875
            // that floats store exactly.
            if (child instanceof CCSprite && ((CCSprite) child).getTextureRect().size.width == w
                    && ((CCSprite) child).getTextureRect().size.height == h) found.add((CCSprite) child);
        }
        return found;
    }

    static int visible(List<? extends CCNode> nodes) {
        int n = 0;
        for (CCNode node : nodes) if (node.getVisible()) n++;
        return n;
    }

    /** PlayScene's terrain tiles, in their order. */
    static List<CCSprite> tiles() {
        List<CCSprite> found = new ArrayList<CCSprite>();
        for (CCNode child : shown().getChildren()) {
            if (child instanceof CCSprite && ((CCSprite) child).getTextureRect().size.width == 480
                    && ((CCSprite) child).getTextureRect().size.height < 320) found.add((CCSprite) child);
        }
        return found;
    }

    /** The shown layer's menus, in z order. */
    static List<CCMenu> menus() {
        List<CCMenu> found = new ArrayList<CCMenu>();
        for (CCNode child : shown().getChildren()) if (child instanceof CCMenu) found.add((CCMenu) child);
        return found;
    }

    /** PlayScene's digits: the clock as MM:SS and the score. */
    static String clockAndScore() {
        StringBuilder text = new StringBuilder();
        for (CCNode child : shown().getChildren()) {
            if (child instanceof CCLabelAtlas) text.append(((CCLabelAtlas) child).getString());
            // The colon goes in after the first label's two digits. The insert below then needs at
            // least 5 characters, for example "00" ":" "01" "000000" gives "00:01 000000".
            if (text.length() == 2) text.append(':');
        }
        return text.insert(5, ' ').toString();
    }
}
