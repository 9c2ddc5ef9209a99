// Stands in for the obfuscated libGDX name q.i_2 (Gdx), over real libGDX.
package q;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

// Its fields hand on to Gdx's at call time.
public class i_2 extends Gdx {

	public static final App a = new App();
	public static final Input d = new Input();
	public static final Files e = new Files();
	public static final GL g = new GL();

	public static class App {
		public void l() {
			Gdx.app.exit();
		}
	}

	public static class Input {
		public void e(InputProcessor processor) {
			Gdx.input.setInputProcessor(processor);
		}
	}

	public static class Files {
		public FileHandle b(String path) {
			return Gdx.files.internal(path);
		}
	}

	public static class GL {
		public void glClear(int mask) {
			Gdx.gl.glClear(mask);
		}

		public void glClearColor(float red, float green, float blue, float alpha) {
			Gdx.gl.glClearColor(red, green, blue, alpha);
		}
	}
}
