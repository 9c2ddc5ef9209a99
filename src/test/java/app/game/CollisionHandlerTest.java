/*
 * Drives real levels through a shared GameApp from GameHarness and checks CollisionHandler's
 * scoring, damage and pool rules by calling each check directly. Each test starts a level, ends
 * its dialogue and keeps the game paused, so LevelStage.act neither spawns enemies nor runs checks
 * by itself. The test then places hitboxes by hand and calls one check at a time. All game access
 * goes through GameHarness.run, and lapse() advances the HUD between hits so the previous hit
 * cannot change the next result.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class CollisionHandlerTest {

	/**
	 * Shared by every test, and each level() call replaces it with GameHarness.game().
	 */
	private static GameApp game;

	/** Starts a level, ends its dialogue and holds the world still, so only the test's calls change it. */
	private static void level(int n, BooleanSupplier started) {
		game = GameHarness.game();
		GameHarness.show(n, started);
		GameHarness.run(() -> {
			// The tap ends the dialogue, and the pause is set again right after it.
			game.speechBubble.onTap(4);
			game.gamePaused = true;
		});
	}

	/** Lets the combo window and the damage cooldown run out, as the HUD does between hits. */
	private static void lapse() {
		// Advances only the HUD, by a full 2 seconds in one step. No other actor acts.
		game.scoreHud.act(2f);
	}

	private static Enemy mosquito(int slot) {
		Enemy m = game.mosquitoes[slot];
		// spawn(1) revives the slot, and updateBounds places its hitbox, which the tests read to
		// aim shots and kicks.
		m.spawn(1);
		m.updateBounds();
		return m;
	}

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		GameHarness.showMenu();
	}

	@Test
	void flyingLevelScoresShotsStingsAndLarvaeAndWaspsHurtTheBee() {
		// The supplier holds the test until level 1's screen reports that it is initialized.
		level(1, () -> game.level1Screen != null && game.level1Screen.initialized);
		GameHarness.run(() -> {
			CollisionHandler hits = game.collisionHandler;
			ScoreHud hud = game.scoreHud;
			BeeActor bee = game.flyingBee;
			lapse();

			// A honey shot kills a mosquito: 1000 points, one kill, the shot spent and a splash shown.
			Enemy first = mosquito(0);
			RisingObject shot = game.honeyShots[0];
			// The shot is placed right on the mosquito's hitbox, so the check must find an
			// overlap.
			shot.activate(first.bounds.x, first.bounds.y, 600);
			float points = hud.pointsDisplay;
			int kills = hud.mosquitoesKilled;
			hits.honeyShotsHitMosquitoes();
			assertEquals(points + 1000, hud.pointsDisplay);
			assertEquals(kills + 1, hud.mosquitoesKilled);
			assertTrue(first.defeated);
			assertFalse(shot.isActive);
			assertTrue(Arrays.stream(game.explosions).anyMatch(s -> s.visible));
			// A falling mosquito is not scored again.
			lapse();
			shot.activate(first.bounds.x, first.bounds.y, 600);
			hits.honeyShotsHitMosquitoes();
			assertEquals(points + 1000, hud.pointsDisplay);
			assertTrue(shot.isActive);

			// The sting counts only while armed, and scores 2000.
			Enemy second = mosquito(1);
			bee.kickHitbox.setPosition(second.bounds.x, second.bounds.y);
			bee.kickArmed = false;
			hits.kickMosquitoes();
			assertFalse(second.defeated);
			bee.kickArmed = true;
			hits.kickMosquitoes();
			assertTrue(second.defeated);
			// 3000 in total: 1000 from the shot plus 2000 from the sting.
			assertEquals(points + 3000, hud.pointsDisplay);

			// A wasp's sting, once it is out, drains 250 of the life bar and hurts the bee.
			lapse();
			Bird wasp = game.wasps[0];
			wasp.reset(1);
			wasp.stingRect.setPosition(bee.bodyHitbox.x, bee.bodyHitbox.y);
			float life = hud.lifeEnergy;
			hits.waspAttacksHitPlayer();
			// Before stingArmed is set, an overlapping sting changes nothing.
			assertEquals(life, hud.lifeEnergy);
			wasp.stingArmed = true;
			hits.waspAttacksHitPlayer();
			// Example: a bar at L drops to L - 250.
			assertEquals(life - 250, hud.lifeEnergy);
			assertTrue(bee.beingHit);
			// A bee already falling takes no more damage.
			lapse();
			bee.startFalling();
			hits.waspAttacksHitPlayer();
			assertEquals(life - 250, hud.lifeEnergy);

			// Touching a passing larva rescues it once: one larva and 10000 points.
			lapse();
			game.larva.moving = true;
			game.larva.bounds.setPosition(bee.bodyHitbox.x, bee.bodyHitbox.y);
			float larvae = hud.rescuedLarvae;
			points = hud.pointsDisplay;
			hits.rescueLarva();
			// Called twice: the second call finds the larva no longer moving and adds nothing.
			hits.rescueLarva();
			assertEquals(larvae + 1, hud.rescuedLarvae);
			assertEquals(points + 10000, hud.pointsDisplay);
			assertFalse(game.larva.moving);
		});
	}

	@Test
	void aHitMidFlapOrMidAttackKeepsToItsOwnTimeAndFullPoolsLaunchNothing() {
		level(1, () -> game.level1Screen != null && game.level1Screen.initialized);
		GameHarness.run(() -> {
			// A bee hit during a flap plays the whole hit animation, once.
			BeeActor bee = game.flyingBee;
			bee.activate();
			bee.onAction(0);
			bee.updateState(0, 0.1f);
			// The hit lands 0.1 s into the flap.
			bee.takeHit(0);
			float hit = 0;
			while (bee.beingHit) {
				bee.updateState(0, 0.05f);
				hit += 0.05f;
			}
			// The time is counted in 0.05 s steps, so the total matches the animation length to
			// within one step.
			assertEquals(game.resources.beeHitAnimation.getAnimationDuration(), hit, 0.05f);

			// A wasp flapped back mid-attack draws its sting in.
			Bird wasp = game.wasps[0];
			wasp.reset(1);
			wasp.isAttacking = true;
			// 0.4 s into the attack the sting is out.
			wasp.updateState(0, 0.4f);
			assertTrue(wasp.stingArmed);
			wasp.takeDamage(10);
			assertFalse(wasp.stingArmed);

			// With every leaf and every saliva shot already out, a spider and a mosquito go on without one.
			for (SlidingSprite leaf : game.leaves) leaf.start(1000, 0, -90);
			// Every leaf was started above, so no slot is free when the dying spider looks for
			// one.
			PlayerActor2 spider = game.spiders[0];
			spider.spawn(1);
			spider.die();
			spider.updateState(0, 0.01f);
			// No leaf went back to empty, which shows the spider took none.
			assertTrue(Arrays.stream(game.leaves).noneMatch(leaf -> leaf.empty));
			for (Obstacle shot : game.salivaShots) shot.spawn(1000, 0, -1000);
			Enemy mosquito = mosquito(2);
			// A cooldown of 0 and a 1.1 s step make the mosquito fire even though every saliva
			// shot is taken.
			mosquito.cooldown = 0;
			mosquito.updateState(0, 1.1f);
			assertTrue(mosquito.fired);
		});
	}

	@Test
	void runningLevelChecksTheRunnerItsKickAndItsShield() {
		level(4, () -> game.level4Screen != null && game.level4Screen.initialized);
		GameHarness.run(() -> {
			CollisionHandler hits = game.collisionHandler;
			ScoreHud hud = game.scoreHud;
			PlayerActor runner = game.runningBee;
			lapse();

			// The kick (while its sound frame plays) scores 2000 on a mosquito.
			Enemy first = mosquito(0);
			// Placing the kick box on the mosquito's hitbox guarantees the overlap the check looks
			// for.
			runner.kickRect.setPosition(first.bounds.x, first.bounds.y);
			float points = hud.pointsDisplay;
			runner.kickArmed = true;
			hits.kickMosquitoes();
			assertTrue(first.defeated);
			assertEquals(points + 2000, hud.pointsDisplay);

			// The uppercut, a running move only, scores 1500.
			lapse();
			Enemy second = mosquito(1);
			runner.uppercutRect.setPosition(second.bounds.x, second.bounds.y);
			runner.uppercutArmed = true;
			hits.uppercutMosquitoes();
			assertTrue(second.defeated);
			// 3500 in total: 2000 from the kick plus 1500 from the uppercut.
			assertEquals(points + 3500, hud.pointsDisplay);

			// Spit on the runner hurts it; with the bar emptied the runner is thrown off (a life lost
			// when it leaves the screen), and the game goes on while lives are left.
			lapse();
			// One life and 100 energy set up a hit that empties the bar.
			hud.livesLeft = 1;
			hud.lifeEnergy = 100;
			game.salivaShots[0].spawn(runner.bodyRect.x, runner.bodyRect.y, -1000);
			hits.salivaShotsHitPlayer();
			assertTrue(runner.hitStarted);
			assertTrue(runner.knockedOut);
			assertFalse(game.gameOverEffect.active);

			// An ant hit where it jumps recoils first and jumps only after.
			Player ant = game.ants[0];
			ant.reset();
			// 2.3 s of physics and then a 0.1 s state step bring the ant into its attack before
			// the hit.
			ant.updatePhysics(2.3f);
			ant.updateState(0, 0.1f);
			assertTrue(ant.attacking);
			ant.takeDamage(100);
			float recoil = 0;
			while (ant.recoiling) {
				ant.updateState(0, 0.03f);
				recoil += 0.03f;
				// attacking stays off for every frame of the recoil.
				assertFalse(ant.attacking);
			}
			// The recoil is measured in 0.03 s steps, so the total lands within 0.02 of 0.21 s.
			assertEquals(0.21f, recoil, 0.02f);
		});
	}
}
