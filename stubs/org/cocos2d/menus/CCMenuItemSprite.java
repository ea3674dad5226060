// Stand-in for the cocos2d-android engine's CCMenuItemSprite: a menu item the size of its normal
// image; it draws neither image.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCMenuItem {
    protected CCMenuItemSprite(CCSprite normalImage, CCSprite selectedImage, Object target, String selector) {
        super(target, selector);
        // selectedImage is dropped; cocos2d's item shows it while selected.
        contentSize = normalImage.getContentSize();
    }

    public static CCMenuItemSprite item(CCSprite normalImage, CCSprite selectedImage, Object target, String selector) {
        return new CCMenuItemSprite(normalImage, selectedImage, target, selector);
    }
}
