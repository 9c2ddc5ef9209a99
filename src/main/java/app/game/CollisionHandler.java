package app.game;

/**
 * Checks the current player and the honey shots against every enemy pool in the world, awarding
 * points, hurting the player and changing object state on each hit.
 */
public class CollisionHandler {

    private GameApp world;

    /**
     * These loop indexes are fields shared by every method, not locals. The nested zone loops need
     * zoneIndex and entryIndex to be different fields so the inner scan does not reset the outer
     * one. None of these methods may be started from inside another one's loop.
     */
    private int entryIndex = 0;
    private int zoneIndex = 0;
    boolean found = false;
    int slotIndex = 0;

    public CollisionHandler(GameApp world) {
        this.world = world;
    }

    /**
     * A wasp's sting hurts the player by 250, but only while the wasp is alive and its sting is
     * armed.
     */
    public void waspAttacksHitPlayer() {
        // flyingLevel picks which player object is tested: flyingBee when true, runningBee when false.
        // Every check in the branch must use the same object.
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                if (world.flyingBee.bodyHitbox.overlaps(world.wasps[entryIndex].stingRect)
                        && world.wasps[entryIndex].isAlive && world.wasps[entryIndex].stingArmed) {
                    // While the bee is knocked out, neither the hit nor the matching takeDamage call
                    // happens. The two amounts are always equal.
                    if (!world.flyingBee.knockedOut) {
                        world.flyingBee.takeHit(250);
                        world.scoreHud.takeDamage(250);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.wasps[entryIndex].stingRect)
                        && world.wasps[entryIndex].isAlive && world.wasps[entryIndex].stingArmed) {
                    if (!world.runningBee.knockedOut) {
                        world.runningBee.takeHit(250);
                        world.scoreHud.takeDamage(250);
                    }
                }
            }
        }
    }

    /**
     * An ant's attack hurts the player by 200 only while the ant is both active and attacking.
     */
    public void antAttacksHitPlayer() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                if (world.flyingBee.bodyHitbox.overlaps(world.ants[entryIndex].attackBounds)
                        && world.ants[entryIndex].active && world.ants[entryIndex].attackArmed) {
                    if (!world.flyingBee.knockedOut) {
                        world.flyingBee.takeHit(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.ants[entryIndex].attackBounds)
                        && world.ants[entryIndex].active && world.ants[entryIndex].attackArmed) {
                    if (!world.runningBee.knockedOut) {
                        world.runningBee.takeHit(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        }
    }

    /**
     * Calls rescueLarva when any of the player's hitboxes overlaps the larva while the larva is
     * moving.
     */
    public void rescueLarva() {
        if (world.flyingLevel) {
            if ((world.flyingBee.bodyHitbox.overlaps(world.larva.bounds) && world.larva.moving)
                    || (world.flyingBee.kickHitbox.overlaps(world.larva.bounds) && world.flyingBee.kickArmed && world.larva.moving)) {
                world.scoreHud.rescueLarva();
                // Clearing moving makes rescueLarva run once per launch, even if the hitboxes keep
                // overlapping on later calls.
                world.larva.moving = false;
            }
        } else {
            // Only the running bee also has its uppercut checked. The kick box counts only while
            // the kick is armed, and the uppercut box only while the uppercut is; the body box
            // always counts.
            if ((world.runningBee.bodyRect.overlaps(world.larva.bounds) && world.larva.moving)
                    || (world.runningBee.kickRect.overlaps(world.larva.bounds) && world.runningBee.kickArmed && world.larva.moving)
                    || (world.runningBee.uppercutRect.overlaps(world.larva.bounds) && world.runningBee.uppercutArmed && world.larva.moving)) {
                world.scoreHud.rescueLarva();
                world.larva.moving = false;
            }
        }
    }

    /**
     * The kick box kills spiders only while the kick is armed. Spiders already dying are skipped,
     * so a spider is scored at most once per die().
     */
    public void kickSpiders() {
        if (world.flyingLevel) {
            if (world.flyingBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.flyingBee.kickHitbox.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].defeated) {
                        world.spiders[entryIndex].die();
                        // The score popup is placed 50 pixels right of and below the target's
                        // top-left corner. A spider at (300, 120) shows its popup at (350, 170).
                        world.scoreHud.addPoints(2000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                    }
                }
            }
        } else {
            if (world.runningBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.runningBee.kickRect.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].defeated) {
                        world.spiders[entryIndex].die();
                        world.scoreHud.addPoints(2000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                    }
                }
            }
        }
    }

    /**
     * A wasp hit by the kick is kicked away and scores 2000. Wasps already defeated are skipped.
     */
    public void kickWasps() {
        if (world.flyingLevel) {
            if (world.flyingBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.flyingBee.kickHitbox.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isDefeated) {
                        world.wasps[entryIndex].kick();
                        world.scoreHud.addPoints(2000,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        // Wasps and ants play the hit sound in addition to the screen shake;
                        // spiders, mosquitoes and the boss only shake the screen.
                        world.resources.golpeSound.play();
                        world.screenShake.startShake();
                    }
                }
            }
        } else {
            if (world.runningBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.runningBee.kickRect.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isDefeated) {
                        world.wasps[entryIndex].kick();
                        world.scoreHud.addPoints(2000,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.screenShake.startShake();
                    }
                }
            }
        }
    }

    /**
     * The boss is scored only while it is active and not ended. A kick calls onKicked, whereas a
     * honey shot calls onHoneyed.
     */
    public void kickBoss() {
        if (world.flyingLevel) {
            if (world.flyingBee.kickArmed && world.flyingBee.kickHitbox.overlaps(world.boss.bodyRect)
                    && world.boss.isActive && !world.boss.isDefeated) {
                world.boss.onKicked();
                world.scoreHud.addPoints(2000,
                    world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                world.screenShake.startShake();
            }
        } else {
            if (world.runningBee.kickArmed && world.runningBee.kickRect.overlaps(world.boss.bodyRect)
                    && world.boss.isActive && !world.boss.isDefeated) {
                world.boss.onKicked();
                world.scoreHud.addPoints(2000,
                    world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                world.screenShake.startShake();
            }
        }
    }

    /**
     * A mosquito hit by the kick is destroyed only when it is alive and not already defeated.
     */
    public void kickMosquitoes() {
        if (world.flyingLevel) {
            if (world.flyingBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.flyingBee.kickHitbox.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].defeated) {
                        world.mosquitoes[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                    }
                }
            }
        } else {
            if (world.runningBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.runningBee.kickRect.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].defeated) {
                        world.mosquitoes[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                    }
                }
            }
        }
    }

    /**
     * An ant hit by the kick is destroyed only when it is active and not already destroyed.
     */
    public void kickAnts() {
        if (world.flyingLevel) {
            if (world.flyingBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.flyingBee.kickHitbox.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].defeated) {
                        world.ants[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.screenShake.startShake();
                    }
                }
            }
        } else {
            if (world.runningBee.kickArmed) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.runningBee.kickRect.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].defeated) {
                        world.ants[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.screenShake.startShake();
                    }
                }
            }
        }
    }

    /**
     * The boss's gas clouds hurt the player by 200 while they are active and still harmful.
     */
    public void bossGasHitsPlayer() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.boss.gasClouds.length; entryIndex++) {
                if (world.flyingBee.bodyHitbox.overlaps(world.boss.gasClouds[entryIndex].bounds)
                        && world.boss.gasClouds[entryIndex].active && world.boss.gasClouds[entryIndex].harmful) {
                    if (!world.flyingBee.knockedOut) {
                        world.flyingBee.takeHit(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.boss.gasClouds.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.boss.gasClouds[entryIndex].bounds)
                        && world.boss.gasClouds[entryIndex].active && world.boss.gasClouds[entryIndex].harmful) {
                    if (!world.runningBee.knockedOut) {
                        world.runningBee.takeHit(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        }
    }

    /**
     * An active honey shot overlapping a live spider damages it by the shot's damage, scores 1000
     * and uses the shot up.
     */
    public void honeyShotsHitSpiders() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].defeated) {
                        world.spiders[entryIndex].takeDamage(world.honeyShots[zoneIndex].damage);
                        world.scoreHud.addPoints(1000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                        // isActive is checked only once, before the inner loop. After deactivate()
                        // the inner loop still runs, so one shot can hit and score several
                        // spiders in the same call.
                        world.honeyShots[zoneIndex].deactivate();

                        // found and slotIndex are fields that keep their values between searches,
                        // so both must be reset here. Otherwise a leftover found == true would
                        // stop the search after one slot, and a leftover slotIndex would skip the
                        // earlier slots.
                        found = false; slotIndex = 0;

                        // Show the first hidden explosion at the shot's position
                        do {
                            // The first slot is read before the length test, so explosions must
                            // hold at least one element. When every explosion is already visible
                            // the loop ends with slotIndex equal to explosions.length and none is
                            // shown.
                            if (!world.explosions[slotIndex].visible) {
                                // The explosion appears at the shot's centre plus its offset. For
                                // example, getX() 400 with getOriginX() -16 places it at x = 384,
                                // and y is worked out the same way.
                                world.explosions[slotIndex].showAt(
                                    world.honeyShots[zoneIndex].getX() + world.honeyShots[zoneIndex].getOriginX(),
                                    world.honeyShots[zoneIndex].getY() + world.honeyShots[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.explosions.length);
                    }
                }
            }
        }
    }

    /**
     * Wasps struck by an active honey shot take its damage rather than being kicked away.
     */
    public void honeyShotsHitWasps() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isDefeated) {
                        world.wasps[entryIndex].takeDamage(world.honeyShots[zoneIndex].damage);
                        world.honeyShots[zoneIndex].deactivate();
                        world.scoreHud.addPoints(1000,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();

                        found = false; slotIndex = 0;

                        // Show the first hidden explosion at the shot's position
                        do {
                            if (!world.explosions[slotIndex].visible) {
                                world.explosions[slotIndex].showAt(
                                    world.honeyShots[zoneIndex].getX() + world.honeyShots[zoneIndex].getOriginX(),
                                    world.honeyShots[zoneIndex].getY() + world.honeyShots[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.explosions.length);
                    }
                }
            }
        }
    }

    /**
     * Checks only the single boss, so there is no inner loop here; one active honey shot is
     * enough to defeat it.
     */
    public void honeyShotsHitBoss() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                if (world.honeyShots[zoneIndex].bounds.overlaps(world.boss.bodyRect)
                        && world.boss.isActive && !world.boss.isDefeated) {
                    world.boss.onHoneyed();
                    world.scoreHud.addPoints(1000,
                        world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                    world.screenShake.startShake();
                    world.honeyShots[zoneIndex].deactivate();

                    found = false; slotIndex = 0;

                    // Show the first hidden explosion at the shot's position
                    do {
                        if (!world.explosions[slotIndex].visible) {
                            world.explosions[slotIndex].showAt(
                                world.honeyShots[zoneIndex].getX() + world.honeyShots[zoneIndex].getOriginX(),
                                world.honeyShots[zoneIndex].getY() + world.honeyShots[zoneIndex].getOriginY());
                            found = true;
                        } else {
                            slotIndex++;
                        }
                    } while (!found && slotIndex < world.explosions.length);
                }
            }
        }
    }

    /**
     * Ants struck by an active honey shot take its damage. Defeated ants are ignored.
     */
    public void honeyShotsHitAnts() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].defeated) {
                        world.ants[entryIndex].takeDamage(world.honeyShots[zoneIndex].damage);
                        world.honeyShots[zoneIndex].deactivate();
                        world.scoreHud.addPoints(1000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();

                        found = false; slotIndex = 0;

                        // Show the first hidden explosion at the shot's position
                        do {
                            if (!world.explosions[slotIndex].visible) {
                                world.explosions[slotIndex].showAt(
                                    world.honeyShots[zoneIndex].getX() + world.honeyShots[zoneIndex].getOriginX(),
                                    world.honeyShots[zoneIndex].getY() + world.honeyShots[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.explosions.length);
                    }
                }
            }
        }
    }

    /**
     * Mosquitoes struck by an active honey shot take its damage, unless they are already
     * defeated.
     */
    public void honeyShotsHitMosquitoes() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].defeated) {
                        world.mosquitoes[entryIndex].takeDamage(world.honeyShots[zoneIndex].damage);
                        world.honeyShots[zoneIndex].deactivate();
                        world.scoreHud.addPoints(1000,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();

                        found = false; slotIndex = 0;

                        // Show the first hidden explosion at the shot's position
                        do {
                            if (!world.explosions[slotIndex].visible) {
                                world.explosions[slotIndex].showAt(
                                    world.honeyShots[zoneIndex].getX() + world.honeyShots[zoneIndex].getOriginX(),
                                    world.honeyShots[zoneIndex].getY() + world.honeyShots[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.explosions.length);
                    }
                }
            }
        }
    }

    /**
     * Only moving saliva shots hurt the player, by 100 each.
     */
    public void salivaShotsHitPlayer() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.salivaShots.length; entryIndex++) {
                if (world.flyingBee.bodyHitbox.overlaps(world.salivaShots[entryIndex].bounds)
                        && world.salivaShots[entryIndex].moving) {
                    if (!world.flyingBee.knockedOut) {
                        world.flyingBee.takeHit(100);
                        world.scoreHud.takeDamage(100);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.salivaShots.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.salivaShots[entryIndex].bounds)
                        && world.salivaShots[entryIndex].moving) {
                    if (!world.runningBee.knockedOut) {
                        world.runningBee.takeHit(100);
                        world.scoreHud.takeDamage(100);
                    }
                }
            }
        }
    }

    /**
     * Active silk shots hurt the player by 150.
     */
    public void silkShotsHitPlayer() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.silkShots.length; entryIndex++) {
                if (world.flyingBee.bodyHitbox.overlaps(world.silkShots[entryIndex].bounds)
                        && world.silkShots[entryIndex].active) {
                    if (!world.flyingBee.knockedOut) {
                        world.flyingBee.takeHit(150);
                        world.scoreHud.takeDamage(150);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.silkShots.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.silkShots[entryIndex].bounds)
                        && world.silkShots[entryIndex].active) {
                    if (!world.runningBee.knockedOut) {
                        world.runningBee.takeHit(150);
                        world.scoreHud.takeDamage(150);
                    }
                }
            }
        }
    }

    /**
     * The uppercut box is used only when flyingLevel is false, so this and the following uppercut
     * methods do nothing in the other mode. A spider killed by the uppercut scores 2000.
     */
    public void uppercutSpiders() {
        if (!world.flyingLevel) {
            if (world.runningBee.uppercutArmed) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.runningBee.uppercutRect.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].defeated) {
                        world.spiders[entryIndex].die();
                        world.scoreHud.addPoints(2000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                    }
                }
            }
        }
    }

    /**
     * A wasp hit by the uppercut scores 1500, less than the 2000 a kick gives.
     */
    public void uppercutWasps() {
        if (!world.flyingLevel) {
            if (world.runningBee.uppercutArmed) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.runningBee.uppercutRect.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isDefeated) {
                        world.wasps[entryIndex].kick();
                        world.scoreHud.addPoints(1500,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                        world.resources.golpeSound.play();
                    }
                }
            }
        }
    }

    /**
     * A boss hit by the uppercut scores 1500 and calls onKicked, as a kick does.
     */
    public void uppercutBoss() {
        if (!world.flyingLevel) {
            if (world.runningBee.uppercutArmed && world.runningBee.uppercutRect.overlaps(world.boss.bodyRect)
                    && world.boss.isActive && !world.boss.isDefeated) {
                world.boss.onKicked();
                world.scoreHud.addPoints(1500,
                    world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                world.screenShake.startShake();
            }
        }
    }

    /**
     * An ant destroyed by the uppercut scores 2000, the same as a kick.
     */
    public void uppercutAnts() {
        if (!world.flyingLevel) {
            if (world.runningBee.uppercutArmed) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.runningBee.uppercutRect.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].defeated) {
                        world.ants[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                        world.resources.golpeSound.play();
                    }
                }
            }
        }
    }

    /**
     * A mosquito destroyed by the uppercut scores 1500.
     */
    public void uppercutMosquitoes() {
        if (!world.flyingLevel) {
            if (world.runningBee.uppercutArmed) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.runningBee.uppercutRect.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].defeated) {
                        world.mosquitoes[entryIndex].destroy();
                        world.scoreHud.addPoints(1500,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.startShake();
                    }
                }
            }
        }
    }
}
