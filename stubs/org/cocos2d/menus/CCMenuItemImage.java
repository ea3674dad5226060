// Stand-in for the cocos2d-android engine's CCMenuItemImage: a menu item whose normal and selected
// images are loaded from the app's assets.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {
    private CCMenuItemImage(String normalFile, String selectedFile, Object target, String selector) {
        super(CCSprite.sprite(normalFile), CCSprite.sprite(selectedFile), target, selector);
    }

    public static CCMenuItemImage item(String normalFile, String selectedFile) {
        return new CCMenuItemImage(normalFile, selectedFile, null, null);
    }

    public static CCMenuItemImage item(String normalFile, String selectedFile, Object target, String selector) {
        return new CCMenuItemImage(normalFile, selectedFile, target, selector);
    }
}
