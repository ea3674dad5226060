// Stand-in for the cocos2d-android engine's CCNode: keeps its children, its position, scale,
// rotation and visibility, and its schedules, which the director ticks. It draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private int zOrder;
    private CGPoint position = CGPoint.make(0, 0);
    private float scaleX = 1, scaleY = 1, rotation;
    private boolean visible = true;
    protected CGSize contentSize = CGSize.make(0, 0);
    /** Selector name to {interval, seconds elapsed since its last call}. */
    private final Map<String, float[]> schedules = new LinkedHashMap<String, float[]>();

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    /** Children are kept in z order, a new child after those of the same z. */
    public void addChild(CCNode child, int z) {
        child.zOrder = z;
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) i--;
        children.add(i, child);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = CGPoint.make(x, y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    /** From the next frame on, the director calls the public method selector(float) every interval. */
    public void schedule(String selector, float interval) {
        schedules.put(selector, new float[] {interval, 0});
    }

    public void unschedule(String selector) {
        schedules.remove(selector);
    }

    /** Called by the director each frame on every node of the running scene. */
    public void tick(float dt) {
        for (Map.Entry<String, float[]> schedule : new ArrayList<Map.Entry<String, float[]>>(schedules.entrySet())) {
            float[] s = schedule.getValue();
            if (schedules.get(schedule.getKey()) != s) continue;    // unscheduled meanwhile
            // Keeps the overshoot past the interval, unlike the engine, which resets elapsed to 0:
            // with interval 0.5 and dt 0.4, the second call comes at 1.2 here but at 1.6 there.
            s[1] += dt;
            if (s[1] >= s[0]) {
                float elapsed = s[1];
                s[1] -= s[0];
                invoke(this, schedule.getKey(), float.class, elapsed);
            }
        }
        for (CCNode child : new ArrayList<CCNode>(children)) child.tick(dt);
    }

    public void onEnter() {
        for (CCNode child : new ArrayList<CCNode>(children)) child.onEnter();
    }

    public void onExit() {
        for (CCNode child : new ArrayList<CCNode>(children)) child.onExit();
    }

    /** Calls target's public method named selector, as the engine's selectors do. */
    protected static void invoke(Object target, String selector, Class<?> type, Object arg) {
        try {
            target.getClass().getMethod(selector, type).invoke(target, arg);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
