/*
 * Plays a one-shot explosion animation centred on a point. showAt positions and sizes the sprite
 * and restarts its timer, act advances the timer while visible and hides the sprite once the
 * animation finishes, and draw renders the current frame shifted by the game's shake offset.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

public class PopupSprite extends Actor{
    public Rectangle texture;

    public float elapsedA = 0.0f;
    public float timer = 0.0f;
    public float animationTime = 0.0f;

    /**
     * This flag, not the Actor's own visibility, decides whether act and draw do anything.
     */
    public boolean visible = false;

    private GameApp game;

    public PopupSprite(GameApp game){
        this.game=game;
    }

    @Override
    public void act(float dt){
        if (visible) {
            timer += dt;
            animationTime = timer;

            // The popup hides itself once explosionAnimation.isAnimationFinished reports true for that time.
            if(game.resources.explosionAnimation.isAnimationFinished(animationTime)){
                visible = false;
            }
        }
    }

    public void release() {
        game = null;
        texture = null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        if (visible) {
            com.badlogic.gdx.graphics.g2d.TextureRegion keyFrame = game.resources.explosionAnimation.getKeyFrame(animationTime, true);
            // Draws at the size set by showAt, not at the frame's own region size.
            batch.draw(keyFrame, getX() + game.shakeOffsetX, getY() + game.shakeOffsetY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    public void showAt(float px, float py){
        visible = true;
        // Subtracting half the size centres the sprite; e.g. showAt(500, 300) places it at (400,
        // 205).
        setPosition(px - 100, py - 95);
        setSize(200, 191);
        setOrigin(100, 95);
        // Resetting the timer restarts the animation, even when the popup is already visible.
        timer = 0.0f;
    }
}
