// Stands in for the obfuscated libGDX name q0.e_2 (RotateByAction), over real libGDX.
package q0;

import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;

public class e_2 extends RotateByAction implements p0.a_2 {

	public void j(float duration) {
		setDuration(duration);
	}

	public void m(float amount) {
		setAmount(amount);
	}
}
