package app.game;

import java.text.DecimalFormat;

public class Game extends q.h_2 {    
    public Platform platform;    
    public Game(Platform platform) {    	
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
     * This default only lasts until e() runs, which replaces it with the value read from assets.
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
	public float best = 0;
	/**
	 * The pattern has no fraction part, so values are rounded to whole numbers, e.g. 12.6 becomes
	 * "13". The count of '#' does not cap the digits: 1234567 is printed in full.
	 */
	private DecimalFormat scoreFormat = new DecimalFormat( "######" ); //$NON-NLS-1$
	
	// Cuando es true se dibujan los rectangulos de colision
	public boolean paused = false;
	public boolean extraFlag = false;
	public boolean secondaryFlag = false;
    
    public p0.h_2 stage;    
    public GameAssets gameAssets;
    public ProgressStore assets;    
    public l0.n_2 shapeRenderer;    
    public SaveData saveData;    
    public CollisionHandler gameHandler;     
    
    public BackgroundActor background;
    public ActionSequenceEffect gameOverEffect;        
    public ScoreSequence helpEffect;
    public OscillatingBar scoreHud;
    public ActionButton[] btnControl;
    public ScrollingBackdrop gamePlane;
    public FadeOverlay siluettePlane;   
    
    public PopupSprite[] rocks;
    public PulsingSprite[] shadows;
    public FloatingItem[] coins;
    public TextPopup[] popLabels;
    public PlayerActor audioPlayer;
    public SlidingSprite[] groundTiles;
    public Bird[] gameFrames;
    public Obstacle[] sawblades;
    public BeeActor beeAnim;
    public PlayerActor2[] cloudFrames;
    public Enemy[] robots;
    public Boss boss;
    public EffectSprite effectSprite;
    public OverlaySprite overlaySprite;
    public HudSprite hudSprite;
    
    public Player[] skeletons;
    public RisingObject[] medals;
    public Jumper[] skulls; 
    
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
    public ObstacleSpawner titleActor;
    public MainScreen mainMenu;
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
    public MainListener credits;    
	public Level11Stage level11Stage;

	public y.m_2 textureLoading;
	public q.p_2 progressBar;
	
    @Override
    public void a() {
    	this.disposeAll();
		this.gameAssets.disposeAll();
		
		q.i_2.a.l();
		System.exit(-1);
    }
    
    @Override
    public void e() {    	
		// These must be set before any screen is built, because StageScreen sizes its viewport
		// from them.
		screenWidth = 1024;
		screenHeight = 600;

		this.textureLoading = new y.m_2(q.i_2.e.b("images/fondos/Cargando.png"));  //$NON-NLS-1$
		this.textureLoading.J(y.m_2.b_2.Linear, y.m_2.b_2.Linear);
		
		this.assets = new ProgressStore(this); 
		this.shapeRenderer = new l0.n_2();
		// gameAssets must exist before setScreen(0), which calls gameAssets.disposeAll() on it.
		this.gameAssets = new GameAssets();
		this.saveData = new SaveData();
	    this.gameHandler = new CollisionHandler(this);
	    
	    this.loadingScreen = new ScreenShake(this);
	    this.setScreen(0);
						    	
		// The loading texture was created above, so this actor can draw it as soon as it is shown.
		this.background = new BackgroundActor(this);
		
		this.difficulty = this.assets.getLanguage();
    }
    
    public ScreenShake loadingScreen;    

	/**
	 * Valid levels are 0 to 10 and 99. Any other number still tears down the current screen and
	 * assets, then returns without setting a new one.
	 */
	public void setScreen(int level) {
		this.disposeAll();    	
		this.gameAssets.disposeAll();
		// Everything from the previous level is dropped first. A collection is then requested,
		// with a 200 ms pause before the next level allocates.
		System.gc(); Runtime.getRuntime().gc();
		// An interrupt is printed and swallowed, which clears the thread's interrupt flag.
		try {Thread.sleep(200);} catch (InterruptedException e) {e.printStackTrace();}

		q.q_2 selectedScreen = null;
    	switch(level) {
	    	case 0:{
	    		this.menuScreen = new MainScreen2(this);
	    		this.mainMenu = new MainScreen(this);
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
	    		this.credits = new MainListener(this);
				this.level11Stage = new Level11Stage(this);
    			selectedScreen = this.credits;
			    break;
	    	}default:{
	    		return;
	    	}
    	}    	
		// Both the screen and its stage fields are assigned before this call, because showing a
		// screen adds the matching stage.
		g(selectedScreen);	    	
	}
    
	/**
	 * Every field is null-checked and then set to null, so calling this twice is a no-op. Arrays
	 * must not contain null elements, since each element is released without a check.
	 */
	public void disposeAll() {
    	// Actors go first, then menu and credit screens, then the level screen and stage pairs.
    	if(this.audioPlayer!=null) 			{this.audioPlayer.dispose(); 			this.audioPlayer = null;}	
    	if(this.scoreHud!=null) 			{this.scoreHud.dispose(); 				this.scoreHud = null;}
    	if(this.gameOverEffect!=null) 		{this.gameOverEffect.dispose(); 		this.gameOverEffect = null;}    	    	
    	if(this.helpEffect!=null) 			{this.helpEffect.release(); 			this.helpEffect = null;}
    	if(this.titleActor!=null) 			{this.titleActor.dispose(); this.titleActor = null;}
    	if(this.rocks!=null) {for(int i=0; i<this.rocks.length; i++){this.rocks[i].release(); this.rocks[i] = null;}this.rocks=null;}
    	if(this.shadows!=null) {for(int i=0; i<this.shadows.length; i++){this.shadows[i].release(); this.shadows[i] = null;}this.shadows=null;}
    	if(this.coins!=null) {for(int i=0; i<this.coins.length; i++){this.coins[i].release(); this.coins[i] = null;}this.coins=null;}
    	if(this.groundTiles!=null) {for(int i=0; i<this.groundTiles.length; i++){this.groundTiles[i].release(); this.groundTiles[i] = null;}this.groundTiles=null;}
    	if(this.btnControl!=null) {for(int i=0; i<this.btnControl.length; i++){this.btnControl[i].dispose(); this.btnControl[i] = null;}this.btnControl=null;}    								
    	if(this.siluettePlane!=null) 		{this.siluettePlane.release(); 			this.siluettePlane = null;}
    	if(this.gameFrames!=null) {for(int i=0; i<this.gameFrames.length; i++){this.gameFrames[i].release(); this.gameFrames[i] = null;}this.gameFrames=null;}
    	if(this.sawblades!=null) {for(int i=0; i<this.sawblades.length; i++){this.sawblades[i].release(); this.sawblades[i] = null;}this.sawblades=null;}
    	if(this.skulls!=null) {for(int i=0; i<this.skulls.length; i++){this.skulls[i].release(); this.skulls[i] = null;}this.skulls=null;}
    	if(this.cloudFrames!=null) {for(int i=0; i<this.cloudFrames.length; i++){this.cloudFrames[i].release(); this.cloudFrames[i] = null;}this.cloudFrames=null;}
    	if(this.robots!=null) {for(int i=0; i<this.robots.length; i++){this.robots[i].release(); this.robots[i] = null;}this.robots=null;}
    	if(this.skeletons!=null) {for(int i=0; i<this.skeletons.length; i++){this.skeletons[i].release(); this.skeletons[i] = null;}this.skeletons=null;}
    	if(this.medals!=null) {for(int i=0; i<this.medals.length; i++){this.medals[i].release(); this.medals[i] = null;}this.medals=null;}
    	if(this.gamePlane!=null) 			{this.gamePlane.release(); 				this.gamePlane = null;}
    	if(this.fontTitle!=null) 			{this.fontTitle.release(); 				this.fontTitle = null;}
    	if(this.fontLarge!=null) 			{this.fontLarge.release(); 				this.fontLarge = null;}
    	if(this.fontSmall!=null) 			{this.fontSmall.release(); 				this.fontSmall = null;}
    	if(this.fontScore!=null) 			{this.fontScore.release(); 				this.fontScore = null;}
    	if(this.fontInfo!=null) 			{this.fontInfo.release(); 				this.fontInfo = null;}
    	if(this.fontMessage!=null) 			{this.fontMessage.release(); 			this.fontMessage = null;}
    	if(this.fontButton!=null) 			{this.fontButton.release(); 			this.fontButton = null;}
    	if(this.popLabels!=null) {for(int i=0; i<this.popLabels.length; i++){this.popLabels[i].release(); this.popLabels[i] = null;}this.popLabels=null;}
    	if(this.beeAnim!=null) 				{this.beeAnim.release(); 				this.beeAnim = null;}
    	if(this.effectSprite!=null) 		{this.effectSprite.release(); 			this.effectSprite = null;}
    	if(this.overlaySprite!=null) 		{this.overlaySprite.release(); 			this.overlaySprite = null;}
    	if(this.hudSprite!=null) 			{this.hudSprite.release(); 				this.hudSprite = null;}
    	if(this.boss!=null) 				{this.boss.release(); 					this.boss = null;}
    	if(this.menuScreen!=null) 			{this.menuScreen.dispose(); this.menuScreen = null;}    
    	// Stages are always taken down in the order release(), l(), P().
    	if(this.mainMenu!=null) 			{this.mainMenu.release(); 	this.mainMenu.l(); 					this.mainMenu.P(); this.mainMenu = null;}	
		if(this.credits!=null) 				{this.credits.dispose(); 				this.credits = null;}
		if(this.level11Stage!=null) 		{this.level11Stage.release(); 			this.level11Stage.l(); 			this.level11Stage.P(); this.level11Stage = null;}
    	if(this.level1Screen!=null) 		{this.level1Screen.dispose(); 			this.level1Screen = null;}
    	if(this.level1Stage!=null) 			{this.level1Stage.release(); 			this.level1Stage.l(); 			this.level1Stage.P(); this.level1Stage = null;}
    	// disposeStage() also tears down the stage shared through game.stage and sets it to null.
    	if(this.level2Screen!=null) 		{this.level2Screen.disposeStage(); 		this.level2Screen = null;}
    	if(this.level2Stage!=null) 			{this.level2Stage.release(); 			this.level2Stage.l(); 			this.level2Stage.P(); this.level2Stage = null;}
    	if(this.level3Screen!=null) 		{this.level3Screen.dispose(); 			this.level3Screen = null;}
    	if(this.level3Stage!=null) 			{this.level3Stage.release(); 			this.level3Stage.l(); 			this.level3Stage.P(); this.level3Stage = null;}
    	if(this.level4Screen!=null) 		{this.level4Screen.dispose(); 			this.level4Screen = null;}
		if(this.level4Stage!=null) 			{this.level4Stage.release(); 			this.level4Stage.l(); 			this.level4Stage.P(); this.level4Stage = null;}
    	if(this.level5Screen!=null) 		{this.level5Screen.dispose(); 			this.level5Screen = null;}    	 
		if(this.level5Stage!=null) 			{this.level5Stage.release(); 			this.level5Stage.l(); 			this.level5Stage.P(); this.level5Stage = null;}    	
    	if(this.level6Screen!=null) 		{this.level6Screen.dispose(); 			this.level6Screen = null;}    	 
		if(this.level6Stage!=null) 			{this.level6Stage.release(); 			this.level6Stage.l(); 			this.level6Stage.P(); this.level6Stage = null;}    	
    	if(this.level7Screen!=null) 		{this.level7Screen.releaseResources(); 	this.level7Screen = null;}    	
		if(this.level7Stage!=null) 			{this.level7Stage.release(); 			this.level7Stage.l(); 			this.level7Stage.P(); this.level7Stage = null;}    	
    	if(this.level8Screen!=null) 		{this.level8Screen.disposeResources(); 			this.level8Screen = null;}    	 
		if(this.level8Stage!=null) 			{this.level8Stage.release(); 			this.level8Stage.l(); 			this.level8Stage.P(); this.level8Stage = null;}
    	if(this.level9Screen!=null) 		{this.level9Screen.release(); 			this.level9Screen = null;}
		if(this.level9Stage!=null) 			{this.level9Stage.release(); 			this.level9Stage.l(); 			this.level9Stage.P(); this.level9Stage = null;}
    	if(this.level10Screen!=null) 		{this.level10Screen.release(); 			this.level10Screen = null;}
		if(this.level10Stage!=null) 		{this.level10Stage.release(); 			this.level10Stage.l(); 			this.level10Stage.P(); this.level10Stage = null;}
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
 				popLabels[l].show(this.scoreFormat.format(n), x, yPos, 9999, true, y.b_2.e, false);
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
 	 public void drawNumber(float n, float x, float y, float s, boolean b, y.b_2 c, boolean  o){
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
 	
 	public void drawString(String n, float x, float y, float s, boolean b, y.b_2 c, boolean  o){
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
 	public void drawNumberAt(float n, float x, float y, int l, y.b_2 c, boolean  o){
 		popLabels[l].show(this.scoreFormat.format(n), x, y, 0, true, c, o);
 	}
 	
 	public void drawStringAt(String n, float x, float y, int l, y.b_2 c, boolean  o){
 		popLabels[l].show(n, x, y, 0, true, c, o);
 	} 
}
