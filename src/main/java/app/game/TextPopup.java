/*
 * Shows a string at a position for a set time, then hides it. show() loads the text, color and
 * flags, act() counts the time down and runs the fade, and draw() renders with the font. A looping
 * popup never expires. A fading popup cycles through the palette, loses alpha and drifts upward.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;

public class TextPopup extends Actor {

	private GameApp context;
	private String text;
	
	/**
	 * The fade steps through these in order and wraps back to index 0 after the thirteenth.
	 */
	private Color[] palette = new Color[] {
			Color.DARK_GRAY,
			Color.NAVY,
			Color.BLUE,
			Color.CYAN,
			Color.GREEN,
			Color.YELLOW,
			Color.WHITE,
			Color.ORANGE,
			Color.PINK,
			Color.RED,
			Color.PURPLE,
			Color.MAGENTA,
			Color.MAROON,
		};
	
	public boolean visible = false; 
	public boolean looping = false;
	public boolean fadingOut = false;
	
	private float timeLeft = 0;
	private float colorStepTimer = 0.01f;
	private float alpha = 1f;
	
	private int paletteIndex = 0;
    private Color currentColor;
    
    public BitmapFont font;  			// The font used to draw the text.
    
	
	public TextPopup(GameApp context) {
		this.context = context;
		setPosition(0, 0);
		font = new BitmapFont(Gdx.files.internal("fonts/Arial.fnt"), Gdx.files.internal("fonts/Arial_0.png"), false);
		// reset() calls font.setColor, so the font must be created before this call.
		reset();
	}
	
	
	public void act(float delta) {
		
		if (!visible) return;
		
		// Looping text doesn't expire.
		if (!looping) {
			timeLeft -= delta;
			// The check is strict: with a duration of 1.0 and 0.5 s frames, timeLeft goes 0.5,
			// 0.0, then -0.5, and the popup hides on the third frame.
			if (timeLeft < 0) {
				reset();
				visible = false;
			}
		}
		
		if (fadingOut) {
			colorStepTimer -= delta;
			if (colorStepTimer <= 0) {
				colorStepTimer = 0.01f;
				paletteIndex++;
				if (paletteIndex == palette.length) paletteIndex = 0;
				currentColor = palette[paletteIndex];
			}
			
			// Alpha drops 1.2 per second, so starting from 1 it reaches zero after about 0.83 s,
			// while the text rises 50 units per second.
			alpha -= delta * 1.2f;
			setPosition(getX(), getY() + (delta * 50));
			
		}
	}
	
	public void dispose() {
		font.dispose();
		font = null;
		currentColor = null;
		palette = null;
		text = null;
		context = null;
	}


	public void draw(Batch spriteBatch,
			float parentAlpha) {
		if (!visible) return;
		
		font.setColor(currentColor.r,
				currentColor.g,
				currentColor.b, 
				alpha);
		
		font.draw(spriteBatch,
				text,
				getX() + context.shakeOffsetX,
				getY() + context.shakeOffsetY);
	}
	
	public void show(String str,
			float x,
			float y,
			float duration,
			boolean loop,
			Color color,
			boolean isFading) {
		
		text = str;
		setPosition(x, y);
		timeLeft = duration;
		looping = loop;
		visible = true;
		
		currentColor = color;
		alpha = 1f;
		
		fadingOut = isFading;
	}
	
	/**
	 * paletteIndex, colorStepTimer and fadingOut are not touched here, so their values carry over
	 * into the next show().
	 */
	public void reset() {
		font.setColor(1, 1, 0, 1);
		text = "";
		alpha = 1f;
		visible = false;
		timeLeft = 0;
	}
	
}
