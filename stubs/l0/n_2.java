// Stands in for the obfuscated libGDX name l0.n_2 (ShapeRenderer), over real libGDX.
package l0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class n_2 extends ShapeRenderer {

	public void i(ShapeType type) {
		begin(type);
	}

	public void A(y.b_2 color) {
		setColor(color.a, color.b, color.c, color.d);
	}

	public void A(Color color) {
		setColor(color);
	}

	public void r(float x, float y, float width, float height) {
		rect(x, y, width, height);
	}

	// Stands for the enum ShapeRenderer.ShapeType, which cannot be extended: a holder of the constant the game reads.
	public static class a_2 {
		public static final ShapeType Line = ShapeType.Line;
	}
}
