// Stands in for the obfuscated libGDX name q0.f_2 (ScaleToAction), over real libGDX.
package q0;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

public class f_2 extends ScaleToAction implements p0.a_2 {

	public void j(float duration) {
		setDuration(duration);
	}

	public void l(float scale) {
		setScale(scale);
	}
}
