// Stands in for the obfuscated libGDX name q0.a_2 (AlphaAction), over real libGDX.
package q0;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class a_2 extends AlphaAction implements p0.a_2 {

	public void j(float duration) {
		setDuration(duration);
	}

	public void l(float alpha) {
		setAlpha(alpha);
	}
}
