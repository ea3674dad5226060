package org.DrariVik;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * Shows "loading mission N" for one second, then opens PlayScene.
 */
public class Loading extends CCLayer{
	
	private CCSprite backgroundSprite;
	private CCSprite loadingSprite;
	private CCSprite missionSprite;
	private CCSprite levelNumSprite;
	
	public Loading() {
        init_loading();
		// The one-second delay is the only wait; loadingcount unschedules itself so it fires once.
		schedule("loadingcount", 1.0f);
	}
	
	public  void loadingcount (float dt){
		unschedule("loadingcount");
		CCScene pScene = CCScene.node();
		pScene.addChild(new PlayScene());
		// A short 0.1 s fade, quicker than the 0.6 s menu transitions.
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.1f, pScene, ccColor3B.ccBLACK));
	}

	private void init_loading() {
		backgroundSprite = CCSprite.sprite("menu.png", CGRect.make(0, 641, 480, 320));
		backgroundSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
		backgroundSprite.setScaleX(Global.grScaleX);
		backgroundSprite.setScaleY(Global.grScaleY);
		addChild(backgroundSprite);
		
		loadingSprite = CCSprite.sprite("text.png", CGRect.make(361, 115, 102, 30));
		loadingSprite.setPosition(Global.grWindowWidth * 0.35f, Global.grWindowHeight * 0.6f);
		loadingSprite.setScaleX(Global.grScaleX);
		loadingSprite.setScaleY(Global.grScaleY);
		addChild(loadingSprite);

		missionSprite = CCSprite.sprite("text.png", CGRect.make(363, 166, 100, 29));
		missionSprite.setPosition(Global.grWindowWidth * 0.6f, Global.grWindowHeight * 0.6f);
		missionSprite.setScaleX(Global.grScaleX);
		missionSprite.setScaleY(Global.grScaleY);
		addChild(missionSprite);
		
		// Only levels 1 to 6 have a digit image; any other value leaves levelNumSprite null and
		// the lines below throw.
		switch (Global.gnMissionLevelNum)
		{
			case 1: levelNumSprite = CCSprite.sprite("text.png", CGRect.make(463, 115, 15, 28));break;
			case 2: levelNumSprite = CCSprite.sprite("text.png", CGRect.make(462, 143, 20, 29));break;
			case 3: levelNumSprite = CCSprite.sprite("text.png", CGRect.make(479, 115, 20, 29));break;
			case 4: levelNumSprite = CCSprite.sprite("text.png", CGRect.make(479, 29, 20, 29));break;
			case 5: levelNumSprite = CCSprite.sprite("text.png", CGRect.make(479, 0, 20, 29));break;
			case 6: levelNumSprite = CCSprite.sprite("text.png", CGRect.make(483, 144, 20, 29));break;
		}
		// Digit placed to the right of the mission label at the same height.
		levelNumSprite.setPosition(Global.grWindowWidth * 0.75f, Global.grWindowHeight * 0.6f);
		levelNumSprite.setScaleX(Global.grScaleX);
		levelNumSprite.setScaleY(Global.grScaleY);
		addChild(levelNumSprite);
	}
}
