package org.DrariVik;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.apperhand.device.android.AndroidSDKProvider;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Hosts the cocos2d GL view and forwards activity lifecycle events to the shared director and the
 * sound helper.
 */
public class AirFire extends Activity{
	private CCGLSurfaceView mGLSurfaceView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before the window is configured; title and fullscreen flags below must still be set
		// before setContentView.
		AndroidSDKProvider.initSDK(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		// attaching the cocos2d view to the window
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// attaching the OpenGL View to a window, for indirect manipulation
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		// The first scene is LogoScene, which hands over to HelloWorld after one second. Back from
		// the background, onStart runs again and the scene that is running goes on.
		if (CCDirector.sharedDirector().getRunningScene() == null) {
			CCScene scene = CCScene.node();
			scene.addChild(new LogoScene());
			CCDirector.sharedDirector().runWithScene(scene);
		}

	}
	
	@Override
	protected void onDestroy() {
		// the sound helper only exists once the main menu has been shown
		if (Global.g_GameUtils != null)
			Global.g_GameUtils.releaseAll();
		super.onDestroy();
		// The director is ended after super.onDestroy, once the sound helper has already been
		// released.
		CCDirector.sharedDirector().end();

	}
	
	@Override
	protected void onPause() {
		// Releases every sound and effect on pause, so onResume does not restart music by itself.
		if (Global.g_GameUtils != null)
			Global.g_GameUtils.releaseAll();
		super.onPause();
		// don't forget to call "super.onPause()"
		CCDirector.sharedDirector().onPause();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Important: don't forget to call "super.onResume()"
		CCDirector.sharedDirector().onResume();
	}
}
