// Stands in for the obfuscated libGDX name m0.MathUtils (MathUtils, a final class), over real libGDX.
package m0;

// MathUtils is final: a static holder that hands on to it.
public class MathUtils extends e_2 {

	public static int random(int range) {
		return com.badlogic.gdx.math.MathUtils.random(range);
	}

	public static int random(int start, int end) {
		return com.badlogic.gdx.math.MathUtils.random(start, end);
	}

	public static float random(float start, float end) {
		return com.badlogic.gdx.math.MathUtils.random(start, end);
	}
}
