/*
 * Sets up and runs one level as a scene2d Group whose state lives entirely in GameApp's fields.
 * Calls must follow this order: the constructor, then start() once loading is done, then act and
 * draw each frame. Until start() sets started, draw shows only the loading picture and act only
 * animates the children. After that, each unpaused frame counts down one timer per enemy kind,
 * revives the first dead pool member whose timer has run out, and runs every CollisionHandler
 * check in a fixed order.
 */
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

	/**
	 * This stage only holds the reference, and release() sets it to null.
	 */
	private GameApp game;
	private int level;
	private boolean started = false;
	/**
	 * Seconds until the next spawn of each kind. start() sets them, and act counts them down only
	 * while the game is unpaused.
	 */
	private float mosquitoTimer, waspTimer, spiderTimer, antTimer, bossTimer, larvaTimer;

	public LevelStage(GameApp game, int level) {
		this.game = game;
		this.level = level;
		// These writes run inside showScreen, after disposeAll, so they replace any state left by
		// the previous level.
		game.currentLevel = level;
		game.backdropState = level;
		// Starting paused means nothing spawns before start() and the dialogue.
		game.gamePaused = true;
		game.dialogueHidden = false;

		// States 4 and 5 of the backdrop turn flyingLevel off: those levels are run, the others flown.
		game.flyingLevel = true;
		game.backdrop = new ScrollingBackdrop(game);
		// reset runs here so that flyingLevel is settled before the asset and actor choices below.
		// start() calls it again once the backgrounds are assigned.
		game.backdrop.reset(level);

		// These calls only queue the loads. The assets become usable through the matching assign
		// calls in start().
		game.resources.loadEffects();
		game.resources.loadSounds();
		game.resources.loadComic();
		game.resources.loadBackgrounds(level);
		game.resources.loadMosquito();
		game.resources.loadWasp();
		game.resources.loadSpider();
		game.resources.loadBug();
		if (game.flyingLevel) {
			game.resources.loadBeeFly();
		} else {
			game.resources.loadBeeRun();
			game.resources.loadFloor();
			game.resources.loadAnt();
		}

		int k;
		game.ambientEffects = new GameStage(game);
		// Pool sizes are fixed: 10 of each shot and effect, 5 of each enemy and 8 leaves. An enemy
		// spawns only while its pool has a free slot.
		game.fireflies = new PulsingSprite[10];
		for (k = 0; k < game.fireflies.length; k++) game.fireflies[k] = new PulsingSprite(game);
		game.dandelionSeeds = new FloatingItem[10];
		for (k = 0; k < game.dandelionSeeds.length; k++) game.dandelionSeeds[k] = new FloatingItem(game);
		game.leaves = new SlidingSprite[8];
		for (k = 0; k < game.leaves.length; k++) game.leaves[k] = new SlidingSprite(game);
		game.spiders = new PlayerActor2[5];
		for (k = 0; k < game.spiders.length; k++) game.spiders[k] = new PlayerActor2(game);
		game.silkShots = new Jumper[10];
		for (k = 0; k < game.silkShots.length; k++) game.silkShots[k] = new Jumper(game);
		game.ants = new Player[5];
		for (k = 0; k < game.ants.length; k++) game.ants[k] = new Player(game);
		game.mosquitoes = new Enemy[5];
		for (k = 0; k < game.mosquitoes.length; k++) game.mosquitoes[k] = new Enemy(game);
		game.salivaShots = new Obstacle[10];
		for (k = 0; k < game.salivaShots.length; k++) game.salivaShots[k] = new Obstacle(game);
		game.wasps = new Bird[5];
		for (k = 0; k < game.wasps.length; k++) game.wasps[k] = new Bird(game);
		game.boss = new Boss(game);
		game.larva = new OscillatingBar(game);
		game.honeyShots = new RisingObject[10];
		for (k = 0; k < game.honeyShots.length; k++) game.honeyShots[k] = new RisingObject(game);
		game.explosions = new PopupSprite[10];
		for (k = 0; k < game.explosions.length; k++) game.explosions[k] = new PopupSprite(game);
		game.scoreHud = new ScoreHud(game);
		// GameApp's draw methods reserve slots 0 to 9 of these 30 labels and search slots 10 to
		// 29.
		game.popLabels = new TextPopup[30];
		for (k = 0; k < game.popLabels.length; k++) game.popLabels[k] = new TextPopup(game);
		game.speechBubble = new SpeechBubble(game);
		game.gameOverEffect = new ActionSequenceEffect(game);
		// It covers the whole 1024 by 600 screen, so a touch anywhere in the level reaches it.
		game.touchPad = new DirectionPad(game, 0, 0, 1024, 600, 99);

		// Back to front; the pad is last, so it gets the touches.
		addActor(game.screenShake);
		addActor(game.backdrop);
		addActor(game.ambientEffects);
		if (!game.flyingLevel) {
			// Only running levels get terrain. On flying levels game.terrain stays null, which
			// disposeAll allows for.
			game.terrain = new ObstacleSpawner(game);
			addActor(game.terrain);
		}
		addAll(game.leaves);
		addAll(game.spiders);
		addAll(game.silkShots);
		addAll(game.ants);
		addAll(game.mosquitoes);
		addAll(game.salivaShots);
		addAll(game.wasps);
		addActor(game.boss);
		addActor(game.larva);
		if (game.flyingLevel) {
			game.flyingBee = new BeeActor(game);
			addActor(game.flyingBee);
		} else {
			game.runningBee = new PlayerActor(game);
			addActor(game.runningBee);
		}
		addAll(game.honeyShots);
		addAll(game.explosions);
		addActor(game.scoreHud);
		addAll(game.popLabels);
		addActor(game.speechBubble);
		addActor(game.gameOverEffect);
		addActor(game.touchPad);
	}

	/**
	 * Adds actors in array order, so later slots draw above earlier ones.
	 */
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
		// This is the second call, now that the backgrounds are assigned.
		game.backdrop.reset(level);
		game.ambientEffects.setEffect(game.ambientEffects.EFFECT_FIREFLIES);
		if (game.flyingLevel) {
			game.resources.assignBeeFly();
			game.flyingBee.activate();
		} else {
			game.resources.assignBeeRun();
			game.resources.assignFloor();
			game.resources.assignAnt();
			// Runs only on running levels, where the constructor created terrain and runningBee.
			game.terrain.reset();
			game.runningBee.reset();
		}
		game.resources.music.play();
		game.scoreHud.startLevel();

		// First spawns after start: a mosquito at 2 s, an ant at 3 s, a wasp at 6 s, a spider at 8
		// s, a larva at 15 s and the boss at 40 s, counting only unpaused time.
		mosquitoTimer = 2;
		waspTimer = 6;
		spiderTimer = 8;
		antTimer = 3;
		bossTimer = 40;
		larvaTimer = 15;
		// Paused again while the speech bubble plays. Play begins once the dialogue lets it.
		game.gamePaused = true;
		game.speechBubble.show();
		// Set last, so act and draw switch over only when everything above is ready.
		started = true;
	}

	/**
	 * super.act runs first, so actors still animate while paused. Only spawning and the checks
	 * stop.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (!started || game.gamePaused) return;

		mosquitoTimer -= delta;
		// A timer that drops below zero is refilled with a random whole number of seconds.
		// MathUtils.random(int, int) includes both ends, so (3, 5) gives 3, 4 or 5.
		if (mosquitoTimer < 0) {
			mosquitoTimer = MathUtils.random(3, 5);
			// Each expiry revives only the first dead mosquito. If all 5 are alive, the timer is
			// still refilled and this spawn is skipped.
			for (Enemy e : game.mosquitoes) if (!e.alive) { e.spawn(MathUtils.random(1, 3)); break; }
		}
		waspTimer -= delta;
		if (waspTimer < 0) {
			waspTimer = MathUtils.random(5, 8);
			for (Bird b : game.wasps) if (!b.isAlive) { b.reset(MathUtils.random(1, 3)); break; }
		}
		spiderTimer -= delta;
		if (spiderTimer < 0) {
			spiderTimer = MathUtils.random(6, 9);
			for (PlayerActor2 s : game.spiders) if (!s.active) { s.spawn(MathUtils.random(1, 3)); break; }
		}
		// Ants exist only on running levels, so their timer is left alone on flying levels.
		if (!game.flyingLevel) {
			antTimer -= delta;
			if (antTimer < 0) {
				antTimer = MathUtils.random(3, 5);
				for (Player a : game.ants) if (!a.active) { a.reset(); break; }
			}
		}
		bossTimer -= delta;
		// While the boss is active this timer keeps falling below zero, so a new boss arrives on
		// the first frame after the old one is gone.
		if (bossTimer < 0 && !game.boss.isActive) {
			bossTimer = MathUtils.random(35, 45);
			game.boss.reset(MathUtils.random(1, 3));
		}
		// The HUD counts larvae from level 2 on.
		larvaTimer -= delta;
		// Example: on level 1 the timer runs but never launches anything. On level 2 a larva
		// launches at 15 s, then every 12 to 18 s once the previous larva has stopped moving.
		if (level >= 2 && larvaTimer < 0 && !game.larva.moving) {
			larvaTimer = MathUtils.random(12, 18);
			game.larva.launch();
		}

		// The checks run in this fixed order on every unpaused frame, all against the positions
		// the children's act left above.
		CollisionHandler hits = game.collisionHandler;
		hits.waspAttacksHitPlayer();
		hits.antAttacksHitPlayer();
		hits.rescueLarva();
		hits.kickSpiders();
		hits.kickWasps();
		hits.kickBoss();
		hits.kickMosquitoes();
		hits.kickAnts();
		hits.bossGasHitsPlayer();
		hits.honeyShotsHitSpiders();
		hits.honeyShotsHitWasps();
		hits.honeyShotsHitBoss();
		hits.honeyShotsHitAnts();
		hits.honeyShotsHitMosquitoes();
		hits.salivaShotsHitPlayer();
		hits.silkShotsHitPlayer();
		hits.uppercutSpiders();
		hits.uppercutWasps();
		hits.uppercutBoss();
		hits.uppercutAnts();
		hits.uppercutMosquitoes();
	}

	/**
	 * loadingBackground is built in GameApp.create, so it exists before any level does.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The loading picture shows until start() has run.
		if (started) {
			super.draw(batch, parentAlpha);
		} else {
			game.loadingBackground.draw(batch, parentAlpha);
		}
	}

	/**
	 * The actors stay in the game's fields, which GameApp.disposeAll frees; calling this twice is
	 * harmless.
	 */
	public void release() {
		// Only the back reference is dropped. act must not run afterwards, because it reads game.
		game = null;
	}
}
