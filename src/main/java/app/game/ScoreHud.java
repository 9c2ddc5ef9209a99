package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;

public class ScoreHud
        extends Actor
{

    public float labelX;

    public float labelY;

    public float pointsEarned = 0;

    public float pointsDisplay = 0;

    public float rescuedLarvae = 0;

    public float defeatedEnemies = 0;

    public float levelProgress = 0;

    public float timer = 1.0f;

    public float popTimer = 0.0f;

    public float popScale = 1.0f;

    public float popScaleY = 1.0f;

    public float lifeBarWidth = 290;

    public float lifeEnergy = 1000; //total length of the life-bar
    public float cooldown = 0;
    public float progressSpeed = 0;
    public Color textColor = new Color(0.7f, 0.3f, 0, 1.0f);
    public int livesLeft = 3;
    public int comboLevel = 0; //combo number of hits
    public int comboCount = 0;
    public int mosquitoesKilled = 0;
    public int playCount = 0;
    public boolean popping = false;

    private GameApp game;

    public ScoreHud(GameApp g)
    {
        game = g;
    }

    //only update the score-board numbers when in active gameplay
    @Override
    public void act(float delta)
    {
        // timer keeps running while paused, so a pause longer than 1.8 s also ends the combo.
        timer = timer + delta; //acumulate check until enough time has passed

        if (cooldown > 0) cooldown -= delta;

        // 1.8 s without addPoints, which zeroes timer, drops the combo and stops the pop.
        if (timer > 1.8) {  //how long before combo-hits power-off (go flat)
            comboLevel = 0; //reset combo-hit counter after sometime
            popping = false;
        }

        //dont update the HUD while the game is paused
        if (!game.gamePaused) {
            levelProgress += (progressSpeed * delta);

            // Each label is drawn twice, the second copy shifted by offset 2 in x and y, e.g.
            // 30,590 and 28,592.
            int offset = 2;
            game.drawStringAt("Points:", 30, 590, 0, textColor, false);
            game.drawNumberAt(pointsDisplay, 130, 590, 1, textColor, false);
            game.drawStringAt("Points:", 30 - offset, 590 + offset, 2, Color.ORANGE, false);
            game.drawNumberAt(pointsDisplay, 130 - offset, 590 + offset, 3, Color.WHITE, false);

            game.drawStringAt("x", 670, 590, 4, textColor, false);
            game.drawStringAt("x", 668, 592, 5, Color.WHITE, false);
            game.drawNumberAt(livesLeft, 670 + 20, 590, 6, textColor, false);
            game.drawNumberAt(livesLeft, 688, 592, 7, Color.WHITE, false);

            if (game.currentLevel > 1) {
                game.drawNumberAt(rescuedLarvae, 390, 590, 8, textColor, false);
                game.drawNumberAt(rescuedLarvae, 388, 592, 9, Color.WHITE, false);
            }

            // Pop grows at 10 per second for the first 0.1 s, holds until 0.5 s, then shrinks
            // until popScale reaches 0. At 60 fps popScale goes from 1 to about 2 and then needs
            // about 0.2 s to reach 0, ending near 0.7 s.
            if (popping) {
                popTimer += delta;
                if (popTimer <= 0.10f) {
                    popScale += 10 * delta;
                    popScaleY += 10 * delta;
                }
                if (popTimer > 0.50f) {
                    popScale -= 10 * delta;
                    popScaleY -= 10 * delta;
                }
                if (popScale <= 0) popping = false;
            }
        }

        // levelProgress grows only while unpaused. At the 6.6 per second set by startLevel it reaches
        // 990 after 150 s. It is also the marker's x in draw, so the marker travels from 0 to 990.
        if (levelProgress >= 990) {
            game.gamePaused = true;
            saveStats();
            game.setScreen(99);
        }

    }

    public void loadStats()
    {
        defeatedEnemies = game.progressStore.getDefeatedEnemies();
        rescuedLarvae = game.progressStore.getRescuedLarvae();
        pointsDisplay = game.progressStore.getTotalPoints();
        livesLeft = game.progressStore.getLives();
        mosquitoesKilled = game.progressStore.getMosquitosKilled();
        playCount = game.progressStore.getPlayCount();
    }

    public void onMosquitoKilled()
    {
        mosquitoesKilled++;
    }

    public void release()
    {
        game = null;

        textColor = null;
    }

    public void saveStats()
    {
        game.progressStore.setMosquitosKilled(mosquitoesKilled);
        // Stores playCount + 1 and game.currentLevel + 1, not the current values, so saveStats followed
        // by loadStats leaves playCount one higher.
        game.progressStore.setPlayCount(playCount + 1);
        game.progressStore.setDefeatedEnemies(defeatedEnemies);
        game.progressStore.setRescuedLarvae(rescuedLarvae);
        game.progressStore.setTotalPoints(pointsDisplay);
        game.progressStore.setLevel(game.currentLevel + 1);

        game.progressStore.setLevelPoints(pointsEarned);
        game.progressStore.setLives(livesLeft);
    }


    /**
     * Neither levelProgress nor lifeBarWidth is reset here; lifeBarWidth keeps its last value until
     * takeDamage or loseLife recomputes it.
     */
    public void startLevel()
    {
        lifeEnergy = 1000;
        pointsEarned = 0;
        loadStats();
        progressSpeed = 6.6f;
    }

    public void takeDamage(int amount)
    {
        // The 0.2 s cooldown, counted down in act, makes overlapping hits count once.
        if (cooldown <= 0) //avoid double-hit
        {
            cooldown = 0.2f;
            lifeEnergy -= amount;
            // lifeBarWidth scales 290 by lifeEnergy out of 1000, e.g. 650 left gives 188.5. At 0 or
            // below it is held at 2.
            lifeBarWidth = 290 * lifeEnergy / 1000.0f;
            if (lifeBarWidth <= 0) lifeBarWidth = 2;
            // lifeEnergy is not refilled here, so while it stays at or below 0, every hit after the
            // cooldown fires the empty-bar handler again.
            if (lifeEnergy <= 0) {
                if (game.flyingLevel) game.flyingBee.startFalling();
                else game.runningBee.startFalling();
                if (livesLeft <= 0) {
                    game.progressStore.setPlayCount(playCount + 1);
                    game.gameOverEffect.start();
                }
            }
        }
    }

    public void rescueLarva()
    {
        // Goes through addPoints, so a rescue also raises defeatedEnemies and the combo, and is worth
        // 10000 times the combo level.
        rescuedLarvae += 1;
        game.resources.powerupSound.play();
        addPoints(10000, game.larva.getX(), game.larva.getY());
    }

    public void loseLife()
    {
        // Changes game.scoreHud, but lifeBarWidth comes from this object's lifeEnergy; they match only
        // when game.scoreHud is this object.
        ScoreHud hud = game.scoreHud;
        hud.livesLeft--;
        hud.lifeEnergy = 1000;
        lifeBarWidth = 290 * lifeEnergy / 1000.0f;
    }

    public void addPoints(int amount, float atX, float atY)
    {
        defeatedEnemies++;

        popTimer = 0.0f;
        popScale = 1.0f;
        popScaleY = 1.0f;

        // The switch runs before the cap, so a sixth hit in a row reaches 6, plays nothing and
        // drops back to 5. comboSound5 plays only on first reaching 5.
        comboLevel += 1;
        switch (comboLevel) {
            case 2:
                game.resources.comboSound.play();
                break;
            case 3:
                game.resources.superSound.play();
                break;
            case 4:
                game.resources.awesomeSound.play();
                break;
            case 5:
                game.resources.supremeSound.play();
                break;
        }
        if (comboLevel > 5) comboLevel = 5; //this is the maximum combo multiplier
        timer = 0; //reset the time window for hit-combos
        // Uses the capped level: 10000 at combo 3 adds 30000.
        pointsEarned += (amount * comboLevel);
        pointsDisplay += (amount * comboLevel);

        game.drawNumber(amount * comboLevel, atX, atY, 0.5f, false, Color.WHITE, true);

        labelX = atX - 120;
        labelY = atY + 30;

        // A single hit shows no multiplier icon.
        if (comboLevel > 1) {
            popping = true;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        if (!game.gamePaused) {
            batch.draw(game.resources.barraVidaRegion, 725, 566, 0, 16, lifeBarWidth, 28, getScaleX(), getScaleY(), getRotation());

            //draw the life bar frame
            batch.draw(game.resources.barraVida2Region, 720, 558, 0, 16, 300, 40, getScaleX(), getScaleY(), getRotation());

            //draw the bottom bar background
            batch.draw(game.resources.barraDistanciaRegion, 0, 5, 0, 0, 1028, 20, getScaleX(), getScaleY(), getRotation());

            //draw the progress marker
            batch.draw(game.resources.beeDistanciaRegion, levelProgress, -1, 0, 0, 30, 30, getScaleX(), getScaleY(), getRotation());

            //draw the lives counter
            batch.draw(game.resources.contVidasRegion, 620, 555, 0, 16, 48, 48, getScaleX(), getScaleY(), getRotation());

            if (game.currentLevel > 1) {
                batch.draw(game.resources.larvaRegion, 320, 560, 0, 16, 60, 40, getScaleX(), getScaleY(), getRotation());
            }

            if (popping) {
                //get the multiplier icon
                com.badlogic.gdx.graphics.g2d.TextureRegion t;
                switch (comboLevel) {
                    case 2:
                        t = game.resources.combo2Region;
                        break;
                    case 3:
                        t = game.resources.combo3Region;
                        break;
                    case 4:
                        t = game.resources.combo4Region;
                        break;
                    case 5:
                        t = game.resources.combo5Region;
                        break;
                    default:
                        return;
                }
                batch.draw(t, labelX, labelY, 50, 50, 100, 60, popScale, popScaleY, getRotation());

            }
        } //end if game paused
    }

}
