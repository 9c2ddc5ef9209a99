/*
 * Scrolling platform generator: a precomputed pattern of kind codes feeds a ring of seven pooled
 * Obstacle slots that move left and are recycled to the back as they leave. reset rebuilds the
 * pattern and lays the slots out side by side. act rotates the ring and acts each slot, and draw
 * paints them, both only while the game is not paused. findCeilingAbove and findFloorBelow scan
 * the slots against a player rectangle to give a landing height, and patternCursor advances one
 * entry for each slot filled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class ObstacleSpawner extends Actor {

    private final float resetX = -400;
    /**
     * Kind codes stored in pattern; gap entries become middle blocks flagged as gaps.
     */
    private final int gapKind = 0;
    private final int leftEdgeKind = 1;
    private final int middleKind = 2;
    private final int rightEdgeKind = 3;

    /**
     * Y given to spawned blocks; it is kept between spawns, so a whole run from its left edge
     * onward shares one height.
     */
    public int spawnY = -390;
    public float offset = 0;

    private GameApp world;

    /**
     * Sequence of 5000 kind codes built by generatePattern and read in order through
     * patternCursor.
     */
    private int[] pattern;
    /**
     * Eight obstacles are pooled, but layout and recycling only use indices 0 to 6.
     */
    private Obstacle[] slots;

    private int spawnX = 0;
    private int currentIndex = 0;
    private int loopIndex;

    /**
     * Ring order of slot indices, from the front (leftmost) to the back; act shifts them by one
     * each time the front slot is recycled.
     */
    public int headSlot;
    public int secondSlot;
    public int thirdSlot;
    public int fourthSlot;
    public int fifthSlot;
    public int sixthSlot;
    public int tailSlot;
    public int patternCursor;

    private int recycledSlot = 0;

    /**
     * Scratch result shared by both scans and reset to -2000 at the start of each.
     */
    private float foundCeiling = -2000;

    public ObstacleSpawner(GameApp world) {
        super();

        this.world = world;

        pattern = new int[5000];

        slots = new Obstacle[8];
        loopIndex = 0;

        while (loopIndex < slots.length) {
            slots[loopIndex] = new Obstacle(this.world);
            loopIndex++;
        }
    }

    /**
     * Fills one slot from the pattern entry at patternCursor and starts it moving left at speed
     * -400 from the given x.
     */
    private void spawnInSlot(int index, float spawnX) {

        slots[index].setGap(false);

        // Only left edges pick a new Y, from -390 to -200. Middle and right-edge kinds reuse the
        // last spawnY.
        if (pattern[patternCursor] == leftEdgeKind) {
            spawnY = MathUtils.random(-390, -200);
            slots[index].setState(leftEdgeKind);
        } else if (pattern[patternCursor] == middleKind) {
            slots[index].setState(middleKind);
        } else if (pattern[patternCursor] == rightEdgeKind) {
            slots[index].setState(rightEdgeKind);
        } else if (pattern[patternCursor] == gapKind) {
            // A gap entry still places a middle block, but marked as a gap, so findCeilingAbove
            // and findFloorBelow skip it.
            slots[index].setState(middleKind);
            slots[index].setGap(true);
        }

        // Y is set after the kind switch, so a left edge uses the height it just picked.
        slots[index].setMoving(true);
        slots[index].setSpeed(-400);
        slots[index].setX(spawnX);
        slots[index].setY(spawnY);

        patternCursor++;
    }

    /**
     * Places seven slots 299 pixels apart at x 0, 299, ..., 1794. Called right after reset zeroes
     * the cursor, it uses pattern entries 0 to 6.
     */
    private void layoutSlots() {
        spawnX = 0;
        loopIndex = 0;

        while (loopIndex <= 6) {
            spawnInSlot(loopIndex, spawnX);

            spawnX += 299;
            loopIndex++;
        }

        headSlot = 0;
        secondSlot = 1;
        thirdSlot = 2;
        fourthSlot = 3;
        fifthSlot = 4;
        sixthSlot = 5;
        tailSlot = 6;
    }

    @Override
    public void act(float deltaTime) {

        if (!world.gamePaused) {

            recycledSlot = 0;

            // The front slot is recycled once its right edge reaches x -300. It becomes the back
            // slot and is placed where the previous back slot (now sixthSlot) ends, so blocks stay
            // end to end.
            if (slots[headSlot].getRightEdge() <= -300) {
                recycledSlot = headSlot;

                headSlot = secondSlot;
                secondSlot = thirdSlot;
                thirdSlot = fourthSlot;
                fourthSlot = fifthSlot;
                fifthSlot = sixthSlot;
                sixthSlot = tailSlot;
                tailSlot = recycledSlot;

                spawnInSlot(recycledSlot, slots[sixthSlot].getRightEdge());
            }

            // All seven ring slots are acted every frame, front first, including one just
            // recycled.
            slots[headSlot].act(deltaTime);
            slots[secondSlot].act(deltaTime);
            slots[thirdSlot].act(deltaTime);
            slots[fourthSlot].act(deltaTime);
            slots[fifthSlot].act(deltaTime);
            slots[sixthSlot].act(deltaTime);
            slots[tailSlot].act(deltaTime);
        }
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        if (!world.gamePaused) {
            slots[headSlot].draw(spriteBatch, parentAlpha);
            slots[secondSlot].draw(spriteBatch, parentAlpha);
            slots[thirdSlot].draw(spriteBatch, parentAlpha);
            slots[fourthSlot].draw(spriteBatch, parentAlpha);
            slots[fifthSlot].draw(spriteBatch, parentAlpha);
            slots[sixthSlot].draw(spriteBatch, parentAlpha);
            slots[tailSlot].draw(spriteBatch, parentAlpha);
        }
    }

    /**
     * Returns the top (y + height - 45) of the last overlapping, moving, non-gap slot whose top
     * is below the player's y plus 65, or -2000 if there is none. For rect y -300 and height 400,
     * the player's y must exceed 35 and the result is 55.
     */
    public float findCeilingAbove(Rectangle playerBounds) {
        foundCeiling = -2000;
        currentIndex = 0;

        while (currentIndex < slots.length) {
            if (slots[currentIndex].moving && playerBounds.overlaps(slots[currentIndex].rect) && !slots[currentIndex].gap &&
                    ((playerBounds.y > slots[currentIndex].rect.y + slots[currentIndex].rect.height - 65)))
                foundCeiling = slots[currentIndex].rect.y + slots[currentIndex].rect.height - 45;

            currentIndex++;
        }

        return foundCeiling;
    }

    /**
     * Returns the top (y + height - 45) of the last moving, non-gap slot, in index order, whose
     * horizontal span covers the player's whole width, or -2000 if there is none. Height is not
     * compared. Example: a slot at x 100, width 299, y -300, height 400 gives 55 for a player at x
     * 150 with width 50, but gives -2000 for a player at x 380, whose right side at 430 passes
     * 399.
     */
    public float findFloorBelow(Rectangle playerBounds) {
        foundCeiling = -2000;
        currentIndex = 0;

        while (currentIndex < slots.length) {
            if (slots[currentIndex].moving && !slots[currentIndex].gap &&
                    (slots[currentIndex].rect.x <= playerBounds.x) && (slots[currentIndex].rect.x + slots[currentIndex].rect.width >= playerBounds.x + playerBounds.width))
                foundCeiling = slots[currentIndex].rect.y + slots[currentIndex].rect.height - 45;

            currentIndex++;
        }

        return foundCeiling;
    }

    /**
     * After this the slots array is null, so act, draw and the scans must not run.
     */
    public void dispose() {
        world = null;
        loopIndex = 0;

        while (loopIndex < slots.length) {
            slots[loopIndex].release();
            slots[loopIndex] = null;

            loopIndex++;
        }

        slots = null;
    }

    /**
     * State machine over kinds, starting with a left edge. Middles follow while piecesLeft is at
     * least 2, then comes a right edge, then gaps. With piecesLeft 4 the run is 1,2,2,2,3,0. A
     * right edge resets piecesLeft to 2..10. Gaps repeat pickPatternSize() times, then a left edge
     * follows.
     */
    public void generatePattern() {

        int gapLength = pickPatternSize();

        pattern[0] = leftEdgeKind;

        int piecesLeft = 4;
        loopIndex = 1;

        while (loopIndex < pattern.length) {

            // gapLength counts the gap entries still owed, and the right edge already spent one.
            // So a size of 1 gives a single gap and a size of 2 gives two.
            if (pattern[loopIndex - 1] == gapKind) {
                if (gapLength >= 1) {
                    pattern[loopIndex] = gapKind;
                    gapLength -= 1;
                } else {
                    pattern[loopIndex] = leftEdgeKind;

                    // This decrement makes later runs one shorter than randomSpacing gives. A
                    // value of 2 drops to 1 here, so the left edge is followed directly by a right
                    // edge, while 10 yields eight middles.
                    piecesLeft--;
                    gapLength = pickPatternSize();
                }
            } else if (pattern[loopIndex - 1] == leftEdgeKind) {
                if (piecesLeft >= 2)
                    pattern[loopIndex] = middleKind;
                else
                    pattern[loopIndex] = rightEdgeKind;

                piecesLeft--;
            } else if (pattern[loopIndex - 1] == middleKind) {
                if (piecesLeft >= 2)
                    pattern[loopIndex] = middleKind;
                else
                    pattern[loopIndex] = rightEdgeKind;

                piecesLeft--;
            } else if (pattern[loopIndex - 1] == rightEdgeKind) {
                pattern[loopIndex] = gapKind;
                gapLength--;
                piecesLeft = randomSpacing();
            }

            loopIndex++;
        }

    }

    /**
     * Rebuilds the course: every slot becomes a non-moving middle and the cursor restarts. The
     * pattern is regenerated before layoutSlots reads it.
     */
    public void reset() {

        loopIndex = 0;
        while (loopIndex < slots.length) {
            slots[loopIndex].setState(middleKind);
            slots[loopIndex].setMoving(false);
            slots[loopIndex].setSpeed(-400);

            loopIndex++;
        }

        patternCursor = 0;
        generatePattern();
        layoutSlots();

        this.setColor(1, 1, 1, 1);
        this.setPosition(0, -50);
    }

    /**
     * Whole number from 2 to 10, both ends included, used as the next run's piece budget.
     */
    public int randomSpacing() {
        return MathUtils.random(2, 10);
    }

    /**
     * Returns 1 or 2. Above level 5, it can also return 3, which makes gaps longer.
     */
    public int pickPatternSize() {
        // MathUtils.random(10) returns 0 to 10 inclusive, so up to level 5 a 2 comes with chance 4
        // in 11. Above that, a 3 comes with chance 2 in 11, and otherwise a second draw gives 2
        // with chance 4 in 11.
        if (world.currentLevel <= 5) {
            if (MathUtils.random(10) <= 3)
                return 2;
            else
                return 1;
        } else {
            if (MathUtils.random(10) <= 1)
                return 3;

            if (MathUtils.random(10) <= 3)
                return 2;

            return 1;
        }
    }
}
