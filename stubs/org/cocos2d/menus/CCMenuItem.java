// Stand-in for the cocos2d-android engine's CCMenuItem: activating it calls its target's public
// method named by its selector with the item as sender.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCMenuItem extends CCNode {
    private final Object target;
    private final String selector;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
    }

    public void activate() {
        // There is no enabled check here; cocos2d's item ignores activate when disabled.
        if (target != null) invoke(target, selector, Object.class, this);
    }

    /** The hit box: the position plus or minus half the size times the scale. */
    public boolean containsPoint(CGPoint point) {
        CGSize size = getContentSize();
        float width = size.width * getScaleX(), height = size.height * getScaleY();
        CGRect box = CGRect.make(getPosition().x - width / 2, getPosition().y - height / 2, width, height);
        return CGRect.containsPoint(box, point);
    }
}
