// Stands in for the obfuscated libGDX name z.c_2 (BitmapFont), over real libGDX.
package z;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class c_2 extends BitmapFont {

	public c_2(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		super(fontFile, imageFile, flip);
	}

	public void a() {
		dispose();
	}

	public void D(float r, float g, float b, float a) {
		setColor(r, g, b, a);
	}

	public GlyphLayout i(Batch batch, CharSequence str, float x, float y) {
		return draw(batch, str, x, y);
	}

	public GlyphLayout m(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign, boolean wrap) {
		return draw(batch, str, x, y, targetWidth, halign, wrap);
	}
}
