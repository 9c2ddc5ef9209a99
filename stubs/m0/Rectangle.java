// Stands in for the obfuscated libGDX name m0.Rectangle (Rectangle), over real libGDX.
package m0;

public class Rectangle extends com.badlogic.gdx.math.Rectangle {

	public boolean intersects(com.badlogic.gdx.math.Rectangle rectangle) {
		return overlaps(rectangle);
	}
}
