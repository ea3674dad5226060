// Stand-in for the cocos2d-android engine's CCGLSurfaceView: a plain view, no GL, that hands its
// touches to the visible touch-enabled layers of the running scene.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<CCLayer> layers = new ArrayList<CCLayer>();
        CCScene scene = CCDirector.sharedDirector().getRunningScene();
        if (scene != null) collectLayers(scene, layers);
        for (CCLayer layer : layers) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    layer.ccTouchesBegan(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    layer.ccTouchesMoved(event);
                    break;
                // Cancel also lands here; the engine sends it to ccTouchesCancelled.
                default:
                    layer.ccTouchesEnded(event);
            }
        }
        return true;
    }

    private static void collectLayers(CCNode node, List<CCLayer> layers) {
        if (!node.getVisible()) return;
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) layers.add((CCLayer) node);
        for (CCNode child : node.getChildren()) collectLayers(child, layers);
    }
}
