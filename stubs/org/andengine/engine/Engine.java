// Stand-in for AndEngine (no GL): ticks scene and camera on the main looper, runs the draw pass, dispatches touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera mCamera;
	private final long mFrameMilliseconds;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final GLState mGLState = new GLState();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = this::onTickUpdate;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMilliseconds;

	public Engine(EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mFrameMilliseconds = Math.round(1000f / pFramesPerSecond);
	}

	/**
	 * Frames are posted on the main looper here, whereas AndEngine ticks on its own update thread
	 * and draws on the GL thread.
	 */
	public void start() {
		if (mRunning) return;
		mRunning = true;
		mLastTickMilliseconds = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, mFrameMilliseconds);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** Runs at the start of the next frame, before the scene's update. */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * Runs what was queued for the update thread, updates the scene, then the camera; draws the
	 * scene (an update may have swapped it), then the HUD.
	 */
	private void onTickUpdate() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastTickMilliseconds) / 1000f;
		mLastTickMilliseconds = now;
		ArrayList<Runnable> runnables = new ArrayList<>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) runnable.run();
		if (mScene != null) mScene.onUpdate(secondsElapsed);
		mCamera.onUpdate(secondsElapsed);
		if (mScene != null) mScene.onDraw(mGLState, mCamera);
		if (mCamera.hasHUD()) mCamera.getHUD().onDraw(mGLState, mCamera);
		if (mRunning) mHandler.postDelayed(mFrame, mFrameMilliseconds);
	}

	/** View pixels (y down) to camera units (y up): to the HUD in camera coordinates, else to the scene in scene coordinates. */
	public boolean onTouchEvent(MotionEvent pMotionEvent, int pViewWidth, int pViewHeight) {
		int index = pMotionEvent.getActionIndex();
		int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) action = TouchEvent.ACTION_DOWN;
		if (action == MotionEvent.ACTION_POINTER_UP) action = TouchEvent.ACTION_UP;
		float width = mCamera.getWidth(), height = mCamera.getHeight();
		float x = pMotionEvent.getX(index) / pViewWidth * width;
		float y = (1 - pMotionEvent.getY(index) / pViewHeight) * height;
		TouchEvent touchEvent = TouchEvent.obtain(x, y, action, pMotionEvent.getPointerId(index), pMotionEvent);
		if (mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(touchEvent)) return true;
		if (mScene != null) {
			touchEvent.set(x + mCamera.getXMin(), y + mCamera.getYMin());
			mScene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}

	public void setScene(Scene pScene) { mScene = pScene; }
	public Camera getCamera() { return mCamera; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
