// Stands in for the obfuscated libGDX name m0.e_2 (MathUtils, a final class), over real libGDX.
package m0;

import com.badlogic.gdx.math.MathUtils;

// MathUtils is final: a static holder that hands on to it.
public class e_2 {

	public static float f(float start, float end) {
		return MathUtils.random(start, end);
	}

	public static int h(int start, int end) {
		return MathUtils.random(start, end);
	}
}
