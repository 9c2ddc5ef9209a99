/*
 * Holds one dialogue line: its text, how long it stays, and where and which avatar is drawn. Its
 * fields are public and can be changed after construction.
 */
package app.game;

/**
 * One line of a level's dialogue, as SpeechBubble shows it. Empty text ends the dialogue.
 */
public class Phrase {
    public String text;
    public float duration;      // 0 takes the time from the text length.
    public boolean flipped;     // Mirrors the avatar.
    public int position;        // 1 puts the avatar at the left, anything else at the right.
    public int avatar;          // 1 to 36 picks the avatar; anything else draws none.

    /**
     * The arguments map to the fields in order with no checks, so a null text is stored as it is.
     */
    public Phrase(String text, float duration, boolean flipped, int position, int avatar) {
        this.text = text;
        this.duration = duration;
        this.flipped = flipped;
        this.position = position;
        this.avatar = avatar;
    }
}
