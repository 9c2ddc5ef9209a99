// Stands in for the obfuscated libGDX name z.b_2 (Batch, an interface), over real libGDX.
package z;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface b_2 extends Batch {

	default void A(y.b_2 color) {
		setColor(color.a, color.b, color.c, color.d);
	}

	default void C() {
		begin();
	}

	default void D(float r, float g, float b, float a) {
		setColor(r, g, b, a);
	}

	default void G(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	default void I(Texture texture, float x, float y, float width, float height) {
		draw(texture, x, y, width, height);
	}
}
