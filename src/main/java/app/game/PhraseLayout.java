/*
 * Builds the same two-line dialogue for every level in both languages.
 */
package app.game;

/**
 * The dialogue SpeechBubble reads as phrases[language][level][i]: language 0 is English and 1
 * Spanish, levels run from 1 to 10. Each level says its name, then the end marker lets play start.
 */
public class PhraseLayout {
    /**
     * Index 0 of the level dimension stays null because levels start at 1, so reading level 0
     * gives null.
     */
    public Phrase[][][] phrases = new Phrase[2][11][];

    public PhraseLayout() {
        for (int level = 1; level <= 10; level++) {
            phrases[0][level] = new Phrase[] { new Phrase("Level " + level, 0, false, 1, 1), new Phrase("", 0, false, 1, 0) };
            phrases[1][level] = new Phrase[] { new Phrase("Nivel " + level, 0, false, 1, 1), new Phrase("", 0, false, 1, 0) };
        }
    }

    /**
     * After this, phrases is null and any read of it throws NullPointerException.
     */
    public void dispose() {
        phrases = null;
    }
}
