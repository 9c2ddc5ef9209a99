/*
 * Timed end-of-mission tally. After start, act counts nine timers down together, and as each
 * passes zero it either reveals a label with a screen shake or hands a stored count to
 * world.drawInteger. These steps fire one second apart, from 3 to 10 seconds. draw shows the title
 * panel and each label revealed so far, all moved by the shared shake offsets. At 20 seconds the
 * sequence ends and switches the game to another screen.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;

public class ScoreSequence extends Actor {

    public boolean active = false;

    /**
     * Seconds after start at which each step fires; start restores these same values for every
     * run.
     */
    private float foesLabelTimer = 3;
    private float foesCountTimer = 4;
    private float larvaeLabelTimer = 5;
    private float larvaeCountTimer = 6;
    private float levelPointsLabelTimer = 7;
    private float levelPointsCountTimer = 8;
    private float totalPointsLabelTimer = 9;
    private float totalPointsCountTimer = 10;
    private float exitTimer = 20;

    /**
     * Each flag makes its step fire once, on the first frame its timer is at or below zero; the
     * timers keep falling afterwards.
     */
    private boolean foesLabelShown = false;
    private boolean foesCountShown = false;
    private boolean larvaeLabelShown = false;
    private boolean larvaeCountShown = false;
    private boolean levelPointsLabelShown = false;
    private boolean levelPointsCountShown = false;
    private boolean totalPointsLabelShown = false;
    private boolean totalPointsCountShown = false;

    private GameApp world;

    public ScoreSequence(GameApp world) {
        super();

        this.world = world;
    }

    @Override
    public void act(float deltaTime) {

        if (active) {
            // With steady 0.016 s frames, the first label fires around frame 188, when the total
            // first reaches 3 s.
            foesLabelTimer -= deltaTime;
            foesCountTimer -= deltaTime;
            larvaeLabelTimer -= deltaTime;
            larvaeCountTimer -= deltaTime;
            levelPointsLabelTimer -= deltaTime;
            levelPointsCountTimer -= deltaTime;
            totalPointsLabelTimer -= deltaTime;
            totalPointsCountTimer -= deltaTime;
            exitTimer -= deltaTime;

            if (foesLabelTimer <= 0 && !foesLabelShown) {
                world.screenShake.startShake();
                foesLabelShown = true;
            }
            if (foesCountTimer <= 0 && !foesCountShown) {
                // Counts go to x 650 at y 430, 330, 230 and 130, each 30 above its label row at
                // 400, 300, 200 and 100.
                world.drawInteger(world.progressStore.getDefeatedEnemies(), 650, 430);
                foesCountShown = true;
            }
            if (larvaeLabelTimer <= 0 && !larvaeLabelShown) {
                world.screenShake.startShake();
                larvaeLabelShown = true;
            }
            if (larvaeCountTimer <= 0 && !larvaeCountShown) {
                world.drawInteger(world.progressStore.getRescuedLarvae(), 650, 330);
                larvaeCountShown = true;
            }
            if (levelPointsLabelTimer <= 0 && !levelPointsLabelShown) {
                world.screenShake.startShake();
                levelPointsLabelShown = true;
            }
            if (levelPointsCountTimer <= 0 && !levelPointsCountShown) {
                world.drawInteger(world.progressStore.getLevelPoints(), 650, 230);
                levelPointsCountShown = true;
            }
            if (totalPointsLabelTimer <= 0 && !totalPointsLabelShown) {
                world.screenShake.startShake();
                totalPointsLabelShown = true;
            }
            if (totalPointsCountTimer <= 0 && !totalPointsCountShown) {
                world.drawInteger(world.progressStore.getTotalPoints(), 650, 130);
                totalPointsCountShown = true;
            }
            // Clearing active here stops act from running again, so the screen switch happens
            // once.
            if (exitTimer <= 0) {
                active = false;

                int screenNumber = 1;

                // Below level 10, getLevel() picks the screen. Otherwise a new game is saved, with
                // 3 lives, 0 total and level points and level 1, and screen 1 is used.
                if (world.currentLevel < 10) {
                    screenNumber = world.progressStore.getLevel();
                } else {
                    world.progressStore.setLives(3);
                    world.progressStore.setTotalPoints(0);
                    world.progressStore.setLevelPoints(0);
                    world.progressStore.setLevel(1);
                }

                world.setScreen(screenNumber);
            }
        }

    }

    /**
     * Drops the game reference; act and draw read world, so the sequence must be inactive before
     * this.
     */
    public void release() {
        world = null;
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        if (active) {
            // Offsets by world.shakeOffsetX and shakeOffsetY shake the panel with the rest of the view.
            spriteBatch.draw(world.resources.missionFinishedRegion, 220 + world.shakeOffsetX, 500 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.missionFinishedRegion.getRegionWidth(), world.resources.missionFinishedRegion.getRegionHeight(), 0.8f, 0.8f, getRotation());

            // Labels stack 100 pixels apart at half scale under the title drawn at 0.8 scale, and
            // stay shown until active is cleared.
            if (foesLabelShown)
                spriteBatch.draw(world.resources.defeatedFoesRegion, 250 + world.shakeOffsetX, 400 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.defeatedFoesRegion.getRegionWidth(), world.resources.defeatedFoesRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
            if (larvaeLabelShown)
                spriteBatch.draw(world.resources.rescuedLarvaeRegion, 250 + world.shakeOffsetX, 300 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.rescuedLarvaeRegion.getRegionWidth(), world.resources.rescuedLarvaeRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
            if (levelPointsLabelShown)
                spriteBatch.draw(world.resources.missionPointsRegion, 250 + world.shakeOffsetX, 200 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.missionPointsRegion.getRegionWidth(), world.resources.missionPointsRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
            if (totalPointsLabelShown)
                spriteBatch.draw(world.resources.totalPointsRegion, 250 + world.shakeOffsetX, 100 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.totalPointsRegion.getRegionWidth(), world.resources.totalPointsRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
        }
    }

    /**
     * Restarts from zero: every reveal flag is cleared and every timer restored, so calling this
     * mid-sequence starts over.
     */
    public void start() {
        active = true;

        foesLabelShown = false;
        foesCountShown = false;
        larvaeLabelShown = false;
        larvaeCountShown = false;
        levelPointsLabelShown = false;
        levelPointsCountShown = false;
        totalPointsLabelShown = false;
        totalPointsCountShown = false;

        foesLabelTimer = 3;
        foesCountTimer = 4;
        larvaeLabelTimer = 5;
        larvaeCountTimer = 6;
        levelPointsLabelTimer = 7;
        levelPointsCountTimer = 8;
        totalPointsLabelTimer = 9;
        totalPointsCountTimer = 10;
        exitTimer = 20;
    }
}
