package app.game;

import java.util.Iterator;

/**
 * One-shot effect: start runs a grow/pulse, shrink, spin/fade sequence; afterwards the saved stats
 * are reset and the game returns to screen 0.
 */
public class ActionSequenceEffect
        extends p0.b_2
{
    private q0.b_2 loopAction;

    private q0.a_2 pulseAction;

    private q0.g_2 sequence;

    private q0.c_2 scaleGroup;

    private q0.c_2 spinGroup;

    private q0.e_2 spinAction;

    private q0.f_2 growAction;

    private q0.f_2 shrinkAction;

    private q0.f_2 fadeAction;

    public boolean active = false;
    public float alpha = 0;
    public float scale = 1;
    public float rotation = 0;

    private GameApp game;

    public ActionSequenceEffect(GameApp g)
    {
        game = g;
        h0(150, 50);
        X(G() / 2.0f, x() / 2.0f);

        b0(430, 300);

        active = false;
    }

    @Override
    public void i(float delta)
    {
        // Runs regardless of game.gamePaused, which start sets, so this effect keeps going while
        // the actors that check it are frozen.
        if (active) {
            //apply every attached action each game loop cycle
            Iterator iterator = u().iterator();
            while (iterator.hasNext()) {
                p0.a_2 action = (p0.a_2) iterator.next();

                action.a(delta);
            }

            // loopAction is added last to sequence. Once its l() reads 0, lives go back to 3 and
            // hits, bonus, points and earned points to 0 before leaving to screen 0.
            if (loopAction.l() == 0) {
                game.assets.setLives(3);
                game.assets.setDefeatedEnemies(0);
                game.assets.setRescuedLarvae(0);
                game.assets.setTotalPoints(0);
                game.assets.setLevelPoints(0);
                active = false;
                game.gamePaused = false;
                game.setScreen(0);
            }
        }
    }

    /**
     * release nulls loopAction but leaves active unchanged, and i reads loopAction whenever active
     * is set, so release only once active is false or updates have stopped.
     */
    public void release()
    {
        game = null;
        l();
        sequence = null;
        scaleGroup = null;
        spinGroup = null;
        spinAction = null;
        growAction = null;
        shrinkAction = null;
        fadeAction = null;
        loopAction = null;
        pulseAction = null;
    }

    @Override
    public void q(z.b_2 batch, float parentAlpha)
    {
        //draw the sparkle sprite only while the effect is active
        if (active) {
            batch.G(game.resources.gameOverRegion, H(), I(), y(), z(), G(), x(), C(), D(), B());
        }
    }

    /**
     * Builds fresh actions on every call. gamePaused is set here and cleared in this class only by
     * the reset branch in i.
     */
    public void start()
    {
        active = true;
        game.gamePaused = true;
        d0(1.0f);
        c0(0);
        U(1, 1, 1, 0);

        spinAction = new q0.e_2();
        scaleGroup = new q0.c_2();
        spinGroup = new q0.c_2();
        growAction = new q0.f_2();
        shrinkAction = new q0.f_2();
        fadeAction = new q0.f_2();
        sequence = new q0.g_2();
        loopAction = new q0.b_2();
        pulseAction = new q0.a_2();

        growAction.l(3);
        growAction.j(3.0f);
        scaleGroup.h(growAction);

        pulseAction.l(1);
        pulseAction.j(2.0f);
        scaleGroup.h(pulseAction);

        sequence.h(scaleGroup);
        shrinkAction.l(3.3f);
        shrinkAction.j(2.0f);
        sequence.h(shrinkAction);

        spinAction.m(140.0f);
        spinAction.j(1.0f);
        spinGroup.h(spinAction);
        fadeAction.l(0);
        fadeAction.j(1.0f);
        spinGroup.h(fadeAction);
        sequence.h(spinGroup);

        loopAction.n(10);
        loopAction.o(10);
        loopAction.m(0);
        loopAction.j(1);

        sequence.h(loopAction);

        //execute the sequence within the actor.
        j(sequence);
    }

}
