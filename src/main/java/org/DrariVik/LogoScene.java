package org.DrariVik;

import android.util.Log;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;

/**
 * Splash shown at start; after one second it fades into the main menu.
 */
public class LogoScene extends CCLayer {
	private static final String LOG_TAG = LogoScene.class.getSimpleName();

	public LogoScene() {
        CCSprite bgSprite = CCSprite.sprite("Default.png");
		// Global size and scale are still 0 here because HelloWorld has not run yet, so the size
		// comes from the director.
		CGSize s = CCDirector.sharedDirector().winSize();
		bgSprite.setPosition(s.width / 2, s.height / 2);
		bgSprite.setScaleX(s.width / 480);
		bgSprite.setScaleY(s.height / 320);
		addChild(bgSprite);
		// Unscheduled at its first call so the transition starts only once.
		schedule("goHellowWorld", 1.0f);
	}
	
	public void goHellowWorld(float dt) {
		unschedule("goHellowWorld");
		CCScene pScene = CCScene.node();
		pScene.addChild(new HelloWorld());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.3f, pScene));
	}
	
	@Override
	public void onExit() {
		Log.v(LOG_TAG, "logo exit");
		super.onExit();
	}
}
