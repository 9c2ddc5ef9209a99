// Stands in for the obfuscated libGDX name y.m_2 (Texture), over real libGDX.
package y;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class m_2 extends Texture {

	public m_2(FileHandle file) {
		super(file);
	}

	public void J(TextureFilter minFilter, TextureFilter magFilter) {
		setFilter(minFilter, magFilter);
	}

	// Stands for the enum Texture.TextureFilter, which cannot be extended: a holder of the constant the game reads.
	public static class b_2 {
		public static final TextureFilter Linear = TextureFilter.Linear;
	}
}
