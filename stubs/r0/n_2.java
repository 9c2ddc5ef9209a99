// Stands in for the obfuscated libGDX name r0.n_2 (a scene2d Group), over real libGDX.
package r0;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class n_2 extends Group {

	// The game's groups override i and q; libGDX's act and draw reach them, and their super calls reach the real
	// Group, which acts and draws the children.
	public void act(float delta) {
		i(delta);
	}

	public void i(float delta) {
		super.act(delta);
	}

	// libGDX hands the group the stage's batch, which is a z.Batch (see p0.h_2).
	public void draw(Batch batch, float parentAlpha) {
		q((z.b_2) batch, parentAlpha);
	}

	public void q(z.b_2 batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public void p0(Actor actor) {
		addActor(actor);
	}

	public void l() {
		clear();
	}

	public boolean P() {
		return remove();
	}
}
