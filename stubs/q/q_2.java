// Stands in for the obfuscated libGDX name q.q_2 (Screen), over real libGDX.
package q;

public interface q_2 extends com.badlogic.gdx.Screen {

	// A game screen implements each callback under one name, the real one or a()..g(): the real callbacks reach
	// the obfuscated ones, which do nothing unless implemented.
	default void show() {
		a();
	}

	default void pause() {
		b();
	}

	default void resume() {
		c();
	}

	default void resize(int width, int height) {
		d(width, height);
	}

	default void render(float delta) {
		e(delta);
	}

	default void hide() {
		f();
	}

	default void dispose() {
		g();
	}

	default void a() {
	}

	default void b() {
	}

	default void c() {
	}

	default void d(int width, int height) {
	}

	default void e(float delta) {
	}

	default void f() {
	}

	default void g() {
	}
}
