/*
 * Holds the state the whole game shares and switches between the menu, ten levels and a results
 * screen. Every screen, stage and pooled actor is a public field that other classes read and write
 * directly, so a level's actors live here rather than in the stage that shows them. A switch is
 * requested with setScreen(int), which defers to showScreen on a later frame. showScreen runs
 * disposeAll and frees the assets, then builds a fresh screen and stage pair. The popLabels pool
 * also acts as a text printer: the draw methods search slots 10 and up, while the *At methods
 * write a fixed slot.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Texture;
import java.text.DecimalFormat;

/**
 * Extends libGDX Game, whose setScreen(Screen) hides the old screen and shows the new one. The int
 * overload below is a separate, deferred entry point.
 */
public class GameApp extends Game {    
    /**
     * Set once in the constructor and public so screens can reach ads, scores and achievements.
     */
    public Platform platform;    
    public GameApp(Platform platform) {    	
    	// A null platform falls back to a DesktopPlatform, so platform is never null after
    	// construction.
    	this.platform = (platform==null)?new DesktopPlatform():platform;
    }

    //Estados posibles (constantes)
    public final int STATE_LOADING = 0;
    /**
     * These are instance constants rather than static ones, so they are read through a GameApp
     * reference such as game.STATE_PLAY.
     */
    public final int STATE_MENU = 1;
    public final int STATE_PLAY = 2;
    public final int STATE_PAUSE = 3;
    public final int STATE_OVER = 4;
    public final int STATE_HELP = 5;
    /**
     * These match the first index of PhraseLayout.phrases: 0 is English and 1 is Spanish.
     */
    public final int LANGUAGE_ENGLISH = 0;
    public final int LANGUAGE_SPANISH = 1;
    
    /**
     * This default only lasts until create() runs, which replaces it with the value read from progressStore.
     */
    public int language = LANGUAGE_SPANISH;
    /**
     * LevelStage's constructor sets both this and backdropState to its level number, so they name
     * the level built most recently.
     */
    public int currentLevel = 0;
    public int backdropState = 0;
    /**
     * LevelStage sets this to true and then calls backdrop.reset(level). The value left afterwards
     * decides between the flying and running assets and actors.
     */
    public boolean flyingLevel = true;
    /**
     * While this is true, LevelStage.act skips spawning and collision checks. A new level starts
     * paused, and start() pauses it again while the dialogue shows.
     */
    public boolean gamePaused = false;
    public boolean soundOn = true;
    public float shakeOffsetX = 0;
    public float shakeOffsetY = 0;
    public float speed = 0;
    public float gravity = 0;
    public float elapsed = 0;
	public double lastAdTime = 0;
	/**
	 * The pattern has no fraction part, so values are rounded to whole numbers, e.g. 12.6 becomes
	 * "13". The count of '#' does not cap the digits: 1234567 is printed in full.
	 */
	private DecimalFormat scoreFormat = new DecimalFormat( "######" ); //$NON-NLS-1$
	
	// Cuando es true se dibujan los rectangulos de colision
	public boolean showHitboxes = false;
	public boolean extraFlag = false;
	public boolean secondaryFlag = false;
	/**
	 * LevelStage's constructor resets this to false, so every level starts with its dialogue
	 * shown.
	 */
	public boolean dialogueHidden = false;
    
    public Stage stage;    
    /**
     * One asset holder is reused across levels. showScreen empties it before each switch, and each
     * LevelStage queues and assigns only what its own level needs.
     */
    public GameAssets resources;
    public ProgressStore progressStore;    
    public ShapeRenderer shapeRenderer;    
    public SaveData saveData;    
    public CollisionHandler collisionHandler;     
    
    public BackgroundActor loadingBackground;
    public ActionSequenceEffect gameOverEffect;        
    public ScoreSequence scoreTally;
    public OscillatingBar larva;
    public ActionButton[] buttons;
    public ScrollingBackdrop backdrop;
    public FadeOverlay helpOverlay;   
    
    /**
     * LevelStage's constructor gives these pools fixed sizes and fills them. Spawning reuses a
     * dead slot and never grows a pool.
     */
    public PopupSprite[] explosions;
    public PulsingSprite[] fireflies;
    public FloatingItem[] dandelionSeeds;
    /**
     * Levels create 30 of these. Slots 0 to 9 are written directly by drawNumberAt and
     * drawStringAt, and slots 10 to 29 are handed out by the free-slot search.
     */
    public TextPopup[] popLabels;
    public PlayerActor runningBee;
    public SlidingSprite[] leaves;
    public Bird[] wasps;
    public Obstacle[] salivaShots;
    public BeeActor flyingBee;
    public PlayerActor2[] spiders;
    public Enemy[] mosquitoes;
    public Boss boss;
    public GameStage ambientEffects;
    public SpeechBubble speechBubble;
    public ScoreHud scoreHud;
    
    public Player[] ants;
    public RisingObject[] honeyShots;
    public Jumper[] silkShots; 
    
    public DirectionPad touchPad;
    public DirectionPad fontLarge;
    public DirectionPad fontSmall;
    public DirectionPad fontScore;
    public DirectionPad fontInfo;
    public DirectionPad fontMessage;
    public DirectionPad fontButton;
    
    /**
     * Logical screen size, fixed in create() to 1024 by 600 to match the desktop window.
     */
    public float screenWidth;
    public float screenHeight;
    
    /**
     * Every destination of showScreen has a screen field and a stage field. After a switch only
     * the pair for the current destination is non-null, because disposeAll clears them all first.
     */
    public MainScreen2 menuScreen;
    public ObstacleSpawner terrain;
    public MainScreen menuStage;
    public GameScreen level1Screen;
    public Level1Stage level1Stage;
    public StageScreen level2Screen;
    public Level2Stage level2Stage;
    public GameScreen2 level3Screen;
    public Level3Stage level3Stage;
    public MenuScreen level4Screen;
    public Level4Stage level4Stage;
    public TitleScreen level5Screen;
    public Level5Stage level5Stage;
    public MenuScreen2 level6Screen;
    public Level6Stage level6Stage;
    public GameScreen3 level7Screen;
    public Level7Stage level7Stage;
    public GameScreen4 level8Screen;
    public Level8Stage level8Stage;
    public GameplayScreen level9Screen;
    public ResultScreen level10Screen;
    public Level9Stage level9Stage;
	public Level10Stage level10Stage;
    /**
     * This pair belongs to destination 99.
     */
    public MainListener resultsScreen;    
	public GameScreen5 resultsStage;

	/**
	 * Created in create(). disposeAll does not free it, so it stays loaded across every switch for
	 * BackgroundActor to draw.
	 */
	public Texture textureLoading;
	public com.badlogic.gdx.Preferences preferences;
	
    /**
     * Frees every level object and then the assets. Gdx.app.exit() asks the backend to leave its
     * loop, and System.exit(-1) ends the JVM at once with a nonzero status.
     */
    @Override
    public void dispose() {
    	this.disposeAll();
		this.resources.disposeAll();
		
		Gdx.app.exit();
		System.exit(-1);
    }
    
    /**
     * Only requests the exit. libGDX then calls dispose() on its way out, and that is where the
     * freeing happens.
     */
    public void quit() {
    	Gdx.app.exit();
    }
    
    /**
     * libGDX calls this once, after the GL context exists, so the texture and the ShapeRenderer
     * can only be made here and not in the constructor.
     */
    @Override
    public void create() {    	
		// These must be set before any screen is built, because StageScreen sizes its viewport
		// from them.
		screenWidth = 1024;
		screenHeight = 600;

		this.textureLoading = new Texture(Gdx.files.internal("images/fondos/Cargando.png"));  //$NON-NLS-1$
		this.textureLoading.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// ProgressStore gets this game, and the stored language is read from it at the end of this
		// method.
		this.progressStore = new ProgressStore(this); 
		this.shapeRenderer = new ShapeRenderer();
		// resources must exist before setScreen(0), which calls resources.disposeAll() on it.
		this.resources = new GameAssets();
		this.saveData = new SaveData();
	    this.collisionHandler = new CollisionHandler(this);
	    
	    this.screenShake = new ScreenShake(this);
	    // This only posts the menu switch. It runs after create() returns, so every field below is
	    // already set when the menu is built.
	    this.setScreen(0);
						    	
		// The loading texture was created above, so this actor can draw it as soon as it is shown.
		this.loadingBackground = new BackgroundActor(this);
		
		// This is read after the switch is posted but before the switch runs, so the menu sees the
		// stored language.
		this.language = this.progressStore.getLanguage();
    }
    
    /**
     * Created in create() and reused: every LevelStage adds this same actor as its back-most
     * child.
     */
    public ScreenShake screenShake;    

	/**
	 * Actors call this from their act, while their level is still acting its other actors, so the
	 * switch waits for the next frame.
	 */
	public void setScreen(int level) {
		// The lambda captures level. Two calls in one frame post two switches, which run in order,
		// so the last one wins.
		Gdx.app.postRunnable(() -> showScreen(level));
	}

	/**
	 * Valid levels are 0 to 10 and 99. Any other number still tears down the current screen and
	 * assets, then returns without setting a new one.
	 */
	public void showScreen(int level) {
		// Freeing comes before anything new is built, so the old and new destinations never hold
		// their assets at the same time.
		this.disposeAll();    	
		this.resources.disposeAll();
		// Everything from the previous level is dropped first. A collection is then requested,
		// with a 200 ms pause before the next level allocates.
		System.gc(); Runtime.getRuntime().gc();
		// An interrupt is printed and swallowed, which clears the thread's interrupt flag.
		try {Thread.sleep(200);} catch (InterruptedException e) {e.printStackTrace();}

		// Stays null only on the default branch, which returns before the final setScreen.
		Screen selectedScreen = null;
    	// For example, showScreen(3) builds GameScreen2 and Level3Stage, stores them in
    	// level3Screen and level3Stage, and shows GameScreen2.
    	switch(level) {
	    	case 0:{
	    		// The menu follows the same pattern: MainScreen2 is the Screen that is shown, and
	    		// MainScreen is stored as its stage.
	    		this.menuScreen = new MainScreen2(this);
	    		this.menuStage = new MainScreen(this);
    			selectedScreen = this.menuScreen;
			    break;
	    	}case 1:{
	    		// The Screen is built before its LevelStage. The LevelStage constructor is what
	    		// queues the level's assets and fills the actor pools.
	    		this.level1Screen = new GameScreen(this);
		    	this.level1Stage = new Level1Stage(this);
    			selectedScreen = this.level1Screen;
			    break;
	    	}case 2:{
	    		this.level2Screen = new StageScreen(this);
		    	this.level2Stage = new Level2Stage(this);
    			selectedScreen = this.level2Screen;
			    break;
	    	}case 3:{
	    		this.level3Screen = new GameScreen2(this);
		    	this.level3Stage = new Level3Stage(this);
    			selectedScreen = this.level3Screen;
			    break;
	    	}case 4:{
	    		this.level4Screen = new MenuScreen(this);
		    	this.level4Stage = new Level4Stage(this);
    			selectedScreen = this.level4Screen;
			    break;
	    	}case 5:{
	    		this.level5Screen = new TitleScreen(this);
		    	this.level5Stage = new Level5Stage(this);
    			selectedScreen = this.level5Screen;
			    break;
	    	}case 6:{
	    		this.level6Screen = new MenuScreen2(this);
		    	this.level6Stage = new Level6Stage(this);
    			selectedScreen = this.level6Screen;
			    break;
	    	}case 7:{
	    		this.level7Screen = new GameScreen3(this);
		    	this.level7Stage = new Level7Stage(this);
    			selectedScreen = this.level7Screen;
			    break;
	    	}case 8:{
	    		this.level8Screen = new GameScreen4(this);
		    	this.level8Stage = new Level8Stage(this);
    			selectedScreen = this.level8Screen;
			    break;
	    	}case 9:{
	    		this.level9Screen = new GameplayScreen(this);
		    	this.level9Stage = new Level9Stage(this);
    			selectedScreen = this.level9Screen;
			    break;
	    	}case 10:{
	    		this.level10Screen = new ResultScreen(this);
	    		this.level10Stage = new Level10Stage(this);
				selectedScreen = this.level10Screen;
			    break;
	    	}case 99:{
	    		// Destination 99 uses MainListener as the Screen and GameScreen5 as its stage.
	    		this.resultsScreen = new MainListener(this);
				this.resultsStage = new GameScreen5(this);
    			selectedScreen = this.resultsScreen;
			    break;
	    	}default:{
	    		return;
	    	}
    	}    	
		// Both the screen and its stage fields are assigned before this call, because showing a
		// screen adds the matching stage.
		setScreen(selectedScreen);	    	
	}
    
	/**
	 * Every field is null-checked and then set to null, so calling this twice is a no-op. Arrays
	 * must not contain null elements, since each element is released without a check.
	 */
	public void disposeAll() {
    	// Actors go first, then menu and tally screens, then the level screen and stage pairs.
    	if(this.runningBee!=null) 			{this.runningBee.release(); 			this.runningBee = null;}	
    	if(this.larva!=null) 			{this.larva.release(); 				this.larva = null;}
    	if(this.gameOverEffect!=null) 		{this.gameOverEffect.release(); 		this.gameOverEffect = null;}    	    	
    	if(this.scoreTally!=null) 			{this.scoreTally.release(); 			this.scoreTally = null;}
    	if(this.terrain!=null) 			{this.terrain.dispose(); this.terrain = null;}
    	if(this.explosions!=null) {for(int i=0; i<this.explosions.length; i++){this.explosions[i].release(); this.explosions[i] = null;}this.explosions=null;}
    	if(this.fireflies!=null) {for(int i=0; i<this.fireflies.length; i++){this.fireflies[i].release(); this.fireflies[i] = null;}this.fireflies=null;}
    	if(this.dandelionSeeds!=null) {for(int i=0; i<this.dandelionSeeds.length; i++){this.dandelionSeeds[i].release(); this.dandelionSeeds[i] = null;}this.dandelionSeeds=null;}
    	if(this.leaves!=null) {for(int i=0; i<this.leaves.length; i++){this.leaves[i].release(); this.leaves[i] = null;}this.leaves=null;}
    	if(this.buttons!=null) {for(int i=0; i<this.buttons.length; i++){this.buttons[i].dispose(); this.buttons[i] = null;}this.buttons=null;}    								
    	if(this.helpOverlay!=null) 		{this.helpOverlay.release(); 			this.helpOverlay = null;}
    	if(this.wasps!=null) {for(int i=0; i<this.wasps.length; i++){this.wasps[i].dispose(); this.wasps[i] = null;}this.wasps=null;}
    	if(this.salivaShots!=null) {for(int i=0; i<this.salivaShots.length; i++){this.salivaShots[i].release(); this.salivaShots[i] = null;}this.salivaShots=null;}
    	if(this.silkShots!=null) {for(int i=0; i<this.silkShots.length; i++){this.silkShots[i].release(); this.silkShots[i] = null;}this.silkShots=null;}
    	if(this.spiders!=null) {for(int i=0; i<this.spiders.length; i++){this.spiders[i].release(); this.spiders[i] = null;}this.spiders=null;}
    	if(this.mosquitoes!=null) {for(int i=0; i<this.mosquitoes.length; i++){this.mosquitoes[i].release(); this.mosquitoes[i] = null;}this.mosquitoes=null;}
    	if(this.ants!=null) {for(int i=0; i<this.ants.length; i++){this.ants[i].release(); this.ants[i] = null;}this.ants=null;}
    	if(this.honeyShots!=null) {for(int i=0; i<this.honeyShots.length; i++){this.honeyShots[i].release(); this.honeyShots[i] = null;}this.honeyShots=null;}
    	if(this.backdrop!=null) 			{this.backdrop.release(); 				this.backdrop = null;}
    	if(this.touchPad!=null) 			{this.touchPad.release(); 				this.touchPad = null;}
    	if(this.fontLarge!=null) 			{this.fontLarge.release(); 				this.fontLarge = null;}
    	if(this.fontSmall!=null) 			{this.fontSmall.release(); 				this.fontSmall = null;}
    	if(this.fontScore!=null) 			{this.fontScore.release(); 				this.fontScore = null;}
    	if(this.fontInfo!=null) 			{this.fontInfo.release(); 				this.fontInfo = null;}
    	if(this.fontMessage!=null) 			{this.fontMessage.release(); 			this.fontMessage = null;}
    	if(this.fontButton!=null) 			{this.fontButton.release(); 			this.fontButton = null;}
    	if(this.popLabels!=null) {for(int i=0; i<this.popLabels.length; i++){this.popLabels[i].dispose(); this.popLabels[i] = null;}this.popLabels=null;}
    	if(this.flyingBee!=null) 				{this.flyingBee.clearReferences(); 				this.flyingBee = null;}
    	if(this.ambientEffects!=null) 		{this.ambientEffects.release(); 			this.ambientEffects = null;}
    	if(this.speechBubble!=null) 		{this.speechBubble.dispose(); 			this.speechBubble = null;}
    	if(this.scoreHud!=null) 			{this.scoreHud.release(); 				this.scoreHud = null;}
    	if(this.boss!=null) 				{this.boss.release(); 					this.boss = null;}
    	// Each screen is disposed before its own stage is taken down.
    	if(this.menuScreen!=null) 			{this.menuScreen.dispose(); this.menuScreen = null;}    
    	// Stages are always taken down in the order release(), clear(), remove().
    	if(this.menuStage!=null) 			{this.menuStage.release(); 	this.menuStage.clear(); 					this.menuStage.remove(); this.menuStage = null;}	
		if(this.resultsScreen!=null) 				{this.resultsScreen.dispose(); 				this.resultsScreen = null;}
		// This stage is the only one taken down with dispose() instead of release() before clear()
		// and remove().
		if(this.resultsStage!=null) 		{this.resultsStage.dispose(); 			this.resultsStage.clear(); 			this.resultsStage.remove(); this.resultsStage = null;}
    	if(this.level1Screen!=null) 		{this.level1Screen.dispose(); 			this.level1Screen = null;}
    	// clear() drops the level's children, which are the pooled actors already released above.
    	// remove() detaches the group from the stage it was added to.
    	if(this.level1Stage!=null) 			{this.level1Stage.release(); 			this.level1Stage.clear(); 			this.level1Stage.remove(); this.level1Stage = null;}
    	// StageScreen.dispose() also tears down the stage shared through game.stage and sets it to null.
    	if(this.level2Screen!=null) 		{this.level2Screen.dispose(); 		this.level2Screen = null;}
    	if(this.level2Stage!=null) 			{this.level2Stage.release(); 			this.level2Stage.clear(); 			this.level2Stage.remove(); this.level2Stage = null;}
    	if(this.level3Screen!=null) 		{this.level3Screen.dispose(); 			this.level3Screen = null;}
    	if(this.level3Stage!=null) 			{this.level3Stage.release(); 			this.level3Stage.clear(); 			this.level3Stage.remove(); this.level3Stage = null;}
    	if(this.level4Screen!=null) 		{this.level4Screen.dispose(); 			this.level4Screen = null;}
		if(this.level4Stage!=null) 			{this.level4Stage.release(); 			this.level4Stage.clear(); 			this.level4Stage.remove(); this.level4Stage = null;}
    	if(this.level5Screen!=null) 		{this.level5Screen.dispose(); 			this.level5Screen = null;}    	 
		if(this.level5Stage!=null) 			{this.level5Stage.release(); 			this.level5Stage.clear(); 			this.level5Stage.remove(); this.level5Stage = null;}    	
    	if(this.level6Screen!=null) 		{this.level6Screen.dispose(); 			this.level6Screen = null;}    	 
		if(this.level6Stage!=null) 			{this.level6Stage.release(); 			this.level6Stage.clear(); 			this.level6Stage.remove(); this.level6Stage = null;}    	
    	if(this.level7Screen!=null) 		{this.level7Screen.dispose(); 	this.level7Screen = null;}    	
		if(this.level7Stage!=null) 			{this.level7Stage.release(); 			this.level7Stage.clear(); 			this.level7Stage.remove(); this.level7Stage = null;}    	
    	if(this.level8Screen!=null) 		{this.level8Screen.dispose(); 			this.level8Screen = null;}    	 
		if(this.level8Stage!=null) 			{this.level8Stage.release(); 			this.level8Stage.clear(); 			this.level8Stage.remove(); this.level8Stage = null;}
    	if(this.level9Screen!=null) 		{this.level9Screen.dispose(); 			this.level9Screen = null;}
		if(this.level9Stage!=null) 			{this.level9Stage.release(); 			this.level9Stage.clear(); 			this.level9Stage.remove(); this.level9Stage = null;}
    	if(this.level10Screen!=null) 		{this.level10Screen.dispose(); 			this.level10Screen = null;}
		if(this.level10Stage!=null) 		{this.level10Stage.release(); 			this.level10Stage.clear(); 			this.level10Stage.remove(); this.level10Stage = null;}
	}
		
	 /**
	  * Slots below 10 are reserved for drawNumberAt and drawStringAt, so the search starts at 10.
	  * popLabels must have more than 10 entries, because index 10 is read before the bounds test.
	  * If every slot is visible, nothing is shown.
	  */
	 public void drawInteger(float value, float x, float y){
 		// Example: with slots 10 and 11 visible and slot 12 hidden, the loop stops at 12 and shows
 		// the value there for 9999 with loop set to true.
 		int slot = 10;
 		boolean found = false;
 		do{
 			if(!popLabels[slot].visible){
 				// The value goes through scoreFormat, and ties round to even, so 12.5 shows as
 				// "12" and 13.5 as "14". A negative value keeps its minus sign.
 				popLabels[slot].show(this.scoreFormat.format(value), x, y, 9999, true, Color.WHITE, false);
 				found = true;
 			}else{
 				slot = slot + 1;
 			}
 		}while(slot<popLabels.length && found==false);
 	}
 		
 	 /**
 	  * This is the same free-slot search as drawInteger, but the caller chooses the remaining
 	  * show() arguments.
 	  */
 	 public void drawNumber(float value, float x, float y, float duration, boolean loop, Color color, boolean  fading){
 		// Example: drawNumber(1000, x, y, 2, false, Color.YELLOW, true) takes the first hidden
 		// slot from 10 and passes the remaining arguments through unchanged.
 		int slot = 10;
 		boolean found = false;
 		do{
 			if(!popLabels[slot].visible){
 				popLabels[slot].show(this.scoreFormat.format(value), x, y, duration, loop, color, fading);
 				found = true;
 			}else{
 				slot = slot + 1;
 			}
 		}while(slot<popLabels.length && found==false);
 	}
 	
 	/**
 	 * Same search as drawInteger, with the text shown as given. When slots 10 to 29 are all
 	 * visible, the string is dropped without notice.
 	 */
 	public void drawString(String text, float x, float y, float duration, boolean loop, Color color, boolean  fading){
 		int slot = 10;
 		boolean found = false;
 		do{
 			if(!popLabels[slot].visible){
 				popLabels[slot].show(text, x, y, duration, loop, color, fading);
 				found = true;
 			}else{
 				slot = slot + 1;
 			}
 		}while(slot<popLabels.length && found==false);
 	} 	
 	
 	/**
 	 * This writes to a caller-chosen slot and replaces whatever that slot was showing.
 	 */
 	public void drawNumberAt(float value, float x, float y, int slot, Color color, boolean  fading){
 		// Keep slot between 0 and 9 to stay clear of the free-slot search. An index past
 		// popLabels.length throws ArrayIndexOutOfBoundsException.
 		popLabels[slot].show(this.scoreFormat.format(value), x, y, 0, true, color, fading);
 	}
 	
 	public void drawStringAt(String text, float x, float y, int slot, Color color, boolean  fading){
 		// Uses the same fixed duration and loop as drawNumberAt, with the text shown as given.
 		popLabels[slot].show(text, x, y, 0, true, color, fading);
 	} 
}
