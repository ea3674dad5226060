package org.DrariVik;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * Credits screen: background, title, credits text and a back button that returns to the main menu.
 */
public class CreditsScene extends CCLayer{

	private CCNode main_menu;
	private CCMenuItemSprite item_back;
	
	private CCSprite backgroundSprite;
	private CCSprite credits;
	private CCSprite credits_texts;
	private CCSprite backSprite;
	
	public CreditsScene() {
		init();
	}
	
	private void init()
	{
		// Same atlas region of menu.png as the Loading screen background; the 480x320 source is
		// scaled to the window by grScaleX/grScaleY.
		backgroundSprite = CCSprite.sprite("menu.png", CGRect.make(0, 641, 480, 320));
		backgroundSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
		backgroundSprite.setScaleX(Global.grScaleX);
		backgroundSprite.setScaleY(Global.grScaleY);
		addChild(backgroundSprite);
		
		credits = CCSprite.sprite("text.png", CGRect.make(289, 0, 95, 28));
		credits.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight * 0.93f);
		credits.setScaleX(Global.grScaleX);
		credits.setScaleY(Global.grScaleY);
		addChild(credits);
		
		credits_texts = CCSprite.sprite("text.png", CGRect.make(0, 29, 362, 274));
		credits_texts.setPosition(Global.grWindowWidth * 0.55f, Global.grWindowHeight * 0.45f);
		credits_texts.setScaleX(Global.grScaleX);
		credits_texts.setScaleY(Global.grScaleY);
		addChild(credits_texts);
				
		backSprite = CCSprite.sprite("back.png");
		// The selector name must match the public method actionBack(Object) exactly, or the tap
		// does nothing.
		item_back = CCMenuItemSprite.item(backSprite, backSprite, this, "actionBack");
		item_back.setPosition(Global.grWindowWidth * 0.1f, Global.grWindowHeight * 0.1f);
		item_back.setScaleX(Global.grScaleX);
		item_back.setScaleY(Global.grScaleY);
		main_menu = CCMenu.menu(item_back);
		// Menu at the origin so item positions are absolute window coordinates.
		main_menu.setPosition(0, 0);
		addChild(main_menu);
	}
	
	public void actionBack(Object sender) {
		CCScene pScene = CCScene.node();
		// A new HelloWorld creates a new GameUtils and resets several Global values again.
		pScene.addChild(new HelloWorld());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, pScene, ccColor3B.ccBLACK));
	}
	
}
