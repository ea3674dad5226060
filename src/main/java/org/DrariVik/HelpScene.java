package org.DrariVik;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * Help screen: a full background image plus a back button to the main menu.
 */
public class HelpScene extends CCLayer{

	private CCMenu main_menu;
	private CCMenuItemSprite item_back;
	
	private CCSprite backgroundSprite;
	private CCSprite backSprite;
	
	public HelpScene() {
		init();
	}

	private void init()
	{
		// Region at y=0 of menu.png; HelloWorld uses y=320 and Credits/Loading use y=641.
		backgroundSprite = CCSprite.sprite("menu.png", CGRect.make(0, 0, 480, 320));
		backgroundSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
		backgroundSprite.setScaleX(Global.grScaleX);
		backgroundSprite.setScaleY(Global.grScaleY);
		addChild(backgroundSprite);
				
		backSprite = CCSprite.sprite("back.png");
		// The same sprite serves as normal and selected image, so there is no pressed look.
		item_back = CCMenuItemSprite.item(backSprite, backSprite, this, "actionBack");
		item_back.setPosition(Global.grWindowWidth * 0.1f, Global.grWindowHeight * 0.1f);
		item_back.setScaleX(Global.grScaleX);
		item_back.setScaleY(Global.grScaleY);
		main_menu = CCMenu.menu(item_back);
		main_menu.setPosition(0, 0);
		addChild(main_menu);
	}
	/**
	 * Returns to a new HelloWorld, which replaces Global.g_GameUtils.
	 */
	public void actionBack(Object sender) {
		CCScene pScene = CCScene.node();
		pScene.addChild(new HelloWorld());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, pScene, ccColor3B.ccBLACK));
	}
}
