// Stand-in for the cocos2d-x engine's Java side: an Activity whose content is the game's GLSurfaceView.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private GLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new GLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	public GLSurfaceView getGLSurfaceView() {
		return mGLSurfaceView;
	}
}
