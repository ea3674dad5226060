// Stand-in for the cocos2d-android engine's CCFadeTransition: a scene that, once its duration has
// passed, makes the given scene the running one. It draws no fade.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;

public class CCFadeTransition extends CCScene {
    private final CCScene inScene;

    public CCFadeTransition(float duration, CCScene scene) {
        inScene = scene;
        schedule("finish", duration);
    }

    public CCFadeTransition(float duration, CCScene scene, ccColor3B color) {
        // color is ignored; the engine fades through it.
        this(duration, scene);
    }

    public void finish(float dt) {
        unschedule("finish");
        CCDirector.sharedDirector().replaceScene(inScene);
    }
}
