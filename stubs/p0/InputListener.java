// Stands in for the obfuscated libGDX name p0.InputListener (scene2d InputListener), over real libGDX.
package p0;

public class InputListener extends com.badlogic.gdx.scenes.scene2d.InputListener {

	// The real callbacks reach the game's handlers. The stage's events are real InputEvents, which the handlers
	// never read, so they get null for the event.
	public boolean mouseMoved(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		return mouseMoved((InputEvent) null, x, y);
	}

	public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		return touchDown((InputEvent) null, x, y, pointer, button);
	}

	public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		touchUp((InputEvent) null, x, y, pointer, button);
	}

	public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
		touchDragged((InputEvent) null, x, y, pointer);
	}

	public void enter(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor fromActor) {
		b(null, x, y, pointer, fromActor instanceof Actor ? (Actor) fromActor : null);
	}

	public void exit(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor toActor) {
		c(null, x, y, pointer, toActor instanceof Actor ? (Actor) toActor : null);
	}

	public boolean mouseMoved(InputEvent event, float x, float y) {
		return false;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
	}

	public void b(InputEvent event, float x, float y, int pointer, Actor fromActor) {
	}

	public void c(InputEvent event, float x, float y, int pointer, Actor toActor) {
	}
}
