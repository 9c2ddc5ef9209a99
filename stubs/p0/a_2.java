// Stands in for the obfuscated libGDX name p0.a_2 (scene2d Action), over real libGDX.
package p0;

// An interface, because the game casts the actions libGDX holds to it; every q0 action implements it.
public interface a_2 {

	boolean act(float delta);

	default boolean a(float delta) {
		return act(delta);
	}
}
