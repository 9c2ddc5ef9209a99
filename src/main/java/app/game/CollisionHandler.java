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
        // musicOn picks which player object is tested: scoreBoard when true, audio when false.
        // Every check in the branch must use the same object.
        if (world.musicOn) {
            for (entryIndex = 0; entryIndex < world.bars.length; entryIndex++) {
                if (world.scoreBoard.headHitbox.overlaps(world.bars[entryIndex].wingRect)
                        && world.bars[entryIndex].isAlive && world.bars[entryIndex].hasSecondary) {
                    // While scoreLocked is set, neither the award nor the matching takeDamage call
                    // happens. The two amounts are always equal.
                    if (!world.scoreBoard.falling) {
                        world.scoreBoard.awardPoints(250);
                        world.input.takeDamage(250);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.bars.length; entryIndex++) {
                if (world.audio.bodyRect.overlaps(world.bars[entryIndex].wingRect)
                        && world.bars[entryIndex].isAlive && world.bars[entryIndex].hasSecondary) {
                    if (!world.audio.isRestarting) {
                        world.audio.awardPoints(250);
                        world.input.takeDamage(250);
                    }
                }
            }
        }
    }

    /**
     * A panel counts as a gem only while it is both active and shielded. Each hit awards 200 points.
     */
    public void collectGems() {
        if (world.musicOn) {
            for (entryIndex = 0; entryIndex < world.panels.length; entryIndex++) {
                if (world.scoreBoard.headHitbox.overlaps(world.panels[entryIndex].shieldBounds)
                        && world.panels[entryIndex].active && world.panels[entryIndex].shielded) {
                    if (!world.scoreBoard.falling) {
                        world.scoreBoard.awardPoints(200);
                        world.input.takeDamage(200);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.panels.length; entryIndex++) {
                if (world.audio.bodyRect.overlaps(world.panels[entryIndex].shieldBounds)
                        && world.panels[entryIndex].active && world.panels[entryIndex].shielded) {
                    if (!world.audio.isRestarting) {
                        world.audio.awardPoints(200);
                        world.input.takeDamage(200);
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
        if (world.musicOn) {
            if ((world.scoreBoard.headHitbox.overlaps(world.hud.bounds) && world.hud.moving)
                    || (world.scoreBoard.tailHitbox.overlaps(world.hud.bounds) && world.scoreBoard.trapArmed && world.hud.moving)) {
                world.input.onMiss();
                // Clearing triggered makes onMiss run once per trigger, even if the hitboxes keep
                // overlapping on later calls.
                world.hud.moving = false;
            }
        } else {
            // Only the audio player also has its shield checked. The bomb hitbox counts only while
            // alive, and the shield only while active; the pickup hitbox always counts.
            if ((world.audio.bodyRect.overlaps(world.hud.bounds) && world.hud.moving)
                    || (world.audio.topRect.overlaps(world.hud.bounds) && world.audio.playedRunSound && world.hud.moving)
                    || (world.audio.sideRect.overlaps(world.hud.bounds) && world.audio.playedHoverSound && world.hud.moving)) {
                world.input.onMiss();
                world.hud.moving = false;
            }
        }
    }

    /**
     * The bomb hitbox kills frames only while the player is alive. Frames already dying are
     * skipped, so a frame is scored at most once per die().
     */
    public void explodeEnemies() {
        if (world.musicOn) {
            if (world.scoreBoard.trapArmed) {
                for (entryIndex = 0; entryIndex < world.frames.length; entryIndex++) {
                    if (world.scoreBoard.tailHitbox.overlaps(world.frames[entryIndex].bounds)
                            && world.frames[entryIndex].active && !world.frames[entryIndex].dying) {
                        world.frames[entryIndex].die();
                        // The score popup is placed 50 pixels right of and below the target's
                        // top-left corner. A frame at (300, 120) shows its popup at (350, 170).
                        world.input.addPoints(2000,
                            world.frames[entryIndex].bounds.x + 50, world.frames[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                    }
                }
            }
        } else {
            if (world.audio.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.frames.length; entryIndex++) {
                    if (world.audio.topRect.overlaps(world.frames[entryIndex].bounds)
                            && world.frames[entryIndex].active && !world.frames[entryIndex].dying) {
                        world.frames[entryIndex].die();
                        world.input.addPoints(2000,
                            world.frames[entryIndex].bounds.x + 50, world.frames[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                    }
                }
            }
        }
    }

    /**
     * A bar hit by the bomb is collected and scores 2000. Bars already collected are skipped.
     */
    public void destroyTargets() {
        if (world.musicOn) {
            if (world.scoreBoard.trapArmed) {
                for (entryIndex = 0; entryIndex < world.bars.length; entryIndex++) {
                    if (world.scoreBoard.tailHitbox.overlaps(world.bars[entryIndex].bounds)
                            && world.bars[entryIndex].isAlive && !world.bars[entryIndex].isActive) {
                        world.bars[entryIndex].collect();
                        world.input.addPoints(2000,
                            world.bars[entryIndex].bounds.x + 50, world.bars[entryIndex].bounds.y + 50);
                        // Bars and panels play the explosion sound in addition to loadingScreen;
                        // frames, gauges and the ticker play only loadingScreen.
                        world.resources.golpeSound.play();
                        world.loadingScreen.play();
                    }
                }
            }
        } else {
            if (world.audio.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.bars.length; entryIndex++) {
                    if (world.audio.topRect.overlaps(world.bars[entryIndex].bounds)
                            && world.bars[entryIndex].isAlive && !world.bars[entryIndex].isActive) {
                        world.bars[entryIndex].collect();
                        world.input.addPoints(2000,
                            world.bars[entryIndex].bounds.x + 50, world.bars[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.loadingScreen.play();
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
        if (world.musicOn) {
            if (world.scoreBoard.trapArmed && world.scoreBoard.tailHitbox.overlaps(world.ticker.bodyRect)
                    && world.ticker.isActive && !world.ticker.isEnded) {
                world.ticker.onKilled();
                world.input.addPoints(2000,
                    world.ticker.bodyRect.x + 50, world.ticker.bodyRect.y + 50);
                world.loadingScreen.play();
            }
        } else {
            if (world.audio.playedRunSound && world.audio.topRect.overlaps(world.ticker.bodyRect)
                    && world.ticker.isActive && !world.ticker.isEnded) {
                world.ticker.onKilled();
                world.input.addPoints(2000,
                    world.ticker.bodyRect.x + 50, world.ticker.bodyRect.y + 50);
                world.loadingScreen.play();
            }
        }
    }

    /**
     * A gauge hit by the bomb is destroyed only when it is alive and not already exploding.
     */
    public void destroyFlyers() {
        if (world.musicOn) {
            if (world.scoreBoard.trapArmed) {
                for (entryIndex = 0; entryIndex < world.gauges.length; entryIndex++) {
                    if (world.scoreBoard.tailHitbox.overlaps(world.gauges[entryIndex].bounds)
                            && world.gauges[entryIndex].alive && !world.gauges[entryIndex].exploding) {
                        world.gauges[entryIndex].destroy();
                        world.input.addPoints(2000,
                            world.gauges[entryIndex].bounds.x + 50, world.gauges[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                    }
                }
            }
        } else {
            if (world.audio.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.gauges.length; entryIndex++) {
                    if (world.audio.topRect.overlaps(world.gauges[entryIndex].bounds)
                            && world.gauges[entryIndex].alive && !world.gauges[entryIndex].exploding) {
                        world.gauges[entryIndex].destroy();
                        world.input.addPoints(2000,
                            world.gauges[entryIndex].bounds.x + 50, world.gauges[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                    }
                }
            }
        }
    }

    /**
     * A panel hit by the bomb is destroyed only when it is active and not already destroyed.
     */
    public void destroyTurrets() {
        if (world.musicOn) {
            if (world.scoreBoard.trapArmed) {
                for (entryIndex = 0; entryIndex < world.panels.length; entryIndex++) {
                    if (world.scoreBoard.tailHitbox.overlaps(world.panels[entryIndex].bounds)
                            && world.panels[entryIndex].active && !world.panels[entryIndex].hurt) {
                        world.panels[entryIndex].destroy();
                        world.input.addPoints(2000,
                            world.panels[entryIndex].bounds.x + 50, world.panels[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.loadingScreen.play();
                    }
                }
            }
        } else {
            if (world.audio.playedRunSound) {
                for (entryIndex = 0; entryIndex < world.panels.length; entryIndex++) {
                    if (world.audio.topRect.overlaps(world.panels[entryIndex].bounds)
                            && world.panels[entryIndex].active && !world.panels[entryIndex].hurt) {
                        world.panels[entryIndex].destroy();
                        world.input.addPoints(2000,
                            world.panels[entryIndex].bounds.x + 50, world.panels[entryIndex].bounds.y + 50);
                        world.resources.golpeSound.play();
                        world.loadingScreen.play();
                    }
                }
            }
        }
    }

    /**
     * Ticker bullets that are active and triggered count as keys, worth 200 points each.
     */
    public void collectKeys() {
        if (world.musicOn) {
            for (entryIndex = 0; entryIndex < world.ticker.bullets.length; entryIndex++) {
                if (world.scoreBoard.headHitbox.overlaps(world.ticker.bullets[entryIndex].bounds)
                        && world.ticker.bullets[entryIndex].active && world.ticker.bullets[entryIndex].onScreen) {
                    if (!world.scoreBoard.falling) {
                        world.scoreBoard.awardPoints(200);
                        world.input.takeDamage(200);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.ticker.bullets.length; entryIndex++) {
                if (world.audio.bodyRect.overlaps(world.ticker.bullets[entryIndex].bounds)
                        && world.ticker.bullets[entryIndex].active && world.ticker.bullets[entryIndex].onScreen) {
                    if (!world.audio.isRestarting) {
                        world.audio.awardPoints(200);
                        world.input.takeDamage(200);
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
        for (zoneIndex = 0; zoneIndex < world.markers.length; zoneIndex++) {
            if (world.markers[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.frames.length; entryIndex++) {
                    if (world.markers[zoneIndex].bounds.overlaps(world.frames[entryIndex].bounds)
                            && world.frames[entryIndex].active && !world.frames[entryIndex].dying) {
                        world.frames[entryIndex].takeDamage(world.markers[zoneIndex].riseSpeed);
                        world.input.addPoints(1000,
                            world.frames[entryIndex].bounds.x + 50, world.frames[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                        // isActive is checked only once, before the inner loop. After deactivate()
                        // the inner loop still runs, so one marker can hit and score several
                        // frames in the same call.
                        world.markers[zoneIndex].deactivate();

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
                            if (!world.spikes[slotIndex].visible) {
                                // The spike appears at the marker's centre plus its offset. For
                                // example, centerX() 400 with offsetX() -16 places it at x = 384,
                                // and y is worked out the same way.
                                world.spikes[slotIndex].showAt(
                                    world.markers[zoneIndex].getX() + world.markers[zoneIndex].getOriginX(),
                                    world.markers[zoneIndex].getY() + world.markers[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.spikes.length);
                    }
                }
            }
        }
    }

    /**
     * Bars struck by an active marker are launched with the marker's power rather than collected.
     */
    public void activateZonesForGems() {
        for (zoneIndex = 0; zoneIndex < world.markers.length; zoneIndex++) {
            if (world.markers[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.bars.length; entryIndex++) {
                    if (world.markers[zoneIndex].bounds.overlaps(world.bars[entryIndex].bounds)
                            && world.bars[entryIndex].isAlive && !world.bars[entryIndex].isActive) {
                        world.bars[entryIndex].onFlapped(world.markers[zoneIndex].riseSpeed);
                        world.markers[zoneIndex].deactivate();
                        world.input.addPoints(1000,
                            world.bars[entryIndex].bounds.x + 50, world.bars[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();

                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
                        do {
                            if (!world.spikes[slotIndex].visible) {
                                world.spikes[slotIndex].showAt(
                                    world.markers[zoneIndex].getX() + world.markers[zoneIndex].getOriginX(),
                                    world.markers[zoneIndex].getY() + world.markers[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.spikes.length);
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
        for (zoneIndex = 0; zoneIndex < world.markers.length; zoneIndex++) {
            if (world.markers[zoneIndex].isActive) {
                if (world.markers[zoneIndex].bounds.overlaps(world.ticker.bodyRect)
                        && world.ticker.isActive && !world.ticker.isEnded) {
                    world.ticker.onDefeated();
                    world.input.addPoints(1000,
                        world.ticker.bodyRect.x + 50, world.ticker.bodyRect.y + 50);
                    world.loadingScreen.play();
                    world.markers[zoneIndex].deactivate();

                    found = false; slotIndex = 0;

                    // Show the first hidden spike at the marker's position
                    do {
                        if (!world.spikes[slotIndex].visible) {
                            world.spikes[slotIndex].showAt(
                                world.markers[zoneIndex].getX() + world.markers[zoneIndex].getOriginX(),
                                world.markers[zoneIndex].getY() + world.markers[zoneIndex].getOriginY());
                            found = true;
                        } else {
                            slotIndex++;
                        }
                    } while (!found && slotIndex < world.spikes.length);
                }
            }
        }
    }

    /**
     * Panels struck by an active marker are launched with its power. Destroyed panels are ignored.
     */
    public void activateZonesForStars() {
        for (zoneIndex = 0; zoneIndex < world.markers.length; zoneIndex++) {
            if (world.markers[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.panels.length; entryIndex++) {
                    if (world.markers[zoneIndex].bounds.overlaps(world.panels[entryIndex].bounds)
                            && world.panels[entryIndex].active && !world.panels[entryIndex].hurt) {
                        world.panels[entryIndex].takeDamage(world.markers[zoneIndex].riseSpeed);
                        world.markers[zoneIndex].deactivate();
                        world.input.addPoints(1000,
                            world.panels[entryIndex].bounds.x + 50, world.panels[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();

                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
                        do {
                            if (!world.spikes[slotIndex].visible) {
                                world.spikes[slotIndex].showAt(
                                    world.markers[zoneIndex].getX() + world.markers[zoneIndex].getOriginX(),
                                    world.markers[zoneIndex].getY() + world.markers[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.spikes.length);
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
        for (zoneIndex = 0; zoneIndex < world.markers.length; zoneIndex++) {
            if (world.markers[zoneIndex].isActive) {
                for (entryIndex = 0; entryIndex < world.gauges.length; entryIndex++) {
                    if (world.markers[zoneIndex].bounds.overlaps(world.gauges[entryIndex].bounds)
                            && world.gauges[entryIndex].alive && !world.gauges[entryIndex].exploding) {
                        world.gauges[entryIndex].takeDamage(world.markers[zoneIndex].riseSpeed);
                        world.markers[zoneIndex].deactivate();
                        world.input.addPoints(1000,
                            world.gauges[entryIndex].bounds.x + 50, world.gauges[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();

                        found = false; slotIndex = 0;

                        // Show the first hidden spike at the marker's position
                        do {
                            if (!world.spikes[slotIndex].visible) {
                                world.spikes[slotIndex].showAt(
                                    world.markers[zoneIndex].getX() + world.markers[zoneIndex].getOriginX(),
                                    world.markers[zoneIndex].getY() + world.markers[zoneIndex].getOriginY());
                                found = true;
                            } else {
                                slotIndex++;
                            }
                        } while (!found && slotIndex < world.spikes.length);
                    }
                }
            }
        }
    }

    /**
     * Only moving rockets can be picked up, for 100 points each.
     */
    public void collectPowerups() {
        if (world.musicOn) {
            for (entryIndex = 0; entryIndex < world.rockets.length; entryIndex++) {
                if (world.scoreBoard.headHitbox.overlaps(world.rockets[entryIndex].bounds)
                        && world.rockets[entryIndex].moving) {
                    if (!world.scoreBoard.falling) {
                        world.scoreBoard.awardPoints(100);
                        world.input.takeDamage(100);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.rockets.length; entryIndex++) {
                if (world.audio.bodyRect.overlaps(world.rockets[entryIndex].bounds)
                        && world.rockets[entryIndex].moving) {
                    if (!world.audio.isRestarting) {
                        world.audio.awardPoints(100);
                        world.input.takeDamage(100);
                    }
                }
            }
        }
    }

    /**
     * Active hazards picked up award 150 points.
     */
    public void collectShields() {
        if (world.musicOn) {
            for (entryIndex = 0; entryIndex < world.hazards.length; entryIndex++) {
                if (world.scoreBoard.headHitbox.overlaps(world.hazards[entryIndex].bounds)
                        && world.hazards[entryIndex].active) {
                    if (!world.scoreBoard.falling) {
                        world.scoreBoard.awardPoints(150);
                        world.input.takeDamage(150);
                    }
                }
            }
        } else {
            for (entryIndex = 0; entryIndex < world.hazards.length; entryIndex++) {
                if (world.audio.bodyRect.overlaps(world.hazards[entryIndex].bounds)
                        && world.hazards[entryIndex].active) {
                    if (!world.audio.isRestarting) {
                        world.audio.awardPoints(150);
                        world.input.takeDamage(150);
                    }
                }
            }
        }
    }

    /**
     * The shield hitbox is used only when musicOn is false, so this and the following shield
     * methods do nothing in the other mode. A frame killed by the shield scores 2000.
     */
    public void bombEnemies() {
        if (!world.musicOn) {
            if (world.audio.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.frames.length; entryIndex++) {
                    if (world.audio.sideRect.overlaps(world.frames[entryIndex].bounds)
                            && world.frames[entryIndex].active && !world.frames[entryIndex].dying) {
                        world.frames[entryIndex].die();
                        world.input.addPoints(2000,
                            world.frames[entryIndex].bounds.x + 50, world.frames[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                    }
                }
            }
        }
    }

    /**
     * A bar hit by the shield scores 1500, less than the 2000 a bomb hit gives.
     */
    public void bombTargets() {
        if (!world.musicOn) {
            if (world.audio.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.bars.length; entryIndex++) {
                    if (world.audio.sideRect.overlaps(world.bars[entryIndex].bounds)
                            && world.bars[entryIndex].isAlive && !world.bars[entryIndex].isActive) {
                        world.bars[entryIndex].collect();
                        world.input.addPoints(1500,
                            world.bars[entryIndex].bounds.x + 50, world.bars[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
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
        if (!world.musicOn) {
            if (world.audio.playedHoverSound && world.audio.sideRect.overlaps(world.ticker.bodyRect)
                    && world.ticker.isActive && !world.ticker.isEnded) {
                world.ticker.onKilled();
                world.input.addPoints(1500,
                    world.ticker.bodyRect.x + 50, world.ticker.bodyRect.y + 50);
                world.loadingScreen.play();
            }
        }
    }

    /**
     * A panel destroyed by the shield scores 2000, the same as a bomb hit.
     */
    public void destroyStars() {
        if (!world.musicOn) {
            if (world.audio.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.panels.length; entryIndex++) {
                    if (world.audio.sideRect.overlaps(world.panels[entryIndex].bounds)
                            && world.panels[entryIndex].active && !world.panels[entryIndex].hurt) {
                        world.panels[entryIndex].destroy();
                        world.input.addPoints(2000,
                            world.panels[entryIndex].bounds.x + 50, world.panels[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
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
        if (!world.musicOn) {
            if (world.audio.playedHoverSound) {
                for (entryIndex = 0; entryIndex < world.gauges.length; entryIndex++) {
                    if (world.audio.sideRect.overlaps(world.gauges[entryIndex].bounds)
                            && world.gauges[entryIndex].alive && !world.gauges[entryIndex].exploding) {
                        world.gauges[entryIndex].destroy();
                        world.input.addPoints(1500,
                            world.gauges[entryIndex].bounds.x + 50, world.gauges[entryIndex].bounds.y + 50);
                        world.loadingScreen.play();
                    }
                }
            }
        }
    }
}
