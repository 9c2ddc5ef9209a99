package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Timed score reveal: a step each second from 3 to 10 seconds, then a screen change at 20.
 */
public class ScoreSequence extends Actor {

    public boolean active = false;

    /**
     * Timers count down from start() together, and start() must restore these same values.
     */
    private float firstTimer = 3;
    private float secondTimer = 4;
    private float thirdTimer = 5;
    private float fourthTimer = 6;
    private float fifthTimer = 7;
    private float sixthTimer = 8;
    private float seventhTimer = 9;
    private float eighthTimer = 10;
    private float finalTimer = 20;

    private boolean firstShown = false;
    private boolean secondShown = false;
    private boolean thirdShown = false;
    private boolean fourthShown = false;
    private boolean fifthShown = false;
    private boolean sixthShown = false;
    private boolean seventhShown = false;
    private boolean eighthShown = false;

    private GameApp world;

    public ScoreSequence(GameApp world) {
        super();

        this.world = world;
    }

    @Override
    public void act(float deltaTime) {

        if (active) {
            firstTimer -= deltaTime;
            secondTimer -= deltaTime;
            thirdTimer -= deltaTime;
            fourthTimer -= deltaTime;
            fifthTimer -= deltaTime;
            sixthTimer -= deltaTime;
            seventhTimer -= deltaTime;
            eighthTimer -= deltaTime;
            finalTimer -= deltaTime;

            // Each step runs once, guarded by its Shown flag. Odd steps show a label row; even
            // steps draw a value at x 650, 30 above that row.
            if (firstTimer <= 0 && !firstShown) {
                world.screenShake.startShake();
                firstShown = true;
            }
            if (secondTimer <= 0 && !secondShown) {
                world.drawInteger(world.progressStore.getDefeatedEnemies(), 650, 430);
                secondShown = true;
            }
            if (thirdTimer <= 0 && !thirdShown) {
                world.screenShake.startShake();
                thirdShown = true;
            }
            if (fourthTimer <= 0 && !fourthShown) {
                world.drawInteger(world.progressStore.getRescuedLarvae(), 650, 330);
                fourthShown = true;
            }
            if (fifthTimer <= 0 && !fifthShown) {
                world.screenShake.startShake();
                fifthShown = true;
            }
            if (sixthTimer <= 0 && !sixthShown) {
                world.drawInteger(world.progressStore.getLevelPoints(), 650, 230);
                sixthShown = true;
            }
            if (seventhTimer <= 0 && !seventhShown) {
                world.screenShake.startShake();
                seventhShown = true;
            }
            if (eighthTimer <= 0 && !eighthShown) {
                world.drawInteger(world.progressStore.getTotalPoints(), 650, 130);
                eighthShown = true;
            }
            // No flag guards this step; clearing active stops it from repeating.
            if (finalTimer <= 0) {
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

    public void release() {
        world = null;
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        if (active) {
            // Offsets by world.shakeOffsetX and shakeOffsetY shake the panel with the rest of the view.
            spriteBatch.draw(world.resources.missionFinishedRegion, 220 + world.shakeOffsetX, 500 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.missionFinishedRegion.getRegionWidth(), world.resources.missionFinishedRegion.getRegionHeight(), 0.8f, 0.8f, getRotation());

            if (firstShown)
                spriteBatch.draw(world.resources.defeatedFoesRegion, 250 + world.shakeOffsetX, 400 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.defeatedFoesRegion.getRegionWidth(), world.resources.defeatedFoesRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
            if (thirdShown)
                spriteBatch.draw(world.resources.rescuedLarvaeRegion, 250 + world.shakeOffsetX, 300 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.rescuedLarvaeRegion.getRegionWidth(), world.resources.rescuedLarvaeRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
            if (fifthShown)
                spriteBatch.draw(world.resources.missionPointsRegion, 250 + world.shakeOffsetX, 200 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.missionPointsRegion.getRegionWidth(), world.resources.missionPointsRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
            if (seventhShown)
                spriteBatch.draw(world.resources.totalPointsRegion, 250 + world.shakeOffsetX, 100 + world.shakeOffsetY, getOriginX(), getOriginY(), world.resources.totalPointsRegion.getRegionWidth(), world.resources.totalPointsRegion.getRegionHeight(), 0.5f, 0.5f, getRotation());
        }
    }

    /**
     * Resets flags and timers so that calling it again replays the whole sequence.
     */
    public void start() {
        active = true;

        firstShown = false;
        secondShown = false;
        thirdShown = false;
        fourthShown = false;
        fifthShown = false;
        sixthShown = false;
        seventhShown = false;
        eighthShown = false;

        firstTimer = 3;
        secondTimer = 4;
        thirdTimer = 5;
        fourthTimer = 6;
        fifthTimer = 7;
        sixthTimer = 8;
        seventhTimer = 9;
        eighthTimer = 10;
        finalTimer = 20;
    }
}
