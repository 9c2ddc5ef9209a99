// Stands in for the obfuscated libGDX name q.Gdx (Gdx), over real libGDX.
package q;

public class Gdx extends i_2 {
}
