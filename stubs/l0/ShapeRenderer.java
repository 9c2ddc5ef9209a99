// Stands in for the obfuscated libGDX name l0.ShapeRenderer (ShapeRenderer), over real libGDX.
package l0;

// The game reads only its inherited ShapeType.
public class ShapeRenderer extends n_2 {
}
