/*
 * Builds the main menu and shows it each time it opens. The constructor reads the saved language
 * and loads resources, then creates the backdrop, effect stage, pools and overlay on the shared
 * GameApp and adds them as children. start() decides whether ads are due, calls the assign
 * methods, resets the backdrop, places buttons 0 to 9 and plays music. draw() shows the children
 * once menuScreen is initialized and the loading background before that. It shows ads while the
 * flag is set, so start() must follow the constructor before the first draw.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Main menu screen. It builds every pooled actor once and reuses them each time the menu starts.
 */
public class MainScreen extends Group {
    /**
     * The shared app object through which every method reaches resources, pools and flags;
     * release() clears it, so no method here may run afterward.
     */
    private GameApp game;
    /**
     * Written only by the constructor and start(), read only by draw(). The first start() leaves
     * it as it was, so it keeps its value until a later start() compares times.
     */
    private boolean adsDue = false;

    public MainScreen(GameApp mainGame) {
        this.game = mainGame;
        // start() and layoutSlots() compare this value with LANGUAGE_SPANISH to choose between the
        // Spanish and English icons.
        this.game.language = this.game.progressStore.getLanguage();
        // These loads run once per screen, while start() calls the matching assign methods on
        // every menu start; both pass background index 0.
        this.game.resources.loadButtons();
        this.game.resources.loadSounds();
        this.game.resources.loadBackgrounds(0);
        this.game.resources.loadEffects();
        this.adsDue = false;

        this.game.backdrop = new ScrollingBackdrop(this.game);
        // One counter serves every pool loop below, so each loop first sets it back to 0.
        int cx = 0;
        this.game.ambientEffects = new GameStage(this.game);
        // Fixed pools: 10 dandelion seeds, 20 buttons and 30 labels. start() fills only button
        // slots 0 to 9. The seeds are created here but not passed to addActor.
        this.game.dandelionSeeds = new FloatingItem[10];
        for (cx = 0; cx < this.game.dandelionSeeds.length; cx++) {
            this.game.dandelionSeeds[cx] = new FloatingItem(this.game);
        }

        this.game.buttons = new ActionButton[20];
        for (cx = 0; cx < this.game.buttons.length; cx++) {
            this.game.buttons[cx] = new ActionButton(this.game);
        }
        this.game.popLabels = new TextPopup[30];
        for (cx = 0; cx < this.game.popLabels.length; cx++) {
            this.game.popLabels[cx] = new TextPopup(this.game);
        }
        this.game.helpOverlay = new FadeOverlay(this.game);
        this.game.flyingLevel = true;
        this.game.currentLevel = 0;

        // The order of the addActor calls sets the order in which these actors are held, from the
        // backdrop first to the help overlay last.
        addActor(this.game.backdrop);

        // Set before the effect stage is added. Obstacle.act and Obstacle.draw do nothing while
        // this is true.
        this.game.gamePaused = true;
        addActor(this.game.ambientEffects);

        cx = 0;
        // All 20 buttons become children, including slots 10 to 19 that start() never shows.
        while (cx < this.game.buttons.length) {
            addActor(this.game.buttons[cx]);
            cx++;
        }
        cx = 0;
        while (cx < this.game.popLabels.length) {
            addActor(this.game.popLabels[cx]);
            cx++;
        }
        addActor(this.game.helpOverlay);
    }

    /**
     * Slots 2 to 5 sit at x 730 and step down 70 units each, from 340 to 130. LANGUAGE_SPANISH swaps
     * in the Spanish icons for slots 2, 4 and 5; any other value uses the English ones. The fourth
     * argument is the icon's getRegionHeight() divided by 2, or by 2.5 for slots 6 and 7. This layout is
     * repeated in start, so change both together.
     */
    public void layoutSlots() {
        // The two branches differ only in the icons for slots 2, 4 and 5. Slots 3, 6 and 7 use the
        // same regions and coordinates in both.
        if (this.game.language == this.game.LANGUAGE_SPANISH) {
            this.game.buttons[2]
                    .show(730.0f, 340.0f, 250.0f, this.game.resources.jugarRegion.getRegionHeight() / 2, this.game.resources.jugarRegion, 0);
            this.game.buttons[3]
                    .show(730.0f, 270.0f, 250.0f, this.game.resources.tutorialRegion.getRegionHeight() / 2, this.game.resources.tutorialRegion, 1);
            this.game.buttons[4]
                    .show(730.0f, 200.0f, 250.0f, this.game.resources.idiomaRegion.getRegionHeight() / 2, this.game.resources.idiomaRegion, 4);
            this.game.buttons[5]
                    .show(730.0f, 130.0f, 250.0f, this.game.resources.salirRegion.getRegionHeight() / 2, this.game.resources.salirRegion, 3);
            this.game.buttons[6]
                    .show(400.0f, 0.0f, 250.0f, this.game.resources.copyrightRegion.getRegionHeight() / 2.5f, this.game.resources.copyrightRegion, 999);
            this.game.buttons[7]
                    .show(730.0f, 0.0f, 280.0f, this.game.resources.aGameRegion.getRegionHeight() / 2.5f, this.game.resources.aGameRegion, 2);
            return;
        }
        // getRegionHeight() returns an int, so dividing by 2 is integer division: a 101-pixel icon
        // gets height 50, while the 2.5f divisor for slots 6 and 7 keeps the fraction, so 101
        // becomes 40.4.
        this.game.buttons[2]
                .show(730.0f, 340.0f, 250.0f, this.game.resources.playRegion.getRegionHeight() / 2, this.game.resources.playRegion, 0);
        this.game.buttons[3]
                .show(730.0f, 270.0f, 250.0f, this.game.resources.tutorialRegion.getRegionHeight() / 2, this.game.resources.tutorialRegion, 1);
        this.game.buttons[4]
                .show(730.0f, 200.0f, 250.0f, this.game.resources.languageRegion.getRegionHeight() / 2, this.game.resources.languageRegion, 4);
        this.game.buttons[5]
                .show(730.0f, 130.0f, 250.0f, this.game.resources.exitRegion.getRegionHeight() / 2, this.game.resources.exitRegion, 3);
        this.game.buttons[6]
                .show(400.0f, 0.0f, 250.0f, this.game.resources.copyrightRegion.getRegionHeight() / 2.5f, this.game.resources.copyrightRegion, 999);
        this.game.buttons[7]
                .show(730.0f, 0.0f, 280.0f, this.game.resources.aGameRegion.getRegionHeight() / 2.5f, this.game.resources.aGameRegion, 2);
    }

    /**
     * Only the reference is dropped. The pooled actors remain on the shared app object.
     */
    public void release() {
        this.game = null;
    }

    public void start() {
        // Raise the ads flag at most once every 300 seconds
        if (this.game.lastAdTime == 0.0f) {
            // currentTimeMillis() / 1000 is whole seconds as a long, stored in the float field.
            // The first start() only records the time and leaves adsDue unchanged.
            this.game.lastAdTime = System.currentTimeMillis() / 1000;
        } else {
            // Worked example: with lastAdTime 1000, a start at 1301 gives 301, which is greater
            // than 300, so the time resets and ads become due. A start at 1300 gives exactly 300
            // and clears the flag without resetting the time.
            if ((System.currentTimeMillis() / 1000 - this.game.lastAdTime) > 300.0f) {
                this.game.lastAdTime = System.currentTimeMillis() / 1000;
                this.adsDue = true;
            } else {
                this.adsDue = false;
            }
        }
        // The regions and sounds used by the show() calls and music.play() below come from these
        // assign calls, so they run first.
        this.game.resources.assignButtons();
        this.game.resources.assignSounds();
        this.game.resources.assignBackgrounds(0);
        this.game.resources.assignEffects();

        // Index 0 matches the background index loaded and assigned above.
        this.game.backdrop.reset(0);
        this.game.ambientEffects.setEffect(this.game.ambientEffects.EFFECT_DANDELION_SEEDS);

        // Slots 0 and 1 have fixed sizes. Slots 2 to 7 follow layoutSlots, and slots 8 and 9 use
        // getRegionHeight() divided by 1.2.
        this.game.buttons[0]
                .show(-100.0f, 0.0f, 500.0f, 600.0f, this.game.resources.beePortadaRegion, 5);
        // Slots 0 and 1 take absolute sizes: the cover art at 500 by 600 starting 100 units left
        // of the screen edge, and the title at 650 by 180.
        this.game.buttons[1]
                .show(250.0f, 420.0f, 650.0f, 180.0f, this.game.resources.tituloRegion, 6);
        if (this.game.language == this.game.LANGUAGE_SPANISH) {
            this.game.buttons[2]
                    .show(730.0f, 340.0f, 250.0f, this.game.resources.jugarRegion.getRegionHeight() / 2, this.game.resources.jugarRegion, 0);
            this.game.buttons[3]
                    .show(730.0f, 270.0f, 250.0f, this.game.resources.tutorialRegion.getRegionHeight() / 2, this.game.resources.tutorialRegion, 1);
            this.game.buttons[4]
                    .show(730.0f, 200.0f, 250.0f, this.game.resources.idiomaRegion.getRegionHeight() / 2, this.game.resources.idiomaRegion, 4);
            this.game.buttons[5]
                    .show(730.0f, 130.0f, 250.0f, this.game.resources.salirRegion.getRegionHeight() / 2, this.game.resources.salirRegion, 3);
            this.game.buttons[6]
                    .show(400.0f, 0.0f, 250.0f, this.game.resources.copyrightRegion.getRegionHeight() / 2.5f, this.game.resources.copyrightRegion, 999);
            this.game.buttons[7]
                    .show(730.0f, 0.0f, 280.0f, this.game.resources.aGameRegion.getRegionHeight() / 2.5f, this.game.resources.aGameRegion, 2);
        } else {
            this.game.buttons[2]
                    .show(730.0f, 340.0f, 250.0f, this.game.resources.playRegion.getRegionHeight() / 2, this.game.resources.playRegion, 0);
            this.game.buttons[3]
                    .show(730.0f, 270.0f, 250.0f, this.game.resources.tutorialRegion.getRegionHeight() / 2, this.game.resources.tutorialRegion, 1);
            this.game.buttons[4]
                    .show(730.0f, 200.0f, 250.0f, this.game.resources.languageRegion.getRegionHeight() / 2, this.game.resources.languageRegion, 4);
            this.game.buttons[5]
                    .show(730.0f, 130.0f, 250.0f, this.game.resources.exitRegion.getRegionHeight() / 2, this.game.resources.exitRegion, 3);
            this.game.buttons[6]
                    .show(400.0f, 0.0f, 250.0f, this.game.resources.copyrightRegion.getRegionHeight() / 2.5f, this.game.resources.copyrightRegion, 999);
            this.game.buttons[7]
                    .show(730.0f, 0.0f, 280.0f, this.game.resources.aGameRegion.getRegionHeight() / 2.5f, this.game.resources.aGameRegion, 2);
        }
        // Dividing by 1.2f makes these icons a little shorter than their regions: a 120-pixel
        // trophy gets height 100. The star sits 150 units to the right at width 80.
        this.game.buttons[8]
                .show(730.0f, 35.0f, 110.0f, this.game.resources.trofeoRegion.getRegionHeight() / 1.2f, this.game.resources.trofeoRegion, 7);
        this.game.buttons[9]
                .show(880.0f, 35.0f, 80.0f, this.game.resources.estrellaRegion.getRegionHeight() / 1.2f, this.game.resources.estrellaRegion, 8);
        // Music starts last, after every button has been placed.
        this.game.resources.music.play();
    }

    @Override
    public void act(float delta) {
        // Only delegates, so Group.act updates every child actor, including the hidden seed pool
        // that is absent from the child list.
        super.act(delta);
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // The flag belongs to game.menuScreen, not to this group, so what is drawn here depends on
        // that object's state.
        if (this.game.menuScreen.initialized) {
            super.draw(spriteBatch, parentAlpha);
        } else {
            this.game.loadingBackground.draw(spriteBatch, parentAlpha);
        }
        // While the flag stays set, platform.showAds() runs on every draw, not once.
        if (this.adsDue) {
            // This runs whether the children or the loading background were drawn.
            this.game.platform.showAds();
        }
    }
}
