package org.DrariVik;

import android.util.Log;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Main menu: sets window size and scale globals, starts music, builds the menu and bobs the plane
 * sprite.
 */
public class HelloWorld extends CCLayer {
	private static final String LOG_TAG = HelloWorld.class.getSimpleName();
	
	private CCSprite mission;
	private CCSprite settings;
	private CCSprite credits;
	private CCSprite help;
	private CCMenu main_menu;
	private CCSprite plan;
		
	private float mrY;
	private boolean mfMoving;
	                                                   
	public HelloWorld(){

		init();
	}

	private void init(){
		CGSize s = CCDirector.sharedDirector().winSize();
        this.isTouchEnabled_ = true;
        //LoadSound from raw folder
        Global.g_GameUtils = new GameUtils();
        if (Global.gfMusic)
            Global.g_GameUtils.playBackgroundMusic(R.raw.fire_burn_alternative_melody);
        
        Global.grWindowWidth = s.width;
        Global.grWindowHeight = s.height;
        // Scale is relative to the 480x320 design size, e.g. an 800x480 window gives 1.667 by 1.5.
        Global.grScaleX = Global.grWindowWidth / 480;
        Global.grScaleY = Global.grWindowHeight / 320;
        mrY = 0;
        mfMoving = true;
        Global.grMPH_Num = 0.25f;
        Global.grGameSteep = 20.0f * Global.grMPH_Num;
        Global.grPlanPosY = Global.grWindowWidth * 0.8f;
        Global.grWater_Num = 0.563f;
        Global.grFire_Num = 0.375f;
        
	    if (Global.gfStart)
	    {
	    	CCSprite bgSprite = CCSprite.sprite("Default.png");
			bgSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
			bgSprite.setScaleX(Global.grScaleX);
			bgSprite.setScaleY(Global.grScaleY);
			addChild(bgSprite);
			Global.gfStart = false;
	    }	
	    createMainMenu();
	    // Every 0.02 s; each menu action unschedules it before switching scenes.
	    schedule("planMoving", 0.02f);
	}
	
	private void createMainMenu() {
		CCSprite backgroundSprite = CCSprite.sprite("menu.png", CGRect.make(0, 320, 480, 320));
		backgroundSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
		backgroundSprite.setScaleX(Global.grScaleX);
		backgroundSprite.setScaleY(Global.grScaleY);
		addChild(backgroundSprite);
		
		CCLabel version = CCLabel.makeLabel("Version 1.0", "Marker Felt", 15);
		// Fixed design coordinates multiplied by scale, so the label keeps its place at any window
		// size.
		version.setPosition(440 * Global.grScaleX, 10 * Global.grScaleY);
		version.setScaleX(Global.grScaleX);
		version.setScaleY(Global.grScaleY);
		version.setColor(ccColor3B.ccBLACK);
		addChild(version);
		
		mission = CCSprite.sprite("text.png", CGRect.make(360, 195, 105, 35));
		settings = CCSprite.sprite("text.png", CGRect.make(362, 290, 110, 35));
		credits = CCSprite.sprite("text.png", CGRect.make(383, 0, 95, 35));
		help = CCSprite.sprite("text.png", CGRect.make(360, 62, 62, 35));
		CCMenuItem item_mission = CCMenuItemSprite.item(mission, mission, this, "actionMission");
		item_mission.setPosition(Global.grWindowWidth * 0.17f,
								Global.grWindowHeight * 0.6f);
		item_mission.setScaleX(Global.grScaleX);
		item_mission.setScaleY(Global.grScaleY);
		CCMenuItem item_settings = CCMenuItemSprite.item(settings, settings, this, "actionSetting");
		item_settings.setPosition(Global.grWindowWidth * 0.18f,
								Global.grWindowHeight * 0.45f);
		item_settings.setScaleX(Global.grScaleX);
		item_settings.setScaleY(Global.grScaleY);
		CCMenuItem item_credits = CCMenuItemSprite.item(credits, credits, this, "actionCredits");
		item_credits.setPosition(Global.grWindowWidth * 0.165f,
								Global.grWindowHeight * 0.3f);
		item_credits.setScaleX(Global.grScaleX);
		item_credits.setScaleY(Global.grScaleY);
		CCMenuItem item_help = CCMenuItemSprite.item(help, help, this, "actionHelp");
		item_help.setPosition(Global.grWindowWidth * 0.13f,
								Global.grWindowHeight * 0.15f);
		item_help.setScaleX(Global.grScaleX);
		item_help.setScaleY(Global.grScaleY);
		main_menu = CCMenu.menu(item_mission, item_settings, item_credits, item_help);
		main_menu.setPosition(0, 0);
		addChild(main_menu);

		plan = CCSprite.sprite("text.png", CGRect.make(0, 302, 255, 170));
		plan.setPosition(Global.grWindowWidth * 0.65f, Global.grWindowHeight * 0.32f);
		plan.setScaleX(Global.grScaleX);
		plan.setScaleY(Global.grScaleY);
		addChild(plan);
	}
	
	/**
	 * mrY moves 0.2 per tick between about -10 and +10, reversing at each end; at 50 ticks a
	 * second a full cycle takes about 4 s.
	 */
	public void planMoving(float dt) {
		// Offset uses the value from the previous tick and is scaled so the bob height follows the
		// window height.
		plan.setPosition(Global.grWindowWidth * 0.65f, Global.grWindowHeight * 0.32f + mrY * Global.grScaleY);
		if (mfMoving) mrY += 0.2f;
		else mrY -= 0.2f;
		
		if (mrY >= 10.0f) mfMoving = false;
		else if (mrY <= -10.0f) mfMoving = true;
	}
	
	public void actionMission(Object sender) {
		unschedule("planMoving");
		CCScene pScene = CCScene.node();
		pScene.addChild(new MissionScene());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, pScene, ccColor3B.ccBLACK));
	}
	
	public void actionSetting(Object sender) {
		unschedule("planMoving");
		CCScene pScene = CCScene.node();
		pScene.addChild(new SettingScene());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, pScene, ccColor3B.ccBLACK));
	}
	
	public void actionCredits(Object sender) {
		unschedule("planMoving");
		CCScene pScene = CCScene.node();
		pScene.addChild(new CreditsScene());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, pScene, ccColor3B.ccBLACK));
	}
	
	public void actionHelp(Object sender) {
		unschedule("planMoving");
		CCScene pScene = CCScene.node();
		pScene.addChild(new HelpScene());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, pScene, ccColor3B.ccBLACK));
	}
	
	@Override
	public void onExit() {
		Log.v(LOG_TAG, "hello exit");
		super.onExit();
	}
}
