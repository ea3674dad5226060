/*
 * Builds the mission selection screen as a cocos2d layer: a background, a title, six mission
 * buttons stacked down the screen with a small label beside each, and a back button. Every
 * position is a fraction of Global.grWindowWidth and grWindowHeight, and every node is scaled by
 * Global.grScaleX and grScaleY, so the layout stretches with the window. Tapping a mission stores
 * its number in Global.gnMissionLevelNum, fades to a scene holding a new Loading layer and stops
 * the background music. The back button fades to a scene holding a new HelloWorld layer.
 */
package org.DrariVik;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class MissionScene extends CCLayer {
	private CCSprite backgroundSprite;
	private CCSprite backSprite;
	private CCSprite chooseMissionSprite;
	private CCSprite mission1Sprite;
	private CCSprite mission2Sprite;
	private CCSprite mission3Sprite;
	private CCSprite mission4Sprite;
	private CCSprite mission5Sprite;
	private CCSprite mission6Sprite;
	private CCMenu main_menu;

	public MissionScene() {
		init();
	}

	private void init() {
		// The background is the 480x320 region of menu.png starting at y 641. It is centred on the
		// window and stretched by the global scale factors, and it is added first so that every
		// later child draws over it.
		backgroundSprite = CCSprite.sprite("menu.png", CGRect.make(0, 641, 480, 320));
		backgroundSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
		backgroundSprite.setScaleX(Global.grScaleX);
		backgroundSprite.setScaleY(Global.grScaleY);
		addChild(backgroundSprite);
		
		chooseMissionSprite = CCSprite.sprite("text.png", CGRect.make(0, 0, 198, 28));
		chooseMissionSprite.setPosition(Global.grWindowWidth/2, Global.grWindowHeight*0.9f);
		chooseMissionSprite.setScaleX(Global.grScaleX);
		chooseMissionSprite.setScaleY(Global.grScaleY);
		addChild(chooseMissionSprite);
		
		// These six sprites are not added to the layer directly. They appear only through the menu
		// items built from them further down.
		mission1Sprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		mission2Sprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		mission3Sprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		mission4Sprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		mission5Sprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		mission6Sprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		
		// Each small label sits to the right of its mission button, at 0.625 or 0.63 of the width
		// against 0.45 for the buttons. Its y steps down by 0.13 of the height, from 0.77 to 0.12,
		// on the same rows as the buttons. On an 800x480 window the first label lands near (500,
		// 369.6).
		CCSprite tmpSprite = CCSprite.sprite("text.png", CGRect.make(463, 115, 15, 28));
		tmpSprite.setPosition(Global.grWindowWidth*0.625f, Global.grWindowHeight*0.77f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(462, 143, 20, 29));
		tmpSprite.setPosition(Global.grWindowWidth*0.625f, Global.grWindowHeight*0.64f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(479, 115, 20, 29));
		tmpSprite.setPosition(Global.grWindowWidth*0.63f, Global.grWindowHeight*0.51f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(479, 29, 20, 29));
		tmpSprite.setPosition(Global.grWindowWidth*0.63f, Global.grWindowHeight*0.38f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(479, 0, 20, 29));
		tmpSprite.setPosition(Global.grWindowWidth*0.63f, Global.grWindowHeight*0.25f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(483, 144, 20, 29));
		tmpSprite.setPosition(Global.grWindowWidth*0.63f, Global.grWindowHeight*0.12f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		backSprite = CCSprite.sprite("back.png");
		
		// The string names the method called on this layer when the button is tapped. Renaming
		// actionBack without changing the string leaves the button without a working callback.
		CCMenuItem item_back = CCMenuItemImage.item("back.png", "back.png", this, "actionBack");
		item_back.setPosition(Global.grWindowWidth*0.1f, Global.grWindowHeight*0.1f);
		item_back.setScaleX(Global.grScaleX);
		item_back.setScaleY(Global.grScaleY);
		
		// Item N calls actionPlayN, and its y matches the label row above it. For example, row 3
		// sits at 0.51 of the height, which is 244.8 on a window 480 high.
		CCMenuItem item_mission1 = CCMenuItemSprite.item(mission1Sprite, mission1Sprite, this, "actionPlay1");
		item_mission1.setPosition(Global.grWindowWidth*0.45f, Global.grWindowHeight*0.77f);
		item_mission1.setScaleX(Global.grScaleX);
		item_mission1.setScaleY(Global.grScaleY);
		CCMenuItem item_mission2 = CCMenuItemSprite.item(mission2Sprite, mission2Sprite, this, "actionPlay2");
		item_mission2.setPosition(Global.grWindowWidth*0.45f, Global.grWindowHeight*0.64f);
		item_mission2.setScaleX(Global.grScaleX);
		item_mission2.setScaleY(Global.grScaleY);
		CCMenuItem item_mission3 = CCMenuItemSprite.item(mission3Sprite, mission3Sprite, this, "actionPlay3");
		item_mission3.setPosition(Global.grWindowWidth*0.45f, Global.grWindowHeight*0.51f);
		item_mission3.setScaleX(Global.grScaleX);
		item_mission3.setScaleY(Global.grScaleY);
		CCMenuItem item_mission4 = CCMenuItemSprite.item(mission4Sprite, mission4Sprite, this, "actionPlay4");
		item_mission4.setPosition(Global.grWindowWidth*0.45f, Global.grWindowHeight*0.38f);
		item_mission4.setScaleX(Global.grScaleX);
		item_mission4.setScaleY(Global.grScaleY);
		CCMenuItem item_mission5 = CCMenuItemSprite.item(mission5Sprite, mission5Sprite, this, "actionPlay5");
		item_mission5.setPosition(Global.grWindowWidth*0.45f, Global.grWindowHeight*0.25f);
		item_mission5.setScaleX(Global.grScaleX);
		item_mission5.setScaleY(Global.grScaleY);
		CCMenuItem item_mission6 = CCMenuItemSprite.item(mission6Sprite, mission6Sprite, this, "actionPlay6");
		item_mission6.setPosition(Global.grWindowWidth*0.45f, Global.grWindowHeight*0.12f);
		item_mission6.setScaleX(Global.grScaleX);
		item_mission6.setScaleY(Global.grScaleY);
		
		// The menu is moved to (0,0) so that each item's position above is measured from the
		// layer's bottom-left corner rather than offset from the menu's default position.
		main_menu = CCMenu.menu(item_back, item_mission1, item_mission2, item_mission3, item_mission4, item_mission5, item_mission6);
		
		main_menu.setPosition(0, 0);
		addChild(main_menu);
	}
	
	/**
	 * Builds a fresh scene around a new HelloWorld layer and fades to it over 0.6 seconds through
	 * black.
	 */
	public void actionBack(Object sender) {
			CCScene scene = CCScene.node();
			scene.addChild(new HelloWorld());
			CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
	}

	/**
	 * The mission number is stored before Loading is constructed, so anything Loading reads from
	 * Global while being built already sees the choice. Music is stopped after the fade has been
	 * requested. actionPlay2 to actionPlay6 repeat these steps with their own number.
	 */
	public void actionPlay1(Object sender) {
		Global.gnMissionLevelNum = 1;
		CCScene scene = CCScene.node();
		scene.addChild(new Loading());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
		Global.g_GameUtils.stopBackgroundMusic();
	}
	
	public void actionPlay2(Object sender) {
		Global.gnMissionLevelNum = 2;
		CCScene scene = CCScene.node();
		scene.addChild(new Loading());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
		Global.g_GameUtils.stopBackgroundMusic();
	}
	
	public void actionPlay3(Object sender) {
		Global.gnMissionLevelNum = 3;
		CCScene scene = CCScene.node();
		scene.addChild(new Loading());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
		Global.g_GameUtils.stopBackgroundMusic();
	}
	
	public void actionPlay4(Object sender) {
		Global.gnMissionLevelNum = 4;
		CCScene scene = CCScene.node();
		scene.addChild(new Loading());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
		Global.g_GameUtils.stopBackgroundMusic();
	}
	
	public void actionPlay5(Object sender) {
		Global.gnMissionLevelNum = 5;
		CCScene scene = CCScene.node();
		scene.addChild(new Loading());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
		Global.g_GameUtils.stopBackgroundMusic();
	}
	
	/**
	 * This is the bottom row, so 6 is the highest value this screen writes to gnMissionLevelNum.
	 */
	public void actionPlay6(Object sender) {
		Global.gnMissionLevelNum = 6;
		CCScene scene = CCScene.node();
		scene.addChild(new Loading());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
		Global.g_GameUtils.stopBackgroundMusic();
	}
}
