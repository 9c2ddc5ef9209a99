// Stands in for the obfuscated libGDX name y.Color (Color), over real libGDX.
package y;

public class Color extends com.badlogic.gdx.graphics.Color {

	public static final com.badlogic.gdx.graphics.Color E = RED;
}
