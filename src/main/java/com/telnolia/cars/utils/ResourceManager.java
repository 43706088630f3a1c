/*
 * Holds the engine handles, fonts, sounds and textures the game shares, through one eagerly
 * created instance. prepareManager must run first: it sets asset base paths, records the engine,
 * activity, camera and vertex buffer manager, and loads the audio and fonts. The texture helpers
 * depend on the texture manager, options and activity it stores. Each screen then has a load
 * method that creates one atlas per image, binds the image at the atlas origin and uploads the
 * atlases, and an unload method that frees those atlases. Callers read the public region, font and
 * sound fields directly between a load and its unload.
 */
package com.telnolia.cars.utils;

import com.telnolia.cars.CarsActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class ResourceManager {

    /**
     * Built during class initialisation, so getInstance never returns null, but every other field
     * stays null until prepareManager and the matching load method run.
     */
    private final static ResourceManager INSTANCE = new ResourceManager();

    /**
     * Public and read directly as resManager.engine by SceneManager, besides being returned by
     * getEngine.
     */
    public Engine engine;
    private CarsActivity activity;
    private MovingCamera camera;
    private VertexBufferObjectManager vbm;

    private TextureManager textureManager;
    /**
     * Set to bilinear filtering in prepareManager and applied to every atlas that createAtlas
     * builds.
     */
    private TextureOptions textureOptions;

    private ITexture font150Texture;
    private ITexture font75Texture;
    public IFont font150;
    public IFont font75;

    private BitmapTextureAtlas splashAtlas;
    private BitmapTextureAtlas splashCar1Atlas;
    private BitmapTextureAtlas splashCar2Atlas;
    private BitmapTextureAtlas dotAtlas;
    public TextureRegion splashRegion;
    public TextureRegion splashCar1Region;
    public TextureRegion splashCar2Region;
    public TextureRegion dotRegion;

    private BitmapTextureAtlas lane3Atlas;
    private BitmapTextureAtlas lane4Atlas;
    private BitmapTextureAtlas car1Atlas;
    private BitmapTextureAtlas car2Atlas;
    private BitmapTextureAtlas positiveAtlas;
    private BitmapTextureAtlas negativeAtlas;
    private BitmapTextureAtlas gamePauseAtlas;
    public ITextureRegion lane3Region;
    public ITextureRegion lane4Region;
    public ITextureRegion car1Region;
    public ITextureRegion car2Region;
    /**
     * Tiled regions split their atlas into frames: positive and negative hold two frames side by
     * side, and the music regions hold two frames stacked.
     */
    public ITiledTextureRegion positiveRegion;
    public ITiledTextureRegion negativeRegion;
    public ITextureRegion gamePauseRegion;

    private BitmapTextureAtlas menuTitleAtlas;
    private BitmapTextureAtlas menuPlayAtlas;
    private BitmapTextureAtlas menuLeaderAtlas;
    private BitmapTextureAtlas menuStarAtlas;
    private BitmapTextureAtlas menuMusicAtlas;
    private BitmapTextureAtlas menuAdsAtlas;
    public ITextureRegion menuTitleRegion;
    public ITextureRegion menuPlayRegion;
    public ITextureRegion menuLeaderRegion;
    public ITextureRegion menuStarRegion;
    public ITiledTextureRegion menuMusicRegion;
    public ITextureRegion menuAdsRegion;

    private BitmapTextureAtlas overTitleAtlas;
    private BitmapTextureAtlas overReplayAtlas;
    private BitmapTextureAtlas overHomeAtlas;
    private BitmapTextureAtlas overStarAtlas;
    private BitmapTextureAtlas overMusicAtlas;
    private BitmapTextureAtlas overAdsAtlas;
    public TextureRegion overTitleRegion;
    public TextureRegion overReplayRegion;
    public TextureRegion overHomeRegion;
    public TextureRegion overStarRegion;
    public TiledTextureRegion overMusicRegion;
    public TextureRegion overAdsRegion;

    private BitmapTextureAtlas pauseTitleAtlas;
    private BitmapTextureAtlas pauseHomeAtlas;
    private BitmapTextureAtlas pauseResumeAtlas;
    public ITextureRegion pauseTitleRegion;
    public ITextureRegion pauseHomeRegion;
    public ITextureRegion pauseResumeRegion;

    private BitmapTextureAtlas selectTitleAtlas;
    private BitmapTextureAtlas select1Atlas;
    private BitmapTextureAtlas select2Atlas;
    public ITextureRegion selectTitleRegion;
    public ITextureRegion select1Region;
    public ITextureRegion select2Region;

    private BitmapTextureAtlas rateBGAtlas;
    private BitmapTextureAtlas rateStarAtlas;
    private BitmapTextureAtlas rateCancelAtlas;
    public ITextureRegion rateBGRegion;
    public ITextureRegion rateStarRegion;
    public ITextureRegion rateCancelRegion;

    public Music music;
    public Sound soundPositive;
    public Sound soundNegative;

    /**
     * Each atlas is sized to hold exactly one image placed at 0,0, so the width and height passed
     * must be at least that image's pixel size, for example 104 by 188 for a car.
     */
    private BitmapTextureAtlas createAtlas(int width, int height) {
        return new BitmapTextureAtlas(textureManager, width, height, textureOptions);
    }

    /**
     * The image is placed at the atlas origin, and its path is relative to the "gfx/" base set in
     * prepareManager, so "game/car1.png" is read from gfx/game/car1.png. What is returned is the
     * result of setAssetPath(path) on the created region.
     */
    private TextureRegion createFromAssets(BitmapTextureAtlas textureAtlas, String path) {
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, path, 0, 0).setAssetPath(path);
    }

    private ResourceManager() {

    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before any load method, because createAtlas and createFromAssets use the
     * textureManager, textureOptions and activity stored here.
     */
    public void prepareManager(final Engine _engine, final CarsActivity _activity, final MovingCamera _camera,
                               final VertexBufferObjectManager _vbm) {

        // These base paths are static settings of the factories and prefix every later asset name:
        // graphics come from gfx/, and music and sounds come from mfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        SoundFactory.setAssetBasePath("mfx/");
        MusicFactory.setAssetBasePath("mfx/");

        engine = _engine;
        activity = _activity;
        camera = _camera;
        vbm = _vbm;

        textureManager = activity.getTextureManager();
        textureOptions = TextureOptions.BILINEAR;

        // If an audio file fails to open, the exception is printed and the audio fields after it
        // stay null; for example, if positive.mp3 fails, music is set and looping but both sounds
        // stay null. Font loading still proceeds.
        try {
            music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "music.mp3");
            // Looping is set once here, so every later play of music repeats until it is stopped.
            music.setLooping(true);
            soundPositive = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "positive.mp3");
            soundNegative = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "negative.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each font gets its own 512 by 512 atlas, into which glyphs are rasterised at 150 and 75
        // pixels, antialiased and white, so text renders white unless a caller changes its colour.
        font150Texture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        font75Texture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        // Font files are read through activity.getAssets, so the "gfx/" base path does not apply
        // and the path starts at the assets root.
        font150 = FontFactory.createFromAsset(activity.getFontManager(), font150Texture, activity.getAssets(), "font/Rajdhani-Regular.ttf", 150, true, Color.WHITE_ARGB_PACKED_INT);
        font75 = FontFactory.createFromAsset(activity.getFontManager(), font75Texture, activity.getAssets(), "font/Rajdhani-Medium.ttf", 75, true, Color.WHITE_ARGB_PACKED_INT);
        // load uploads each font's texture, so text can be drawn with these fonts once this method
        // returns.
        font150.load();
        font75.load();
    }

    public Engine getEngine() {
        return engine;
    }

    public CarsActivity getActivity() {
        return activity;
    }

    public MovingCamera getCamera() {
        return camera;
    }

    public VertexBufferObjectManager getVbm() {
        return vbm;
    }

    /**
     * Splash screen images. The car images are the same files loadGameResources uses, but each
     * method builds its own atlases, so the cars are uploaded twice while both sets are loaded.
     */
    public void loadSplashResources() {
        //AtlasWidthHeight
        splashAtlas = createAtlas(720, 1280);
        splashCar1Atlas = createAtlas(104, 188);
        splashCar2Atlas = createAtlas(104, 188);
        dotAtlas = createAtlas(42, 42);

        // Path + File Name
        splashRegion = createFromAssets(splashAtlas, "splash/splash.png");
        splashCar1Region = createFromAssets(splashCar1Atlas, "game/car1.png");
        splashCar2Region = createFromAssets(splashCar2Atlas, "game/car2.png");
        dotRegion = createFromAssets(dotAtlas, "game/dot.png");

        // The regions are created before load, so each atlas already holds its bitmap source when
        // it is uploaded.
        splashAtlas.load();
        splashCar1Atlas.load();
        splashCar2Atlas.load();
        dotAtlas.load();
    }

    /**
     * Frees the three splash atlases and clears their regions once the splash screen is no longer
     * shown.
     */
    public void unloadSplashResources() {
        splashAtlas.unload();
        splashCar1Atlas.unload();
        splashCar2Atlas.unload();

        splashRegion = null;
        splashCar1Region = null;
        splashCar2Region = null;
    }

    /**
     * Each call creates new atlas objects, so calls must alternate with unloadGameResources; a
     * second load without an unload leaves the earlier atlases uploaded with no field referring to
     * them.
     */
    public void loadGameResources() {
        //AtlasWidthHeight
        lane3Atlas = createAtlas(720, 1280);
        lane4Atlas = createAtlas(720, 1280);
        car1Atlas = createAtlas(104, 188);
        car2Atlas = createAtlas(104, 188);
        // 210 by 105 holds two 105 by 105 frames side by side, which matches the 2 columns and 1
        // row passed to createTiledFromAsset below.
        positiveAtlas = createAtlas(210, 105);
        negativeAtlas = createAtlas(210, 105);
        gamePauseAtlas = createAtlas(48, 97);

        // Path + File Name
        lane3Region = createFromAssets(lane3Atlas, "game/lane3.png");
        lane4Region = createFromAssets(lane4Atlas, "game/lane4.png");
        car1Region = createFromAssets(car1Atlas, "game/car1.png");
        car2Region = createFromAssets(car2Atlas, "game/car2.png");
        // Tiled regions are created directly through the factory rather than through
        // createFromAssets, so setAssetPath is not called on them.
        positiveRegion = BitmapTextureAtlasTextureRegionFactory.
                createTiledFromAsset(positiveAtlas, activity, "game/positive.png", 0, 0, 2, 1);
        negativeRegion = BitmapTextureAtlasTextureRegionFactory.
                createTiledFromAsset(negativeAtlas, activity, "game/negative.png", 0, 0, 2, 1);
        gamePauseRegion = createFromAssets(gamePauseAtlas, "game/pause.png");

        lane3Atlas.load();
        lane4Atlas.load();
        car1Atlas.load();
        car2Atlas.load();
        positiveAtlas.load();
        negativeAtlas.load();
        gamePauseAtlas.load();
    }

    /**
     * After this call the region fields read as null until loadGameResources runs again.
     */
    public void unloadGameResources() {
        lane3Atlas.unload();
        lane4Atlas.unload();
        car1Atlas.unload();
        car2Atlas.unload();
        positiveAtlas.unload();
        negativeAtlas.unload();
        gamePauseAtlas.unload();

        lane3Region = null;
        lane4Region = null;
        car1Region = null;
        car2Region = null;
        positiveRegion = null;
        negativeRegion = null;
        gamePauseRegion = null;
    }

    /**
     * Main menu images; the music icon is tiled so that it can show either of its two frames.
     */
    public void loadMenuResources() {
        //AtlasWidthHeight
        menuTitleAtlas = createAtlas(444, 113);
        menuPlayAtlas = createAtlas(234, 234);
        menuLeaderAtlas = createAtlas(114, 114);
        menuStarAtlas = createAtlas(114, 114);
        // 114 by 228 holds two 114 by 114 frames stacked vertically, which matches the 1 column
        // and 2 rows given when the region is created.
        menuMusicAtlas = createAtlas(114, 228);
        menuAdsAtlas = createAtlas(114, 114);

        // Path + File Name
        menuTitleRegion = createFromAssets(menuTitleAtlas, "menu/2_cars.png");
        menuPlayRegion = createFromAssets(menuPlayAtlas, "menu/play.png");
        menuLeaderRegion = createFromAssets(menuLeaderAtlas, "menu/leaderboard.png");
        menuStarRegion = createFromAssets(menuStarAtlas, "menu/star.png");
        menuMusicRegion = BitmapTextureAtlasTextureRegionFactory.
                createTiledFromAsset(menuMusicAtlas, activity, "menu/music.png", 0, 0, 1, 2);
        menuAdsRegion = createFromAssets(menuAdsAtlas, "menu/no_ads.png");

        menuTitleAtlas.load();
        menuPlayAtlas.load();
        menuLeaderAtlas.load();
        menuStarAtlas.load();
        menuMusicAtlas.load();
        menuAdsAtlas.load();
    }

    public void unloadMenuResources() {
        menuTitleAtlas.unload();
        menuPlayAtlas.unload();
        menuLeaderAtlas.unload();
        menuStarAtlas.unload();
        menuMusicAtlas.unload();
        menuAdsAtlas.unload();

        menuTitleRegion = null;
        menuPlayRegion = null;
        menuLeaderRegion = null;
        menuStarRegion = null;
        menuMusicRegion = null;
        menuAdsRegion = null;
    }

    /**
     * Game-over images. The star, music and no-ads images reuse files from the menu folder but are
     * decoded into their own atlases, so this screen and the menu load and unload independently.
     */
    public void loadOverResources() {
        //AtlasWidthHeight
        overTitleAtlas = createAtlas(557, 81);
        overReplayAtlas = createAtlas(234, 234);
        overHomeAtlas = createAtlas(113, 113);
        overStarAtlas = createAtlas(114, 114);
        overMusicAtlas = createAtlas(114, 228);
        overAdsAtlas = createAtlas(114, 114);

        // Path + File Name
        overTitleRegion = createFromAssets(overTitleAtlas, "over/game_over.png");
        overReplayRegion = createFromAssets(overReplayAtlas, "over/replay.png");
        overHomeRegion = createFromAssets(overHomeAtlas, "over/home.png");
        overStarRegion = createFromAssets(overStarAtlas, "menu/star.png");
        overMusicRegion = BitmapTextureAtlasTextureRegionFactory.
                createTiledFromAsset(overMusicAtlas, activity, "menu/music.png", 0, 0, 1, 2);
        overAdsRegion = createFromAssets(overAdsAtlas, "menu/no_ads.png");

        overTitleAtlas.load();
        overReplayAtlas.load();
        overHomeAtlas.load();
        overStarAtlas.load();
        overMusicAtlas.load();
        overAdsAtlas.load();
    }

    /**
     * Unloads the six game-over atlases, then clears the atlas fields.
     */
    public void unloadOverResources() {
        overTitleAtlas.unload();
        overReplayAtlas.unload();
        overHomeAtlas.unload();
        overStarAtlas.unload();
        overMusicAtlas.unload();
        overAdsAtlas.unload();

        overTitleAtlas = null;
        overReplayAtlas = null;
        overHomeAtlas = null;
        overStarAtlas = null;
        overMusicAtlas = null;
        overAdsAtlas = null;
    }

    /**
     * Pause overlay: a title plus two 164 by 164 buttons, each in its own atlas.
     */
    public void loadPauseResources() {
        //AtlasWidthHeight
        pauseTitleAtlas = createAtlas(442, 113);
        pauseHomeAtlas = createAtlas(164, 164);
        pauseResumeAtlas = createAtlas(164, 164);

        // Path + File Name
        pauseTitleRegion = createFromAssets(pauseTitleAtlas, "pause/pause.png");
        pauseHomeRegion = createFromAssets(pauseHomeAtlas, "pause/home.png");
        pauseResumeRegion = createFromAssets(pauseResumeAtlas, "pause/resume.png");

        pauseTitleAtlas.load();
        pauseHomeAtlas.load();
        pauseResumeAtlas.load();
    }

    /**
     * Frees the pause atlases and clears their regions once the pause overlay is no longer shown.
     */
    public void unloadPauseResources() {
        pauseTitleAtlas.unload();
        pauseHomeAtlas.unload();
        pauseResumeAtlas.unload();

        pauseTitleRegion = null;
        pauseHomeRegion = null;
        pauseResumeRegion = null;
    }

    /**
     * Lane selection images; the title reuses menu/2_cars.png but gets its own atlas, separate
     * from the menu's.
     */
    public void loadSelectionResources() {
        //AtlasWidthHeight
        selectTitleAtlas = createAtlas(444, 113);
        select1Atlas = createAtlas(392, 140);
        select2Atlas = createAtlas(392, 140);

        // Path + File Name
        selectTitleRegion = createFromAssets(selectTitleAtlas, "menu/2_cars.png");
        select1Region = createFromAssets(select1Atlas, "lane/single.png");
        select2Region = createFromAssets(select2Atlas, "lane/double.png");

        selectTitleAtlas.load();
        select1Atlas.load();
        select2Atlas.load();
    }

    public void unloadSelectionResources() {
        selectTitleAtlas.unload();
        select1Atlas.unload();
        select2Atlas.unload();

        selectTitleRegion = null;
        select1Region = null;
        select2Region = null;
    }

    /**
     * Rating dialog: a 720 by 580 background plus two 150 by 150 buttons.
     */
    public void loadRateResources() {
        //AtlasWidthHeight
        rateBGAtlas = createAtlas(720, 580);
        rateStarAtlas = createAtlas(150, 150);
        rateCancelAtlas = createAtlas(150, 150);

        // Path + File Name
        rateBGRegion = createFromAssets(rateBGAtlas, "rate/rate_bg.png");
        rateStarRegion = createFromAssets(rateStarAtlas, "rate/rate.png");
        rateCancelRegion = createFromAssets(rateCancelAtlas, "rate/cancel.png");

        rateBGAtlas.load();
        rateStarAtlas.load();
        rateCancelAtlas.load();
    }

    /**
     * Frees the rating atlases; the region fields read as null until loadRateResources runs again.
     */
    public void unloadRateResources() {
        rateBGAtlas.unload();
        rateStarAtlas.unload();
        rateCancelAtlas.unload();

        rateBGRegion = null;
        rateStarRegion = null;
        rateCancelRegion = null;
    }
}
