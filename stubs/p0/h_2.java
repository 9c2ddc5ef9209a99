// Stands in for the obfuscated libGDX name p0.h_2 (scene2d Stage), over real libGDX.
package p0;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class h_2 extends Stage {

	// The stage draws its actors with a batch of the game's type z.Batch, and disposes it as Stage(Viewport) would.
	public h_2(w0.b_2 viewport) {
		super(viewport, new StageBatch());
	}

	static class StageBatch extends SpriteBatch implements z.Batch {
	}

	public void dispose() {
		super.dispose();
		getBatch().dispose();
	}

	public void T(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		addActor(actor);
	}

	public void R(float delta) {
		act(delta);
	}

	public void b0() {
		draw();
	}

	public w0.b_2 j0() {
		return (w0.b_2) getViewport();
	}

	public void Z() {
		clear();
	}

	public void a() {
		dispose();
	}
}
