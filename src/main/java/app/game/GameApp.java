package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Texture;
import java.text.DecimalFormat;

public class GameApp extends Game {    
    public Platform platform;    
    public GameApp(Platform platform) {    	
    	// A null platform falls back to a DesktopPlatform, so platform is never null after
    	// construction.
    	this.platform = (platform==null)?new DesktopPlatform():platform;
    }

    //Estados posibles (constantes)
    public final int STATE_LOADING = 0;
    public final int STATE_MENU = 1;
    public final int STATE_PLAY = 2;
    public final int STATE_PAUSE = 3;
    public final int STATE_OVER = 4;
    public final int STATE_HELP = 5;
    public final int MODE_NORMAL = 0;
    public final int MODE_HARD = 1;
    
    /**
     * This default only lasts until create() runs, which replaces it with the value read from assets.
     */
    public int difficulty = MODE_HARD;
    public int lives = 0;
    public int coinCount = 0;
    public boolean musicOn = true;
    public boolean gamePaused = false;
    public boolean soundOn = true;
    public float scrollX = 0;
    public float scrollY = 0;
    public float speed = 0;
    public float gravity = 0;
    public float elapsed = 0;
	public double best = 0;
	/**
	 * The pattern has no fraction part, so values are rounded to whole numbers, e.g. 12.6 becomes
	 * "13". The count of '#' does not cap the digits: 1234567 is printed in full.
	 */
	private DecimalFormat scoreFormat = new DecimalFormat( "######" ); //$NON-NLS-1$
	
	// Cuando es true se dibujan los rectangulos de colision
	public boolean paused = false;
	public boolean extraFlag = false;
	public boolean secondaryFlag = false;
	public boolean muted = false;
    
    public Stage stage;    
    public GameAssets resources;
    public ProgressStore assets;    
    public ShapeRenderer batch;    
    public SaveData saveData;    
    public CollisionHandler gameHandler;     
    
    public BackgroundActor backgroundActor;
    public ActionSequenceEffect gameOverEffect;        
    public ScoreSequence gameOverOverlay;
    public OscillatingBar hud;
    public ActionButton[] buttons;
    public ScrollingBackdrop overlay;
    public FadeOverlay helpOverlay;   
    
    public PopupSprite[] spikes;
    public PulsingSprite[] tiles;
    public FloatingItem[] coins;
    public TextPopup[] popLabels;
    public PlayerActor audio;
    public SlidingSprite[] sliders;
    public Bird[] bars;
    public Obstacle[] rockets;
    public BeeActor scoreBoard;
    public PlayerActor2[] frames;
    public Enemy[] gauges;
    public Boss ticker;
    public GameStage progress;
    public SpeechBubble activeStage;
    public ScoreHud input;
    
    public Player[] panels;
    public RisingObject[] markers;
    public Jumper[] hazards; 
    
    public DirectionPad fontTitle;
    public DirectionPad fontLarge;
    public DirectionPad fontSmall;
    public DirectionPad fontScore;
    public DirectionPad fontInfo;
    public DirectionPad fontMessage;
    public DirectionPad fontButton;
    
    public float screenWidth;
    public float screenHeight;
    
    public MainScreen2 menuScreen;
    public ObstacleSpawner terrain;
    public MainScreen level0Stage;
    public GameScreen level1Screen;
    public Level1Stage level1Stage;
    public StageScreen level2Screen;
    public Level2Stage level2Stage;
    public GameScreen2 level3Screen;
    public Level3Stage level3Stage;
    public MenuScreen level4Screen;
    public Level4Stage level4Stage;
    public TitleScreen level5Screen;
    public Level5Stage titleView;
    public MenuScreen2 level6Screen;
    public Level6Stage menuView;
    public GameScreen3 level7Screen;
    public Level7Stage level7Stage;
    public GameScreen4 level8Screen;
    public Level8Stage level8Stage;
    public GameplayScreen level9Screen;
    public ResultScreen level10Screen;
    public Level9Stage level9Stage;
	public Level10Stage level10Stage;
    public MainListener credits;    
	public GameScreen5 finalStage;

	public Texture textureLoading;
	public com.badlogic.gdx.Preferences loadingSprite;
	
    @Override
    public void dispose() {
    	this.disposeAll();
		this.resources.disposeAll();
		
		Gdx.app.exit();
		System.exit(-1);
    }
    
    public void quit() {
    	Gdx.app.exit();
    }
    
    @Override
    public void create() {    	
		// These must be set before any screen is built, because StageScreen sizes its viewport
		// from them.
		screenWidth = 1024;
		screenHeight = 600;

		this.textureLoading = new Texture(Gdx.files.internal("images/fondos/Cargando.png"));  //$NON-NLS-1$
		this.textureLoading.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		this.assets = new ProgressStore(this); 
		this.batch = new ShapeRenderer();
		// resources must exist before setScreen(0), which calls resources.disposeAll() on it.
		this.resources = new GameAssets();
		this.saveData = new SaveData();
	    this.gameHandler = new CollisionHandler(this);
	    
	    this.loadingScreen = new ScreenShake(this);
	    this.setScreen(0);
						    	
		// The loading texture was created above, so this actor can draw it as soon as it is shown.
		this.backgroundActor = new BackgroundActor(this);
		
		this.difficulty = this.assets.getLanguage();
    }
    
    public ScreenShake loadingScreen;    

	/**
	 * Actors call this from their act, while their level is still acting its other actors, so the
	 * switch waits for the next frame.
	 */
	public void setScreen(int level) {
		Gdx.app.postRunnable(() -> showScreen(level));
	}

	/**
	 * Valid levels are 0 to 10 and 99. Any other number still tears down the current screen and
	 * assets, then returns without setting a new one.
	 */
	public void showScreen(int level) {
		this.disposeAll();    	
		this.resources.disposeAll();
		// Everything from the previous level is dropped first. A collection is then requested,
		// with a 200 ms pause before the next level allocates.
		System.gc(); Runtime.getRuntime().gc();
		// An interrupt is printed and swallowed, which clears the thread's interrupt flag.
		try {Thread.sleep(200);} catch (InterruptedException e) {e.printStackTrace();}

		Screen selectedScreen = null;
    	switch(level) {
	    	case 0:{
	    		this.menuScreen = new MainScreen2(this);
	    		this.level0Stage = new MainScreen(this);
    			selectedScreen = this.menuScreen;
			    break;
	    	}case 1:{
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
		    	this.titleView = new Level5Stage(this);
    			selectedScreen = this.level5Screen;
			    break;
	    	}case 6:{
	    		this.level6Screen = new MenuScreen2(this);
		    	this.menuView = new Level6Stage(this);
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
	    		this.credits = new MainListener(this);
				this.finalStage = new GameScreen5(this);
    			selectedScreen = this.credits;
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
    	// Actors go first, then menu and credit screens, then the level screen and stage pairs.
    	if(this.audio!=null) 			{this.audio.release(); 			this.audio = null;}	
    	if(this.hud!=null) 			{this.hud.release(); 				this.hud = null;}
    	if(this.gameOverEffect!=null) 		{this.gameOverEffect.release(); 		this.gameOverEffect = null;}    	    	
    	if(this.gameOverOverlay!=null) 			{this.gameOverOverlay.release(); 			this.gameOverOverlay = null;}
    	if(this.terrain!=null) 			{this.terrain.dispose(); this.terrain = null;}
    	if(this.spikes!=null) {for(int i=0; i<this.spikes.length; i++){this.spikes[i].release(); this.spikes[i] = null;}this.spikes=null;}
    	if(this.tiles!=null) {for(int i=0; i<this.tiles.length; i++){this.tiles[i].release(); this.tiles[i] = null;}this.tiles=null;}
    	if(this.coins!=null) {for(int i=0; i<this.coins.length; i++){this.coins[i].release(); this.coins[i] = null;}this.coins=null;}
    	if(this.sliders!=null) {for(int i=0; i<this.sliders.length; i++){this.sliders[i].release(); this.sliders[i] = null;}this.sliders=null;}
    	if(this.buttons!=null) {for(int i=0; i<this.buttons.length; i++){this.buttons[i].dispose(); this.buttons[i] = null;}this.buttons=null;}    								
    	if(this.helpOverlay!=null) 		{this.helpOverlay.release(); 			this.helpOverlay = null;}
    	if(this.bars!=null) {for(int i=0; i<this.bars.length; i++){this.bars[i].dispose(); this.bars[i] = null;}this.bars=null;}
    	if(this.rockets!=null) {for(int i=0; i<this.rockets.length; i++){this.rockets[i].release(); this.rockets[i] = null;}this.rockets=null;}
    	if(this.hazards!=null) {for(int i=0; i<this.hazards.length; i++){this.hazards[i].release(); this.hazards[i] = null;}this.hazards=null;}
    	if(this.frames!=null) {for(int i=0; i<this.frames.length; i++){this.frames[i].release(); this.frames[i] = null;}this.frames=null;}
    	if(this.gauges!=null) {for(int i=0; i<this.gauges.length; i++){this.gauges[i].release(); this.gauges[i] = null;}this.gauges=null;}
    	if(this.panels!=null) {for(int i=0; i<this.panels.length; i++){this.panels[i].release(); this.panels[i] = null;}this.panels=null;}
    	if(this.markers!=null) {for(int i=0; i<this.markers.length; i++){this.markers[i].release(); this.markers[i] = null;}this.markers=null;}
    	if(this.overlay!=null) 			{this.overlay.release(); 				this.overlay = null;}
    	if(this.fontTitle!=null) 			{this.fontTitle.release(); 				this.fontTitle = null;}
    	if(this.fontLarge!=null) 			{this.fontLarge.release(); 				this.fontLarge = null;}
    	if(this.fontSmall!=null) 			{this.fontSmall.release(); 				this.fontSmall = null;}
    	if(this.fontScore!=null) 			{this.fontScore.release(); 				this.fontScore = null;}
    	if(this.fontInfo!=null) 			{this.fontInfo.release(); 				this.fontInfo = null;}
    	if(this.fontMessage!=null) 			{this.fontMessage.release(); 			this.fontMessage = null;}
    	if(this.fontButton!=null) 			{this.fontButton.release(); 			this.fontButton = null;}
    	if(this.popLabels!=null) {for(int i=0; i<this.popLabels.length; i++){this.popLabels[i].dispose(); this.popLabels[i] = null;}this.popLabels=null;}
    	if(this.scoreBoard!=null) 				{this.scoreBoard.clearReferences(); 				this.scoreBoard = null;}
    	if(this.progress!=null) 		{this.progress.release(); 			this.progress = null;}
    	if(this.activeStage!=null) 		{this.activeStage.dispose(); 			this.activeStage = null;}
    	if(this.input!=null) 			{this.input.release(); 				this.input = null;}
    	if(this.ticker!=null) 				{this.ticker.release(); 					this.ticker = null;}
    	if(this.menuScreen!=null) 			{this.menuScreen.dispose(); this.menuScreen = null;}    
    	// Stages are always taken down in the order release(), clear(), remove().
    	if(this.level0Stage!=null) 			{this.level0Stage.release(); 	this.level0Stage.clear(); 					this.level0Stage.remove(); this.level0Stage = null;}	
		if(this.credits!=null) 				{this.credits.dispose(); 				this.credits = null;}
		if(this.finalStage!=null) 		{this.finalStage.dispose(); 			this.finalStage.clear(); 			this.finalStage.remove(); this.finalStage = null;}
    	if(this.level1Screen!=null) 		{this.level1Screen.dispose(); 			this.level1Screen = null;}
    	if(this.level1Stage!=null) 			{this.level1Stage.release(); 			this.level1Stage.clear(); 			this.level1Stage.remove(); this.level1Stage = null;}
    	// disposeStage() also tears down the stage shared through game.stage and sets it to null.
    	if(this.level2Screen!=null) 		{this.level2Screen.dispose(); 		this.level2Screen = null;}
    	if(this.level2Stage!=null) 			{this.level2Stage.release(); 			this.level2Stage.clear(); 			this.level2Stage.remove(); this.level2Stage = null;}
    	if(this.level3Screen!=null) 		{this.level3Screen.dispose(); 			this.level3Screen = null;}
    	if(this.level3Stage!=null) 			{this.level3Stage.release(); 			this.level3Stage.clear(); 			this.level3Stage.remove(); this.level3Stage = null;}
    	if(this.level4Screen!=null) 		{this.level4Screen.dispose(); 			this.level4Screen = null;}
		if(this.level4Stage!=null) 			{this.level4Stage.release(); 			this.level4Stage.clear(); 			this.level4Stage.remove(); this.level4Stage = null;}
    	if(this.level5Screen!=null) 		{this.level5Screen.dispose(); 			this.level5Screen = null;}    	 
		if(this.titleView!=null) 			{this.titleView.release(); 			this.titleView.clear(); 			this.titleView.remove(); this.titleView = null;}    	
    	if(this.level6Screen!=null) 		{this.level6Screen.dispose(); 			this.level6Screen = null;}    	 
		if(this.menuView!=null) 			{this.menuView.release(); 			this.menuView.clear(); 			this.menuView.remove(); this.menuView = null;}    	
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
	 public void drawInteger(float n, float x, float yPos){
 		int l = 10;
 		boolean founded = false;
 		do{
 			if(!popLabels[l].visible){
 				popLabels[l].show(this.scoreFormat.format(n), x, yPos, 9999, true, Color.WHITE, false);
 				founded = true;
 			}else{
 				l = l + 1;
 			}
 		}while(l<popLabels.length && founded==false);
 	}
 		
 	 /**
 	  * This is the same free-slot search as drawInteger, but the caller chooses the remaining
 	  * show() arguments.
 	  */
 	 public void drawNumber(float n, float x, float y, float s, boolean b, Color c, boolean  o){
 		int l = 10;
 		boolean founded = false;
 		do{
 			if(!popLabels[l].visible){
 				popLabels[l].show(this.scoreFormat.format(n), x, y, s, b, c, o);
 				founded = true;
 			}else{
 				l = l + 1;
 			}
 		}while(l<popLabels.length && founded==false);
 	}
 	
 	public void drawString(String n, float x, float y, float s, boolean b, Color c, boolean  o){
 		int l = 10;
 		boolean founded = false;
 		do{
 			if(!popLabels[l].visible){
 				popLabels[l].show(n, x, y, s, b, c, o);
 				founded = true;
 			}else{
 				l = l + 1;
 			}
 		}while(l<popLabels.length && founded==false);
 	} 	
 	
 	/**
 	 * This writes to a caller-chosen slot and replaces whatever that slot was showing.
 	 */
 	public void drawNumberAt(float n, float x, float y, int l, Color c, boolean  o){
 		popLabels[l].show(this.scoreFormat.format(n), x, y, 0, true, c, o);
 	}
 	
 	public void drawStringAt(String n, float x, float y, int l, Color c, boolean  o){
 		popLabels[l].show(n, x, y, 0, true, c, o);
 	} 
}
