package app.game;

/**
 * Checks the current player and the placed markers against every object array in the world,
 * awarding points and changing object state on each hit.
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
     * A bar hit by the pickup hitbox awards 250 points, but only if the bar is both alive and
     * active.
     */
    public void collectCoins() {
        // flyingLevel picks which player object is tested: flyingBee when true, runningBee when false.
        // Every check in the branch must use the same object.
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                if (world.flyingBee.headHitbox.overlaps(world.wasps[entryIndex].wingRect)
                        && world.wasps[entryIndex].isAlive && world.wasps[entryIndex].hasSecondary) {
                    // While scoreLocked is set, neither the award nor the matching takeDamage call
                    // happens. The two amounts are always equal.
                    if (!world.flyingBee.falling) {
                        world.flyingBee.awardPoints(250);
                        world.scoreHud.takeDamage(250);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.wasps[entryIndex].wingRect)
                        && world.wasps[entryIndex].isAlive && world.wasps[entryIndex].hasSecondary) {
                    if (!world.runningBee.isRestarting) {
                        world.runningBee.awardPoints(250);
                        world.scoreHud.takeDamage(250);
                    }
                }
            }
        }
    }

    /**
     * A panel counts as a gem only while it is both active and shielded. Each hit awards 200 points.
     */
    public void collectGems() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                if (world.flyingBee.headHitbox.overlaps(world.ants[entryIndex].shieldBounds)
                        && world.ants[entryIndex].active && world.ants[entryIndex].shielded) {
                    if (!world.flyingBee.falling) {
                        world.flyingBee.awardPoints(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.ants[entryIndex].shieldBounds)
                        && world.ants[entryIndex].active && world.ants[entryIndex].shielded) {
                    if (!world.runningBee.isRestarting) {
                        world.runningBee.awardPoints(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        }
    }

    /**
     * Calls onMiss when any of the player's hitboxes overlaps the HUD bounds while the HUD is
     * triggered.
     */
    public void completeLevel() {
        if (world.flyingLevel) {
            if ((world.flyingBee.headHitbox.overlaps(world.larva.bounds) && world.larva.moving)
                    || (world.flyingBee.tailHitbox.overlaps(world.larva.bounds) && world.flyingBee.trapArmed && world.larva.moving)) {
                world.scoreHud.onMiss();
                // Clearing triggered makes onMiss run once per trigger, even if the hitboxes keep
                // overlapping on later calls.
                world.larva.moving = false;
            }
        } else {
            // Only the audio player also has its shield checked. The bomb hitbox counts only while
            // alive, and the shield only while active; the pickup hitbox always counts.
            if ((world.runningBee.bodyRect.overlaps(world.larva.bounds) && world.larva.moving)
                    || (world.runningBee.topRect.overlaps(world.larva.bounds) && world.runningBee.playedRunSound && world.larva.moving)
                    || (world.runningBee.sideRect.overlaps(world.larva.bounds) && world.runningBee.playedHoverSound && world.larva.moving)) {
                world.scoreHud.onMiss();
                world.larva.moving = false;
            }
        }
    }

    /**
     * The bomb hitbox kills frames only while the player is alive. Frames already dying are
     * skipped, so a frame is scored at most once per die().
     */
    public void explodeEnemies() {
        if (world.flyingLevel) {
            if (world.flyingBee.trapArmed) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.flyingBee.tailHitbox.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].dying) {
                        world.spiders[entryIndex].die();
                        // The score popup is placed 50 pixels right of and below the target's
                        // top-left corner. A frame at (300, 120) shows its popup at (350, 170).
                        world.scoreHud.addPoints(2000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                    }
                }
            }
        } else {
            if (world.runningBee.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.runningBee.topRect.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].dying) {
                        world.spiders[entryIndex].die();
                        world.scoreHud.addPoints(2000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                    }
                }
            }
        }
    }

    /**
     * A bar hit by the bomb is collected and scores 2000. Bars already collected are skipped.
     */
    public void destroyTargets() {
        if (world.flyingLevel) {
            if (world.flyingBee.trapArmed) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.flyingBee.tailHitbox.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isActive) {
                        world.wasps[entryIndex].collect();
                        world.scoreHud.addPoints(2000,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        // Bars and panels play the explosion sound in addition to loadingScreen;
                        // frames, gauges and the ticker play only loadingScreen.
                        world.resources.golpeSound.play();
                        world.screenShake.play();
                    }
                }
            }
        } else {
            if (world.runningBee.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.runningBee.topRect.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isActive) {
                        world.wasps[entryIndex].collect();
                        world.scoreHud.addPoints(2000,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.screenShake.play();
                    }
                }
            }
        }
    }

    /**
     * The ticker is scored only while it is active and not ended. A bomb hit calls onKilled,
     * whereas a marker hit calls onDefeated.
     */
    public void destroyBoss() {
        if (world.flyingLevel) {
            if (world.flyingBee.trapArmed && world.flyingBee.tailHitbox.overlaps(world.boss.bodyRect)
                    && world.boss.isActive && !world.boss.isEnded) {
                world.boss.onKilled();
                world.scoreHud.addPoints(2000,
                    world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                world.screenShake.play();
            }
        } else {
            if (world.runningBee.playedRunSound && world.runningBee.topRect.overlaps(world.boss.bodyRect)
                    && world.boss.isActive && !world.boss.isEnded) {
                world.boss.onKilled();
                world.scoreHud.addPoints(2000,
                    world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                world.screenShake.play();
            }
        }
    }

    /**
     * A gauge hit by the bomb is destroyed only when it is alive and not already exploding.
     */
    public void destroyFlyers() {
        if (world.flyingLevel) {
            if (world.flyingBee.trapArmed) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.flyingBee.tailHitbox.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].exploding) {
                        world.mosquitoes[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                    }
                }
            }
        } else {
            if (world.runningBee.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.runningBee.topRect.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].exploding) {
                        world.mosquitoes[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                    }
                }
            }
        }
    }

    /**
     * A panel hit by the bomb is destroyed only when it is active and not already destroyed.
     */
    public void destroyTurrets() {
        if (world.flyingLevel) {
            if (world.flyingBee.trapArmed) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.flyingBee.tailHitbox.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].hurt) {
                        world.ants[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.screenShake.play();
                    }
                }
            }
        } else {
            if (world.runningBee.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.runningBee.topRect.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].hurt) {
                        world.ants[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.screenShake.play();
                    }
                }
            }
        }
    }

    /**
     * Ticker bullets that are active and triggered count as keys, worth 200 points each.
     */
    public void collectKeys() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.boss.bullets.length; entryIndex++) {
                if (world.flyingBee.headHitbox.overlaps(world.boss.bullets[entryIndex].bounds)
                        && world.boss.bullets[entryIndex].active && world.boss.bullets[entryIndex].onScreen) {
                    if (!world.flyingBee.falling) {
                        world.flyingBee.awardPoints(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.boss.bullets.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.boss.bullets[entryIndex].bounds)
                        && world.boss.bullets[entryIndex].active && world.boss.bullets[entryIndex].onScreen) {
                    if (!world.runningBee.isRestarting) {
                        world.runningBee.awardPoints(200);
                        world.scoreHud.takeDamage(200);
                    }
                }
            }
        }
    }

    /**
     * An active marker overlapping a live frame damages it by the marker's power, scores 1000 and
     * uses the marker up.
     */
    public void activateZonesForCoins() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].dying) {
                        world.spiders[entryIndex].takeDamage(world.honeyShots[zoneIndex].riseSpeed);
                        world.scoreHud.addPoints(1000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                        // isActive is checked only once, before the inner loop. After deactivate()
                        // the inner loop still runs, so one marker can hit and score several
                        // frames in the same call.
                        world.honeyShots[zoneIndex].deactivate();

                        // found and slotIndex are fields that keep their values between searches,
                        // so both must be reset here. Otherwise a leftover found == true would
                        // stop the search after one slot, and a leftover slotIndex would skip the
                        // earlier slots.
                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
                        do {
                            // The first slot is read before the length test, so spikes must hold
                            // at least one element. When every spike is already visible the loop
                            // ends with slotIndex equal to spikes.length and no spike is shown.
                            if (!world.explosions[slotIndex].visible) {
                                // The spike appears at the marker's centre plus its offset. For
                                // example, centerX() 400 with offsetX() -16 places it at x = 384,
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
     * Bars struck by an active marker are launched with the marker's power rather than collected.
     */
    public void activateZonesForGems() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isActive) {
                        world.wasps[entryIndex].onFlapped(world.honeyShots[zoneIndex].riseSpeed);
                        world.honeyShots[zoneIndex].deactivate();
                        world.scoreHud.addPoints(1000,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        world.screenShake.play();

                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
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
     * Checks only the single ticker, so there is no inner loop here; one active marker is enough
     * to defeat it.
     */
    public void activateZoneForKey() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                if (world.honeyShots[zoneIndex].bounds.overlaps(world.boss.bodyRect)
                        && world.boss.isActive && !world.boss.isEnded) {
                    world.boss.onDefeated();
                    world.scoreHud.addPoints(1000,
                        world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                    world.screenShake.play();
                    world.honeyShots[zoneIndex].deactivate();

                    found = false; slotIndex = 0;

                    // Show the first hidden spike at the marker's position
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
     * Panels struck by an active marker are launched with its power. Destroyed panels are ignored.
     */
    public void activateZonesForStars() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].hurt) {
                        world.ants[entryIndex].takeDamage(world.honeyShots[zoneIndex].riseSpeed);
                        world.honeyShots[zoneIndex].deactivate();
                        world.scoreHud.addPoints(1000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.screenShake.play();

                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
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
     * Gauges struck by an active marker are launched with its power, unless they are already
     * exploding.
     */
    public void activateZonesForBombs() {
        for (zoneIndex = 0; zoneIndex < world.honeyShots.length; zoneIndex++) {
            if (world.honeyShots[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.honeyShots[zoneIndex].bounds.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].exploding) {
                        world.mosquitoes[entryIndex].takeDamage(world.honeyShots[zoneIndex].riseSpeed);
                        world.honeyShots[zoneIndex].deactivate();
                        world.scoreHud.addPoints(1000,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.play();

                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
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
     * Only moving rockets can be picked up, for 100 points each.
     */
    public void collectPowerups() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.salivaShots.length; entryIndex++) {
                if (world.flyingBee.headHitbox.overlaps(world.salivaShots[entryIndex].bounds)
                        && world.salivaShots[entryIndex].moving) {
                    if (!world.flyingBee.falling) {
                        world.flyingBee.awardPoints(100);
                        world.scoreHud.takeDamage(100);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.salivaShots.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.salivaShots[entryIndex].bounds)
                        && world.salivaShots[entryIndex].moving) {
                    if (!world.runningBee.isRestarting) {
                        world.runningBee.awardPoints(100);
                        world.scoreHud.takeDamage(100);
                    }
                }
            }
        }
    }

    /**
     * Active hazards picked up award 150 points.
     */
    public void collectShields() {
        if (world.flyingLevel) {
            for (entryIndex = 0; entryIndex < world.silkShots.length; entryIndex++) {
                if (world.flyingBee.headHitbox.overlaps(world.silkShots[entryIndex].bounds)
                        && world.silkShots[entryIndex].active) {
                    if (!world.flyingBee.falling) {
                        world.flyingBee.awardPoints(150);
                        world.scoreHud.takeDamage(150);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.silkShots.length; entryIndex++) {
                if (world.runningBee.bodyRect.overlaps(world.silkShots[entryIndex].bounds)
                        && world.silkShots[entryIndex].active) {
                    if (!world.runningBee.isRestarting) {
                        world.runningBee.awardPoints(150);
                        world.scoreHud.takeDamage(150);
                    }
                }
            }
        }
    }

    /**
     * The shield hitbox is used only when flyingLevel is false, so this and the following shield
     * methods do nothing in the other mode. A frame killed by the shield scores 2000.
     */
    public void bombEnemies() {
        if (!world.flyingLevel) {
            if (world.runningBee.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.spiders.length; entryIndex++) {
                    if (world.runningBee.sideRect.overlaps(world.spiders[entryIndex].bounds)
                            && world.spiders[entryIndex].active && !world.spiders[entryIndex].dying) {
                        world.spiders[entryIndex].die();
                        world.scoreHud.addPoints(2000,
                            world.spiders[entryIndex].bounds.x + 50, world.spiders[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                    }
                }
            }
        }
    }

    /**
     * A bar hit by the shield scores 1500, less than the 2000 a bomb hit gives.
     */
    public void bombTargets() {
        if (!world.flyingLevel) {
            if (world.runningBee.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.wasps.length; entryIndex++) {
                    if (world.runningBee.sideRect.overlaps(world.wasps[entryIndex].bounds)
                            && world.wasps[entryIndex].isAlive && !world.wasps[entryIndex].isActive) {
                        world.wasps[entryIndex].collect();
                        world.scoreHud.addPoints(1500,
                            world.wasps[entryIndex].bounds.x + 50, world.wasps[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                        world.resources.golpeSound.play();
                    }
                }
            }
        }
    }

    /**
     * A ticker hit by the shield scores 1500 and calls onKilled, as a bomb hit does.
     */
    public void completeWithBoss() {
        if (!world.flyingLevel) {
            if (world.runningBee.playedHoverSound && world.runningBee.sideRect.overlaps(world.boss.bodyRect)
                    && world.boss.isActive && !world.boss.isEnded) {
                world.boss.onKilled();
                world.scoreHud.addPoints(1500,
                    world.boss.bodyRect.x + 50, world.boss.bodyRect.y + 50);
                world.screenShake.play();
            }
        }
    }

    /**
     * A panel destroyed by the shield scores 2000, the same as a bomb hit.
     */
    public void destroyStars() {
        if (!world.flyingLevel) {
            if (world.runningBee.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.ants.length; entryIndex++) {
                    if (world.runningBee.sideRect.overlaps(world.ants[entryIndex].bounds)
                            && world.ants[entryIndex].active && !world.ants[entryIndex].hurt) {
                        world.ants[entryIndex].destroy();
                        world.scoreHud.addPoints(2000,
                            world.ants[entryIndex].bounds.x + 50, world.ants[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                        world.resources.golpeSound.play();
                    }
                }
            }
        }
    }

    /**
     * A gauge destroyed by the shield scores 1500.
     */
    public void destroyBombs() {
        if (!world.flyingLevel) {
            if (world.runningBee.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.mosquitoes.length; entryIndex++) {
                    if (world.runningBee.sideRect.overlaps(world.mosquitoes[entryIndex].bounds)
                            && world.mosquitoes[entryIndex].alive && !world.mosquitoes[entryIndex].exploding) {
                        world.mosquitoes[entryIndex].destroy();
                        world.scoreHud.addPoints(1500,
                            world.mosquitoes[entryIndex].bounds.x + 50, world.mosquitoes[entryIndex].bounds.y + 50);
                        world.screenShake.play();
                    }
                }
            }
        }
    }
}
