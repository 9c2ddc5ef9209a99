package app.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import java.util.Iterator;

/**
 * One-shot effect: start runs a grow/fade-in, swell, spin/shrink sequence; afterwards the saved stats
 * are reset and the game returns to screen 0.
 */
public class ActionSequenceEffect
        extends Actor
{
    private IntAction countdownAction;

    private AlphaAction fadeInAction;

    private SequenceAction sequence;

    private ParallelAction scaleGroup;

    private ParallelAction spinGroup;

    private RotateByAction spinAction;

    private ScaleToAction growAction;

    private ScaleToAction swellAction;

    private ScaleToAction shrinkAction;

    public boolean active = false;
    public float alpha = 0;
    public float scale = 1;
    public float rotation = 0;

    private GameApp game;

    public ActionSequenceEffect(GameApp g)
    {
        game = g;
        setSize(150, 50);
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);

        setPosition(430, 300);

        active = false;
    }

    @Override
    public void act(float delta)
    {
        // Runs regardless of game.gamePaused, which start sets, so this effect keeps going while
        // the actors that check it are frozen.
        if (active) {
            //apply every attached action each game loop cycle
            Iterator<Action> iterator = getActions().iterator();
            while (iterator.hasNext()) {
                Action action = iterator.next();

                action.act(delta);
            }

            // countdownAction is added last to sequence. Once its getValue() reads 0, lives go back to 3
            // and defeated enemies, rescued larvae, total and level points to 0 before leaving to
            // screen 0.
            if (countdownAction.getValue() == 0) {
                game.progressStore.setLives(3);
                game.progressStore.setDefeatedEnemies(0);
                game.progressStore.setRescuedLarvae(0);
                game.progressStore.setTotalPoints(0);
                game.progressStore.setLevelPoints(0);
                active = false;
                game.gamePaused = false;
                game.setScreen(0);
            }
        }
    }

    /**
     * release nulls countdownAction but leaves active unchanged, and act reads it whenever active
     * is set, so release only once active is false or updates have stopped.
     */
    public void release()
    {
        game = null;
        clear();
        sequence = null;
        scaleGroup = null;
        spinGroup = null;
        spinAction = null;
        growAction = null;
        swellAction = null;
        shrinkAction = null;
        countdownAction = null;
        fadeInAction = null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        //draw the game-over image only while the effect is active
        if (active) {
            batch.draw(game.resources.gameOverRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    /**
     * Builds fresh actions on every call. gamePaused is set here and cleared in this class only by
     * the reset branch in act.
     */
    public void start()
    {
        active = true;
        game.gamePaused = true;
        setScale(1.0f);
        setRotation(0);
        setColor(1, 1, 1, 0);

        spinAction = new RotateByAction();
        scaleGroup = new ParallelAction();
        spinGroup = new ParallelAction();
        growAction = new ScaleToAction();
        swellAction = new ScaleToAction();
        shrinkAction = new ScaleToAction();
        sequence = new SequenceAction();
        countdownAction = new IntAction();
        fadeInAction = new AlphaAction();

        growAction.setScale(3);
        growAction.setDuration(3.0f);
        scaleGroup.addAction(growAction);

        fadeInAction.setAlpha(1);
        fadeInAction.setDuration(2.0f);
        scaleGroup.addAction(fadeInAction);

        sequence.addAction(scaleGroup);
        swellAction.setScale(3.3f);
        swellAction.setDuration(2.0f);
        sequence.addAction(swellAction);

        spinAction.setAmount(140.0f);
        spinAction.setDuration(1.0f);
        spinGroup.addAction(spinAction);
        shrinkAction.setScale(0);
        shrinkAction.setDuration(1.0f);
        spinGroup.addAction(shrinkAction);
        sequence.addAction(spinGroup);

        countdownAction.setStart(10);
        countdownAction.setValue(10);
        countdownAction.setEnd(0);
        countdownAction.setDuration(1);

        sequence.addAction(countdownAction);

        //execute the sequence within the actor.
        addAction(sequence);
    }

}
