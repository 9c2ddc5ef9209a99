// Stands in for the obfuscated libGDX name y.b_2 (Color), over real libGDX.
package y;

import com.badlogic.gdx.graphics.Color;

// Its fields a, b, c, d are the red, green, blue and alpha that real Color names r, g, b, a, so it cannot extend
// Color: the batch and the shape renderer hand its values on to the real setColor.
public class b_2 {

	public static final b_2 e = new b_2(Color.WHITE);
	public static final b_2 h = new b_2(Color.DARK_GRAY);
	public static final b_2 l = new b_2(Color.BLUE);
	public static final b_2 m = new b_2(Color.NAVY);
	public static final b_2 q = new b_2(Color.CYAN);
	public static final b_2 s = new b_2(Color.GREEN);
	public static final b_2 x = new b_2(Color.YELLOW);
	public static final b_2 A = new b_2(Color.ORANGE);
	public static final b_2 E = new b_2(Color.RED);
	public static final b_2 I = new b_2(Color.PINK);
	public static final b_2 J = new b_2(Color.MAGENTA);
	public static final b_2 K = new b_2(Color.PURPLE);
	public static final b_2 M = new b_2(Color.MAROON);

	public float a, b, c, d;

	public b_2() {
	}

	public b_2(float r, float g, float b, float a) {
		f(r, g, b, a);
	}

	private b_2(Color color) {
		this(color.r, color.g, color.b, color.a);
	}

	// Real Color.set clamps each value to 0..1.
	public b_2 f(float r, float g, float b, float a) {
		Color color = new Color(r, g, b, a);
		this.a = color.r;
		this.b = color.g;
		this.c = color.b;
		this.d = color.a;
		return this;
	}
}
