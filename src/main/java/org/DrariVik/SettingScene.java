/*
 * Builds the settings screen as a cocos2d layer: a background, a title and row labels on the left,
 * four two-state toggles on the right, and a back button. Each toggle's starting image comes from
 * a Global flag (gfMusic, gfEffects, gfInvert, gfControl), and its callback flips that same flag,
 * so the settings live in those shared flags. Changing the music setting takes effect at once by
 * stopping or starting background music. The control toggle also shows or hides two extra labels.
 * Back fades to a scene holding a new HelloWorld layer.
 */
package org.DrariVik;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class SettingScene extends CCLayer {
	private CCSprite backgroundSprite;
	private CCSprite backSprite;
	private CCSprite altitudeSprite;
	private CCSprite throttleSprite;
	/**
	 * This field is declared as CCNode although it holds a CCMenu, and only node methods are used
	 * on it.
	 */
	private CCNode main_menu;
	private CCMenuItem item_back;
	/**
	 * For every toggle, index 0 is the first image pair (on, or left for control) and index 1 is
	 * the second (off, or tilt).
	 */
	private CCMenuItemToggle item_music, item_effects, item_invert, item_control;

	public SettingScene() {
		init();
	}

	private void init() {
		backgroundSprite = CCSprite.sprite("menu.png", CGRect.make(0, 641, 480, 320));
		backgroundSprite.setPosition(Global.grWindowWidth / 2, Global.grWindowHeight / 2);
		backgroundSprite.setScaleX(Global.grScaleX);
		backgroundSprite.setScaleY(Global.grScaleY);
		addChild(backgroundSprite);
		
		// A title, then one label per toggle row at 0.75, 0.60, 0.45 and 0.30 of the height. Each
		// label sits roughly level with its toggle at 0.74, 0.59, 0.44 and 0.29.
		CCSprite tmpSprite = CCSprite.sprite("text.png", CGRect.make(362, 257, 107, 31));
		tmpSprite.setPosition(Global.grWindowWidth*0.5f, Global.grWindowHeight*0.9f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(362, 232, 75, 25));
		tmpSprite.setPosition(Global.grWindowWidth*0.35f, Global.grWindowHeight*0.75f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(362, 37, 84, 25));
		tmpSprite.setPosition(Global.grWindowWidth*0.36f, Global.grWindowHeight*0.60f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(425, 90, 70, 24.5f));
		tmpSprite.setPosition(Global.grWindowWidth*0.35f, Global.grWindowHeight*0.45f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		tmpSprite = CCSprite.sprite("text.png", CGRect.make(198, 0, 90, 25));
		tmpSprite.setPosition(Global.grWindowWidth*0.365f, Global.grWindowHeight*0.30f);
		tmpSprite.setScaleX(Global.grScaleX);
		tmpSprite.setScaleY(Global.grScaleY);
		addChild(tmpSprite);
		
		// altitudeSprite and throttleSprite form an extra row at 0.2 of the height. They are kept
		// as fields because actionControl changes their visibility after init.
		altitudeSprite = CCSprite.sprite("text.png", CGRect.make(256, 301, 80, 23));
		altitudeSprite.setPosition(Global.grWindowWidth*0.365f, Global.grWindowHeight*0.2f);
		altitudeSprite.setScaleX(Global.grScaleX);
		altitudeSprite.setScaleY(Global.grScaleY);
		addChild(altitudeSprite);
		
		throttleSprite = CCSprite.sprite("text.png", CGRect.make(256, 426, 80, 23));
		throttleSprite.setPosition(Global.grWindowWidth*0.65f, Global.grWindowHeight*0.2f);
		throttleSprite.setScaleX(Global.grScaleX);
		throttleSprite.setScaleY(Global.grScaleY);
		addChild(throttleSprite);
		
		// These labels are shown only when gfControl is false, which is when item_control shows
		// its tilt image. actionControl applies the same rule after each tap.
		if(Global.gfControl){
			throttleSprite.setVisible(false);
			altitudeSprite.setVisible(false);
		}
		else{
			throttleSprite.setVisible(true);
			altitudeSprite.setVisible(true);
		}
		
		backSprite = CCSprite.sprite("back.png");
		
		item_back = CCMenuItemSprite.item(backSprite, backSprite, this, "actionBack");
		item_back.setPosition(Global.grWindowWidth*0.1f, Global.grWindowHeight*0.1f);
		item_back.setScaleX(Global.grScaleX);
		item_back.setScaleY(Global.grScaleY);
		
		// Index 0 means on, so gfMusic true shows on.png and false shows off.png. Each tap flips
		// both the toggle's image and the flag, so they stay paired only because this initial
		// index matches the flag.
		item_music = CCMenuItemToggle.item(this, "actionMusic",
				CCMenuItemImage.item("on.png", "on_d.png"),
				CCMenuItemImage.item("off.png", "off_d.png"));
		item_music.setPosition(Global.grWindowWidth*0.65f, Global.grWindowHeight*0.74f);
		item_music.setScaleX(Global.grScaleX);
		item_music.setScaleY(Global.grScaleY);
		if(Global.gfMusic)
			item_music.setSelectedIndex(0);
		else
			item_music.setSelectedIndex(1);
		
		item_effects = CCMenuItemToggle.item(this, "actionEffects",
				CCMenuItemImage.item("on.png", "on_d.png"),
				CCMenuItemImage.item("off.png", "off_d.png"));
		item_effects.setPosition(Global.grWindowWidth*0.65f, Global.grWindowHeight*0.59f);
		item_effects.setScaleX(Global.grScaleX);
		item_effects.setScaleY(Global.grScaleY);
		if(Global.gfEffects)
			item_effects.setSelectedIndex(0);
		else
			item_effects.setSelectedIndex(1);
		
		item_invert = CCMenuItemToggle.item(this, "actionInvert", 
				CCMenuItemImage.item("on.png", "on_d.png"),
				CCMenuItemImage.item("off.png", "off_d.png"));
		item_invert.setPosition(Global.grWindowWidth*0.65f, Global.grWindowHeight*0.44f);
		item_invert.setScaleX(Global.grScaleX);
		item_invert.setScaleY(Global.grScaleY);
		if(Global.gfInvert)
			item_invert.setSelectedIndex(0);
		else
			item_invert.setSelectedIndex(1);
		
		item_control = CCMenuItemToggle.item(this, "actionControl",
				CCMenuItemImage.item("left.png", "left_d.png"),
				CCMenuItemImage.item("tilt.png", "tilt_d.png"));
		item_control.setPosition(Global.grWindowWidth*0.65f, Global.grWindowHeight*0.29f);
		item_control.setScaleX(Global.grScaleX);
		item_control.setScaleY(Global.grScaleY);
		if(Global.gfControl)
			item_control.setSelectedIndex(0);
		else
			item_control.setSelectedIndex(1);

		// The menu is moved to (0,0) so that the item positions above are measured from the
		// layer's bottom-left corner.
		main_menu = CCMenu.menu(item_back, item_music, item_effects, item_invert, item_control);
		
		main_menu.setPosition(0, 0);
		addChild(main_menu);				
	}

	public void actionBack(Object sender) {
		CCScene scene = CCScene.node();
		scene.addChild(new HelloWorld());
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.6f, scene, ccColor3B.ccBLACK));
	}
	
	/**
	 * The flag is flipped first and then acted on. Turning it off stops the music, and turning it
	 * on starts the fire_burn_alternative_melody raw resource, so the new state is heard at once.
	 */
	public void actionMusic(Object sender){
		Global.gfMusic = !Global.gfMusic;
        if(!Global.gfMusic)
        	Global.g_GameUtils.stopBackgroundMusic();
        else
        	Global.g_GameUtils.playBackgroundMusic(R.raw.fire_burn_alternative_melody);
	}
	
	/**
	 * Only the flag changes here; GameUtils.playSoundEffect checks it.
	 */
	public void actionEffects(Object sender){
		Global.gfEffects = !Global.gfEffects;
	}
	
	/**
	 * Only the flag changes; nothing else on this screen depends on it besides the toggle's own
	 * image.
	 */
	public void actionInvert(Object sender){
		Global.gfInvert = !Global.gfInvert;
	}
	
	/**
	 * Flips gfControl, then reapplies the visibility rule from init. True (left image) hides the
	 * altitude and throttle labels, and false (tilt image) shows them.
	 */
	public void actionControl(Object sender){
		Global.gfControl = !Global.gfControl;
		if(Global.gfControl){
			throttleSprite.setVisible(false);
			altitudeSprite.setVisible(false);
		}
		else{
			throttleSprite.setVisible(true);
			altitudeSprite.setVisible(true);
		}
	}
}
