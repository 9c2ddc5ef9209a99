// Stands in for the obfuscated libGDX name p0.b_2 (scene2d Actor), over real libGDX.
package p0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Array;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor {

	// A game actor overrides act under one name (i or act) and draw under one of q(z.b_2), draw(z.b_2) and
	// draw(z.Batch). Every name, and the act/draw that libGDX calls, reaches that override; its super call, or a
	// call on an actor without one, reaches the real Actor member.
	private final boolean actAsI = overridden("i", float.class);
	private final int drawAs = overridden("q", z.b_2.class, float.class) ? 1
			: overridden("draw", z.b_2.class, float.class) ? 2
			: overridden("draw", z.Batch.class, float.class) ? 3 : 0;

	private boolean overridden(String name, Class<?>... types) {
		try {
			return getClass().getMethod(name, types).getDeclaringClass() != b_2.class;
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
	}

	public void act(float delta) {
		if (actAsI) i(delta);
		else super.act(delta);
	}

	public void i(float delta) {
		if (actAsI) super.act(delta);
		else act(delta);
	}

	// libGDX hands every actor the stage's batch, which is a z.Batch (see p0.h_2).
	public void draw(Batch batch, float parentAlpha) {
		route((z.b_2) batch, parentAlpha, 0);
	}

	public void q(z.b_2 batch, float parentAlpha) {
		route(batch, parentAlpha, 1);
	}

	public void draw(z.b_2 batch, float parentAlpha) {
		route(batch, parentAlpha, 2);
	}

	public void draw(z.Batch batch, float parentAlpha) {
		route(batch, parentAlpha, 3);
	}

	private void route(z.b_2 batch, float parentAlpha, int from) {
		if (drawAs == from || drawAs == 0) super.draw(batch, parentAlpha);
		else if (drawAs == 1) q(batch, parentAlpha);
		else if (drawAs == 2) draw(batch, parentAlpha);
		else draw((z.Batch) batch, parentAlpha);
	}

	public void j(Action action) {
		addAction(action);
	}

	public boolean k(EventListener listener) {
		return addListener(listener);
	}

	public void l() {
		clear();
	}

	public void m() {
		clearActions();
	}

	public Array<Action> u() {
		return getActions();
	}

	// y.b_2 keeps r, g, b, a as a, b, c, d, so the actor's colour comes back as a copy.
	public y.b_2 v() {
		Color color = getColor();
		return new y.b_2(color.r, color.g, color.b, color.a);
	}

	public float x() {
		return getHeight();
	}

	public float y() {
		return getOriginX();
	}

	public float z() {
		return getOriginY();
	}

	public float B() {
		return getRotation();
	}

	public float C() {
		return getScaleX();
	}

	public float D() {
		return getScaleY();
	}

	public float G() {
		return getWidth();
	}

	public float H() {
		return getX();
	}

	public float I() {
		return getY();
	}

	public void U(float r, float g, float b, float a) {
		setColor(r, g, b, a);
	}

	public void W(float height) {
		setHeight(height);
	}

	public void X(float originX, float originY) {
		setOrigin(originX, originY);
	}

	public void Y(float originX) {
		setOriginX(originX);
	}

	public void Z(float originY) {
		setOriginY(originY);
	}

	public void b0(float x, float y) {
		setPosition(x, y);
	}

	public void c0(float degrees) {
		setRotation(degrees);
	}

	public void d0(float scaleXY) {
		setScale(scaleXY);
	}

	public void f0(float scaleX) {
		setScaleX(scaleX);
	}

	public void g0(float scaleY) {
		setScaleY(scaleY);
	}

	public void h0(float width, float height) {
		setSize(width, height);
	}

	public void k0(float width) {
		setWidth(width);
	}

	public void l0(float x) {
		setX(x);
	}

	public void m0(float y) {
		setY(y);
	}
}
