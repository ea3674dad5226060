// Stand-in for the cocos2d-android engine's CCMenu: a touch-enabled layer that holds its items at
// their own positions and activates the visible item that a touch ends on.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
    private CCMenu(CCMenuItem... items) {
        isTouchEnabled_ = true;
        for (CCMenuItem item : items) addChild(item);
    }

    public static CCMenu menu(CCMenuItem... items) {
        return new CCMenu(items);
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        // This acts on the touch's end alone; cocos2d's CCMenu activates the item that the touch
        // began on.
        CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
        for (CCNode child : getChildren()) {
            CCMenuItem item = (CCMenuItem) child;
            if (item.getVisible() && item.containsPoint(point)) {
                item.activate();
                return true;
            }
        }
        return false;
    }
}
