package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class OscillatingBar
        extends Actor
{

    public float elapsed = 0;
    public boolean moving = false;
    public boolean rotationRising = true;
    public boolean rotationFalling = false;
    public Rectangle bounds;
    private float posX;
    private float posY;
    private float speed = -100;

    private GameApp game;

    public OscillatingBar(GameApp g)
    {
        game = g;
        bounds = new Rectangle();
        bounds.width = 130;
        bounds.height = 60;
        bounds.x = 1030;
        bounds.y = 500;
    }

    @Override
    public void act(float delta)
    {
        if (moving && !game.gamePaused) {
            posX += speed * delta;
            setPosition(posX, posY);

            if (posX < -600) {
                moving = false;
            }

            // bounds.x trails posX by 75 and bounds.y follows posY on every unpaused update.
            bounds.x = posX + 75;
            bounds.y = posY;

            // Swings the rotation at 50 per second between about -10 and 10: it rises until above 10, then
            // falls until below -10, so one 20-unit swing takes 0.4 s.
            if (getRotation() < -10) {
                rotationRising = true;
                rotationFalling = false;
            } else if (getRotation() > 10) {
                rotationFalling = true;
                rotationRising = false;
            }
            if (rotationRising) {
                setRotation(getRotation() + (50 * delta));
            } else if (rotationFalling) {
                setRotation(getRotation() - (50 * delta));
            }
        } //end if not paused
    }


    public void release()
    {
        game = null;
        bounds = null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        if (moving && !game.gamePaused) {

            batch.draw(game.resources.larvaRegion, getX(), getY(), game.resources.larvaRegion.getRegionWidth() / 2, 0, game.resources.larvaRegion.getRegionWidth(), game.resources.larvaRegion.getRegionHeight(), 0.45f, 0.45f, getRotation());

            // The outline needs game.showHitboxes, a separate flag from game.gamePaused, which must be
            // false to get here. batch is ended before game.shapeRenderer is used, and batch.begin() is called
            // only after game.shapeRenderer ends.
            if (game.showHitboxes) {
                batch.end();

                game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
                game.shapeRenderer.setColor(Color.RED);
                game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
                game.shapeRenderer.end();

                batch.begin();
            }
        }
    }

    public void launch()
    {

        posX = 1030;
        posY = game.flyingLevel ? MathUtils.random(100, 450) : MathUtils.random(200, 500);
        bounds.x = posX + 75;
        bounds.y = posY;
        setPosition(posX, posY);
        // Negated so the larva moves left from 1030 until posX drops below -600.
        speed = MathUtils.random(150, 300) * -1;

        moving = true;
    }

}
