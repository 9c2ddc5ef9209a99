package app.game;

public class TextPopup extends p0.b_2 {

	private GameApp context;
	private String text;
	
	/**
	 * The popup cycles through these colours while fading out.
	 */
	private y.b_2[] palette = new y.b_2[] {
			y.b_2.h,
			y.b_2.m,
			y.b_2.l,
			y.b_2.q,
			y.b_2.s,
			y.b_2.x,
			y.b_2.e,
			y.b_2.A,
			y.b_2.I,
			y.b_2.E,
			y.b_2.K,
			y.b_2.J,
			y.b_2.M,
		};
	
	public boolean visible = false; 
	public boolean looping = false;
	public boolean fadingOut = false;
	
	private float timeLeft = 0;
	/**
	 * This is reset to 0.01 s on each change, so the colour can step at most once per frame at
	 * normal frame rates.
	 */
	private float tick = 0.01f;
	private float alpha = 1f;
	
	private int paletteIndex = 0;
    private y.b_2 currentColor;
    
    public z.c_2 font;  			// The font used to draw the text.
    
	
	public TextPopup(GameApp context) {
		this.context = context;
		b0(0, 0);
		font = new z.c_2(q.i_2.e.b("fonts/Arial.fnt"), q.i_2.e.b("fonts/Arial_0.png"), false);
		reset();
	}
	
	
	public void i(float delta) {
		
		if (!visible) return;
		
		// Looping text doesn't expire.
		if (!looping) {
			timeLeft -= delta;
			if (timeLeft < 0) {
				reset();
				visible = false;
			}
		}
		
		if (fadingOut) {
			tick -= delta;
			if (tick <= 0) {
				tick = 0.01f;
				paletteIndex++;
				// The index wraps after the 13th entry.
				if (paletteIndex == palette.length) paletteIndex = 0;
				currentColor = palette[paletteIndex];
			}
			
			// alpha falls at 1.2 per second, reaching 0 after about 0.83 s, and is not clamped.
			alpha -= delta * 1.2f;
			b0(H(), I() + (delta * 50));
			
		}
	}
	
	public void dispose() {
		font.a();
		font = null;
		currentColor = null;
		palette = null;
		text = null;
		context = null;
	}


	public void q(z.b_2 spriteBatch,
			float parentAlpha) {
		if (!visible) return;
		
		// currentColor is null until show() runs, but visible is false until then too.
		font.D(currentColor.a,
				currentColor.b,
				currentColor.c, 
				alpha);
		
		font.i(spriteBatch,
				text,
				H() + context.scrollX,
				I() + context.scrollY);
	}
	
	public void show(String str,
			float x,
			float y,
			float duration,
			boolean loop,
			y.b_2 color,
			boolean isFading) {
		
		text = str;
		b0(x, y);
		timeLeft = duration;
		looping = loop;
		visible = true;
		
		currentColor = color;
		alpha = 1f;
		
		fadingOut = isFading;
	}
	
	/**
	 * This leaves looping and fadingOut unchanged; show() sets both.
	 */
	public void reset() {
		font.D(1, 1, 0, 1);
		text = "";
		alpha = 1f;
		visible = false;
		timeLeft = 0;
	}
	
}
