/*
 * Switches the engine between the splash and game scenes, pairing each scene's creation with
 * loading its textures through ResourceManager and each disposal with unloading them. The current
 * scene is recorded for callers, and the splash and game scenes are held so they can be disposed
 * later.
 */
package com.telnolia.cars.utils;

import com.telnolia.cars.scenes.GameScene;
import com.telnolia.cars.scenes.SplashScene;

public class SceneManager {

    private final static SceneManager INSTANCE = new SceneManager();
    private final static ResourceManager resManager = ResourceManager.getInstance();

    private BaseScene currentScene;
    private BaseScene splashScene;
    private BaseScene gameScene;

    private SceneManager() {
    }

    /**
     * resManager.engine stays null until prepareManager runs, so that call must come first.
     */
    public void setScene(BaseScene scene) {
        resManager.engine.setScene(scene);
        currentScene = scene;
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    public void createSplashScene() {
        // Resources are loaded before the scene is constructed, so the region fields are already
        // set when it is built.
        resManager.loadSplashResources();
        splashScene = new SplashScene();
        setScene(splashScene);
    }

    /**
     * Expects createSplashScene to have run; if splashScene is null, disposeScene throws a
     * NullPointerException.
     */
    public void disposeLoadingScene() {
        resManager.unloadSplashResources();
        splashScene.disposeScene();
        splashScene = null;
    }

    public void createGameScene() {
        resManager.loadGameResources();
        gameScene = new GameScene();
        setScene(gameScene);
    }

    public void disposeGameScene() {
        resManager.unloadGameResources();
        gameScene.disposeScene();
        gameScene = null;
    }
}
