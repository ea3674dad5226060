// Stand-in for the cocos2d-android engine's CCMenuItemToggle: shows one of its items; activating
// it moves to the next one, wrapping, then calls its selector.
package org.cocos2d.menus;

import org.cocos2d.types.CGSize;

public class CCMenuItemToggle extends CCMenuItem {
    private final CCMenuItem[] items;
    private int selectedIndex;

    private CCMenuItemToggle(Object target, String selector, CCMenuItem... items) {
        super(target, selector);
        this.items = items;
    }

    public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
        return new CCMenuItemToggle(target, selector, items);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public CGSize getContentSize() {
        return items[selectedIndex].getContentSize();
    }

    @Override
    public void activate() {
        selectedIndex = (selectedIndex + 1) % items.length;
        super.activate();
    }
}
