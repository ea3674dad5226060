// Stand-in for the cocos2d-android engine's CCDirector: runs the scenes and, on the main looper
// about 60 times a second, ticks the schedules of the running scene. It draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final long FRAME_MILLIS = 16;
    private static CCDirector sharedDirector_;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CCGLSurfaceView view;
    private CCScene runningScene;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastFrame) / 1000.0f;
            lastFrame = now;
            handler.postDelayed(this, FRAME_MILLIS);
            if (runningScene != null) runningScene.tick(dt);
        }
    };

    public static CCDirector sharedDirector() {
        if (sharedDirector_ == null) sharedDirector_ = new CCDirector();
        return sharedDirector_;
    }

    public void attachInView(CCGLSurfaceView view) {
        this.view = view;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    /** The view's size, or the display's while the view is not laid out yet. */
    public CGSize winSize() {
        if (view.getWidth() > 0) return CGSize.make(view.getWidth(), view.getHeight());
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    /** A view point (origin top left) as a GL point (origin bottom left). */
    public CGPoint convertToGL(CGPoint point) {
        return CGPoint.make(point.x, winSize().height - point.y);
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
        onResume();
    }

    /**
     * Switches scenes at once, calling onExit and onEnter here; the engine instead switches at the
     * start of its next drawn frame.
     */
    public void replaceScene(CCScene scene) {
        if (runningScene != null) runningScene.onExit();
        runningScene = scene;
        scene.onEnter();
    }

    public void onPause() {
        handler.removeCallbacks(frame);
    }

    public void onResume() {
        handler.removeCallbacks(frame);
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    public void end() {
        onPause();
        if (runningScene != null) runningScene.onExit();
        runningScene = null;
    }
}
