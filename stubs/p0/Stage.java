// Stands in for the obfuscated libGDX name p0.Stage (scene2d Stage), over real libGDX.
package p0;

public class Stage extends h_2 {

	public Stage(w0.b_2 viewport) {
		super(viewport);
	}
}
