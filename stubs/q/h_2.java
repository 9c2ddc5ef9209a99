// Stands in for the obfuscated libGDX name q.h_2 (Game), over real libGDX.
package q;

public abstract class h_2 extends com.badlogic.gdx.Game {

	// libGDX's create() and dispose() reach the game's e() and a().
	public void create() {
		e();
	}

	public void dispose() {
		a();
	}

	public abstract void e();

	public void a() {
		super.dispose();
	}

	public void g(q_2 screen) {
		setScreen(screen);
	}
}
