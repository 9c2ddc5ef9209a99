// Stands in for the obfuscated libGDX name p0.g_2 (scene2d InputListener), over real libGDX.
package p0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.InputListener {

	// The real callbacks reach the game's handlers. The stage's events are real InputEvents, which the handlers
	// never read, so they get null for the event.
	public boolean mouseMoved(InputEvent event, float x, float y) {
		return g(null, x, y);
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return i(null, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		k(null, x, y, pointer, button);
	}

	public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		b(null, x, y, pointer, fromActor instanceof b_2 ? (b_2) fromActor : null);
	}

	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		c(null, x, y, pointer, toActor instanceof b_2 ? (b_2) toActor : null);
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		j(null, x, y, pointer);
	}

	public boolean g(f_2 event, float x, float y) {
		return false;
	}

	public boolean i(f_2 event, float x, float y, int pointer, int button) {
		return false;
	}

	public void k(f_2 event, float x, float y, int pointer, int button) {
	}

	public void b(f_2 event, float x, float y, int pointer, b_2 fromActor) {
	}

	public void c(f_2 event, float x, float y, int pointer, b_2 toActor) {
	}

	public void j(f_2 event, float x, float y, int pointer) {
	}
}
