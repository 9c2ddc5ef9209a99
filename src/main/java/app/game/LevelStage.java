package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.math.MathUtils;

/**
 * A level. The constructor queues the level's assets and builds the actor pools in the game's
 * fields; start() assigns the assets once they are loaded and shows the level's dialogue; each
 * unpaused frame spawns enemies into free pool slots and runs the collision checks. The level's
 * number picks its background, and ScrollingBackdrop's state picks flying or running.
 */
public class LevelStage extends Group {

	private GameApp game;
	private int level;
	private boolean started = false;
	private float mosquitoTimer, waspTimer, spiderTimer, antTimer, bossTimer, larvaTimer;

	public LevelStage(GameApp game, int level) {
		this.game = game;
		this.level = level;
		game.lives = level;
		game.coinCount = level;
		game.gamePaused = true;
		game.muted = false;

		// States 4 and 5 of the backdrop turn musicOn off: those levels are run, the others flown.
		game.musicOn = true;
		game.overlay = new ScrollingBackdrop(game);
		game.overlay.reset(level);

		game.resources.loadEffects();
		game.resources.loadSounds();
		game.resources.loadComic();
		game.resources.loadBackgrounds(level);
		game.resources.loadMosquito();
		game.resources.loadWasp();
		game.resources.loadSpider();
		game.resources.loadBug();
		if (game.musicOn) {
			game.resources.loadBeeFly();
		} else {
			game.resources.loadBeeRun();
			game.resources.loadFloor();
			game.resources.loadAnt();
		}

		int k;
		game.progress = new GameStage(game);
		game.tiles = new PulsingSprite[10];
		for (k = 0; k < game.tiles.length; k++) game.tiles[k] = new PulsingSprite(game);
		game.coins = new FloatingItem[10];
		for (k = 0; k < game.coins.length; k++) game.coins[k] = new FloatingItem(game);
		game.sliders = new SlidingSprite[8];
		for (k = 0; k < game.sliders.length; k++) game.sliders[k] = new SlidingSprite(game);
		game.frames = new PlayerActor2[5];
		for (k = 0; k < game.frames.length; k++) game.frames[k] = new PlayerActor2(game);
		game.hazards = new Jumper[10];
		for (k = 0; k < game.hazards.length; k++) game.hazards[k] = new Jumper(game);
		game.panels = new Player[5];
		for (k = 0; k < game.panels.length; k++) game.panels[k] = new Player(game);
		game.gauges = new Enemy[5];
		for (k = 0; k < game.gauges.length; k++) game.gauges[k] = new Enemy(game);
		game.rockets = new Obstacle[10];
		for (k = 0; k < game.rockets.length; k++) game.rockets[k] = new Obstacle(game);
		game.bars = new Bird[5];
		for (k = 0; k < game.bars.length; k++) game.bars[k] = new Bird(game);
		game.ticker = new Boss(game);
		game.hud = new OscillatingBar(game);
		game.markers = new RisingObject[10];
		for (k = 0; k < game.markers.length; k++) game.markers[k] = new RisingObject(game);
		game.spikes = new PopupSprite[10];
		for (k = 0; k < game.spikes.length; k++) game.spikes[k] = new PopupSprite(game);
		game.input = new ScoreHud(game);
		game.popLabels = new TextPopup[30];
		for (k = 0; k < game.popLabels.length; k++) game.popLabels[k] = new TextPopup(game);
		game.activeStage = new SpeechBubble(game);
		game.gameOverEffect = new ActionSequenceEffect(game);
		game.fontTitle = new DirectionPad(game, 0, 0, 1024, 600, 99);

		// Back to front; the pad is last, so it gets the touches.
		addActor(game.loadingScreen);
		addActor(game.overlay);
		addActor(game.progress);
		if (!game.musicOn) {
			game.terrain = new ObstacleSpawner(game);
			addActor(game.terrain);
		}
		addAll(game.sliders);
		addAll(game.frames);
		addAll(game.hazards);
		addAll(game.panels);
		addAll(game.gauges);
		addAll(game.rockets);
		addAll(game.bars);
		addActor(game.ticker);
		addActor(game.hud);
		if (game.musicOn) {
			game.scoreBoard = new BeeActor(game);
			addActor(game.scoreBoard);
		} else {
			game.audio = new PlayerActor(game);
			addActor(game.audio);
		}
		addAll(game.markers);
		addAll(game.spikes);
		addActor(game.input);
		addAll(game.popLabels);
		addActor(game.activeStage);
		addActor(game.gameOverEffect);
		addActor(game.fontTitle);
	}

	private void addAll(com.badlogic.gdx.scenes.scene2d.Actor[] pool) {
		for (com.badlogic.gdx.scenes.scene2d.Actor actor : pool) addActor(actor);
	}

	/**
	 * Runs once the queued assets have loaded. The effects are assigned first, since the wasp and
	 * the ant take regions from them.
	 */
	public void start() {
		game.resources.assignEffects();
		game.resources.assignSounds();
		game.resources.assignComic();
		game.resources.assignBackgrounds(level);
		game.resources.assignMosquito();
		game.resources.assignWasp();
		game.resources.assignSpider();
		game.resources.assignBug();
		game.overlay.reset(level);
		game.progress.setStage(3);
		if (game.musicOn) {
			game.resources.assignBeeFly();
			game.scoreBoard.activate();
		} else {
			game.resources.assignBeeRun();
			game.resources.assignFloor();
			game.resources.assignAnt();
			game.terrain.reset();
			game.audio.reset();
		}
		game.resources.music.play();
		game.input.resetRound();

		mosquitoTimer = 2;
		waspTimer = 6;
		spiderTimer = 8;
		antTimer = 3;
		bossTimer = 40;
		larvaTimer = 15;
		game.gamePaused = true;
		game.activeStage.show();
		started = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!started || game.gamePaused) return;

		mosquitoTimer -= delta;
		if (mosquitoTimer < 0) {
			mosquitoTimer = MathUtils.random(3, 5);
			for (Enemy e : game.gauges) if (!e.alive) { e.spawn(MathUtils.random(1, 3)); break; }
		}
		waspTimer -= delta;
		if (waspTimer < 0) {
			waspTimer = MathUtils.random(5, 8);
			for (Bird b : game.bars) if (!b.isAlive) { b.reset(MathUtils.random(1, 3)); break; }
		}
		spiderTimer -= delta;
		if (spiderTimer < 0) {
			spiderTimer = MathUtils.random(6, 9);
			for (PlayerActor2 s : game.frames) if (!s.active) { s.spawn(MathUtils.random(1, 3)); break; }
		}
		if (!game.musicOn) {
			antTimer -= delta;
			if (antTimer < 0) {
				antTimer = MathUtils.random(3, 5);
				for (Player a : game.panels) if (!a.active) { a.reset(); break; }
			}
		}
		bossTimer -= delta;
		if (bossTimer < 0 && !game.ticker.isActive) {
			bossTimer = MathUtils.random(35, 45);
			game.ticker.reset(MathUtils.random(1, 3));
		}
		// The HUD counts larvae from level 2 on.
		larvaTimer -= delta;
		if (level >= 2 && larvaTimer < 0 && !game.hud.moving) {
			larvaTimer = MathUtils.random(12, 18);
			game.hud.launch();
		}

		CollisionHandler hits = game.gameHandler;
		hits.collectCoins();
		hits.collectGems();
		hits.completeLevel();
		hits.explodeEnemies();
		hits.destroyTargets();
		hits.destroyBoss();
		hits.destroyFlyers();
		hits.destroyTurrets();
		hits.collectKeys();
		hits.activateZonesForCoins();
		hits.activateZonesForGems();
		hits.activateZoneForKey();
		hits.activateZonesForStars();
		hits.activateZonesForBombs();
		hits.collectPowerups();
		hits.collectShields();
		hits.bombEnemies();
		hits.bombTargets();
		hits.completeWithBoss();
		hits.destroyStars();
		hits.destroyBombs();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The loading picture shows until start() has run.
		if (started) {
			super.draw(batch, parentAlpha);
		} else {
			game.backgroundActor.draw(batch, parentAlpha);
		}
	}

	/**
	 * The actors stay in the game's fields, which GameApp.disposeAll frees; calling this twice is
	 * harmless.
	 */
	public void release() {
		game = null;
	}

	// The level screens call the start and the teardown under these names.
	public void startLevel() {
		start();
	}

	public void load() {
		start();
	}

	public void onLoaded() {
		start();
	}

	public void X0() {
		start();
	}

	public void unload() {
		release();
	}

	public void dispose() {
		release();
	}

	public void V0() {
		release();
	}
}
