package org.DrariVik;

import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;


/**
 * As a CCLayer this receives the ccTouches callbacks once touch is enabled in the constructor, and
 * every sprite and menu it shows is added to it as a child with an explicit z-order.
 */
public class PlayScene extends CCLayer {

    private static final String LOG_TAG = PlayScene.class.getSimpleName();

    /**
     * Speed-gauge needle; moving_hand sets its rotation to grMPH_Num × 360 degrees each tick.
     */
    private CCSprite MPHHandSprite;
    private CCSprite MPH_gaugeSprite;
    private CCSprite birdsStartSprite;
    /**
     * Lower square of the on-screen pad, in GL coordinates scaled by grScale. A touch inside it
     * sets mnPlan_State to 2, which moving_hand turns into a 3-unit climb per tick and
     * moving_plane into a negative tilt.
     */
    private CGRect bottomRect;
    private CCSprite controlSprite;
    private CCSprite dump1Sprite;
    private CCSprite dump2Sprite;
    private CCMenuItemSprite dumpe_item;
    private CCSprite fireHandSprite;
    /**
     * Fire hit box, rebuilt by moving_fire on each tick of missions 1 to 6 as a 128 by 128 scaled
     * square centred on the fire. moving_water reads it later in the same tick, so moving_fire
     * must keep running before moving_water in timerProcess.
     */
    private CGRect fireRect;
    private CCSprite fire_gaugeSprite;
    private CCSprite gameoverSprite;
    private CCSprite gamesucessSprite;
    /**
     * Left square of the pad. A touch sets mnMPH_State to 1, which lowers the speed gauge by 0.01
     * per tick in moving_hand.
     */
    private CGRect leftRect;
    private CCSprite life1Sprite;
    private CCSprite life2Sprite;
    private CCSprite life3Sprite;
    private CCMenuItemImage mainmenu_item;
    private CCMenuItemImage mainmenu_over_item;
    private CCMenu menu;
    private CCLabelAtlas min1LabelAtlas;
    private CCLabelAtlas min2LabelAtlas;
    private CCSprite minSprite;
    private CCSprite mountain1Sprite;
    private CCSprite mountain2Sprite;
    private CCMenuItemImage nextmission_item;
    private CCMenu over_menu;
    private CCMenu pause;
    private CCSprite pause1Sprite;
    private CCSprite pause2Sprite;
    private CCMenuItemSprite pause_item;
    /**
     * Rebuilt on each tick in moving_plane as a 63 by 63 scaled box with its left edge at x 158
     * and its bottom edge 22 units under the plane. Only the centre point of the current bird
     * flock is tested against it.
     */
    private CGRect planeRect;
    private CCSprite playbackgroundSprite;
    private CCMenuItemImage quit_item;
    private CCMenuItemImage restart_item;
    private CCMenuItemImage restart_mission_over_item;
    private CCMenuItemImage resume_item;
    /**
     * Right square of the pad. A touch sets mnMPH_State to 2, which raises the speed gauge by 0.01
     * per tick.
     */
    private CGRect rightRect;
    private CCLabelAtlas score1LabelAtlas;
    private CCLabelAtlas score2LabelAtlas;
    private CCLabelAtlas score3LabelAtlas;
    private CCLabelAtlas score4LabelAtlas;
    private CCLabelAtlas score5LabelAtlas;
    private CCLabelAtlas score6LabelAtlas;
    private CCSprite scoreSprite;
    private CCLabelAtlas second1LabelAtlas;
    private CCLabelAtlas second2LabelAtlas;
    private CCSprite secondSprite;
    private CCMenu sucess_menu;
    /**
     * Top square of the pad. A touch sets mnPlan_State to 1, which lowers the plane by 5 units per
     * tick in moving_hand and tilts it positive in moving_plane.
     */
    private CGRect topRect;
    private CCSprite waterHandSprite;
    private CCSprite water_gaugeSprite;
    /**
     * Explosion position in unscaled units. moving_explode multiplies it by grScaleX and grScaleY
     * only when it places a frame, and shifts X left each tick by the terrain speed so the blast
     * moves with the ground it hit.
     */
    private float mrExplodeX;
    private float mrExplodeY;
    /**
     * Set by a crash in moving_plane. moving_explode clears it after stepping through all the
     * explode frames.
     */
    private boolean mfExplodeFlag;
    private boolean mfPause;
    /**
     * Remembers that the fire sound has already played for the current pass of the fire's
     * reference strip. moving_fire clears it when the strip leaves the is_fire_view range, so the
     * sound can play again on the next pass.
     */
    private boolean mfIsFireFlag;
    /**
     * True while the fire's reference strip lies inside the is_fire_view range; moving_fire
     * rewrites it on each tick.
     */
    private boolean mfFireStartFlag;
    /**
     * Either end flag stops the per-tick movement in timerProcess and makes actionPause and
     * actionDump do nothing. time_score_count and moving_hand set the success flag; moving_plane
     * sets the game-over flag.
     */
    private boolean mfGameSucess;
    private boolean mfGameOver;
    /**
     * True while one bird flock is crossing the screen. A new flock can only spawn while it is
     * false, so at most one flock exists at a time.
     */
    private boolean mfBirdsFlag;
    /**
     * True while the water-skim music is playing. It lets moving_watergo switch the music once
     * when skimming starts and once when it stops, instead of on every tick.
     */
    private boolean mfWaterGoStartFlag;
    /**
     * Frame cursors for the looping animations. Each holds the index of the frame to show next,
     * and each step hides index − 1, or the last index when the cursor is 0, before it shows the
     * new frame.
     */
    private int mnFireNum;
    private int mnWatergoNum;
    /**
     * Damage display state read by moving_engine. 0 shows nothing, 1 shows the damaged-propeller
     * animation, and 2 shows it and also makes the plane sink 2 units per tick. A crash resets it
     * to 0.
     */
    private int mnEngine;
    private int mnEngineNum;
    /**
     * True once the plane counts as damaged. While it is true, a further bird or ground contact
     * raises mnEngine to 2, and moving_plane's crash check at height 30 or less applies.
     */
    private boolean mfUpdateFlag;
    /**
     * Index of the terrain strip currently under the plane, chosen by moving_level_image.
     * isBounding uses it to pick the ground height limit.
     */
    private int mnLevelNum;
    /**
     * Next explode frame to show; 0 means the explosion has not started.
     */
    private int mnExplode;
    /**
     * Terrain strips in left-to-right order. moving_plane, moving_fire and isBounding refer to
     * strips by index, so inserting or reordering strips in init_scene shifts those checks.
     */
    private ArrayList<CCSprite> level_sprite_array;
    private ArrayList<CCSprite> birds_sprite_array;
    private ArrayList<CCSprite> fire_sprite_array;
    private ArrayList<CCSprite> plane_sprite_array;
    private ArrayList<CCSprite> watergo_sprite_array;
    private ArrayList<CCSprite> waterSprite_array;
    /**
     * Drops currently falling, each held as a list of frames. actionDump adds waterSprite_array
     * when it is not already present, and moving_water removes it after its last frame.
     */
    private ArrayList<ArrayList<CCSprite>> water_array;
    private ArrayList<CCSprite> engine_array;
    private ArrayList<CCSprite> explode_array;
    /**
     * Speed pad state written by the touch handlers: 0 no input, 1 slower, 2 faster. moving_hand
     * reads it every tick until a touch ends.
     */
    private int mnMPH_State;
    /**
     * Water gauge mode for moving_hand: 1 drains one drop's worth, 2 refills while skimming, 0
     * leaves it unchanged. For missions 1 to 6, moving_plane's mission branch rewrites it on each
     * tick after moving_hand has read it.
     */
    private int mnWater_State;
    /**
     * 1 while a falling drop has hit the fire and has not yet finished; moving_hand drains the
     * fire gauge while it is set.
     */
    private int mnFire_State;
    /**
     * Tilt and height pad state: 0 none, 1 from the top square, 2 from the bottom square.
     */
    private int mnPlan_State;
    /**
     * Lives left. moving_plane takes one per crash, and reaching 0 sets the game-over flag.
     */
    private int mnLife;
    /**
     * Play time in seconds, advanced by the schedule interval in time_score_count and shown as
     * mm:ss.
     */
    private float mrTime;
    private int mnScore;
    /**
     * Frame cursor over the 30 bird frames.
     */
    private int mnBirdsNum;
    /**
     * Flock centre in scaled screen coordinates once moving_birds has spawned a flock. It is also
     * the point tested against planeRect.
     */
    private float mrBirdsPosX;
    private float mrBirdsPosY;
    /**
     * Tick counter from 0 to 120 that chooses which of the three plane frames is drawn.
     */
    private int mnPlaneNum;
    /**
     * Plane tilt in degrees, applied with setRotation. It stays within −30 to 10, and within −10
     * to 10 in two of the three frame phases.
     */
    private float mrPlaneAngle;
    /**
     * Ticks since the mission ended; it drives when the end menu appears and when the end music
     * starts.
     */
    private int mnBackWait;

    /**
     * Builds a new mission from the current Global.gnMissionLevelNum. Any gauge values left in
     * Global by an earlier mission are overwritten here.
     */
    public PlayScene(){
        // Without this call the ccTouches overrides below receive no events, and the pad does
        // nothing.
        setIsTouchEnabled(true);

        // Global.gfMusic gates every sound call in this class. The propeller loop started here is
        // swapped by moving_plane, moving_watergo and moving_birds as the plane's state changes.
        if(Global.gfMusic){
            Global.g_GameUtils.playBackgroundMusic(R.raw.propsound2);
            Global.g_GameUtils.playSoundEffect(R.raw.radio1);
        }

        mrExplodeX = 0.0f;
        mrExplodeY = 0.0f;
        mfExplodeFlag = false;

        mfPause = false;

        mfIsFireFlag = false;
        mfFireStartFlag = false;

        mfGameSucess = false;
        mfGameOver = false;

        mfBirdsFlag = false;
        mfWaterGoStartFlag = false;
        mnFireNum = 0;
        mnWatergoNum = 0;
        mnEngine = 0;
        mnEngineNum = 0;
        mfUpdateFlag = false;

        mnLevelNum = 0;
        mnExplode = 0;

        // The lists start empty here and are filled by init_scene. Apart from water_array, their
        // sizes stay fixed afterwards, and the frame cursors wrap against those sizes.
        level_sprite_array = new ArrayList<CCSprite>();
        for(int i = 0; i < level_sprite_array.size(); i++){
            level_sprite_array.remove(i);
        }

        birds_sprite_array = new ArrayList<CCSprite>();
        for(int i = 0; i < birds_sprite_array.size(); i++){
            birds_sprite_array.remove(i);
        }

        fire_sprite_array = new ArrayList<CCSprite>();
        for(int i = 0; i < fire_sprite_array.size(); i++){
            fire_sprite_array.remove(i);
        }

        plane_sprite_array = new ArrayList<CCSprite>();
        for(int i = 0; i < plane_sprite_array.size(); i++){
            plane_sprite_array.remove(i);
        }

        watergo_sprite_array = new ArrayList<CCSprite>();
        for(int i = 0; i < watergo_sprite_array.size(); i++){
            watergo_sprite_array.remove(i);
        }

        waterSprite_array = new ArrayList<CCSprite>();
        for(int i = 0; i < waterSprite_array.size(); i++){
            waterSprite_array.remove(i);
        }

        water_array = new ArrayList<ArrayList<CCSprite>>();
        for(int i = 0; i < water_array.size(); i++){
            water_array.remove(i);
        }

        engine_array = new ArrayList<CCSprite>();
        for(int i = 0; i < engine_array.size(); i++){
            engine_array.remove(i);
        }

        explode_array = new ArrayList<CCSprite>();
        for(int i = 0; i < explode_array.size(); i++){
            explode_array.remove(i);
        }

        mnMPH_State = 0;
        mnWater_State = 0;
        mnFire_State = 0;
        mnPlan_State = 0;

        // Matches the three life icons built in init_scene; life_visible_func hides one icon per
        // lost life.
        mnLife = 3;

        mrTime = 0.0f;

        mnScore = 0;

        mnBirdsNum = 0;
        // Unscaled placeholders. moving_birds overwrites both with scaled positions when a flock
        // spawns, before either is drawn or hit-tested.
        mrBirdsPosX = 520.0f;
        mrBirdsPosY = 160.0f;

        // Speed gauge starts at 0.25, so grGameSteep = 20 × 0.25 × √level, which is 5 for mission
        // 1 and 10 for mission 4. moving_hand recomputes it with the same formula whenever the
        // speed pad is held.
        Global.grMPH_Num = 0.250f;
        Global.grGameSteep = (float)(20.0f * Global.grMPH_Num * Math.sqrt(Global.gnMissionLevelNum));
        // Plane starts at height 256 in unscaled units; moving_plane uses the same value to
        // respawn the plane after each crash.
        Global.grPlanPosY = 256.0f;

        // 0.563 is the empty point of the water gauge. moving_hand clamps drains to exactly this
        // float, and actionDump compares against it to decide whether any water is left. 1.438 is
        // the full point.
        Global.grWater_Num = 0.563f;

        // Fire gauge starts at 0.375 and loses 0.01 per tick while water is hitting the fire.
        // Reaching −0.375 wins the mission, which takes 75 draining ticks in total.
        Global.grFire_Num = 0.375f;

        mnPlaneNum = 0;

        mrPlaneAngle = 0.0f;

        mnBackWait = 0;


        // Must run before visible_enable and before the schedule call, because both use the
        // sprites and lists that init_scene creates.
        init_scene();

        visible_enable();

        // cocos2d finds the selector by name, so timerProcess must stay public and take one float.
        // The 0.02 s interval is also the step time_score_count adds to mrTime, so the clock
        // assumes this rate of 50 ticks per second.
        schedule("timerProcess", 0.02f);
    }

    /**
     * Tick driver for the whole mission. dt is not used, so movement speeds are per tick rather
     * than per second.
     */
    public void timerProcess(float dt){
        // While paused nothing advances, including an explosion that is already playing.
        if(mfPause == false){
            // Runs before the end checks, so the explosion from the final crash keeps animating
            // after the game-over flag is set.
            moving_explode();

            // Order matters. moving_level_image shifts the strips and sets mnLevelNum before
            // moving_plane reads them. moving_hand applies pad input before moving_plane's sink
            // and floor clamp. moving_fire rebuilds fireRect before moving_water tests drops
            // against it. life_visible_func runs after moving_plane, so a life lost this tick is
            // shown at once.
            if(mfGameOver == false && mfGameSucess == false){
                moving_mountain();
                moving_level_image();
                moving_hand();
                time_score_count();
                moving_birds();
                moving_fire();
                moving_plane();
                life_visible_func();
                moving_water();
                moving_engine();
            }else if(mfGameOver == true){
                gameoverSprite.setVisible(true);
                // Counts ticks since the loss. At 30 ticks (0.6 s at the scheduled rate) the
                // restart and menu buttons appear. The music swap is tied to the tick where the
                // count is exactly 1, so it happens once.
                mnBackWait++;
                if(mnBackWait >= 30){
                    over_menu.setVisible(true);
                }
                if(mnBackWait == 1 && Global.gfMusic == true){
                    Global.g_GameUtils.stopBackgroundMusic();
                    Global.g_GameUtils.playBackgroundMusic(R.raw.fire_burn_alternative_melody);
                }
            }else if(mfGameSucess == true){
                // Same countdown as game over, but from tick 30 on the banner is hidden on each
                // tick and only the next-mission and menu buttons stay.
                gamesucessSprite.setVisible(true);
                mnBackWait++;
                if(mnBackWait >= 30){
                    gamesucessSprite.setVisible(false);
                    sucess_menu.setVisible(true);
                }
                if(mnBackWait == 1 && Global.gfMusic == true){
                    Global.g_GameUtils.stopBackgroundMusic();
                    Global.g_GameUtils.playBackgroundMusic(R.raw.fire_burn_no_rhythm_mix);
                }
            }

        }
    }

    // 再開のコールバック
    public void actionResumeMission(Object sender){
        // Clears the flag and hides the menu. The tick schedule kept running during the pause, so
        // play continues on the next tick from where it stopped.
        mfPause = false;
        pause.setVisible(false);
    }

    // 再始動のコールバック
    public void actionRestartMission(Object sender){
        // Ticks stop before the fade begins, so this layer's game state stays frozen while it
        // fades out. Both the pause menu and the game-over menu call this method.
        unschedule("timerProcess");

        // Global.gnMissionLevelNum is left unchanged, so the Loading scene builds the same mission
        // again.
        actionBackLoading();

        pause.setVisible(false);
        mfPause = false;

        if(Global.gfMusic == true){
            Global.g_GameUtils.playBackgroundMusic(R.raw.fire_burn_alternative_melody);
        }

    }

    // ミッション終了のコールバック
    public void actionQuitMission(Object sender){
        // Leaves for the mission-select scene through actionBack, then resets this layer's pause
        // flag and menu.
        actionBack();
        pause.setVisible(false);
        mfPause = false;
    }

    // 次のミッション
    public void actionNextMission(Object sender){
        // Ticks stop before the mission number changes and the scene fades out, so no tick runs
        // with the new number on this layer's sprites.
        unschedule("timerProcess");

        // After the last mission, 6, the next one is mission 1.
        Global.gnMissionLevelNum = Global.gnMissionLevelNum % 6 + 1;
        actionBackLoading();
    }

    // loadingに戻る
    private void actionBackLoading(){
        // loadingシーンへの切替
        CCScene scene = CCScene.node();
        // Each call builds a fresh Loading layer inside a new scene.
        scene.addChild(new Loading());
        // The director swaps in the new scene through a 0.6 s fade via black.
        CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
    }

    // メインメニューへのコールバック
    public void actionMainMenu(Object sender){
        // ミッションセレクトに戻る
        actionBack();
    }

    // メニューに戻る
    public void actionBack(){
        // メニューシーンへの切り替え
        CCScene scene = CCScene.node();
        // The same route serves the quit button in the pause menu and both main-menu buttons on
        // the end screens.
        scene.addChild(new MissionScene());
        CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
    }

    public void moving_explode(){
        // Plays the explosion as a flip-book, one frame per tick, at the crash point saved by
        // moving_plane.
        if(mfExplodeFlag == true){
            CCSprite tmpSprite;

            // First tick of an explosion: frame 0 is placed and shown, and the cursor moves to 1.
            if(mnExplode == 0){
                tmpSprite = explode_array.get(mnExplode);
                tmpSprite.setPosition(mrExplodeX * Global.grScaleX, mrExplodeY * Global.grScaleY);
                tmpSprite.setVisible(true);
                mnExplode++;
            }else{
                // On later ticks the previous frame is hidden and the next one is shown at the
                // current, drifting position, stepping through the 32 frames built in init_scene.
                if(mnExplode < explode_array.size()){
                    tmpSprite = explode_array.get(mnExplode - 1);
                    tmpSprite.setVisible(false);
                    explode_array.set(mnExplode - 1, tmpSprite);

                    tmpSprite = explode_array.get(mnExplode);
                    tmpSprite.setPosition(mrExplodeX * Global.grScaleX, mrExplodeY * Global.grScaleY);
                    tmpSprite.setVisible(true);
                    mnExplode++;
                }
            }

            // When the cursor reaches the frame count, the frame just shown is hidden and the
            // animation stops. A later crash can start it again from frame 0.
            if(mnExplode == explode_array.size()){
                tmpSprite = explode_array.get(mnExplode - 1);
                tmpSprite.setVisible(false);
                explode_array.set(mnExplode - 1, tmpSprite);
                mnExplode = 0;
                mfExplodeFlag = false;
            }

            // 残機が残っていれば
            if(mnLife != 0){
                // The drift equals moving_level_image's 1.2 × grGameSteep per tick. It stays in
                // unscaled units because the position is scaled only when drawn. After the last
                // life is lost, the blast stays where it is.
                mrExplodeX -= Global.grGameSteep * 1.2f;
            }
        }
    }

    private void moving_plane(){
        // Frame clock for the plane. Values 0–30 show frame 2, values 31–60 and 91–120 show frame
        // 1, and values 61–90 show frame 0. The counter wraps after 120, giving a 121-tick cycle.
        mnPlaneNum++;
        if(mnPlaneNum > 120){
            mnPlaneNum = 0;
        }

        // Constant sink of 1 unit per tick with a floor at 23. With no input, a plane at 256
        // reaches the floor after 233 ticks. The clamp sets exactly 23, which moving_watergo's
        // equality test relies on.
        Global.grPlanPosY--;
        if(Global.grPlanPosY < 23){
            Global.grPlanPosY = 23;
        }

        // 損傷した機体が地面に落ちた時の処理
        if(Global.grPlanPosY <= 30 && mfUpdateFlag == true){
            mnEngine = 0;
            mnLife--;
            mfUpdateFlag = false;
            mfExplodeFlag = true;
            // The explosion is placed at the plane's fixed x and 10 units under it, in the
            // unscaled units that moving_explode expects.
            mrExplodeX = 180.0f;
            mrExplodeY = Global.grPlanPosY - 10.0f;
            // The plane respawns at 256 with an empty water gauge. mnEngine and mfUpdateFlag were
            // already cleared above, so the damage animation stops on this tick in moving_engine.
            Global.grPlanPosY = 256.0f;
            Global.grWater_Num = 0.563f;
            // On the last life the game ends, and the plane is placed at 356 instead of the
            // respawn height.
            if(mnLife == 0){
                mfGameOver = true;
                Global.grPlanPosY = 356.0f;
            }
            // The radio clip depends on the lives left after this crash: one clip at 2, another at
            // 1, and none at 0.
            if(mnLife == 2 && Global.gfMusic == true){
                Global.g_GameUtils.playSoundEffect(R.raw.mayday);
            }else if(mnLife == 1 && Global.gfMusic == true){
                Global.g_GameUtils.playSoundEffect(R.raw.radio2);
            }
            // Every crash restarts the plain propeller loop, replacing the damage loop that
            // started when the plane was hit.
            if(Global.gfMusic == true){
                Global.g_GameUtils.stopBackgroundMusic();
                Global.g_GameUtils.playBackgroundMusic(R.raw.propsound2);
            }
        }

        CCSprite tmp;
        CCSprite tmp1;

        // Tilt input in this phase: pad state 1 adds 0.2° per tick up to 10, and state 2 subtracts
        // 0.2° down to −30 here but only down to −10 in the other two phases. With no input the
        // angle returns toward 0 by 0.4° per tick.
        if(mnPlaneNum <= 30){
            tmp = plane_sprite_array.get(1);
            tmp.setVisible(false);
            plane_sprite_array.set(1, tmp);
            tmp1 = plane_sprite_array.get(2);
            tmp1.setPosition(180.0f * Global.grScaleX, Global.grPlanPosY * Global.grScaleY);
            tmp1.setVisible(true);

            if(mnPlan_State == 1){
                mrPlaneAngle += 0.2f;

                if(mrPlaneAngle >= 10.0f){
                    mrPlaneAngle = 10.0f;
                }
            }else if(mnPlan_State == 2){
                mrPlaneAngle -= 0.2f;

                if(mrPlaneAngle <= -30.0f){
                    mrPlaneAngle = -30.0f;
                }
            }else{
                if(mrPlaneAngle > 0.0f){
                    mrPlaneAngle -= 0.4f;

                    if(mrPlaneAngle <= 0.0f){
                        mrPlaneAngle = 0.0f;
                    }
                } else if (mrPlaneAngle < 0.0f){
                    // While a negative tilt returns to 0, the plane also climbs 1 unit per tick,
                    // which cancels the sink above. From −10° this lasts 25 ticks with no net
                    // height change.
                    mrPlaneAngle += 0.4f;
                    Global.grPlanPosY++;
                    if(mrPlaneAngle >= 0.0f){
                        mrPlaneAngle = 0.0f;
                    }
                }
            }

            tmp1.setRotation(mrPlaneAngle);
            plane_sprite_array.set(2,tmp1);

        }else if(mnPlaneNum <= 60 && mnPlaneNum > 30 || mnPlaneNum <= 120 && mnPlaneNum > 90){
            tmp = plane_sprite_array.get(0);
            tmp.setVisible(false);
            plane_sprite_array.set(0,tmp);
            tmp1 = plane_sprite_array.get(2);
            tmp1.setVisible(false);
            plane_sprite_array.set(2,tmp1);
            tmp = plane_sprite_array.get(1);
            tmp.setPosition(180.0f * Global.grScaleX, Global.grPlanPosY * Global.grScaleY);
            tmp.setVisible(true);

            if(mnPlan_State == 1){
                mrPlaneAngle += 0.2f;
                if(mrPlaneAngle >= 10.0f){
                    mrPlaneAngle = 10.0f;
                }
            }else if(mnPlan_State == 2){
                mrPlaneAngle -= 0.2f;
                if(mrPlaneAngle <= -10.0f){
                    mrPlaneAngle = -10.0f;
                }
            }else{
                if(mrPlaneAngle > 0.0f){
                    mrPlaneAngle -= 0.4f;
                    if(mrPlaneAngle <= 0.0f){
                        mrPlaneAngle = 0.0f;
                    }
                } else if (mrPlaneAngle < 0.0f){
                    mrPlaneAngle += 0.4f;
                    Global.grPlanPosY++;
                    if(mrPlaneAngle >= 0.0f){
                        mrPlaneAngle = 0.0f;
                    }
                }
            }

            tmp.setRotation(mrPlaneAngle);
            plane_sprite_array.set(1, tmp);

        }else if(mnPlaneNum <= 90 && mnPlaneNum > 60){
            tmp = plane_sprite_array.get(1);
            tmp.setVisible(false);
            plane_sprite_array.set(1,tmp);
            tmp1 = plane_sprite_array.get(0);
            tmp1.setPosition(180.0f * Global.grScaleX, Global.grPlanPosY * Global.grScaleY);
            tmp1.setVisible(true);

            if (mnPlan_State == 1){
                mrPlaneAngle += 0.2f;
                if(mrPlaneAngle >= 10.0f){
                    mrPlaneAngle = 10.0f;
                }
            }else if(mnPlan_State == 2){
                mrPlaneAngle -= 0.2f;
                if(mrPlaneAngle <= -10.0f){
                    mrPlaneAngle = -10.0f;
                }
            }else{
                if(mrPlaneAngle > 0.0f){
                    mrPlaneAngle -= 0.4f;
                    if(mrPlaneAngle <= 0.0f){
                        mrPlaneAngle = 0.0f;
                    }
                } else if(mrPlaneAngle < 0.0f){
                    mrPlaneAngle += 0.4f;
                    Global.grPlanPosY++;
                    if(mrPlaneAngle >= 0.0f){
                        mrPlaneAngle = 0.0f;
                    }
                }
            }
            tmp1.setRotation(mrPlaneAngle);
            plane_sprite_array.set(0, tmp1);

        }

        // 鳥との衝突判定
        planeRect = CGRect.make(158.0f * Global.grScaleX,(Global.grPlanPosY - 22.0f) * Global.grScaleY,63.0f * Global.grScaleX,63.0f * Global.grScaleY);

        // The hit test uses only the flock's centre point. A bird hit shows damage (mnEngine 1)
        // but does not set mfUpdateFlag itself; that happens on the next ground contact or when
        // the next flock spawns. A hit after mfUpdateFlag is set escalates to mnEngine 2.
        if(mfBirdsFlag == true && CGRect.containsPoint(planeRect, CGPoint.make(mrBirdsPosX, mrBirdsPosY))){
            if(mfUpdateFlag == true){
                mnEngine = 2;
            }else{
                mnEngine = 1;
            }
        }

        // 各ミッション対応
        switch (Global.gnMissionLevelNum){
            case 1:    // ミッション１の処理
                // Strip 2 is the first of three low game.png strips. The window from 420 down to
                // −1020 (scaled) is 1440 wide, three strips of 480, and matches exactly the span
                // in which the plane's x of 180 lies over strip 2, 3 or 4.
                tmp = level_sprite_array.get(2);
                float rX = tmp.getPosition().x;
                if(rX <= (420.0f * Global.grScaleX) && rX >= (-1020.0f * Global.grScaleX)){
                    moving_watergo();
                }else{
                    // Over land: the first contact with the ground damages the propeller and
                    // starts the damage loop, and contact while already damaged sets mnEngine 2.
                    // Contact is tested again on every tick, so two consecutive ticks under the
                    // limit take an undamaged plane all the way to mnEngine 2.
                    nonmoving_watergo();

                    if(isBounding() == true){
                        if(mfUpdateFlag == true){
                            mnEngine = 2;
                        }else{
                            mnEngine = 1;
                            mfUpdateFlag = true;

                            if(Global.gfMusic == true){
                                Global.g_GameUtils.stopBackgroundMusic();
                                Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                            }
                        }
                    }
                }
                break;
            case 2:   // ミッション2の処理
                tmp = level_sprite_array.get(2);
                rX = tmp.getPosition().x;
                if(rX <= (420.0f * Global.grScaleX) && rX >= (-1020.0f * Global.grScaleX)){
                    moving_watergo();
                }else{
                    nonmoving_watergo();

                    if(isBounding() == true){
                        if(mfUpdateFlag == true){
                            mnEngine = 2;
                        }else{
                            mnEngine = 1;
                            mfUpdateFlag = true;

                            if(Global.gfMusic == true){
                                Global.g_GameUtils.stopBackgroundMusic();
                                Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                            }
                        }
                    }
                }
                break;
            case 3:   // ミッション3の処理
                tmp = level_sprite_array.get(2);
                rX = tmp.getPosition().x;
                if(rX <= (420.0f * Global.grScaleX) && rX >= (-1020.0f * Global.grScaleX)){
                    moving_watergo();
                }else{
                    nonmoving_watergo();

                    if(isBounding() == true){
                        if(mfUpdateFlag == true){
                            mnEngine = 2;
                        }else{
                            mnEngine = 1;
                            mfUpdateFlag = true;

                            if(Global.gfMusic == true){
                                Global.g_GameUtils.stopBackgroundMusic();
                                Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                            }
                        }
                    }
                }
                break;
            case 4:   // ミッション4の処理
                tmp = level_sprite_array.get(2);
                rX = tmp.getPosition().x;
                float rX1;
                // Mission 4 has two low sections, starting at strips 2 and 7 (strips 2–4 and 7–9
                // in init_scene). Either window enables skimming.
                tmp1 = level_sprite_array.get(7);
                rX1 = tmp1.getPosition().x;
                if(rX <= (420.0f * Global.grScaleX) && rX >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else if(rX1 <= (420.0f * Global.grScaleX) && rX1 >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else{
                    nonmoving_watergo();

                    if(isBounding() == true){
                        if(mfUpdateFlag == true){
                            mnEngine = 2;
                        }else{
                            mnEngine = 1;
                            mfUpdateFlag = true;

                            if(Global.gfMusic == true){
                                Global.g_GameUtils.stopBackgroundMusic();
                                Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                            }
                        }
                    }
                }
                break;
            case 5:   // ミッション5の処理
                // Missions 5 and 6 have three low sections, starting at strips 3, 8 and 13, each
                // three strips long.
                tmp = level_sprite_array.get(3);
                rX = tmp.getPosition().x;
                tmp1 = level_sprite_array.get(8);
                rX1 = tmp1.getPosition().x;
                tmp = level_sprite_array.get(13);
                float rX2 = tmp.getPosition().x;
                if(rX <= (420.0f * Global.grScaleX) && rX >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else if(rX1 <= (420.0f * Global.grScaleX) && rX1 >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else if(rX2 <= (420.0f * Global.grScaleX) && rX2 >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else{
                    nonmoving_watergo();

                    if(isBounding() == true){
                        if(mfUpdateFlag == true){
                            mnEngine = 2;
                        }else{
                            mnEngine = 1;
                            mfUpdateFlag = true;

                            if(Global.gfMusic == true){
                                Global.g_GameUtils.stopBackgroundMusic();
                                Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                            }
                        }
                    }
                }
                break;
            case 6:    // ミッション6の処理
                tmp = level_sprite_array.get(3);
                rX = tmp.getPosition().x;
                tmp1 = level_sprite_array.get(8);
                rX1 = tmp1.getPosition().x;
                tmp = level_sprite_array.get(13);
                rX2 = tmp.getPosition().x;
                if(rX <= (420.0f * Global.grScaleX) && rX >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else if(rX1 <= (420.0f * Global.grScaleX) && rX1 >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else if(rX2 <= (420.0f * Global.grScaleX) && rX2 >= (-1020.0f * Global.grScaleX)){

                    moving_watergo();
                }else{
                    nonmoving_watergo();

                    if(isBounding() == true){
                        if(mfUpdateFlag == true){
                            mnEngine = 2;
                        }else{
                            mnEngine = 1;
                            mfUpdateFlag = true;

                            if(Global.gfMusic == true){
                                Global.g_GameUtils.stopBackgroundMusic();
                                Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns whether the plane is at or under the ground height of the strip under it
     * (mnLevelNum), using per-mission, per-strip limits in unscaled units. For example, in mission
     * 3 with strip 6 under the plane and grPlanPosY at 95, it returns true, because the limit
     * there is 100.
     */
    private boolean isBounding() {

        // 各ミッションの地形との接触判定
        switch (Global.gnMissionLevelNum) {
            case 1:

                // Mission 1: every land strip before the last uses 70, and the last strip (index
                // 9) uses 40.
                if (Global.grPlanPosY <= 70.0f && mnLevelNum < 9) {
                    return true;
                }
                if (Global.grPlanPosY <= 40.0f && mnLevelNum == 9) {
                    return true;
                }
                break;

            case 2:

                if (Global.grPlanPosY <= 50.0f && mnLevelNum == 0) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 1) {
                    return true;
                }
                if (Global.grPlanPosY <= 60.0f && mnLevelNum == 5) {
                    return true;
                }
                if (Global.grPlanPosY <= 100.0f && mnLevelNum == 6) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 7) {
                    return true;
                }
                // This last test has no strip condition, so in mission 2 every strip counts as
                // ground at 60 or below, in addition to the higher limits above.
                if (Global.grPlanPosY <= 60.0f) {
                    return true;
                }
                break;

            case 3:

                // Missions 3 to 6 list only their land strips; strips not listed, including the
                // low sections, never count as ground.
                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 0) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 1) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 5) {
                    return true;
                }
                if (Global.grPlanPosY <= 100.0f && mnLevelNum == 6) {
                    return true;
                }
                if (Global.grPlanPosY <= 100.0f && mnLevelNum == 7) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 8) {
                    return true;
                }
                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 9) {
                    return true;
                }
                break;

            case 4:

                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 0) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 1) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 5) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 6) {
                    return true;
                }
                if (Global.grPlanPosY <= 100.0f && mnLevelNum == 10) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 11) {
                    return true;
                }
                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 12) {
                    return true;
                }
                break;

            case 5:

                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 0) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 1) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 2) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 6) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 7) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 11) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 12) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 16) {
                    return true;
                }
                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 17) {
                    return true;
                }
                break;

            case 6:

                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 0) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 1) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 2) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 6) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 7) {
                    return true;
                }
                if (Global.grPlanPosY <= 80.0f && mnLevelNum == 11) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 12) {
                    return true;
                }
                if (Global.grPlanPosY <= 90.0f && mnLevelNum == 16) {
                    return true;
                }
                if (Global.grPlanPosY <= 65.0f && mnLevelNum == 17) {
                    return true;
                }
                break;

        }
        // No listed limit was met, or the mission number is outside 1 to 6.
        return false;

    }

    /**
     * Draws the 32-frame damage animation at x 145 beside the plane. In state 2 it also pushes the
     * plane down.
     */
    private void moving_engine(){   // プロペラが傷ついた時などのエンジン表示
        CCSprite tmp;

        switch (mnEngine){
            case 0:    // 表示なし
                // Hides every frame, so resetting mnEngine to 0 after a crash also clears any
                // frame left on screen.
                for(int n = 0; n < engine_array.size(); n++){
                    tmp = engine_array.get(n);
                    tmp.setVisible(false);
                    engine_array.set(n,tmp);
                }
                break;
            case 1:  // プロペラの傷ついた時
                // Hides the frame shown on the previous tick (wrapping to the last index when the
                // cursor is 0), then shows the cursor's frame rotated by the plane's tilt minus
                // 90°, matching the −90° set in init_scene.
                if(mnEngineNum == 0){
                    tmp = engine_array.get(engine_array.size() - 1);
                    tmp.setVisible(false);
                    engine_array.set(engine_array.size() - 1,tmp);
                }else{
                    tmp = engine_array.get(mnEngineNum - 1);
                    tmp.setVisible(false);
                    engine_array.set(mnEngineNum - 1,tmp);
                }
                tmp = engine_array.get(mnEngineNum);
                tmp.setPosition(145.0f * Global.grScaleX, Global.grPlanPosY * Global.grScaleY);
                tmp.setRotation(mrPlaneAngle - 90.0f);
                tmp.setVisible(true);
                engine_array.set(mnEngineNum,tmp);

                mnEngineNum++;
                if(mnEngineNum >= engine_array.size()){
                    mnEngineNum = 0;
                }
                break;

            case 2:   // 損傷中に再び当たった時（降下する）
                if(mnEngineNum == 0){
                    tmp = engine_array.get(engine_array.size() - 1);
                    tmp.setVisible(false);
                    engine_array.set(engine_array.size() - 1,tmp);
                }else{
                    tmp = engine_array.get(mnEngineNum - 1);
                    tmp.setVisible(false);
                    engine_array.set(mnEngineNum - 1,tmp);
                }
                tmp = engine_array.get(mnEngineNum);
                tmp.setPosition(145.0f * Global.grScaleX, Global.grPlanPosY * Global.grScaleY);
                tmp.setRotation(mrPlaneAngle - 90.0f);
                tmp.setVisible(true);
                engine_array.set(mnEngineNum, tmp);

                // Adds 2 units of sink per tick on top of moving_plane's 1, and moving_hand
                // refuses the climb input in this state. Without the top pad, a plane at 256
                // therefore falls 3 per tick and reaches the crash height of 30 after about 76
                // ticks.
                Global.grPlanPosY -= 2.0f;
                mnEngineNum++;
                if(mnEngineNum >= engine_array.size()){
                    mnEngineNum = 0;
                }
                break;
        }
    }

    /**
     * Advances each falling drop in water_array by one frame per tick and scores hits on the fire.
     */
    private void moving_water(){
        ArrayList<CCSprite> tmpArray;
        for(int i = 0; i < water_array.size(); i++){
            tmpArray = water_array.get(i);
            for(int n = 0; n < tmpArray.size(); n++){
                CCSprite tmp = tmpArray.get(n);
                // Finds the first visible frame, places the next frame 5 units left and 10 units
                // lower, swaps which one is visible, and then breaks, so each list moves exactly
                // one step per tick. Over the 15 frames a drop travels 70 units left and 140 units
                // down (scaled).
                if(tmp.getVisible() == true && n != tmpArray.size() - 1){    // 次のコマへ進める
                    CCSprite tmp1 = tmpArray.get(n + 1);
                    tmp1.setPosition(tmp.getPosition().x - 5.0f * Global.grScaleX,tmp.getPosition().y - 10.0f * Global.grScaleY);

                    tmp.setVisible(false);
                    tmp1.setVisible(true);

                    tmpArray.set(n,tmp);
                    tmpArray.set(n + 1,tmp1);

                    water_array.set(i,tmpArray);

                    // Each step that lands inside fireRect scores 33 and starts the fire gauge
                    // draining. Later steps inside the box score again, so a drop with 3 steps
                    // inside earns 99.
                    if(CGRect.containsPoint(fireRect, CGPoint.make(tmp1.getPosition().x,tmp1.getPosition().y)) == true){
                        mnScore += 33;
                        mnFire_State = 1;
                    }
                    break;
                }else{
                    // When the last frame is visible, the drop ends: the frame is hidden, fire
                    // draining stops, and the list is taken out of water_array so that actionDump
                    // can add it again for the next drop.
                    if(tmp.getVisible() == true && n == tmpArray.size() - 1){
                        tmp.setVisible(false);

                        tmpArray.set(n,tmp);

                        mnFire_State = 0;

                        water_array.remove(i);
                    }
                }
            }
        }
    }

    private void nonmoving_watergo(){
        // Called on each tick the plane is not over a low section. It stops the refill and clears
        // any drain that actionDump requested, so a drop costs exactly one 0.01 step.
        mnWater_State = 0;

        CCSprite tmp;

        // Hides the splash frame that moving_watergo drew last (cursor − 1, or the last frame when
        // the cursor is 0).
        if(mnWatergoNum != 0){
            tmp = watergo_sprite_array.get(mnWatergoNum - 1);
            tmp.setVisible(false);
            watergo_sprite_array.set(mnWatergoNum - 1,tmp);
        }else{
            tmp = watergo_sprite_array.get(watergo_sprite_array.size() - 1);
            tmp.setVisible(false);
            watergo_sprite_array.set(watergo_sprite_array.size() - 1,tmp);
        }
    }

    private void moving_watergo(){

        // Skimming needs the plane exactly at the floor value 23 that moving_plane and moving_hand
        // clamp to. On a tick where tilt recovery has raised the plane by 1, it counts as not
        // skimming.
        if(Global.grPlanPosY == 23){
            mnWater_State = 2;

            CCSprite tmp;

            if(mnWatergoNum != 0){
                tmp = watergo_sprite_array.get(mnWatergoNum - 1);
                tmp.setVisible(false);
                watergo_sprite_array.set(mnWatergoNum - 1,tmp);
            }else{
                tmp = watergo_sprite_array.get(watergo_sprite_array.size() - 1);
                tmp.setVisible(false);
                watergo_sprite_array.set(watergo_sprite_array.size() - 1,tmp);
            }
            // Splash frames cycle at a fixed spot, x 185 and y 66 (scaled), beside the plane's
            // nose on the floor.
            tmp = watergo_sprite_array.get(mnWatergoNum);
            tmp.setPosition(185.0f * Global.grScaleX,66.0f * Global.grScaleY);
            tmp.setVisible(true);
            watergo_sprite_array.set(mnWatergoNum, tmp);

            // The cursor wraps after the 32nd splash frame.
            mnWatergoNum++;
            if(mnWatergoNum >= watergo_sprite_array.size()){
                mnWatergoNum = 0;
            }

            // The music switches to the water loop once per skimming spell; the flag stops it from
            // restarting on every tick.
            if(mfWaterGoStartFlag == false && Global.gfMusic == true){
                Global.g_GameUtils.stopBackgroundMusic();
                Global.g_GameUtils.playBackgroundMusic(R.raw.waterwake);
                mfWaterGoStartFlag = true;
            }

            // The gauge equals 1.438 only after moving_hand has clamped it there, so this clip
            // plays on each skimming tick once the tank is full.
            if(Global.grWater_Num == 1.438f && Global.gfMusic == true){
                Global.g_GameUtils.playSoundEffect(R.raw.waterfull);
            }
        }else{
            // Over a low section but above the floor: no refill, and the splash is hidden.
            mnWater_State = 0;

            CCSprite tmp;

            if(mnWatergoNum != 0){
                tmp = watergo_sprite_array.get(mnWatergoNum - 1);
                tmp.setVisible(false);
                watergo_sprite_array.set(mnWatergoNum - 1, tmp);
            }else{
                tmp = watergo_sprite_array.get(watergo_sprite_array.size() - 1);
                tmp.setVisible(false);
                watergo_sprite_array.set(watergo_sprite_array.size() - 1, tmp);
            }

            // Leaving the floor during a low section restores the propeller loop once, guarded by
            // the same flag.
            if(mfWaterGoStartFlag == true && Global.gfMusic == true){
                Log.v(LOG_TAG, "water_wake");
                mfWaterGoStartFlag = false;
                Global.g_GameUtils.stopBackgroundMusic();
                Global.g_GameUtils.playBackgroundMusic(R.raw.propsound2);
            }
        }
    }

    /**
     * Spawns at most one bird flock at a time and moves it right to left in one of six lanes.
     */
    private void moving_birds(){
        CCSprite tmp;

        if(mfBirdsFlag == false) {
            // random × 10000 lies in [0, 10000), so the value mod 500 truncates to 250 with a
            // chance of 1 in 500 per tick, about one spawn every 10 s at 50 ticks per second.
            if((int)(Math.random() * 10000.0 % 500.0) == 250){
                mfBirdsFlag = true;

                // nRnd is 0 to 5, which gives lanes at y 100, 130, …, 250 (scaled). The flock
                // always starts at x 520 (scaled).
                int nRnd = (int) (Math.random() * 100.0 % 6.0);

                mrBirdsPosX = 520.0f * Global.grScaleX;
                mrBirdsPosY = (100.0f + 30.0f * nRnd) * Global.grScaleY;

                // If the propeller already shows damage when a flock appears, the plane is marked
                // damaged, so the next bird or ground contact sets mnEngine 2 and the plane goes
                // down.
                if (mnEngine == 1) {
                    mfUpdateFlag = true;

                    if (Global.gfMusic == true) {
                        Global.g_GameUtils.stopBackgroundMusic();
                        Global.g_GameUtils.playBackgroundMusic(R.raw.prop_damage);
                    }
                }

                if (Global.gfMusic == true) {
                    Global.g_GameUtils.playSoundEffect(R.raw.geesesound);
                }
            }
            // The marker is hidden whenever no flock is flying. On a spawn tick, the block below
            // shows it again at once.
            birdsStartSprite.setVisible(false);
        }

        if(mfBirdsFlag == true){
            // The faint marker (opacity 80 of 255) sits at x 470 in the flock's lane for as long
            // as the flock flies.
            birdsStartSprite.setPosition(470.0f * Global.grScaleX,mrBirdsPosY);    // 鳥の出現位置を示す目印
            birdsStartSprite.setOpacity(80);
            birdsStartSprite.setVisible(true);

            // Steps through the 30 bird frames in the order init_scene added them, one per tick.
            if(mnBirdsNum != 0){
                tmp = birds_sprite_array.get(mnBirdsNum - 1);   // 1つ前のコマの鳥をけす
                tmp.setVisible(false);
                birds_sprite_array.set(mnBirdsNum - 1,tmp);
            }else{
                tmp = birds_sprite_array.get(birds_sprite_array.size() - 1);
                tmp.setVisible(false);
                birds_sprite_array.set(birds_sprite_array.size() - 1,tmp);
            }

            tmp = birds_sprite_array.get(mnBirdsNum);
            tmp.setPosition(mrBirdsPosX, mrBirdsPosY);
            tmp.setVisible(true);
            birds_sprite_array.set(mnBirdsNum, tmp);

            // Flock speed rises with the square root of the scroll speed. At grGameSteep 5 it
            // moves 5 × √2.5 ≈ 7.9 units per tick at scale 1, and at 40 about 22.4.
            mrBirdsPosX -= 5.0 * Math.sqrt(Global.grGameSteep * 0.5f) * Global.grScaleX;
            mnBirdsNum++;
            if(mnBirdsNum >= birds_sprite_array.size()){
                mnBirdsNum = 0;
            }

            // The flock ends once its x passes −50. The next spawn restarts it from x 520.
            if(mrBirdsPosX <= -50.0f){
                mrBirdsPosX = 520.0f * Global.grScaleX;
                mfBirdsFlag = false;
            }
        }
    }

    private void time_score_count(){
        // Adds the schedule interval, so mrTime counts only ticks of live play; paused and ended
        // ticks do not reach here.
        mrTime += 0.02f;

        // 3600 s is 180000 ticks at the scheduled rate.
        if(mrTime >= 3600.0f){   // 1時間まで
            mfGameSucess = true;
            mrTime = 0;
        }

        int nSec2;
        int nSec1;
        int nMin2;
        int nMin1;

        // Splits whole seconds into mm:ss digits. For 754.3 s: (int) gives 754, sec2 = 4, sec1 =
        // 34 / 10 = 3, min2 = 12 % 10 = 2, min1 = 1, shown as 12:34.
        nSec2 = (int)mrTime % 10;
        nSec1 = (int)mrTime % 60 / 10;

        nMin2 = (int)mrTime / 60 % 10;
        nMin1 = (int)mrTime / 60 / 10;

        second2LabelAtlas.setString(String.format("%d",nSec2));
        second1LabelAtlas.setString(String.format("%d",nSec1));

        min2LabelAtlas.setString(String.format("%d",nMin2));
        min1LabelAtlas.setString(String.format("%d",nMin1));

        // Six digit labels, with score6 the units digit and score1 the hundred-thousands digit. A
        // score of 12345 shows as 0 1 2 3 4 5.
        score6LabelAtlas.setString(String.format("%d",mnScore % 10));
        score5LabelAtlas.setString(String.format("%d",mnScore / 10 % 10));
        score4LabelAtlas.setString(String.format("%d",mnScore / 100 % 10));
        score3LabelAtlas.setString(String.format("%d",mnScore / 1000 % 10));
        score2LabelAtlas.setString(String.format("%d",mnScore / 10000 % 10));
        score1LabelAtlas.setString(String.format("%d",mnScore / 100000 % 10));

        // Reaching 100000 points also wins. The digits for this tick are already set before the
        // score is reset to 0.
        if(mnScore >= 100000){
            mfGameSucess = true;
            mnScore = 0;
        }
    }

    private void visible_enable(){
        // Reveals the play view only. The banners, the end and pause menus, the animations and the
        // bird marker stay hidden until their own steps show them.
        playbackgroundSprite.setVisible(true);
        mountain1Sprite.setVisible(true);
        mountain2Sprite.setVisible(true);
        water_gaugeSprite.setVisible(true);
        fire_gaugeSprite.setVisible(true);
        MPH_gaugeSprite.setVisible(true);
        scoreSprite.setVisible(true);
        controlSprite.setVisible(true);

        waterHandSprite.setVisible(true);
        MPHHandSprite.setVisible(true);
        fireHandSprite.setVisible(true);

        life1Sprite.setVisible(true);
        life2Sprite.setVisible(true);
        life3Sprite.setVisible(true);

        min1LabelAtlas.setVisible(true);
        min2LabelAtlas.setVisible(true);
        minSprite.setVisible(true);
        second1LabelAtlas.setVisible(true);
        second2LabelAtlas.setVisible(true);
        secondSprite.setVisible(true);

        score1LabelAtlas.setVisible(true);
        score2LabelAtlas.setVisible(true);
        score3LabelAtlas.setVisible(true);
        score4LabelAtlas.setVisible(true);
        score5LabelAtlas.setVisible(true);
        score6LabelAtlas.setVisible(true);

        menu.setVisible(true);

        CCSprite tmp;

        // Every terrain strip is made visible, including the ones still placed to the right of the
        // window centre.
        for(int n = 0; n < level_sprite_array.size(); n++){
            tmp = level_sprite_array.get(n);
            tmp.setVisible(true);
            level_sprite_array.set(n,tmp);
        }
    }

    // 残機表示
    private void life_visible_func(){
        // Hides the icon that matches the lives left: 2 hides life3, 1 hides life2, and 0 hides
        // life1. Lives fall by one per crash in moving_plane, which runs earlier in the same tick,
        // so every count is seen here and earlier icons stay hidden.
        switch (mnLife){
            case 0:
                life1Sprite.setVisible(false);
                break;
            case 1:
                life2Sprite.setVisible(false);
                break;
            case 2:
                life3Sprite.setVisible(false);
                break;
        }
    }

    /**
     * Sets the pad states from where a touch starts; they stay in effect until ccTouchesEnded
     * clears them.
     */
    @Override
    public boolean ccTouchesBegan(MotionEvent event){
        CGPoint touchpoint = CGPoint.make(event.getX(), event.getY());
        // Touch positions arrive in view coordinates with y measured from the top. convertToGL
        // turns them into the bottom-left coordinates used by the pad rects.
        touchpoint = CCDirector.sharedDirector().convertToGL(touchpoint);

        // Left and right are tested as alternatives, and so are top and bottom. A touch outside
        // all four squares leaves the current states unchanged.
        if(CGRect.containsPoint(leftRect,touchpoint) == true){
            mnMPH_State = 1;
        }else if(CGRect.containsPoint(rightRect,touchpoint) == true){
            mnMPH_State = 2;
        }

        if(CGRect.containsPoint(topRect,touchpoint) == true){
            mnPlan_State = 1;
        }else if(CGRect.containsPoint(bottomRect,touchpoint) == true){
            mnPlan_State = 2;
        }

        return true;
    }

    /**
     * Dragging onto another pad square switches the state without lifting the finger. Dragging off
     * the pad keeps the last state.
     */
    @Override
    public boolean ccTouchesMoved(MotionEvent event){
        CGPoint touchpoint = CGPoint.make(event.getX(), event.getY());
        touchpoint = CCDirector.sharedDirector().convertToGL(touchpoint);

        if(CGRect.containsPoint(leftRect,touchpoint) == true){
            mnMPH_State = 1;
        }else if(CGRect.containsPoint(rightRect, touchpoint) == true){
            mnMPH_State = 2;
        }

        if(CGRect.containsPoint(topRect,touchpoint) == true){
            mnPlan_State = 1;
        }else if(CGRect.containsPoint(bottomRect,touchpoint) == true){
            mnPlan_State = 2;
        }

        return false;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event){
        // Ending a touch clears both pad states, so speed and tilt input stop together.
        mnMPH_State = 0;
        mnPlan_State = 0;

        return false;
    }

    // pause コールバック
    public void actionPause(Object sender){
        // Pauses only during play, so after the end the end-screen tick goes on to its menu.
        if(mfGameOver == false && mfGameSucess == false){
            mfPause = true;
            pause.setVisible(true);
        }
    }

    // dump コールバック
    public void actionDump(Object sender){
        // Drops work only during live play, not while paused or after the mission ends.
        if(mfPause == false && mfGameOver == false && mfGameSucess == false){
            ArrayList<CCSprite> tmpArray;
            // The exact float comparison works because moving_hand clamps a drained gauge to
            // exactly 0.563f.
            if(Global.grWater_Num != 0.563f){ // 水が残っている時
                // Every drop uses the same frame list, which water_array holds once at most, so a
                // second drop restarts that shared animation rather than adding a new one.
                if(water_array.contains(waterSprite_array) == false){
                    water_array.add(waterSprite_array);
                }
                // water_array only ever receives waterSprite_array, so its last entry is that
                // list.
                tmpArray = water_array.get(water_array.size() - 1);

                // The drop starts with frame 0 at the plane's position; moving_water takes it from
                // there one frame per tick.
                CCSprite tmp = tmpArray.get(0);
                tmp.setPosition(180.0f * Global.grScaleX, Global.grPlanPosY * Global.grScaleY);
                tmp.setVisible(true);
                tmpArray.set(0,tmp);
                water_array.set(water_array.size()-1,tmpArray);

                if(Global.gfMusic == true){
                    Global.g_GameUtils.playSoundEffect(R.raw.waterdrop);
                }
            }else{
                // Empty tank: only the empty-tank clip plays, and no drop is started.
                if(Global.gfMusic == true){
                    Global.g_GameUtils.playSoundEffect(R.raw.waterdoor);
                }
            }
            // The drain happens once, in the next tick's moving_hand, before moving_plane resets
            // the mode. A full tank (0.875 above empty) therefore lasts about 88 presses. The mode
            // is also set when the tank is empty, and the clamp keeps the gauge at 0.563.
            mnWater_State = 1;
        }
    }

    // 制御部分の回転処理
    private void moving_hand(){

        // Applies the held pad states and the water and fire modes to the Global gauges and the
        // plane height, then turns the needles.
        if(mnMPH_State == 1){
            Global.grMPH_Num -= 0.01f;

            // Speed stays between 0.01 and 1.0 in steps of 0.01 per tick, so going from minimum to
            // maximum takes 99 ticks.
            if(Global.grMPH_Num <= 0.01f){
                Global.grMPH_Num = 0.01f;
            }

            // At or below 0.2, the scroll speed stays at 4 × √level. Above that it is 20 × speed ×
            // √level. Both give 4 × √level at 0.2, and mission 1 at full speed gives 20.
            if(Global.grMPH_Num <= 0.2f){
                Global.grGameSteep = (float)(Math.sqrt(Global.gnMissionLevelNum) * 4.0f);
            }else{
                Global.grGameSteep = (float)(20.0f * Global.grMPH_Num * Math.sqrt(Global.gnMissionLevelNum));
            }
        }else if(mnMPH_State == 2){
            Global.grMPH_Num += 0.01f;

            if(Global.grMPH_Num >= 1.0f){
                Global.grMPH_Num = 1.0f;
            }

            if(Global.grMPH_Num <= 0.2f){
                Global.grGameSteep = (float)(Math.sqrt(Global.gnMissionLevelNum) * 4.0f);
            }else{
                Global.grGameSteep = (float)(20.0f * Global.grMPH_Num * Math.sqrt(Global.gnMissionLevelNum));
            }
        }

        // The fire drains while a drop that has hit the fire is still falling; reaching the floor
        // of −0.375 is a win.
        if(mnFire_State == 1){
            Global.grFire_Num -= 0.01f;

            if(Global.grFire_Num <= (-0.375f)){
                Global.grFire_Num = -0.375f;

                // 火が消えたらゲームクリア
                mfGameSucess = true;
            }
        }

        // A drop costs 0.01, and skimming refills 0.005 per tick, so going from empty to full
        // takes 175 ticks (3.5 s).
        if(mnWater_State == 1){
            Global.grWater_Num -= 0.01f;

            if(Global.grWater_Num <= 0.563f){
                Global.grWater_Num = 0.563f;
            }
        }else if(mnWater_State == 2){
            Global.grWater_Num += 0.005f;

            if(Global.grWater_Num >= 1.438f){
                Global.grWater_Num = 1.438f;
            }
        }

        // The top pad lowers the plane 5 units per tick, 6 together with the sink. Reaching the
        // floor also levels the tilt.
        if(mnPlan_State == 1){
            Global.grPlanPosY -= 5.0f;

            if(Global.grPlanPosY <= 23.0f){
                Global.grPlanPosY = 23.0f;
                mrPlaneAngle = 0.0f;
            }
        }else if(mnPlan_State == 2 && mnEngine != 2){
            // The bottom pad raises the plane 3 units per tick, 2 after the sink, and is refused
            // while mnEngine is 2. Reaching 300 puts the plane back at 294 and levels it.
            Global.grPlanPosY += 3.0f;

            if(Global.grPlanPosY >= 300.0f){
                Global.grPlanPosY = 294.0f;
                mrPlaneAngle = 0.0f;
            }
        }

        // ゲージの針の回転
        waterHandSprite.setRotation(Global.grWater_Num * 360.0f);
        // Needle angle is value × 360°: speed 0.25 gives 90°, the starting fire gauge of 0.375
        // gives 135°, and the winning fire value of −0.375 gives −135°.
        MPHHandSprite.setRotation(Global.grMPH_Num * 360.0f);
        fireHandSprite.setRotation(Global.grFire_Num * 360.0f);
    }

    // 炎用
    private boolean is_fire_view(float rX){
        // 炎の出現条件
        if(rX <= (580.0f * Global.grScaleX) && rX >= (0.0f * Global.grScaleX)){

            // True while x is between 0 and 580 (scaled), both ends included.
            return true;
        }
        return false;
    }

        /**
         * The fire follows one terrain strip per mission: index 7 in missions 1–2, 6 in missions
         * 3–4, and 1 in missions 5–6. Its 32 frames cycle on every tick whether or not that strip
         * is on screen; is_fire_view only decides the sound.
         */
        private void moving_fire(){

            switch(Global.gnMissionLevelNum){
                case 1:
                    // Hides the frame from the previous tick, wrapping to the last frame when the
                    // cursor is 0.
                    if(mnFireNum == 0){
                        CCSprite tmp = fire_sprite_array.get(fire_sprite_array.size()-1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(fire_sprite_array.size()-1, tmp);
                    }else{
                        CCSprite tmp = fire_sprite_array.get(mnFireNum - 1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(mnFireNum - 1,tmp);
                    }

                    CCSprite tmp1 = level_sprite_array.get(7);

                    // Entering the range arms the start flag. Leaving it clears both flags, so the
                    // sound plays again on the strip's next pass.
                    if(is_fire_view(tmp1.getPosition().x) == true){
                        mfFireStartFlag = true;
                    }else{
                        mfFireStartFlag = false;
                        mfIsFireFlag = false;
                    }

                    // 起動時炎の音
                    if(mfIsFireFlag == false && mfFireStartFlag == true && Global.gfMusic == true){
                        Global.g_GameUtils.playSoundEffect(R.raw.forestfire);
                        mfIsFireFlag = true;
                    }

                    CCSprite tmp2 = fire_sprite_array.get(mnFireNum);
                    // x follows the strip; y stays at the 75 (scaled) set in init_scene.
                    tmp2.setPosition(tmp1.getPosition().x, tmp2.getPosition().y);
                    tmp2.setVisible(true);
                    fire_sprite_array.set(mnFireNum, tmp2);

                    // The 64-pixel frames are drawn at double scale, so the square reaches 64
                    // scaled units on each side of the fire's centre, matching the drawn size.
                    fireRect = CGRect.make(tmp1.getPosition().x - (Global.grScaleX * 64.0f),tmp2.getPosition().y - (Global.grScaleY * 64.0f),128.0f * Global.grScaleX,128.0f * Global.grScaleY);

                    // The cursor wraps to 0 after the last of the 32 frames.
                    mnFireNum++;
                    if(mnFireNum > fire_sprite_array.size() - 1){
                        mnFireNum = 0;
                    }
                    break;

                case 2:
                    if(mnFireNum == 0){
                        CCSprite tmp = fire_sprite_array.get(fire_sprite_array.size()-1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(fire_sprite_array.size()-1, tmp);
                    }else{
                        CCSprite tmp = fire_sprite_array.get(mnFireNum - 1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(mnFireNum - 1,tmp);
                    }

                    tmp1 = level_sprite_array.get(7);

                    if(is_fire_view(tmp1.getPosition().x) == true){
                        mfFireStartFlag = true;
                    }else{
                        mfFireStartFlag = false;
                        mfIsFireFlag = false;
                    }

                    // 起動時炎の音
                    if(mfIsFireFlag == false && mfFireStartFlag == true && Global.gfMusic == true){
                        Global.g_GameUtils.playSoundEffect(R.raw.forestfire);
                        mfIsFireFlag = true;
                    }

                    tmp2 = fire_sprite_array.get(mnFireNum);
                    tmp2.setPosition(tmp1.getPosition().x, tmp2.getPosition().y);
                    tmp2.setVisible(true);
                    fire_sprite_array.set(mnFireNum, tmp2);

                    fireRect = CGRect.make(tmp1.getPosition().x - (Global.grScaleX * 64.0f),tmp2.getPosition().y - (Global.grScaleY * 64.0f),128.0f * Global.grScaleX,128.0f * Global.grScaleY);

                    mnFireNum++;
                    if(mnFireNum > fire_sprite_array.size() - 1){
                        mnFireNum = 0;
                    }
                    break;

                case 3:
                    if(mnFireNum == 0){
                        CCSprite tmp = fire_sprite_array.get(fire_sprite_array.size()-1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(fire_sprite_array.size()-1, tmp);
                    }else{
                        CCSprite tmp = fire_sprite_array.get(mnFireNum - 1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(mnFireNum - 1,tmp);
                    }

                    tmp1 = level_sprite_array.get(6);

                    if(is_fire_view(tmp1.getPosition().x) == true){
                        mfFireStartFlag = true;
                    }else{
                        mfFireStartFlag = false;
                        mfIsFireFlag = false;
                    }

                    // 起動時炎の音
                    if(mfIsFireFlag == false && mfFireStartFlag == true && Global.gfMusic == true){
                        Global.g_GameUtils.playSoundEffect(R.raw.forestfire);
                        mfIsFireFlag = true;
                    }

                    tmp2 = fire_sprite_array.get(mnFireNum);
                    tmp2.setPosition(tmp1.getPosition().x, tmp2.getPosition().y);
                    tmp2.setVisible(true);
                    fire_sprite_array.set(mnFireNum, tmp2);

                    fireRect = CGRect.make(tmp1.getPosition().x - (Global.grScaleX * 64.0f), tmp2.getPosition().y - (Global.grScaleY * 64.0f),128.0f * Global.grScaleX,128.0f * Global.grScaleY);

                    mnFireNum++;
                    if(mnFireNum > fire_sprite_array.size() - 1){
                        mnFireNum = 0;
                    }
                    break;

                case 4:
                    if(mnFireNum == 0){
                        CCSprite tmp = fire_sprite_array.get(fire_sprite_array.size()-1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(fire_sprite_array.size()-1, tmp);
                    }else{
                        CCSprite tmp = fire_sprite_array.get(mnFireNum - 1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(mnFireNum - 1, tmp);
                    }

                    tmp1 = level_sprite_array.get(6);

                    if(is_fire_view(tmp1.getPosition().x) == true){
                        mfFireStartFlag = true;
                    }else{
                        mfFireStartFlag = false;
                        mfIsFireFlag = false;
                    }

                    // 起動時炎の音
                    if(mfIsFireFlag == false && mfFireStartFlag == true && Global.gfMusic == true){
                        Global.g_GameUtils.playSoundEffect(R.raw.forestfire);
                        mfIsFireFlag = true;
                    }

                    tmp2 = fire_sprite_array.get(mnFireNum);
                    tmp2.setPosition(tmp1.getPosition().x, tmp2.getPosition().y);
                    tmp2.setVisible(true);
                    fire_sprite_array.set(mnFireNum, tmp2);

                    fireRect = CGRect.make(tmp1.getPosition().x - (Global.grScaleX * 64.0f),tmp2.getPosition().y - (Global.grScaleY * 64.0f),128.0f * Global.grScaleX,128.0f * Global.grScaleY);

                    mnFireNum++;
                    if(mnFireNum > fire_sprite_array.size() - 1){
                        mnFireNum = 0;
                    }
                    break;

                case 5:
                    if(mnFireNum == 0){
                        CCSprite tmp = fire_sprite_array.get(fire_sprite_array.size()-1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(fire_sprite_array.size()-1, tmp);
                    }else{
                        CCSprite tmp = fire_sprite_array.get(mnFireNum - 1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(mnFireNum - 1, tmp);
                    }

                    tmp1 = level_sprite_array.get(1);

                    if(is_fire_view(tmp1.getPosition().x) == true){
                        mfFireStartFlag = true;
                    }else{
                        mfFireStartFlag = false;
                        mfIsFireFlag = false;
                    }

                    // 起動時炎の音
                    if(mfIsFireFlag == false && mfFireStartFlag == true && Global.gfMusic == true){
                        Global.g_GameUtils.playSoundEffect(R.raw.forestfire);
                        mfIsFireFlag = true;
                    }

                    tmp2 = fire_sprite_array.get(mnFireNum);
                    tmp2.setPosition(tmp1.getPosition().x, tmp2.getPosition().y);
                    tmp2.setVisible(true);
                    fire_sprite_array.set(mnFireNum, tmp2);

                    fireRect = CGRect.make(tmp1.getPosition().x - (Global.grScaleX * 64.0f),tmp2.getPosition().y - (Global.grScaleY * 64.0f),128.0f * Global.grScaleX,128.0f * Global.grScaleY);

                    mnFireNum++;
                    if(mnFireNum > fire_sprite_array.size() - 1){
                        mnFireNum = 0;
                    }
                    break;

                case 6:

                    if(mnFireNum == 0){
                        CCSprite tmp = fire_sprite_array.get(fire_sprite_array.size()-1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(fire_sprite_array.size()-1, tmp);
                    }else{
                        CCSprite tmp = fire_sprite_array.get(mnFireNum - 1);
                        tmp.setVisible(false);
                        fire_sprite_array.set(mnFireNum - 1, tmp);
                    }

                    tmp1 = level_sprite_array.get(1);

                    if(is_fire_view(tmp1.getPosition().x) == true){
                        mfFireStartFlag = true;
                    }else{
                        mfFireStartFlag = false;
                        mfIsFireFlag = false;
                    }

                    // 起動時炎の音
                    if(mfIsFireFlag == false && mfFireStartFlag == true && Global.gfMusic == true){
                        Global.g_GameUtils.playSoundEffect(R.raw.forestfire);
                        mfIsFireFlag = true;
                    }

                    tmp2 = fire_sprite_array.get(mnFireNum);
                    tmp2.setPosition(tmp1.getPosition().x, tmp2.getPosition().y);
                    tmp2.setVisible(true);
                    fire_sprite_array.set(mnFireNum, tmp2);

                    fireRect = CGRect.make(tmp1.getPosition().x - (Global.grScaleX * 64.0f),tmp2.getPosition().y - (Global.grScaleY * 64.0f),128.0f * Global.grScaleX,128.0f * Global.grScaleY);

                    mnFireNum++;
                    if(mnFireNum > fire_sprite_array.size() - 1){
                        mnFireNum = 0;
                    }
                    break;
            }
        }


    /**
     * Scrolls the terrain left and loops it back to its start once the course has passed.
     */
    private void moving_level_image(){

        CCSprite tmp = level_sprite_array.get(0);
        float rX = tmp.getPosition().x;

        // Loop point for strip 0: with 10 strips it is −(480 × 9 − 240) = −4080, and with 18
        // strips −7920. When strip 0 reaches it, the last strip's centre is at 240.
        float rTaget = -1.0f * (480.0f * (level_sprite_array.size() - 1 ) - 240.0f);

        if(rX > (rTaget * Global.grScaleX)){
            for(int n = 0; n < level_sprite_array.size(); n++){
                CCSprite tmp1 = level_sprite_array.get(n);
                // Every strip moves by 1.2 × grGameSteep (scaled) per tick. At mission 1's
                // starting speed of 5 that is 6 units, so a 10-strip course loops after about 680
                // ticks (13.6 s).
                tmp1.setPosition(tmp1.getPosition().x - Global.grGameSteep * 1.2f * Global.grScaleX, tmp1.getPosition().y);
                level_sprite_array.set(n, tmp1);
                // The window from −60 to 420 holds the centres of the strips whose 480-wide span
                // covers the plane's x of 180. At an exact boundary two strips match, and the
                // later index wins because the loop keeps the last match.
                if(tmp1.getPosition().x <= 420.0f * Global.grScaleX && tmp1.getPosition().x >= -60.0f * Global.grScaleX){ // 画面内にある地形の番号
                    mnLevelNum = n;
                }
            }
        }else{
            // 地形をリセットしている。
            for(int n = 0; n < level_sprite_array.size(); n++){
                tmp = level_sprite_array.get(n);
                // Strips return to their build positions, 480 × grScaleX apart from the window
                // centre. mnLevelNum is not updated on this tick.
                tmp.setPosition(Global.grWindowWidth / 2.0f + n * 480 * Global.grScaleX, tmp.getPosition().y);
                level_sprite_array.set(n,tmp);
            }
        }

    }

    private void moving_mountain(){
        // Background parallax: the two mountain images move at 0.7 × grGameSteep, slower than the
        // terrain's 1.2, for example 3.5 units per tick at speed 5.
        float rX = mountain1Sprite.getPosition().x;

        if(rX > (-272.0f * Global.grScaleX)){    // imageは２つ配置してる,Global.grScaleXは元画像のサイズと画面サイズの差を合わせるための係数
            mountain1Sprite.setPosition(mountain1Sprite.getPosition().x - Global.grGameSteep * 0.7f * Global.grScaleX, mountain1Sprite.getPosition().y);
            mountain2Sprite.setPosition(mountain2Sprite.getPosition().x - Global.grGameSteep * 0.7f * Global.grScaleX, mountain2Sprite.getPosition().y);

        }else{
            // Both images snap back to their starting positions, which keep them 512 scaled units
            // apart.
            mountain1Sprite.setPosition(Global.grWindowWidth / 2.0f, Global.grScaleY * 49.0f);
            mountain2Sprite.setPosition(Global.grWindowWidth / 2.0f + Global.grScaleX * 512.0f,  Global.grScaleY * 49.0f);
        }

    }

    /**
     * Builds every sprite, label and menu for the mission, using z-order 1 for terrain, 2 for
     * animations, 3 for dials and the HUD, and 4 for needles, banners and the end and pause menus.
     */
    private void init_scene(){



        // text Sprite
        // game over
        gameoverSprite = CCSprite.sprite("text.png",CGRect.make( 257.0f, 326.0f ,206.0f, 48.0f));
        // End banners are centred on the window and start hidden; timerProcess shows them when an
        // end flag is set.
        gameoverSprite.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight / 2.0f);
        gameoverSprite.setScaleX(Global.grScaleX);
        gameoverSprite.setScaleY(Global.grScaleY);
        gameoverSprite.setVisible(false);
        addChild(gameoverSprite, 4);

        // game sucess
        gamesucessSprite = CCSprite.sprite("text.png",CGRect.make(257.0f, 375.0f, 252.0f, 48.0f));
        gamesucessSprite.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight / 2.0f);
        gamesucessSprite.setScaleX(Global.grScaleX);
        gamesucessSprite.setScaleY(Global.grScaleY);
        gamesucessSprite.setVisible(false);
        addChild(gamesucessSprite, 4);

        // Back
        playbackgroundSprite = CCSprite.sprite("background.png");
        playbackgroundSprite.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight / 2.0f);
        playbackgroundSprite.setScaleX(Global.grScaleX);
        playbackgroundSprite.setScaleY(Global.grScaleY);
        // The background uses the default z-order, so it draws under everything else.
        addChild(playbackgroundSprite);
        playbackgroundSprite.setVisible(false);

        mountain1Sprite = CCSprite.sprite("mountain.png");
        mountain1Sprite.setPosition(Global.grWindowWidth / 2.0f, 49.0f * Global.grScaleY);
        mountain1Sprite.setScaleX(Global.grScaleX);
        mountain1Sprite.setScaleY(Global.grScaleY);
        addChild(mountain1Sprite);
        mountain1Sprite.setVisible(false);

        mountain2Sprite = CCSprite.sprite("mountain.png");
        // The second mountain sits 512 scaled units to the right of the first so that the two form
        // one continuous band while moving_mountain scrolls them.
        mountain2Sprite.setPosition(Global.grWindowWidth / 2.0f + 512.0f * Global.grScaleX, 49.0f * Global.grScaleY);
        mountain2Sprite.setScaleX(Global.grScaleX);
        mountain2Sprite.setScaleY(Global.grScaleY);
        addChild(mountain2Sprite);
        mountain2Sprite.setVisible(false);

        // Level Image
        switch (Global.gnMissionLevelNum){
            // Mission 1 course of 10 strips: land at 0–1, low strips at 2–4, and land at 5–9.
            case 1:

                // １列目
                CCSprite tmpSprite = CCSprite.sprite("level1.png", CGRect.make(0.0f, 0.0f, 480.0f, 160.0f));   // 画像から切り出している
                // Land strips are 160 tall and centred at y 80, so they rest on the bottom edge.
                // Strip n is placed n × 480 scaled units to the right of the window centre.
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f, 80.0f * Global.grScaleY); // ここで地形の高さ
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level1.png", CGRect.make(481.0f, 0.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 480.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                // Low strips use a 7-pixel-high slice of game.png centred at y 3.5, a thin band
                // along the bottom. moving_plane allows skimming over these sections.
                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 960.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1440.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1920.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level1.png", CGRect.make(0.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2400.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level1.png", CGRect.make(481.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2880.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level1.png", CGRect.make(0.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3360.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level1.png", CGRect.make(481.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3840.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level1.png", CGRect.make(0.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4320.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                break;

            // Mission 2 uses the same 10-strip layout with level2.png.
            case 2:

                // １列目
                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(0.0f, 0.0f, 480.0f, 160.0f));   // 画像から切り出している
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f, 80.0f * Global.grScaleY); // ここで地形の高さ
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(481.0f, 0.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 480.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 960.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1440.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1920.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(0.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2400.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(481.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2880.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(0.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3360.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(481.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3840.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level2.png", CGRect.make(0.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4320.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                break;

            // Mission 3 uses the same 10-strip layout with level3.png.
            case 3:

                // １列目
                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(0.0f, 0.0f, 480.0f, 160.0f));   // 画像から切り出している
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f, 80.0f * Global.grScaleY); // ここで地形の高さ
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(481.0f, 0.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 480.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 960.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1440.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1920.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(0.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2400.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(481.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2880.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(0.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3360.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(481.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3840.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level3.png", CGRect.make(0.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4320.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                break;

            // Mission 4 course of 13 strips: land at 0–1, low at 2–4, land at 5–6, low at 7–9, and
            // land at 10–12.
            case 4:

                // １列目
                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(0.0f, 0.0f, 480.0f, 160.0f));   // 画像から切り出している
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f, 80.0f * Global.grScaleY); // ここで地形の高さ
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(481.0f, 0.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 480.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 960.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1440.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1920.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(0.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2400.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(481.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2880.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3360.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3840.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4320.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(0.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4800.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(481.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 5280.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level4.png", CGRect.make(0.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 5760.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                break;

            // Mission 5 course of 18 strips: land at 0–2, low at 3–5, land at 6–7, low at 8–10,
            // land at 11–12, low at 13–15, and land at 16–17.
            case 5:

                // １列目
                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 0.0f, 480.0f, 160.0f));   // 画像から切り出している
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f, 80.0f * Global.grScaleY); // ここで地形の高さ
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 0.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 480.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 960.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1440.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1920.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2400.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2880.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3360.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3840.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4320.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4800.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 5280.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 5760.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 6240.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 6720.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 7200.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 7680.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 643.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 8160.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                break;

            // Mission 6 repeats mission 5's level5.png slices in the same layout, so the
            // index-based checks treat the two missions alike.
            case 6:
                // １列目
                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 0.0f, 480.0f, 160.0f));   // 画像から切り出している
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f, 80.0f * Global.grScaleY); // ここで地形の高さ
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 0.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 480.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 960.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1440.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 1920.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2400.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 161.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 2880.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3360.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 3840.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4320.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 4800.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 321.0f, 480.0f, 160.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 5280.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 5760.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 6240.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);

                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 6720.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("game.png", CGRect.make(0.0f, 152.0f, 480.0f, 7.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 7200.0f * Global.grScaleX, 3.5f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);



                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(481.0f, 482.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 7680.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                tmpSprite = CCSprite.sprite("level5.png", CGRect.make(0.0f, 643.0f, 480.0f, 159.0f));
                tmpSprite.setPosition(Global.grWindowWidth / 2.0f + 8160.0f * Global.grScaleX, 80.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite, 1);
                tmpSprite.setVisible(false);
                level_sprite_array.add(tmpSprite);


                break;

        }

        // control
        birdsStartSprite = CCSprite.sprite("gauges.png", CGRect.make(243.0f, 9.0f, 11.0f, 18.0f));
        // The bird marker starts over the water dial; moving_birds moves it to x 470 in the
        // flock's lane whenever a flock flies.
        birdsStartSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 35.0f * Global.grScaleY);
        birdsStartSprite.setScaleX(Global.grScaleX);
        birdsStartSprite.setScaleY(Global.grScaleY);
        addChild(birdsStartSprite, 3);
        birdsStartSprite.setVisible(false);

        // The dials form a column on the left: water at H − 35, fire at H − 100 and speed at H −
        // 165. Each has a needle on z 4 above its dial on z 3.
        water_gaugeSprite = CCSprite.sprite("gauges.png", CGRect.make(0.0f, 260.0f, 65.0f, 65.0f));
        water_gaugeSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 35.0f * Global.grScaleY);
        water_gaugeSprite.setScaleX(Global.grScaleX);
        water_gaugeSprite.setScaleY(Global.grScaleY);
        addChild(water_gaugeSprite, 3);
        water_gaugeSprite.setVisible(false);

        // All three needles use the same slice and differ only in the rotation that moving_hand
        // sets.
        waterHandSprite = CCSprite.sprite("gauges.png", CGRect.make(65.0f, 0.0f, 64.0f, 64.0f));
        waterHandSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 35.0f * Global.grScaleY);
        waterHandSprite.setScaleX(Global.grScaleX);
        waterHandSprite.setScaleY(Global.grScaleY);
        addChild(waterHandSprite, 4);
        waterHandSprite.setVisible(false);

        fire_gaugeSprite = CCSprite.sprite("gauges.png", CGRect.make(130.0f, 113.0f, 65.0f, 65.0f));
        fire_gaugeSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 100.0f * Global.grScaleY);
        fire_gaugeSprite.setScaleX(Global.grScaleX);
        fire_gaugeSprite.setScaleY(Global.grScaleY);
        addChild(fire_gaugeSprite, 3);
        fire_gaugeSprite.setVisible(false);

        fireHandSprite = CCSprite.sprite("gauges.png", CGRect.make(65.0f, 0.0f, 64.0f, 64.0f));
        fireHandSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 100.0f * Global.grScaleY);
        fireHandSprite.setScaleX(Global.grScaleX);
        fireHandSprite.setScaleY(Global.grScaleY);
        addChild(fireHandSprite, 4);
        fireHandSprite.setVisible(false);

        MPH_gaugeSprite = CCSprite.sprite("gauges.png", CGRect.make(0.0f, 0.0f, 65.0f, 64.0f));
        MPH_gaugeSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 165.0f * Global.grScaleY);
        MPH_gaugeSprite.setScaleX(Global.grScaleX);
        MPH_gaugeSprite.setScaleY(Global.grScaleY);
        addChild(MPH_gaugeSprite, 3);
        MPH_gaugeSprite.setVisible(false);

        MPHHandSprite = CCSprite.sprite("gauges.png", CGRect.make(65.0f, 0.0f, 64.0f, 64.0f));
        MPHHandSprite.setPosition(55.0f * Global.grScaleX, Global.grWindowHeight - 165.0f * Global.grScaleY);
        MPHHandSprite.setScaleX(Global.grScaleX);
        MPHHandSprite.setScaleY(Global.grScaleY);
        addChild(MPHHandSprite, 4);
        MPHHandSprite.setVisible(false);

        scoreSprite = CCSprite.sprite("gauges.png", CGRect.make(65.0f, 260.0f, 65.0f, 65.0f));
        scoreSprite.setPosition(352.0f * Global.grScaleX, Global.grWindowHeight - 35.0f * Global.grScaleY);
        scoreSprite.setScaleX(Global.grScaleX);
        scoreSprite.setScaleY(Global.grScaleY);
        addChild(scoreSprite, 3);
        scoreSprite.setVisible(false);

        // Three identical life icons, 20 units apart; life_visible_func hides them from the right.
        life1Sprite = CCSprite.sprite("gauges.png", CGRect.make(194.0f, 112.0f, 35.0f, 19.0f));
        life1Sprite.setPosition(332.0f * Global.grScaleX, Global.grWindowHeight - 75.0f * Global.grScaleY);
        life1Sprite.setScaleX(Global.grScaleX);
        life1Sprite.setScaleY(Global.grScaleY);
        addChild(life1Sprite, 3);
        life1Sprite.setVisible(false);

        life2Sprite = CCSprite.sprite("gauges.png", CGRect.make(194.0f, 112.0f, 35.0f, 19.0f));
        life2Sprite.setPosition(352.0f * Global.grScaleX, Global.grWindowHeight - 75.0f * Global.grScaleY);
        life2Sprite.setScaleX(Global.grScaleX);
        life2Sprite.setScaleY(Global.grScaleY);
        addChild(life2Sprite, 3);
        life2Sprite.setVisible(false);

        life3Sprite = CCSprite.sprite("gauges.png", CGRect.make(194.0f, 112.0f, 35.0f, 19.0f));
        life3Sprite.setPosition(372.0f * Global.grScaleX, Global.grWindowHeight - 75.0f * Global.grScaleY);
        life3Sprite.setScaleX(Global.grScaleX);
        life3Sprite.setScaleY(Global.grScaleY);
        addChild(life3Sprite, 3);
        life3Sprite.setVisible(false);

        // ゲームのpause, dump操作ボタン
        pause1Sprite = CCSprite.sprite("gauges.png", CGRect.make(65.0f, 195.0f, 65.0f, 65.0f));
        // Normal and pressed images for the pause and drop buttons.
        pause2Sprite = CCSprite.sprite("gauges.png", CGRect.make(130.0f, 240.0f, 65.0f, 65.0f));
        dump1Sprite = CCSprite.sprite("gauges.png", CGRect.make(0.0f, 65.0f, 65.0f, 65.0f));
        dump2Sprite = CCSprite.sprite("gauges.png", CGRect.make(65.0f, 65.0f, 65.0f, 65.0f));

        // Pad image centred at (58, H − 262). The four rects below are its touch squares.
        controlSprite = CCSprite.sprite("gauges.png", CGRect.make(129.0f, 0.0f, 112.0f, 112.0f));
        controlSprite.setPosition(58.0f * Global.grScaleX, Global.grWindowHeight - 262.0f * Global.grScaleY);
        controlSprite.setScaleX(Global.grScaleX);
        controlSprite.setScaleY(Global.grScaleY);
        addChild(controlSprite, 3);
        controlSprite.setVisible(false);

        // Touch squares in scaled GL coordinates, each with its lower-left corner first: top at y
        // H − 245, left and right at H − 279, and bottom at H − 310.
        topRect = CGRect.make(43.0f * Global.grScaleX, Global.grWindowHeight - 245.0f * Global.grScaleY, 31.0f * Global.grScaleX, 30.0f * Global.grScaleY);
        leftRect = CGRect.make(13.0f * Global.grScaleX, Global.grWindowHeight - 279.0f * Global.grScaleY, 30.0f * Global.grScaleX, 29.0f * Global.grScaleY);
        rightRect = CGRect.make(75.0f * Global.grScaleX, Global.grWindowHeight - 279.0f * Global.grScaleY, 30.0f * Global.grScaleX, 29.0f * Global.grScaleY);
        bottomRect = CGRect.make(43.0f * Global.grScaleX, Global.grWindowHeight - 310.0f * Global.grScaleY, 30.0f * Global.grScaleX, 30.0f * Global.grScaleY);

        // ゲーム中のpauseとdumpメニューの作成
        pause_item  = CCMenuItemSprite.item(pause1Sprite, pause2Sprite ,this, "actionPause");
        // CCMenuItemSprite calls the named method on this layer when the button is tapped, so
        // renaming actionPause or actionDump breaks these buttons.
        pause_item.setPosition(431.0f * Global.grScaleX,Global.grWindowHeight - 45.0f * Global.grScaleY);
        pause_item.setScaleX(Global.grScaleX);
        pause_item.setScaleY(Global.grScaleY);

        dumpe_item = CCMenuItemSprite.item(dump1Sprite, dump2Sprite, this, "actionDump");
        dumpe_item.setPosition(431.0f * Global.grScaleX,Global.grWindowHeight - 275.0f * Global.grScaleY);
        dumpe_item.setScaleX(Global.grScaleX);
        dumpe_item.setScaleY(Global.grScaleY);

        menu = CCMenu.menu(pause_item, dumpe_item);
        // The menu is placed at the origin so that the item positions above are read as layer
        // coordinates.
        menu.setPosition(0.0f, 0.0f);
        menu.setVisible(false);
        addChild(menu,3);



        // ミッションクリアのメニュー処理
        nextmission_item = CCMenuItemImage.item("nextMission.png", "nextMission_d.png", this, "actionNextMission");
        // Success menu, shown by timerProcess 30 ticks after a win.
        nextmission_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.7f);
        nextmission_item.setScaleX(Global.grScaleX);
        nextmission_item.setScaleY(Global.grScaleY);
        mainmenu_item = CCMenuItemImage.item("mainMenu.png", "mainMenu_d.png", this, "actionMainMenu");
        mainmenu_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.4f);
        mainmenu_item.setScaleX(Global.grScaleX);
        mainmenu_item.setScaleY(Global.grScaleY);

        sucess_menu = CCMenu.menu(nextmission_item, mainmenu_item);
        sucess_menu.setPosition(0.0f, 0.0f);
        sucess_menu.setVisible(false);
        addChild(sucess_menu, 4);

        // pause processing ゲーム中のpause処理
        resume_item = CCMenuItemImage.item("resumeMission.png", "resumeMission_d.png", this,  "actionResumeMission");
        // Pause menu with resume, restart and quit at 80 %, 60 % and 40 % of the window height.
        resume_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.8f);
        resume_item.setScaleX(Global.grScaleX);
        resume_item.setScaleY(Global.grScaleY);
        restart_item = CCMenuItemImage.item("restartMission.png", "restartMission_d.png", this, "actionRestartMission");
        restart_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.6f);
        restart_item.setScaleX(Global.grScaleX);
        restart_item.setScaleY(Global.grScaleY);
        quit_item = CCMenuItemImage.item("quitMission.png","quitMission_d.png", this, "actionQuitMission");
        quit_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.4f);
        quit_item.setScaleX(Global.grScaleX);
        quit_item.setScaleY(Global.grScaleY);

        pause = CCMenu.menu(resume_item, restart_item,quit_item);
        pause.setPosition(0.0f, 0.0f);
        pause.setVisible(false);
        addChild(pause, 4);

        // ゲームオーバー時の処理
        restart_mission_over_item = CCMenuItemImage.item("restartMission.png", "restartMission_d.png", this, "actionRestartMission");
        // Game-over menu; its restart button calls the same actionRestartMission as the pause
        // menu.
        restart_mission_over_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.3f);
        restart_mission_over_item.setScaleX(Global.grScaleX);
        restart_mission_over_item.setScaleY(Global.grScaleY);
        mainmenu_over_item = CCMenuItemImage.item("mainMenu.png", "mainMenu_d.png", this, "actionMainMenu");
        mainmenu_over_item.setPosition(Global.grWindowWidth / 2.0f, Global.grWindowHeight * 0.15f);
        mainmenu_over_item.setScaleX(Global.grScaleX);
        mainmenu_over_item.setScaleY(Global.grScaleY);

        over_menu = CCMenu.menu(restart_mission_over_item, mainmenu_over_item);
        over_menu.setPosition(0.0f, 0.0f);
        over_menu.setVisible(false);
        addChild(over_menu, 4);

        // 時間とスコアの表示
        min1LabelAtlas = CCLabelAtlas.label("0","numbers2.png", 20,26,'0');
        // Digit labels map characters from '0' onward to 20 by 26 cells of the atlas image and are
        // drawn at 40 % scale. min1 holds the tens of minutes and min2 the units.
        min1LabelAtlas.setPosition(327.0f * Global.grScaleX, Global.grWindowHeight - 32.0f * Global.grScaleY);
        min1LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        min1LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(min1LabelAtlas, 3);
        min1LabelAtlas.setVisible(false);

        min2LabelAtlas = CCLabelAtlas.label("0","numbers2.png", 20,26,'0');
        min2LabelAtlas.setPosition(335.0f * Global.grScaleX, Global.grWindowHeight - 32.0f * Global.grScaleY);
        min2LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        min2LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(min2LabelAtlas, 3);
        min2LabelAtlas.setVisible(false);

        // A fixed slice drawn after the minute digits; secondSprite does the same after the
        // seconds.
        minSprite = CCSprite.sprite("numbers2.png", CGRect.make(220.0f, 0.0f, 20.0f, 26.9f));
        minSprite.setPosition(348.0f * Global.grScaleX, Global.grWindowHeight - 28.0f * Global.grScaleY);
        minSprite.setScaleX(Global.grScaleX * 0.4f);
        minSprite.setScaleY(Global.grScaleY * 0.4f);
        addChild(minSprite, 3);
        minSprite.setVisible(false);

        second1LabelAtlas = CCLabelAtlas.label("0","numbers2.png", 20,26,'0');
        second1LabelAtlas.setPosition(352.0f * Global.grScaleX, Global.grWindowHeight - 32.0f * Global.grScaleY);
        second1LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        second1LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(second1LabelAtlas, 3);
        second1LabelAtlas.setVisible(false);

        second2LabelAtlas = CCLabelAtlas.label("0","numbers2.png", 20,26,'0');
        second2LabelAtlas.setPosition(360.0f * Global.grScaleX, Global.grWindowHeight - 32.0f * Global.grScaleY);
        second2LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        second2LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(second2LabelAtlas, 3);
        second2LabelAtlas.setVisible(false);

        secondSprite = CCSprite.sprite("numbers2.png", CGRect.make(240.0f, 0.0f, 20.0f, 26.9f));
        secondSprite.setPosition(372.0f * Global.grScaleX, Global.grWindowHeight - 28.0f * Global.grScaleY);
        secondSprite.setScaleX(Global.grScaleX * 0.4f);
        secondSprite.setScaleY(Global.grScaleY * 0.4f);
        addChild(secondSprite, 3);
        secondSprite.setVisible(false);

        // Score digits, 8 units apart from score1 (leftmost) to score6 (rightmost).
        score1LabelAtlas = CCLabelAtlas.label("0","numbers.png", 20,26,'0');
        score1LabelAtlas.setPosition(327.0f * Global.grScaleX, Global.grWindowHeight - 50.0f * Global.grScaleY);
        score1LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        score1LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(score1LabelAtlas, 3);
        score1LabelAtlas.setVisible(false);

        score2LabelAtlas = CCLabelAtlas.label("0","numbers.png", 20,26,'0');
        score2LabelAtlas.setPosition(335.0f * Global.grScaleX, Global.grWindowHeight - 50.0f * Global.grScaleY);
        score2LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        score2LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(score2LabelAtlas, 3);
        score2LabelAtlas.setVisible(false);

        score3LabelAtlas = CCLabelAtlas.label("0","numbers.png", 20,26,'0');
        score3LabelAtlas.setPosition(343.0f * Global.grScaleX, Global.grWindowHeight - 50.0f * Global.grScaleY);
        score3LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        score3LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(score3LabelAtlas, 3);
        score3LabelAtlas.setVisible(false);

        score4LabelAtlas = CCLabelAtlas.label("0","numbers.png", 20,26,'0');
        score4LabelAtlas.setPosition(351.0f * Global.grScaleX, Global.grWindowHeight - 50.0f * Global.grScaleY);
        score4LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        score4LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(score4LabelAtlas, 3);
        score4LabelAtlas.setVisible(false);

        score5LabelAtlas = CCLabelAtlas.label("0","numbers.png", 20,26,'0');
        score5LabelAtlas.setPosition(359.0f * Global.grScaleX, Global.grWindowHeight - 50.0f * Global.grScaleY);
        score5LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        score5LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(score5LabelAtlas, 3);
        score5LabelAtlas.setVisible(false);

        score6LabelAtlas = CCLabelAtlas.label("0","numbers.png", 20,26,'0');
        score6LabelAtlas.setPosition(367.0f * Global.grScaleX, Global.grWindowHeight - 50.0f * Global.grScaleY);
        score6LabelAtlas.setScaleX(Global.grScaleX * 0.4f);
        score6LabelAtlas.setScaleY(Global.grScaleY * 0.4f);
        addChild(score6LabelAtlas, 3);
        score6LabelAtlas.setVisible(false);

        // animations
        CCSprite tmpSprite;

        // birds アニメ
        for(int n = 0; n < 9; n++){
            // Birds come from three rows of 9 frames and a final row of 3, 30 frames in all, added
            // in the order moving_birds steps through them.
            tmpSprite = CCSprite.sprite("birds.png",CGRect.make(n * 55.0f, 0.0f, 55.0f, 45.0f));
            tmpSprite.setPosition(520.0f * Global.grScaleX, Global.grWindowHeight - 165.0f * Global.grScaleY);
            tmpSprite.setScaleX(Global.grScaleX);
            tmpSprite.setScaleY(Global.grScaleY);
            addChild(tmpSprite,2);
            tmpSprite.setVisible(false);
            birds_sprite_array.add(tmpSprite);
        }

        for(int n = 0; n < 9; n++){
            tmpSprite = CCSprite.sprite("birds.png",CGRect.make(n * 55.0f, 45.0f, 55.0f, 45.0f));
            tmpSprite.setPosition(520.0f * Global.grScaleX, Global.grWindowHeight - 165.0f * Global.grScaleY);
            tmpSprite.setScaleX(Global.grScaleX);
            tmpSprite.setScaleY(Global.grScaleY);
            addChild(tmpSprite,2);
            tmpSprite.setVisible(false);
            birds_sprite_array.add(tmpSprite);
        }

        for(int n = 0; n < 9; n++){
            tmpSprite = CCSprite.sprite("birds.png",CGRect.make(n * 55.0f, 90.0f, 55.0f, 42.0f));
            tmpSprite.setPosition(520.0f * Global.grScaleX, Global.grWindowHeight - 165.0f * Global.grScaleY);
            tmpSprite.setScaleX(Global.grScaleX);
            tmpSprite.setScaleY(Global.grScaleY);
            addChild(tmpSprite,2);
            tmpSprite.setVisible(false);
            birds_sprite_array.add(tmpSprite);
        }

        for(int n = 0; n < 3; n++){
            tmpSprite = CCSprite.sprite("birds.png",CGRect.make(n * 55.0f, 132.0f, 52.0f, 45.0f));
            tmpSprite.setPosition(520.0f * Global.grScaleX, Global.grWindowHeight - 165.0f * Global.grScaleY);
            tmpSprite.setScaleX(Global.grScaleX);
            tmpSprite.setScaleY(Global.grScaleY);
            addChild(tmpSprite,2);
            tmpSprite.setVisible(false);
            birds_sprite_array.add(tmpSprite);
        }

        //Fire アニメ
        for(int n = 0; n < 4; n++){
            for(int i = 0; i < 8; i++){
                // Fire: 4 rows of 8 frames, 64 pixels each, drawn at double scale. moving_fire
                // keeps the y of 75 set here.
                tmpSprite = CCSprite.sprite("fire2.png", CGRect.make(i * 64.0f, n * 64.0f, 64.0f, 64.0f) );
                tmpSprite.setPosition(540.0f * Global.grScaleX, 75.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX * 2.0f);
                tmpSprite.setScaleY(Global.grScaleY * 2.0f);
                addChild(tmpSprite,2);
                tmpSprite.setVisible(false);
                fire_sprite_array.add(tmpSprite);
            }
        }

        //Explode アニメ
        for(int n = 0; n < 4; n++){
            for(int i =0; i < 8; i++){
                // Explosion: 4 rows of 8 frames at normal scale, stepped through once per crash by
                // moving_explode.
                tmpSprite = CCSprite.sprite("explode.png", CGRect.make(i * 64.0f, n * 64.0f, 64.0f, 64.0f));
                tmpSprite.setPosition(540.0f * Global.grScaleX, 75.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,2);
                tmpSprite.setVisible(false);
                explode_array.add(tmpSprite);
            }
        }

        //plane アニメ
        for(int n = 0; n < 3; n++){
            // Three plane frames of 197 by 86 drawn at half scale. moving_plane picks them by
            // index 0, 1 and 2.
            tmpSprite = CCSprite.sprite("plane.png", CGRect.make(0.0f, n * 86.0f, 197.0f, 86.0f));
            tmpSprite.setPosition(180.0f * Global.grScaleX, 280.0f * Global.grScaleY);
            tmpSprite.setScaleX(Global.grScaleX * 0.5f);
            tmpSprite.setScaleY(Global.grScaleY * 0.5f);
            addChild(tmpSprite, 2);
            tmpSprite.setVisible(false);
            plane_sprite_array.add(tmpSprite);
        }

        // watergo アニメ（水の汲み上げ）
        for(int n = 0; n < 4; n++){
            for(int i = 0; i < 8; i++){
                // Splash: 32 frames of 128 pixels, mirrored horizontally.
                tmpSprite = CCSprite.sprite("watergo.png", CGRect.make(i * 128.0f, n * 128.0f , 128.0f, 128.0f));
                tmpSprite.setPosition(180.0f * Global.grScaleX, 280.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,3);
                tmpSprite.setVisible(false);
                tmpSprite.setFlipX(true);
                watergo_sprite_array.add(tmpSprite);
            }
        }

        // water アニメ（放水）
        for(int n = 0; n < 5; n++){
            for(int i = 0; i < 3; i++){
                // Falling drop: 5 rows of 3 frames of 140 by 102, 15 frames that moving_water
                // walks through one per tick.
                tmpSprite = CCSprite.sprite("water.png", CGRect.make(i * 140.0f, n * 102.0f, 140.0f, 102.0f));
                tmpSprite.setPosition(180.0f * Global.grScaleX, 280.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,2);
                tmpSprite.setVisible(false);
                waterSprite_array.add(tmpSprite);
            }
        }

        // engine アニメ
        for(int n = 0; n < 2; n++){
            for(int i = 0; i < 16; i++){
                // Damage effect: 2 rows of 16 cells, 31.875 by 127.5 each, 32 frames in all.
                tmpSprite = CCSprite.sprite("engine.png", CGRect.make(i * 31.875f, n * 127.5f, 31.875f, 127.5f));
                tmpSprite.setPosition(180.0f * Global.grScaleX, 280.0f * Global.grScaleY);
                tmpSprite.setScaleX(Global.grScaleX);
                tmpSprite.setScaleY(Global.grScaleY);
                addChild(tmpSprite,2);
                tmpSprite.setVisible(false);
                // The −90° here matches the tilt − 90° that moving_engine applies when it shows a
                // frame.
                tmpSprite.setRotation(-90.0f);
                engine_array.add(tmpSprite);
            }
        }

    }

}
