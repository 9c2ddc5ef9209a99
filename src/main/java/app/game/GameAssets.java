/*
 * Holds in public fields the textures, atlases, animations, image regions, music track and sounds
 * that its load and assign methods produce. Loading takes two steps on one shared AssetManager: a
 * loadX method only queues file paths, the manager must then finish loading, and the matching
 * assignX method fetches the results, builds animations at fixed frame rates and cuts named or
 * pixel-bounded regions. The bee hit texture and the music are opened straight from files instead.
 * assignEffects must precede assignWasp and assignAnt, which read its atlas, and both background
 * methods need the same level. disposeAll releases everything and empties the manager.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * One instance owns one AssetManager and exposes its results as plain mutable fields with no
 * locking. The assign methods build a Texture and open music through Gdx, which needs the libGDX
 * application and its GL context to be running, so they belong on that thread.
 */
public class GameAssets {
    // Textures
    public Texture beeHitTexture;
    /**
     * Read from PisoTierra.png through the manager by assignFloor, which also sets its filter and
     * cuts the three floor regions from it, so this texture belongs to the manager.
     */
    public Texture floorTexture;

    // Fondos
    public Texture pasto1Texture;
    /**
     * The background textures are filled only by assignBackgrounds, and each level fills just its
     * own subset; a field for another level keeps what it held before, which on a new instance is
     * null.
     */
    public Texture pasto2Texture;
    public Texture montanasLago1Texture;
    public Texture montanasLago2Texture;
    public Texture colmena1Texture;
    public Texture colmena2Texture;
    public Texture madero1Texture;
    public Texture madero2Texture;
    /**
     * The midBosqueOtono pair takes the FM_BosqueOtono files and the bosqueOtono pair takes the
     * F_BosqueOtono files, both for levels 6 and 7.
     */
    public Texture midBosqueOtono1Texture;
    public Texture midBosqueOtono2Texture;
    public Texture bosqueOtono1Texture;
    public Texture bosqueOtono2Texture;
    public Texture noBosque1Texture;
    public Texture noBosque2Texture;
    /**
     * Set only for levels 0 and 3.
     */
    public Texture cieloDiaTexture;
    /**
     * Set for levels 4, 6, 7 and 10, the switch cases in assignBackgrounds that break instead of
     * return.
     */
    public Texture cieloTardeTexture;
    /**
     * Set for levels 5, 8 and 9.
     */
    public Texture cieloNocheTexture;

    // Atlases
    public TextureAtlas beeFlyFrames;
    /**
     * Each atlas field holds the object the manager returns from get, so the manager loaded it,
     * and its page textures are what every region cut from it draws from.
     */
    public TextureAtlas wingFlyFrames;
    /**
     * beeKickFrames and beeHitFrames are written by both assignBeeRun and assignBeeFly from the
     * same paths, so the manager hands back the same loaded atlas either way.
     */
    public TextureAtlas beeKickFrames;
    public TextureAtlas beeHitFrames;
    public TextureAtlas beeDownFrames;
    public TextureAtlas beeUpFrames;
    public TextureAtlas beeSlapFrames;
    public TextureAtlas beeRunFrames;
    public TextureAtlas beeRunSlapFrames;
    public TextureAtlas beeUpperFrames;
    /**
     * Holds the comic panels; assignComic copies 36 named regions out of it.
     */
    public TextureAtlas comicAtlas;
    public TextureAtlas mosquitoFlyFrames;
    public TextureAtlas mosquitoAttackFrames;
    public TextureAtlas bugFrames;
    public TextureAtlas bugShootFrames;
    public TextureAtlas spiderFrames;
    /**
     * Source of every frame of explosionAnimation, taken by assignEffects.
     */
    public TextureAtlas explosionMielAtlas;
    public TextureAtlas spiderShootFrames;
    public TextureAtlas beeJumpFrames;
    public TextureAtlas beeDoubleJumpFrames;
    public TextureAtlas spareAtlas;
    public TextureAtlas spareAtlas2;
    /**
     * Fetched by assignEffects and read again by assignWasp and assignAnt for their kicked-enemy
     * regions, so it must be set before either of those runs.
     */
    public TextureAtlas looseImagesAtlas;
    /**
     * Source of the 33 button and label regions cut by assignButtons.
     */
    public TextureAtlas buttonsAtlas;
    public TextureAtlas antAttackFrames;
    public TextureAtlas antStayFrames;
    public TextureAtlas waspAttackFrames;
    public TextureAtlas waspStayFrames;

    //Animations
    public Animation<TextureRegion> beeFlyAnimation;
    /**
     * Each animation is built from all regions of one atlas, in the order the atlas returns them,
     * with a fixed frame duration in seconds; rebuilding one replaces the object, so code still
     * holding the old reference keeps the old frames.
     */
    public Animation<TextureRegion> wingFlyAnimation;
    public Animation<TextureRegion> beeKickAnimation;
    public Animation<TextureRegion> beeHitAnimation;
    public Animation<TextureRegion> beeDownAnimation;
    public Animation<TextureRegion> beeUpAnimation;
    public Animation<TextureRegion> beeSlapAnimation;
    public Animation<TextureRegion> beeRunAnimation;
    public Animation<TextureRegion> beeRunSlapAnimation;
    public Animation<TextureRegion> beeUpperAnimation;
    /**
     * The mosquito pair both run at 0.04 s a frame, which is 25 frames a second.
     */
    public Animation<TextureRegion> mosquitoFlyAnimation;
    public Animation<TextureRegion> mosquitoAttackAnimation;
    public Animation<TextureRegion> bugAnimation;
    public Animation<TextureRegion> bugShootAnimation;
    public Animation<TextureRegion> spiderAnimation;
    /**
     * Built from every region of the explosion atlas at one thirtieth of a second per frame.
     */
    public Animation<TextureRegion> explosionAnimation;
    public Animation<TextureRegion> spiderShootAnimation;
    public Animation<TextureRegion> beeJumpAnimation;
    public Animation<TextureRegion> beeDoubleJumpAnimation;
    /**
     * The ant pair is built by assignAnt: attack at 40 frames a second, stay at 30.
     */
    public Animation<TextureRegion> antAttackAnimation;
    public Animation<TextureRegion> antStayAnimation;
    /**
     * The wasp pair is built by assignWasp, both at 30 frames a second.
     */
    public Animation<TextureRegion> waspAttackAnimation;
    public Animation<TextureRegion> waspStayAnimation;

    // Regiones sueltas
    public TextureRegion beeHitRegion;
    /**
     * The three floor regions are 300 by 450 cells of floorTexture set by assignFloor, which holds
     * the offsets of each.
     */
    public TextureRegion floorRightRegion;
    public TextureRegion floorLeftRegion;
    public TextureRegion floorMiddleRegion;
    /**
     * Loose regions made in assignEffects are new TextureRegion copies of atlas regions: each copy
     * has its own bounds but draws from the atlas page texture, so it cannot be drawn once that
     * atlas has been disposed.
     */
    public TextureRegion peoRegion;
    public TextureRegion spareRegion;
    public TextureRegion shotMielRegion;
    public TextureRegion cuadroChatPeqRegion;
    public TextureRegion gridRegion;
    public TextureRegion enmieladoRegion;
    public TextureRegion mosquitoPateaoRegion;
    public TextureRegion aranaPateadaRegion;
    public TextureRegion hojaRegion;
    public TextureRegion hojaSolaRegion;
    public TextureRegion shotSedaRegion;
    public TextureRegion shotSalivaRegion;
    public TextureRegion cuadroChatMedRegion;
    public TextureRegion cuadroChatGdeRegion;
    public TextureRegion rayoSolRegion;
    public TextureRegion rayoSol2Region;
    public TextureRegion nieblaRegion;
    public TextureRegion gameOverRegion;
    public TextureRegion beePortadaRegion;
    public TextureRegion efectoLuciernagaRegion;
    public TextureRegion efectoDienteLeonRegion;
    public TextureRegion barraVidaRegion;
    public TextureRegion barraVida2Region;
    public TextureRegion barraDistanciaRegion;
    public TextureRegion beeDistanciaRegion;
    public TextureRegion contVidasRegion;
    /**
     * Combo2 to Combo5 are four separate named entries of the loose-images atlas, each copied on
     * its own.
     */
    public TextureRegion combo2Region;
    public TextureRegion combo3Region;
    public TextureRegion combo4Region;
    public TextureRegion combo5Region;
    /**
     * Unlike the other loose regions, the kicked ant and kicked wasp regions are set by assignAnt
     * and assignWasp, not by assignEffects, though they come from the same atlas.
     */
    public TextureRegion hormigaPateadaRegion;
    public TextureRegion avispaPateadaRegion;
    public TextureRegion larvaRegion;
    public TextureRegion adelantaRegion;
    public TextureRegion estrellaRegion;
    public TextureRegion trofeoRegion;

    // Botones
    public TextureRegion atrasRegion;
    /**
     * Button regions come in pairs of a Spanish and an English atlas name, such as Atras and Back;
     * assignButtons fills both members of every pair on each call.
     */
    public TextureRegion backRegion;
    public TextureRegion creditosRegion;
    public TextureRegion creditsRegion;
    public TextureRegion difficultyRegion;
    public TextureRegion dificultadRegion;
    public TextureRegion efectosRegion;
    public TextureRegion effectsRegion;
    public TextureRegion elegirNivelRegion;
    public TextureRegion exitRegion;
    public TextureRegion idiomaRegion;
    public TextureRegion jugarRegion;
    public TextureRegion languageRegion;
    public TextureRegion opcionesRegion;
    public TextureRegion optionsRegion;
    public TextureRegion playRegion;
    public TextureRegion salirRegion;
    public TextureRegion selectLevelRegion;
    public TextureRegion tituloRegion;
    public TextureRegion volMusicRegion;
    public TextureRegion volMusicaRegion;
    public TextureRegion volSonidosRegion;
    public TextureRegion volSoundsRegion;
    public TextureRegion totalPointsRegion;
    public TextureRegion defeatedFoesRegion;
    public TextureRegion missionPointsRegion;
    public TextureRegion missionFinishedRegion;
    public TextureRegion rescuedLarvaeRegion;
    public TextureRegion englishRegion;
    public TextureRegion espanolRegion;
    public TextureRegion tutorialRegion;
    public TextureRegion aGameRegion;
    public TextureRegion copyrightRegion;

    // Historieta
    public TextureRegion abejaGuerreroApaticoRegion;
    /**
     * The comic regions are all filled by one assignComic call, each from the atlas entry whose
     * name matches the field without its Region suffix.
     */
    public TextureRegion abejaGuerreroSarcasticoRegion;
    public TextureRegion aranaRegion;
    public TextureRegion avispaRegion;
    public TextureRegion avispaAtacaRegion;
    public TextureRegion avispaCorreRegion;
    public TextureRegion beeAsertivoRegion;
    public TextureRegion beeAsertivoFrontalRegion;
    public TextureRegion beeDesilusionadoFrontalRegion;
    public TextureRegion beeEscepticoRegion;
    public TextureRegion beeEscepticoFrontalRegion;
    public TextureRegion beeExpectanteRegion;
    public TextureRegion beeFuriosoRegion;
    public TextureRegion beeGolpeadoRegion;
    public TextureRegion beeManoEnCaraRegion;
    public TextureRegion beePosePelea1Region;
    public TextureRegion beePosePelea2Region;
    public TextureRegion beeRecomponiendoseRegion;
    public TextureRegion beeSobraoRegion;
    public TextureRegion beeSorprendidoRegion;
    public TextureRegion beeSuperFuriosoRegion;
    public TextureRegion beeSuperSobraoRegion;
    public TextureRegion chincheRegion;
    public TextureRegion generalRegion;
    public TextureRegion generalAtacaRegion;
    public TextureRegion generalFuriosoRegion;
    public TextureRegion generalHijoRegion;
    public TextureRegion generalLlorandoRegion;
    public TextureRegion generalSorprendidoRegion;
    public TextureRegion hijoRegion;
    public TextureRegion hormigaRegion;
    public TextureRegion mosquitoRegion;
    public TextureRegion reinaRegion;
    public TextureRegion senseiRegion;
    public TextureRegion senseiSerioRegion;
    public TextureRegion senseiTrollRegion;

    //Musics
    public Music music;

    //Sounds
    public Sound avispaSound;
    /**
     * Sound fields are set only by assignSounds and only for paths the manager reports as loaded;
     * until then each is null on a new instance.
     */
    public Sound awesomeSound;
    public Sound aySound;
    public Sound comboSound;
    public Sound spareSound;
    public Sound golpeSound;
    public Sound hormigaSound;
    public Sound juyaSound;
    public Sound enmieladoSound;
    public Sound jumpSound;
    public Sound peoSound;
    public Sound powerupSound;
    public Sound shotMielSound;
    public Sound shotSalivaSound;
    public Sound shotSedaSound;
    public Sound superSound;
    public Sound supremeSound;
    public Sound yiaSound;

    /**
     * The manager that loadX methods queue into and assignX methods read from. disposeAll() empties
     * it.
     */
    public AssetManager assetManager;

    /**
     * Creates the manager that the loadX, assignX and disposeAll methods all go through; the
     * no-argument AssetManager resolves paths as internal files, the same kind the direct
     * Gdx.files.internal calls use.
     */
    public GameAssets() {
        this.assetManager = new AssetManager();
    }

    // Takes the effect atlases from the manager and builds their regions
    public void assignEffects() {
        // get throws a GdxRuntimeException when its path has not finished loading, so loadEffects
        // must have been called and the manager must have completed its queue, through
        // finishLoading or enough update calls, before this line.
        explosionMielAtlas = assetManager.get("images/ExplosionMiel.txt", TextureAtlas.class);
        looseImagesAtlas = assetManager.get("images/ImagenesSueltas1.txt", TextureAtlas.class);
        // 0.033333335 s a frame is one thirtieth of a second, so the explosion plays at 30 frames
        // a second; with, say, 15 regions one pass takes 0.5 s.
        explosionAnimation = new Animation<>(0.033333335F, explosionMielAtlas.getRegions());
        // findRegion returns null for a name the atlas lacks, and the TextureRegion copy
        // constructor then throws, so every name from here to the end of the method must exist in
        // ImagenesSueltas1.
        peoRegion = new TextureRegion(looseImagesAtlas.findRegion("Peo"));
        shotMielRegion = new TextureRegion(looseImagesAtlas.findRegion("ShotMiel"));
        cuadroChatPeqRegion = new TextureRegion(looseImagesAtlas.findRegion("CuadroChatPeq"));
        cuadroChatMedRegion = new TextureRegion(looseImagesAtlas.findRegion("CuadroChatMed"));
        cuadroChatGdeRegion = new TextureRegion(looseImagesAtlas.findRegion("CuadroChatGde"));
        enmieladoRegion = new TextureRegion(looseImagesAtlas.findRegion("Enmielao"));
        mosquitoPateaoRegion = new TextureRegion(looseImagesAtlas.findRegion("MosquitoPateao"));
        aranaPateadaRegion = new TextureRegion(looseImagesAtlas.findRegion("AranaPateada"));
        hojaRegion = new TextureRegion(looseImagesAtlas.findRegion("Hoja"));
        hojaSolaRegion = new TextureRegion(looseImagesAtlas.findRegion("HojaSola"));
        shotSedaRegion = new TextureRegion(looseImagesAtlas.findRegion("ShotSeda"));
        shotSalivaRegion = new TextureRegion(looseImagesAtlas.findRegion("ShotSaliva"));
        rayoSolRegion = new TextureRegion(looseImagesAtlas.findRegion("RayoSol"));
        rayoSol2Region = new TextureRegion(looseImagesAtlas.findRegion("RayoSol2"));
        nieblaRegion = new TextureRegion(looseImagesAtlas.findRegion("Niebla"));
        beePortadaRegion = new TextureRegion(looseImagesAtlas.findRegion("BeePortada"));
        efectoLuciernagaRegion = new TextureRegion(looseImagesAtlas.findRegion("EfectoLuciernaga"));
        efectoDienteLeonRegion = new TextureRegion(looseImagesAtlas.findRegion("EfectoDienteLeon"));
        barraVidaRegion = new TextureRegion(looseImagesAtlas.findRegion("BarraVida"));
        barraVida2Region = new TextureRegion(looseImagesAtlas.findRegion("BarraVida2"));
        barraDistanciaRegion = new TextureRegion(looseImagesAtlas.findRegion("BarraDistancia"));
        beeDistanciaRegion = new TextureRegion(looseImagesAtlas.findRegion("BeeDistancia"));
        contVidasRegion = new TextureRegion(looseImagesAtlas.findRegion("ContVidas"));
        combo2Region = new TextureRegion(looseImagesAtlas.findRegion("Combo2"));
        combo3Region = new TextureRegion(looseImagesAtlas.findRegion("Combo3"));
        combo4Region = new TextureRegion(looseImagesAtlas.findRegion("Combo4"));
        combo5Region = new TextureRegion(looseImagesAtlas.findRegion("Combo5"));
        // Larva and Adelanta are taken here with the effect regions, so they exist once
        // assignEffects has run, whichever enemy sets are loaded.
        larvaRegion = new TextureRegion(looseImagesAtlas.findRegion("Larva"));
        adelantaRegion = new TextureRegion(looseImagesAtlas.findRegion("Adelanta"));
        // GameOver, Grid, Estrella and Trofeo share the loose-images atlas with the effects, so
        // unloading ImagenesSueltas1 takes their texture away as well.
        gameOverRegion = new TextureRegion(looseImagesAtlas.findRegion("GameOver"));
        gridRegion = new TextureRegion(looseImagesAtlas.findRegion("Grid"));
        estrellaRegion = new TextureRegion(looseImagesAtlas.findRegion("Estrella"));
        trofeoRegion = new TextureRegion(looseImagesAtlas.findRegion("Trofeo"));
    }

    /**
     * Only queues eight paths; nothing is read from disk until the manager processes its queue.
     * Three of these paths are also queued by loadBeeFly, and the manager counts each queueing as
     * one more reference to the same asset.
     */
    public void loadBeeRun() {
        // disposeAll unloads this queued copy by path, and checks it twice so that a second
        // reference from loadBeeFly is released as well.
        assetManager.load("images/AbejaGolpeada.png", Texture.class);
        assetManager.load("images/AbejaGolpeada.txt", TextureAtlas.class);
        // AbejaPatada is queued here and in loadBeeFly, so either load is enough for both
        // assignBeeRun and assignBeeFly to get it.
        assetManager.load("images/AbejaPatada.txt", TextureAtlas.class);
        assetManager.load("images/AbejaCorre.txt", TextureAtlas.class);
        assetManager.load("images/AbejaCorreGolpea.txt", TextureAtlas.class);
        assetManager.load("images/AbejaUpper.txt", TextureAtlas.class);
        assetManager.load("images/AbejaSalta.txt", TextureAtlas.class);
        assetManager.load("images/AbejaDobleSalto.txt", TextureAtlas.class);
    }

    /**
     * Queues the flying bee set, eight paths; AbejaGolpeada.png, AbejaGolpeada.txt and
     * AbejaPatada.txt overlap with loadBeeRun, so calling both reuses the loaded asset but raises
     * those paths' reference counts to two.
     */
    public void loadBeeFly() {
        assetManager.load("images/AbejaGolpeada.png", Texture.class);
        assetManager.load("images/AbejaGolpeada.txt", TextureAtlas.class);
        assetManager.load("images/AbejaVuela.txt", TextureAtlas.class);
        assetManager.load("images/AlasVuela.txt", TextureAtlas.class);
        assetManager.load("images/AbejaPatada.txt", TextureAtlas.class);
        assetManager.load("images/AbejaBaja.txt", TextureAtlas.class);
        assetManager.load("images/AbejaSube.txt", TextureAtlas.class);
        assetManager.load("images/AbejaGolpea.txt", TextureAtlas.class);
    }

    /**
     * Queues the spider's idle and shooting atlases for assignSpider.
     */
    public void loadSpider() {
        assetManager.load("images/Arana.txt", TextureAtlas.class);
        assetManager.load("images/AranaDispara.txt", TextureAtlas.class);
    }

    /**
     * Queues the wasp atlases; assignWasp also needs loadEffects, since it reads a region from the
     * loose-images atlas.
     */
    public void loadWasp() {
        assetManager.load("images/AvispaAtaca.txt", TextureAtlas.class);
        assetManager.load("images/AvispaStay.txt", TextureAtlas.class);
    }

    /**
     * Queues the single atlas that assignButtons cuts into regions.
     */
    public void loadButtons() {
        assetManager.load("images/Botones.txt", TextureAtlas.class);
    }

    /**
     * Queues the bug atlases read by assignBug.
     */
    public void loadBug() {
        assetManager.load("images/Chinche.txt", TextureAtlas.class);
        assetManager.load("images/ChincheDispara.txt", TextureAtlas.class);
    }

    // Queues the backgrounds of the given level; some levels also use the evening sky
    public void loadBackgrounds(int level) {
        // Worked example: level 4 queues the two grass and two lake layers, breaks out of the
        // switch and then queues the evening sky, five files in all; level 5 queues the same four
        // plus the night sky and returns, so it gets no evening sky.
        switch (level) {
            // Levels 0 and 3 share the grass, lake and day sky set and return before the evening
            // sky.
            case 0:
            case 3:
                assetManager.load("images/fondos/F_Pasto1.png", Texture.class);
                assetManager.load("images/fondos/F_Pasto2.png", Texture.class);
                assetManager.load("images/fondos/FM_MontanasLago1.png", Texture.class);
                assetManager.load("images/fondos/FM_MontanasLago2.png", Texture.class);
                assetManager.load("images/fondos/FF_CieloDia.png", Texture.class);
                return;
            // Levels 1 and 2 queue four layers and no sky file at all.
            case 1:
            case 2:
                assetManager.load("images/fondos/FM_Colmena1.png", Texture.class);
                assetManager.load("images/fondos/FM_Colmena2.png", Texture.class);
                assetManager.load("images/fondos/F_Madero1.png", Texture.class);
                assetManager.load("images/fondos/F_Madero2.png", Texture.class);
                return;
            case 4:
                assetManager.load("images/fondos/F_Pasto1.png", Texture.class);
                assetManager.load("images/fondos/F_Pasto2.png", Texture.class);
                assetManager.load("images/fondos/FM_MontanasLago1.png", Texture.class);
                assetManager.load("images/fondos/FM_MontanasLago2.png", Texture.class);
                break;
            case 5:
                assetManager.load("images/fondos/F_Pasto1.png", Texture.class);
                assetManager.load("images/fondos/F_Pasto2.png", Texture.class);
                assetManager.load("images/fondos/FM_MontanasLago1.png", Texture.class);
                assetManager.load("images/fondos/FM_MontanasLago2.png", Texture.class);
                assetManager.load("images/fondos/FF_CieloNoche.png", Texture.class);
                return;
            // Levels 6 and 7 queue both autumn forest pairs and then fall out of the switch to the
            // evening sky.
            case 6:
            case 7:
                assetManager.load("images/fondos/F_BosqueOtono1.png", Texture.class);
                assetManager.load("images/fondos/F_BosqueOtono2.png", Texture.class);
                assetManager.load("images/fondos/FM_BosqueOtono1.png", Texture.class);
                assetManager.load("images/fondos/FM_BosqueOtono2.png", Texture.class);
                break;
            // Levels 8 and 9 use the NoBosque and Madero layers with the night sky.
            case 8:
            case 9:
                assetManager.load("images/fondos/FM_NoBosque1.png", Texture.class);
                assetManager.load("images/fondos/FM_NoBosque2.png", Texture.class);
                assetManager.load("images/fondos/F_Madero1.png", Texture.class);
                assetManager.load("images/fondos/F_Madero2.png", Texture.class);
                assetManager.load("images/fondos/FF_CieloNoche.png", Texture.class);
                return;
            // Level 10 has the same four layers as 8 and 9 but gets the evening sky instead of the
            // night sky.
            case 10:
                assetManager.load("images/fondos/FM_NoBosque1.png", Texture.class);
                assetManager.load("images/fondos/FM_NoBosque2.png", Texture.class);
                assetManager.load("images/fondos/F_Madero1.png", Texture.class);
                assetManager.load("images/fondos/F_Madero2.png", Texture.class);
                break;
            // Any other value, such as -1 or 11, queues nothing; assignBackgrounds takes the same
            // empty branch for it, so the pair stays consistent.
            default:
                return;
        }
        // Reached only through a break, that is for levels 4, 6, 7 and 10.
        assetManager.load("images/fondos/FF_CieloTarde.png", Texture.class);
    }

    /**
     * Queues the comic atlas; assignComic expects all 36 of its named regions inside it.
     */
    public void loadComic() {
        assetManager.load("images/Historieta.txt", TextureAtlas.class);
    }

    /**
     * Queues the ant atlases; as for the wasp, assignAnt also needs the loose-images atlas from
     * loadEffects.
     */
    public void loadAnt() {
        assetManager.load("images/HormigaAtaca.txt", TextureAtlas.class);
        assetManager.load("images/HormigaStay.txt", TextureAtlas.class);
    }

    /**
     * Queues the mosquito atlases for assignMosquito.
     */
    public void loadMosquito() {
        assetManager.load("images/MosquitoVuela.txt", TextureAtlas.class);
        assetManager.load("images/MosquitoAtaca.txt", TextureAtlas.class);
    }

    /**
     * Queues 17 sound files. assignSounds checks each path with isLoaded, so leaving out this call
     * leaves the sound fields unset instead of throwing.
     */
    public void loadSounds() {
        assetManager.load("sounds/Golpe.mp3", Sound.class);
        assetManager.load("sounds/Juya.mp3", Sound.class);
        assetManager.load("sounds/Enmielao.mp3", Sound.class);
        assetManager.load("sounds/Jump.mp3", Sound.class);
        assetManager.load("sounds/Peo.mp3", Sound.class);
        assetManager.load("sounds/Powerup.mp3", Sound.class);
        assetManager.load("sounds/ShotMiel.mp3", Sound.class);
        assetManager.load("sounds/ShotSaliva.mp3", Sound.class);
        assetManager.load("sounds/ShotSeda.mp3", Sound.class);
        assetManager.load("sounds/Avispa.mp3", Sound.class);
        assetManager.load("sounds/Awesome.mp3", Sound.class);
        assetManager.load("sounds/Ay.mp3", Sound.class);
        assetManager.load("sounds/Combo.mp3", Sound.class);
        assetManager.load("sounds/Super.mp3", Sound.class);
        assetManager.load("sounds/Supreme.mp3", Sound.class);
        assetManager.load("sounds/Yia.mp3", Sound.class);
        assetManager.load("sounds/Hormiga.mp3", Sound.class);
    }

    /**
     * Queues the floor sheet; assignFloor needs it to be at least 906 pixels wide and 452 tall to
     * hold its three regions.
     */
    public void loadFloor() {
        assetManager.load("images/PisoTierra.png", Texture.class);
    }

    /**
     * Queues the two atlases that assignEffects reads, which assignWasp and assignAnt then depend
     * on through looseImagesAtlas.
     */
    public void loadEffects() {
        assetManager.load("images/ExplosionMiel.txt", TextureAtlas.class);
        assetManager.load("images/ImagenesSueltas1.txt", TextureAtlas.class);
    }

    // Frees every resource, drops the references and unloads the managed files
    public void disposeAll() {
        // Step one disposes each non-null texture field. Only beeHitTexture was created outside
        // the manager; the background and floor textures came from manager get calls. Texture,
        // atlas and sound fields keep their references after dispose, unlike the animation and
        // region fields further down, which are set to null.
        if (beeHitTexture != null) {
            beeHitTexture.dispose();
        }
        if (floorTexture != null) {
            floorTexture.dispose();
        }
        if (cieloTardeTexture != null) {
            cieloTardeTexture.dispose();
        }
        if (cieloNocheTexture != null) {
            cieloNocheTexture.dispose();
        }
        if (montanasLago1Texture != null) {
            montanasLago1Texture.dispose();
        }
        if (montanasLago2Texture != null) {
            montanasLago2Texture.dispose();
        }
        if (colmena1Texture != null) {
            colmena1Texture.dispose();
        }
        if (colmena2Texture != null) {
            colmena2Texture.dispose();
        }
        if (midBosqueOtono1Texture != null) {
            midBosqueOtono1Texture.dispose();
        }
        if (midBosqueOtono2Texture != null) {
            midBosqueOtono2Texture.dispose();
        }
        if (pasto1Texture != null) {
            pasto1Texture.dispose();
        }
        if (pasto2Texture != null) {
            pasto2Texture.dispose();
        }
        if (madero1Texture != null) {
            madero1Texture.dispose();
        }
        if (madero2Texture != null) {
            madero2Texture.dispose();
        }
        if (bosqueOtono1Texture != null) {
            bosqueOtono1Texture.dispose();
        }
        if (bosqueOtono2Texture != null) {
            bosqueOtono2Texture.dispose();
        }
        if (noBosque1Texture != null) {
            noBosque1Texture.dispose();
        }
        if (noBosque2Texture != null) {
            noBosque2Texture.dispose();
        }
        if (cieloDiaTexture != null) {
            cieloDiaTexture.dispose();
        }
        // Step two disposes the atlas fields; disposing a TextureAtlas disposes the page textures
        // it loaded, which the regions cut from it draw from.
        if (beeFlyFrames != null) {
            beeFlyFrames.dispose();
        }
        if (wingFlyFrames != null) {
            wingFlyFrames.dispose();
        }
        if (beeKickFrames != null) {
            beeKickFrames.dispose();
        }
        if (beeHitFrames != null) {
            beeHitFrames.dispose();
        }
        if (beeDownFrames != null) {
            beeDownFrames.dispose();
        }
        if (beeUpFrames != null) {
            beeUpFrames.dispose();
        }
        if (beeSlapFrames != null) {
            beeSlapFrames.dispose();
        }
        if (beeRunFrames != null) {
            beeRunFrames.dispose();
        }
        if (beeRunSlapFrames != null) {
            beeRunSlapFrames.dispose();
        }
        if (beeUpperFrames != null) {
            beeUpperFrames.dispose();
        }
        if (comicAtlas != null) {
            comicAtlas.dispose();
        }
        if (mosquitoFlyFrames != null) {
            mosquitoFlyFrames.dispose();
        }
        if (mosquitoAttackFrames != null) {
            mosquitoAttackFrames.dispose();
        }
        if (bugFrames != null) {
            bugFrames.dispose();
        }
        if (bugShootFrames != null) {
            bugShootFrames.dispose();
        }
        if (spiderFrames != null) {
            spiderFrames.dispose();
        }
        if (explosionMielAtlas != null) {
            explosionMielAtlas.dispose();
        }
        if (spiderShootFrames != null) {
            spiderShootFrames.dispose();
        }
        if (beeJumpFrames != null) {
            beeJumpFrames.dispose();
        }
        if (beeDoubleJumpFrames != null) {
            beeDoubleJumpFrames.dispose();
        }
        if (spareAtlas != null) {
            spareAtlas.dispose();
        }
        if (spareAtlas2 != null) {
            spareAtlas2.dispose();
        }
        if (looseImagesAtlas != null) {
            looseImagesAtlas.dispose();
        }
        if (buttonsAtlas != null) {
            buttonsAtlas.dispose();
        }
        if (antAttackFrames != null) {
            antAttackFrames.dispose();
        }
        if (antStayFrames != null) {
            antStayFrames.dispose();
        }
        if (waspAttackFrames != null) {
            waspAttackFrames.dispose();
        }
        if (waspStayFrames != null) {
            waspStayFrames.dispose();
        }
        // Animations and regions own no native resource of their own, so from here they are only
        // set to null, and a later assign call builds them again.
        if (beeFlyAnimation != null) {
            beeFlyAnimation = null;
        }
        if (wingFlyAnimation != null) {
            wingFlyAnimation = null;
        }
        if (beeKickAnimation != null) {
            beeKickAnimation = null;
        }
        if (beeHitAnimation != null) {
            beeHitAnimation = null;
        }
        if (beeDownAnimation != null) {
            beeDownAnimation = null;
        }
        if (beeUpAnimation != null) {
            beeUpAnimation = null;
        }
        if (beeSlapAnimation != null) {
            beeSlapAnimation = null;
        }
        if (beeRunAnimation != null) {
            beeRunAnimation = null;
        }
        if (beeRunSlapAnimation != null) {
            beeRunSlapAnimation = null;
        }
        if (beeUpperAnimation != null) {
            beeUpperAnimation = null;
        }
        if (mosquitoFlyAnimation != null) {
            mosquitoFlyAnimation = null;
        }
        if (mosquitoAttackAnimation != null) {
            mosquitoAttackAnimation = null;
        }
        if (bugAnimation != null) {
            bugAnimation = null;
        }
        if (bugShootAnimation != null) {
            bugShootAnimation = null;
        }
        if (spiderAnimation != null) {
            spiderAnimation = null;
        }
        if (explosionAnimation != null) {
            explosionAnimation = null;
        }
        if (spiderShootAnimation != null) {
            spiderShootAnimation = null;
        }
        if (beeJumpAnimation != null) {
            beeJumpAnimation = null;
        }
        if (beeDoubleJumpAnimation != null) {
            beeDoubleJumpAnimation = null;
        }
        if (antAttackAnimation != null) {
            antAttackAnimation = null;
        }
        if (antStayAnimation != null) {
            antStayAnimation = null;
        }
        if (waspAttackAnimation != null) {
            waspAttackAnimation = null;
        }
        if (waspStayAnimation != null) {
            waspStayAnimation = null;
        }
        // Regions point into textures already disposed above; clearing them leaves no field
        // pointing into a disposed texture.
        if (beeHitRegion != null) {
            beeHitRegion = null;
        }
        if (floorRightRegion != null) {
            floorRightRegion = null;
        }
        if (floorLeftRegion != null) {
            floorLeftRegion = null;
        }
        if (floorMiddleRegion != null) {
            floorMiddleRegion = null;
        }
        if (abejaGuerreroApaticoRegion != null) {
            abejaGuerreroApaticoRegion = null;
        }
        if (abejaGuerreroSarcasticoRegion != null) {
            abejaGuerreroSarcasticoRegion = null;
        }
        if (beeAsertivoFrontalRegion != null) {
            beeAsertivoFrontalRegion = null;
        }
        if (beeDesilusionadoFrontalRegion != null) {
            beeDesilusionadoFrontalRegion = null;
        }
        if (beeEscepticoRegion != null) {
            beeEscepticoRegion = null;
        }
        if (beeEscepticoFrontalRegion != null) {
            beeEscepticoFrontalRegion = null;
        }
        if (beeExpectanteRegion != null) {
            beeExpectanteRegion = null;
        }
        if (beeFuriosoRegion != null) {
            beeFuriosoRegion = null;
        }
        if (beeManoEnCaraRegion != null) {
            beeManoEnCaraRegion = null;
        }
        if (beePosePelea1Region != null) {
            beePosePelea1Region = null;
        }
        if (beePosePelea2Region != null) {
            beePosePelea2Region = null;
        }
        if (beeRecomponiendoseRegion != null) {
            beeRecomponiendoseRegion = null;
        }
        if (beeSobraoRegion != null) {
            beeSobraoRegion = null;
        }
        if (beeSorprendidoRegion != null) {
            beeSorprendidoRegion = null;
        }
        if (beeSuperFuriosoRegion != null) {
            beeSuperFuriosoRegion = null;
        }
        if (beeSuperSobraoRegion != null) {
            beeSuperSobraoRegion = null;
        }
        if (peoRegion != null) {
            peoRegion = null;
        }
        if (spareRegion != null) {
            spareRegion = null;
        }
        if (shotMielRegion != null) {
            shotMielRegion = null;
        }
        if (cuadroChatPeqRegion != null) {
            cuadroChatPeqRegion = null;
        }
        if (gridRegion != null) {
            gridRegion = null;
        }
        if (enmieladoRegion != null) {
            enmieladoRegion = null;
        }
        if (mosquitoPateaoRegion != null) {
            mosquitoPateaoRegion = null;
        }
        if (aranaPateadaRegion != null) {
            aranaPateadaRegion = null;
        }
        if (hojaRegion != null) {
            hojaRegion = null;
        }
        if (hojaSolaRegion != null) {
            hojaSolaRegion = null;
        }
        if (shotSedaRegion != null) {
            shotSedaRegion = null;
        }
        if (shotSalivaRegion != null) {
            shotSalivaRegion = null;
        }
        if (cuadroChatMedRegion != null) {
            cuadroChatMedRegion = null;
        }
        if (cuadroChatGdeRegion != null) {
            cuadroChatGdeRegion = null;
        }
        if (rayoSolRegion != null) {
            rayoSolRegion = null;
        }
        if (rayoSol2Region != null) {
            rayoSol2Region = null;
        }
        if (nieblaRegion != null) {
            nieblaRegion = null;
        }
        if (atrasRegion != null) {
            atrasRegion = null;
        }
        if (backRegion != null) {
            backRegion = null;
        }
        if (gameOverRegion != null) {
            gameOverRegion = null;
        }
        if (beePortadaRegion != null) {
            beePortadaRegion = null;
        }
        if (creditosRegion != null) {
            creditosRegion = null;
        }
        if (creditsRegion != null) {
            creditsRegion = null;
        }
        if (difficultyRegion != null) {
            difficultyRegion = null;
        }
        if (dificultadRegion != null) {
            dificultadRegion = null;
        }
        if (efectosRegion != null) {
            efectosRegion = null;
        }
        if (effectsRegion != null) {
            effectsRegion = null;
        }
        if (elegirNivelRegion != null) {
            elegirNivelRegion = null;
        }
        if (exitRegion != null) {
            exitRegion = null;
        }
        if (idiomaRegion != null) {
            idiomaRegion = null;
        }
        if (jugarRegion != null) {
            jugarRegion = null;
        }
        if (languageRegion != null) {
            languageRegion = null;
        }
        if (opcionesRegion != null) {
            opcionesRegion = null;
        }
        if (optionsRegion != null) {
            optionsRegion = null;
        }
        if (playRegion != null) {
            playRegion = null;
        }
        if (salirRegion != null) {
            salirRegion = null;
        }
        if (selectLevelRegion != null) {
            selectLevelRegion = null;
        }
        if (tituloRegion != null) {
            tituloRegion = null;
        }
        if (volMusicRegion != null) {
            volMusicRegion = null;
        }
        if (volMusicaRegion != null) {
            volMusicaRegion = null;
        }
        if (volSonidosRegion != null) {
            volSonidosRegion = null;
        }
        if (volSoundsRegion != null) {
            volSoundsRegion = null;
        }
        if (totalPointsRegion != null) {
            totalPointsRegion = null;
        }
        if (defeatedFoesRegion != null) {
            defeatedFoesRegion = null;
        }
        if (missionPointsRegion != null) {
            missionPointsRegion = null;
        }
        if (missionFinishedRegion != null) {
            missionFinishedRegion = null;
        }
        if (rescuedLarvaeRegion != null) {
            rescuedLarvaeRegion = null;
        }
        if (englishRegion != null) {
            englishRegion = null;
        }
        if (espanolRegion != null) {
            espanolRegion = null;
        }
        if (tutorialRegion != null) {
            tutorialRegion = null;
        }
        if (aGameRegion != null) {
            aGameRegion = null;
        }
        if (copyrightRegion != null) {
            copyrightRegion = null;
        }
        if (efectoLuciernagaRegion != null) {
            efectoLuciernagaRegion = null;
        }
        if (efectoDienteLeonRegion != null) {
            efectoDienteLeonRegion = null;
        }
        if (barraVidaRegion != null) {
            barraVidaRegion = null;
        }
        if (barraVida2Region != null) {
            barraVida2Region = null;
        }
        if (barraDistanciaRegion != null) {
            barraDistanciaRegion = null;
        }
        if (beeDistanciaRegion != null) {
            beeDistanciaRegion = null;
        }
        if (contVidasRegion != null) {
            contVidasRegion = null;
        }
        if (combo2Region != null) {
            combo2Region = null;
        }
        if (combo3Region != null) {
            combo3Region = null;
        }
        if (combo4Region != null) {
            combo4Region = null;
        }
        if (combo5Region != null) {
            combo5Region = null;
        }
        if (hormigaPateadaRegion != null) {
            hormigaPateadaRegion = null;
        }
        if (avispaPateadaRegion != null) {
            avispaPateadaRegion = null;
        }
        if (larvaRegion != null) {
            larvaRegion = null;
        }
        if (adelantaRegion != null) {
            adelantaRegion = null;
        }
        if (gameOverRegion != null) {
            gameOverRegion = null;
        }
        if (estrellaRegion != null) {
            estrellaRegion = null;
        }
        if (trofeoRegion != null) {
            trofeoRegion = null;
        }
        if (aranaRegion != null) {
            aranaRegion = null;
        }
        if (avispaRegion != null) {
            avispaRegion = null;
        }
        if (avispaAtacaRegion != null) {
            avispaAtacaRegion = null;
        }
        if (avispaCorreRegion != null) {
            avispaCorreRegion = null;
        }
        if (beeAsertivoRegion != null) {
            beeAsertivoRegion = null;
        }
        if (beeGolpeadoRegion != null) {
            beeGolpeadoRegion = null;
        }
        if (chincheRegion != null) {
            chincheRegion = null;
        }
        if (generalRegion != null) {
            generalRegion = null;
        }
        if (generalAtacaRegion != null) {
            generalAtacaRegion = null;
        }
        if (generalFuriosoRegion != null) {
            generalFuriosoRegion = null;
        }
        if (generalSorprendidoRegion != null) {
            generalSorprendidoRegion = null;
        }
        if (generalHijoRegion != null) {
            generalHijoRegion = null;
        }
        if (generalLlorandoRegion != null) {
            generalLlorandoRegion = null;
        }
        if (hormigaRegion != null) {
            hormigaRegion = null;
        }
        if (reinaRegion != null) {
            reinaRegion = null;
        }
        if (hijoRegion != null) {
            hijoRegion = null;
        }
        if (mosquitoRegion != null) {
            mosquitoRegion = null;
        }
        if (senseiRegion != null) {
            senseiRegion = null;
        }
        if (senseiSerioRegion != null) {
            senseiSerioRegion = null;
        }
        if (senseiTrollRegion != null) {
            senseiTrollRegion = null;
        }
        // Then the music and each sound field are disposed.
        if (music != null) {
            music.dispose();
        }
        if (avispaSound != null) {
            avispaSound.dispose();
        }
        if (awesomeSound != null) {
            awesomeSound.dispose();
        }
        if (aySound != null) {
            aySound.dispose();
        }
        if (comboSound != null) {
            comboSound.dispose();
        }
        if (spareSound != null) {
            spareSound.dispose();
        }
        if (golpeSound != null) {
            golpeSound.dispose();
        }
        if (hormigaSound != null) {
            hormigaSound.dispose();
        }
        if (juyaSound != null) {
            juyaSound.dispose();
        }
        if (enmieladoSound != null) {
            enmieladoSound.dispose();
        }
        if (jumpSound != null) {
            jumpSound.dispose();
        }
        if (peoSound != null) {
            peoSound.dispose();
        }
        if (powerupSound != null) {
            powerupSound.dispose();
        }
        if (shotMielSound != null) {
            shotMielSound.dispose();
        }
        if (shotSalivaSound != null) {
            shotSalivaSound.dispose();
        }
        if (shotSedaSound != null) {
            shotSedaSound.dispose();
        }
        if (superSound != null) {
            superSound.dispose();
        }
        if (supremeSound != null) {
            supremeSound.dispose();
        }
        if (yiaSound != null) {
            yiaSound.dispose();
        }
        // Step three hands paths back to the manager. unload throws for a path the manager neither
        // holds nor has queued, so each call is guarded by isLoaded, which is true only once an
        // asset has finished loading.
        if (assetManager.isLoaded("sounds/Golpe.mp3")) {
            assetManager.unload("sounds/Golpe.mp3");
        }
        if (assetManager.isLoaded("sounds/Juya.mp3")) {
            assetManager.unload("sounds/Juya.mp3");
        }
        if (assetManager.isLoaded("sounds/Enmielao.mp3")) {
            assetManager.unload("sounds/Enmielao.mp3");
        }
        if (assetManager.isLoaded("sounds/Jump.mp3")) {
            assetManager.unload("sounds/Jump.mp3");
        }
        if (assetManager.isLoaded("sounds/Peo.mp3")) {
            assetManager.unload("sounds/Peo.mp3");
        }
        if (assetManager.isLoaded("sounds/Powerup.mp3")) {
            assetManager.unload("sounds/Powerup.mp3");
        }
        if (assetManager.isLoaded("sounds/ShotMiel.mp3")) {
            assetManager.unload("sounds/ShotMiel.mp3");
        }
        if (assetManager.isLoaded("sounds/ShotSaliva.mp3")) {
            assetManager.unload("sounds/ShotSaliva.mp3");
        }
        if (assetManager.isLoaded("sounds/ShotSeda.mp3")) {
            assetManager.unload("sounds/ShotSeda.mp3");
        }
        if (assetManager.isLoaded("sounds/Avispa.mp3")) {
            assetManager.unload("sounds/Avispa.mp3");
        }
        if (assetManager.isLoaded("sounds/Awesome.mp3")) {
            assetManager.unload("sounds/Awesome.mp3");
        }
        if (assetManager.isLoaded("sounds/Ay.mp3")) {
            assetManager.unload("sounds/Ay.mp3");
        }
        if (assetManager.isLoaded("sounds/Combo.mp3")) {
            assetManager.unload("sounds/Combo.mp3");
        }
        if (assetManager.isLoaded("sounds/Super.mp3")) {
            assetManager.unload("sounds/Super.mp3");
        }
        if (assetManager.isLoaded("sounds/Supreme.mp3")) {
            assetManager.unload("sounds/Supreme.mp3");
        }
        if (assetManager.isLoaded("sounds/Yia.mp3")) {
            assetManager.unload("sounds/Yia.mp3");
        }
        if (assetManager.isLoaded("sounds/Hormiga.mp3")) {
            assetManager.unload("sounds/Hormiga.mp3");
        }
        // Background paths; the night and evening sky files have no block here and are released by
        // the clear() call at the end.
        if (assetManager.isLoaded("images/fondos/F_Pasto1.png")) {
            assetManager.unload("images/fondos/F_Pasto1.png");
        }
        if (assetManager.isLoaded("images/fondos/F_Pasto2.png")) {
            assetManager.unload("images/fondos/F_Pasto2.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_MontanasLago1.png")) {
            assetManager.unload("images/fondos/FM_MontanasLago1.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_MontanasLago2.png")) {
            assetManager.unload("images/fondos/FM_MontanasLago2.png");
        }
        if (assetManager.isLoaded("images/fondos/FF_CieloDia.png")) {
            assetManager.unload("images/fondos/FF_CieloDia.png");
        }
        if (assetManager.isLoaded("images/fondos/FF_CieloDia.png")) {
            assetManager.unload("images/fondos/FF_CieloDia.png");
        }
        if (assetManager.isLoaded("images/fondos/FF_CieloDia.png")) {
            assetManager.unload("images/fondos/FF_CieloDia.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_Colmena1.png")) {
            assetManager.unload("images/fondos/FM_Colmena1.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_Colmena2.png")) {
            assetManager.unload("images/fondos/FM_Colmena2.png");
        }
        if (assetManager.isLoaded("images/fondos/F_Madero1.png")) {
            assetManager.unload("images/fondos/F_Madero1.png");
        }
        if (assetManager.isLoaded("images/fondos/F_Madero2.png")) {
            assetManager.unload("images/fondos/F_Madero2.png");
        }
        if (assetManager.isLoaded("images/fondos/F_BosqueOtono1.png")) {
            assetManager.unload("images/fondos/F_BosqueOtono1.png");
        }
        if (assetManager.isLoaded("images/fondos/F_BosqueOtono2.png")) {
            assetManager.unload("images/fondos/F_BosqueOtono2.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_BosqueOtono1.png")) {
            assetManager.unload("images/fondos/FM_BosqueOtono1.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_BosqueOtono2.png")) {
            assetManager.unload("images/fondos/FM_BosqueOtono2.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_NoBosque1.png")) {
            assetManager.unload("images/fondos/FM_NoBosque1.png");
        }
        if (assetManager.isLoaded("images/fondos/FM_NoBosque2.png")) {
            assetManager.unload("images/fondos/FM_NoBosque2.png");
        }
        // The floor sheet, queued only by loadFloor.
        if (assetManager.isLoaded("images/PisoTierra.png")) {
            assetManager.unload("images/PisoTierra.png");
        }
        // Bee paths from loadBeeFly, followed by those from loadBeeRun.
        if (assetManager.isLoaded("images/AbejaGolpeada.png")) {
            assetManager.unload("images/AbejaGolpeada.png");
        }
        if (assetManager.isLoaded("images/AbejaGolpeada.txt")) {
            assetManager.unload("images/AbejaGolpeada.txt");
        }
        if (assetManager.isLoaded("images/AbejaVuela.txt")) {
            assetManager.unload("images/AbejaVuela.txt");
        }
        if (assetManager.isLoaded("images/AlasVuela.txt")) {
            assetManager.unload("images/AlasVuela.txt");
        }
        if (assetManager.isLoaded("images/AbejaPatada.txt")) {
            assetManager.unload("images/AbejaPatada.txt");
        }
        if (assetManager.isLoaded("images/AbejaBaja.txt")) {
            assetManager.unload("images/AbejaBaja.txt");
        }
        if (assetManager.isLoaded("images/AbejaSube.txt")) {
            assetManager.unload("images/AbejaSube.txt");
        }
        if (assetManager.isLoaded("images/AbejaGolpea.txt")) {
            assetManager.unload("images/AbejaGolpea.txt");
        }
        // The shared bee paths are checked again because the manager counts references: after both
        // loadBeeRun and loadBeeFly a path has count two, the first unload above drops it to one
        // and isLoaded still reports true, so this second unload frees it; with a count of one,
        // isLoaded is now false and the block is skipped.
        if (assetManager.isLoaded("images/AbejaGolpeada.png")) {
            assetManager.unload("images/AbejaGolpeada.png");
        }
        if (assetManager.isLoaded("images/AbejaGolpeada.txt")) {
            assetManager.unload("images/AbejaGolpeada.txt");
        }
        if (assetManager.isLoaded("images/AbejaPatada.txt")) {
            assetManager.unload("images/AbejaPatada.txt");
        }
        if (assetManager.isLoaded("images/AbejaCorre.txt")) {
            assetManager.unload("images/AbejaCorre.txt");
        }
        if (assetManager.isLoaded("images/AbejaCorreGolpea.txt")) {
            assetManager.unload("images/AbejaCorreGolpea.txt");
        }
        if (assetManager.isLoaded("images/AbejaUpper.txt")) {
            assetManager.unload("images/AbejaUpper.txt");
        }
        if (assetManager.isLoaded("images/AbejaSalta.txt")) {
            assetManager.unload("images/AbejaSalta.txt");
        }
        if (assetManager.isLoaded("images/AbejaDobleSalto.txt")) {
            assetManager.unload("images/AbejaDobleSalto.txt");
        }
        // Enemy, comic, button and effect atlases, one unload each, since each of their load
        // methods queues its paths once.
        if (assetManager.isLoaded("images/MosquitoVuela.txt")) {
            assetManager.unload("images/MosquitoVuela.txt");
        }
        if (assetManager.isLoaded("images/MosquitoAtaca.txt")) {
            assetManager.unload("images/MosquitoAtaca.txt");
        }
        if (assetManager.isLoaded("images/HormigaAtaca.txt")) {
            assetManager.unload("images/HormigaAtaca.txt");
        }
        if (assetManager.isLoaded("images/HormigaStay.txt")) {
            assetManager.unload("images/HormigaStay.txt");
        }
        if (assetManager.isLoaded("images/AvispaAtaca.txt")) {
            assetManager.unload("images/AvispaAtaca.txt");
        }
        if (assetManager.isLoaded("images/AvispaStay.txt")) {
            assetManager.unload("images/AvispaStay.txt");
        }
        if (assetManager.isLoaded("images/Arana.txt")) {
            assetManager.unload("images/Arana.txt");
        }
        if (assetManager.isLoaded("images/AranaDispara.txt")) {
            assetManager.unload("images/AranaDispara.txt");
        }
        if (assetManager.isLoaded("images/Chinche.txt")) {
            assetManager.unload("images/Chinche.txt");
        }
        if (assetManager.isLoaded("images/ChincheDispara.txt")) {
            assetManager.unload("images/ChincheDispara.txt");
        }
        if (assetManager.isLoaded("images/Historieta.txt")) {
            assetManager.unload("images/Historieta.txt");
        }
        if (assetManager.isLoaded("images/Botones.txt")) {
            assetManager.unload("images/Botones.txt");
        }
        if (assetManager.isLoaded("images/ExplosionMiel.txt")) {
            assetManager.unload("images/ExplosionMiel.txt");
        }
        if (assetManager.isLoaded("images/ImagenesSueltas1.txt")) {
            assetManager.unload("images/ImagenesSueltas1.txt");
        }
        // clear() drops any loads still queued and unloads whatever remains, including paths
        // without a block above; it leaves the manager usable, so the loadX methods can be called
        // again afterwards.
        assetManager.clear();
    }

    /**
     * Fills the running bee set from paths loadBeeRun queued and builds its seven animations;
     * fields used only for flying, such as beeFlyAnimation, are left as they were.
     */
    public void assignBeeRun() {
        // This texture is built straight from the file. It is separate from the copy of
        // AbejaGolpeada.png that loadBeeRun queues on the manager, so it is not tied to the
        // manager, and disposeAll() releases it through this field, as this does one made before.
        if (beeHitTexture != null) beeHitTexture.dispose();
        beeHitTexture = new Texture(Gdx.files.internal("images/AbejaGolpeada.png"));
        // Nearest filtering keeps the crop below drawn with hard pixel edges when it is scaled.
        beeHitTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // TextureRegion pixel coordinates start at the top-left corner, so the region spans x 0 to
        // 512 and y 830 to 1050, and the PNG must be at least that large.
        beeHitRegion = new TextureRegion(beeHitTexture, 0, 830, 512, 220);
        // Each get throws if its path has not finished loading, so the manager must have completed
        // the loadBeeRun queue before this method.
        beeHitFrames = assetManager.get("images/AbejaGolpeada.txt", TextureAtlas.class);
        beeKickFrames = assetManager.get("images/AbejaPatada.txt", TextureAtlas.class);
        // AbejaCorre and the four paths after it are queued only by loadBeeRun, so calling this
        // method after loadBeeFly alone throws at this line.
        beeRunFrames = assetManager.get("images/AbejaCorre.txt", TextureAtlas.class);
        beeRunSlapFrames = assetManager.get("images/AbejaCorreGolpea.txt", TextureAtlas.class);
        beeUpperFrames = assetManager.get("images/AbejaUpper.txt", TextureAtlas.class);
        beeJumpFrames = assetManager.get("images/AbejaSalta.txt", TextureAtlas.class);
        beeDoubleJumpFrames = assetManager.get("images/AbejaDobleSalto.txt", TextureAtlas.class);
        // 0.025 s a frame gives 40 frames a second for the hit animation; the others here at
        // 0.033333335 s run at 30.
        beeHitAnimation = new Animation<>(0.025F, beeHitFrames.getRegions());
        beeKickAnimation = new Animation<>(0.033333335F, beeKickFrames.getRegions());
        beeRunAnimation = new Animation<>(0.033333335F, beeRunFrames.getRegions());
        // 0.035714287 s is one twenty-eighth of a second, so the running slap plays at 28 frames a
        // second, slightly slower than the 30 of its neighbours.
        beeRunSlapAnimation = new Animation<>(0.035714287F, beeRunSlapFrames.getRegions());
        beeUpperAnimation = new Animation<>(0.033333335F, beeUpperFrames.getRegions());
        beeJumpAnimation = new Animation<>(0.033333335F, beeJumpFrames.getRegions());
        beeDoubleJumpAnimation = new Animation<>(0.033333335F, beeDoubleJumpFrames.getRegions());
    }

    /**
     * Fills the flying bee set from paths loadBeeFly queued. beeHitFrames, beeKickFrames and their
     * two animations are also written by assignBeeRun, so after both methods the animations are
     * the objects from whichever ran last, built on the same atlas.
     */
    public void assignBeeFly() {
        // Same separate hit texture and the same 512 by 220 crop at y 830 as in assignBeeRun.
        // Whichever of the two methods runs last sets the field, once the one before is released.
        if (beeHitTexture != null) beeHitTexture.dispose();
        beeHitTexture = new Texture(Gdx.files.internal("images/AbejaGolpeada.png"));
        beeHitTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        beeHitRegion = new TextureRegion(beeHitTexture, 0, 830, 512, 220);
        beeHitFrames = assetManager.get("images/AbejaGolpeada.txt", TextureAtlas.class);
        // AbejaVuela and the paths after it, except AbejaPatada, are queued only by loadBeeFly.
        beeFlyFrames = assetManager.get("images/AbejaVuela.txt", TextureAtlas.class);
        wingFlyFrames = assetManager.get("images/AlasVuela.txt", TextureAtlas.class);
        beeKickFrames = assetManager.get("images/AbejaPatada.txt", TextureAtlas.class);
        beeDownFrames = assetManager.get("images/AbejaBaja.txt", TextureAtlas.class);
        beeUpFrames = assetManager.get("images/AbejaSube.txt", TextureAtlas.class);
        beeSlapFrames = assetManager.get("images/AbejaGolpea.txt", TextureAtlas.class);
        beeHitAnimation = new Animation<>(0.025F, beeHitFrames.getRegions());
        // 0.071428575 s is one fourteenth of a second, so the body flies at 14 frames a second
        // while the wings below run at 40, nearly three times as fast.
        beeFlyAnimation = new Animation<>(0.071428575F, beeFlyFrames.getRegions());
        wingFlyAnimation = new Animation<>(0.025F, wingFlyFrames.getRegions());
        beeKickAnimation = new Animation<>(0.033333335F, beeKickFrames.getRegions());
        // The down and up animations use 0.028571429 s, one thirty-fifth of a second, which is 35
        // frames a second.
        beeDownAnimation = new Animation<>(0.028571429F, beeDownFrames.getRegions());
        beeUpAnimation = new Animation<>(0.028571429F, beeUpFrames.getRegions());
        // 0.04 s a frame is 25 frames a second.
        beeSlapAnimation = new Animation<>(0.04F, beeSlapFrames.getRegions());
    }

    /**
     * Takes the spider atlases queued by loadSpider; idle runs at 0.05 s, 20 frames a second, and
     * shooting at 0.04 s, 25.
     */
    public void assignSpider() {
        spiderFrames = assetManager.get("images/Arana.txt", TextureAtlas.class);
        spiderShootFrames = assetManager.get("images/AranaDispara.txt", TextureAtlas.class);
        spiderAnimation = new Animation<>(0.05F, spiderFrames.getRegions());
        spiderShootAnimation = new Animation<>(0.04F, spiderShootFrames.getRegions());
    }

    /**
     * Takes the wasp atlases queued by loadWasp and builds both animations at 30 frames a second.
     */
    public void assignWasp() {
        waspAttackFrames = assetManager.get("images/AvispaAtaca.txt", TextureAtlas.class);
        waspStayFrames = assetManager.get("images/AvispaStay.txt", TextureAtlas.class);
        waspAttackAnimation = new Animation<>(0.033333335F, waspAttackFrames.getRegions());
        waspStayAnimation = new Animation<>(0.033333335F, waspStayFrames.getRegions());
        // looseImagesAtlas is set only by assignEffects; if that has not run, this line throws a
        // NullPointerException, so assignEffects goes first.
        avispaPateadaRegion = new TextureRegion(looseImagesAtlas.findRegion("AvispaPateada"));
    }

    /**
     * Copies 33 named regions from the buttons atlas queued by loadButtons, one field per entry.
     */
    public void assignButtons() {
        buttonsAtlas = assetManager.get("images/Botones.txt", TextureAtlas.class);
        // A name the atlas lacks makes findRegion return null and the copy constructor throw, so
        // the atlas must hold every one of these names, both the Spanish and the English variants.
        atrasRegion = new TextureRegion(buttonsAtlas.findRegion("Atras"));
        backRegion = new TextureRegion(buttonsAtlas.findRegion("Back"));
        creditosRegion = new TextureRegion(buttonsAtlas.findRegion("Creditos"));
        creditsRegion = new TextureRegion(buttonsAtlas.findRegion("Credits"));
        difficultyRegion = new TextureRegion(buttonsAtlas.findRegion("Difficulty"));
        dificultadRegion = new TextureRegion(buttonsAtlas.findRegion("Dificultad"));
        efectosRegion = new TextureRegion(buttonsAtlas.findRegion("Efectos"));
        effectsRegion = new TextureRegion(buttonsAtlas.findRegion("Effects"));
        elegirNivelRegion = new TextureRegion(buttonsAtlas.findRegion("ElegirNivel"));
        exitRegion = new TextureRegion(buttonsAtlas.findRegion("Exit"));
        idiomaRegion = new TextureRegion(buttonsAtlas.findRegion("Idioma"));
        jugarRegion = new TextureRegion(buttonsAtlas.findRegion("Jugar"));
        languageRegion = new TextureRegion(buttonsAtlas.findRegion("Language"));
        opcionesRegion = new TextureRegion(buttonsAtlas.findRegion("Opciones"));
        optionsRegion = new TextureRegion(buttonsAtlas.findRegion("Options"));
        playRegion = new TextureRegion(buttonsAtlas.findRegion("Play"));
        salirRegion = new TextureRegion(buttonsAtlas.findRegion("Salir"));
        selectLevelRegion = new TextureRegion(buttonsAtlas.findRegion("SelectLevel"));
        tituloRegion = new TextureRegion(buttonsAtlas.findRegion("Titulo"));
        volMusicRegion = new TextureRegion(buttonsAtlas.findRegion("VolMusic"));
        volMusicaRegion = new TextureRegion(buttonsAtlas.findRegion("VolMusica"));
        volSonidosRegion = new TextureRegion(buttonsAtlas.findRegion("VolSonidos"));
        volSoundsRegion = new TextureRegion(buttonsAtlas.findRegion("VolSounds"));
        totalPointsRegion = new TextureRegion(buttonsAtlas.findRegion("TotalPoints"));
        defeatedFoesRegion = new TextureRegion(buttonsAtlas.findRegion("DefeatedFoes"));
        missionPointsRegion = new TextureRegion(buttonsAtlas.findRegion("MissionPoints"));
        missionFinishedRegion = new TextureRegion(buttonsAtlas.findRegion("MissionFinished"));
        rescuedLarvaeRegion = new TextureRegion(buttonsAtlas.findRegion("RescuedLarvae"));
        englishRegion = new TextureRegion(buttonsAtlas.findRegion("English"));
        espanolRegion = new TextureRegion(buttonsAtlas.findRegion("Espanol"));
        tutorialRegion = new TextureRegion(buttonsAtlas.findRegion("Tutorial"));
        aGameRegion = new TextureRegion(buttonsAtlas.findRegion("AGame"));
        copyrightRegion = new TextureRegion(buttonsAtlas.findRegion("Copyright"));
    }

    /**
     * Takes the bug atlases queued by loadBug.
     */
    public void assignBug() {
        bugFrames = assetManager.get("images/Chinche.txt", TextureAtlas.class);
        bugShootFrames = assetManager.get("images/ChincheDispara.txt", TextureAtlas.class);
        // The idle bug runs at 40 frames a second and the shooting one at 0.1 s, only 10 frames a
        // second; a shot of, say, 5 frames lasts half a second.
        bugAnimation = new Animation<>(0.025F, bugFrames.getRegions());
        bugShootAnimation = new Animation<>(0.1F, bugShootFrames.getRegions());
    }

    // Takes the backgrounds of the given level; some levels also use the evening sky
    public void assignBackgrounds(int level) {
        // Mirrors loadBackgrounds case for case; given a different level than the one used there,
        // get throws for a file that was not queued, unless an earlier load left it in the
        // manager. Level 5, for instance, fills the grass, lake and night fields and returns,
        // leaving cieloTardeTexture as it was.
        switch (level) {
            case 0:
            case 3:
                pasto1Texture = assetManager.get("images/fondos/F_Pasto1.png", Texture.class);
                pasto2Texture = assetManager.get("images/fondos/F_Pasto2.png", Texture.class);
                montanasLago1Texture = assetManager.get("images/fondos/FM_MontanasLago1.png", Texture.class);
                montanasLago2Texture = assetManager.get("images/fondos/FM_MontanasLago2.png", Texture.class);
                cieloDiaTexture = assetManager.get("images/fondos/FF_CieloDia.png", Texture.class);
                return;
            case 1:
            case 2:
                colmena1Texture = assetManager.get("images/fondos/FM_Colmena1.png", Texture.class);
                colmena2Texture = assetManager.get("images/fondos/FM_Colmena2.png", Texture.class);
                madero1Texture = assetManager.get("images/fondos/F_Madero1.png", Texture.class);
                madero2Texture = assetManager.get("images/fondos/F_Madero2.png", Texture.class);
                return;
            case 4:
                pasto1Texture = assetManager.get("images/fondos/F_Pasto1.png", Texture.class);
                pasto2Texture = assetManager.get("images/fondos/F_Pasto2.png", Texture.class);
                montanasLago1Texture = assetManager.get("images/fondos/FM_MontanasLago1.png", Texture.class);
                montanasLago2Texture = assetManager.get("images/fondos/FM_MontanasLago2.png", Texture.class);
                break;
            case 5:
                pasto1Texture = assetManager.get("images/fondos/F_Pasto1.png", Texture.class);
                pasto2Texture = assetManager.get("images/fondos/F_Pasto2.png", Texture.class);
                montanasLago1Texture = assetManager.get("images/fondos/FM_MontanasLago1.png", Texture.class);
                montanasLago2Texture = assetManager.get("images/fondos/FM_MontanasLago2.png", Texture.class);
                cieloNocheTexture = assetManager.get("images/fondos/FF_CieloNoche.png", Texture.class);
                return;
            case 6:
            case 7:
                // Levels 6 and 7 break here, so the evening sky after the switch is fetched for
                // them too.
                midBosqueOtono1Texture = assetManager.get("images/fondos/FM_BosqueOtono1.png", Texture.class);
                midBosqueOtono2Texture = assetManager.get("images/fondos/FM_BosqueOtono2.png", Texture.class);
                bosqueOtono1Texture = assetManager.get("images/fondos/F_BosqueOtono1.png", Texture.class);
                bosqueOtono2Texture = assetManager.get("images/fondos/F_BosqueOtono2.png", Texture.class);
                break;
            case 8:
            case 9:
                noBosque1Texture = assetManager.get("images/fondos/FM_NoBosque1.png", Texture.class);
                noBosque2Texture = assetManager.get("images/fondos/FM_NoBosque2.png", Texture.class);
                madero1Texture = assetManager.get("images/fondos/F_Madero1.png", Texture.class);
                madero2Texture = assetManager.get("images/fondos/F_Madero2.png", Texture.class);
                cieloNocheTexture = assetManager.get("images/fondos/FF_CieloNoche.png", Texture.class);
                return;
            // Level 10 fetches the same four layers as 8 and 9, then the evening sky instead of
            // the night sky.
            case 10:
                noBosque1Texture = assetManager.get("images/fondos/FM_NoBosque1.png", Texture.class);
                noBosque2Texture = assetManager.get("images/fondos/FM_NoBosque2.png", Texture.class);
                madero1Texture = assetManager.get("images/fondos/F_Madero1.png", Texture.class);
                madero2Texture = assetManager.get("images/fondos/F_Madero2.png", Texture.class);
                break;
            // An unlisted level fetches nothing and leaves every background field unchanged.
            default:
                return;
        }
        // Only the branches ending in break get here, so this get needs FF_CieloTarde to have been
        // queued for the same level.
        cieloTardeTexture = assetManager.get("images/fondos/FF_CieloTarde.png", Texture.class);
    }

    /**
     * Takes the comic atlas queued by loadComic and copies 36 regions; any missing entry makes
     * findRegion return null and the copy constructor throw.
     */
    public void assignComic() {
        comicAtlas = assetManager.get("images/Historieta.txt", TextureAtlas.class);
        abejaGuerreroApaticoRegion = new TextureRegion(comicAtlas.findRegion("AbejaGuerreroApatico"));
        abejaGuerreroSarcasticoRegion = new TextureRegion(comicAtlas.findRegion("AbejaGuerreroSarcastico"));
        aranaRegion = new TextureRegion(comicAtlas.findRegion("Arana"));
        avispaRegion = new TextureRegion(comicAtlas.findRegion("Avispa"));
        avispaAtacaRegion = new TextureRegion(comicAtlas.findRegion("AvispaAtaca"));
        avispaCorreRegion = new TextureRegion(comicAtlas.findRegion("AvispaCorre"));
        beeAsertivoRegion = new TextureRegion(comicAtlas.findRegion("BeeAsertivo"));
        beeAsertivoFrontalRegion = new TextureRegion(comicAtlas.findRegion("BeeAsertivoFrontal"));
        beeDesilusionadoFrontalRegion = new TextureRegion(comicAtlas.findRegion("BeeDesilusionadoFrontal"));
        beeEscepticoRegion = new TextureRegion(comicAtlas.findRegion("BeeEsceptico"));
        beeEscepticoFrontalRegion = new TextureRegion(comicAtlas.findRegion("BeeEscepticoFrontal"));
        beeExpectanteRegion = new TextureRegion(comicAtlas.findRegion("BeeExpectante"));
        beeFuriosoRegion = new TextureRegion(comicAtlas.findRegion("BeeFurioso"));
        beeGolpeadoRegion = new TextureRegion(comicAtlas.findRegion("BeeGolpeado"));
        beeManoEnCaraRegion = new TextureRegion(comicAtlas.findRegion("BeeManoEnCara"));
        beePosePelea1Region = new TextureRegion(comicAtlas.findRegion("BeePosePelea1"));
        beePosePelea2Region = new TextureRegion(comicAtlas.findRegion("BeePosePelea2"));
        beeRecomponiendoseRegion = new TextureRegion(comicAtlas.findRegion("BeeRecomponiendose"));
        beeSobraoRegion = new TextureRegion(comicAtlas.findRegion("BeeSobrao"));
        beeSorprendidoRegion = new TextureRegion(comicAtlas.findRegion("BeeSorprendido"));
        beeSuperFuriosoRegion = new TextureRegion(comicAtlas.findRegion("BeeSuperFurioso"));
        beeSuperSobraoRegion = new TextureRegion(comicAtlas.findRegion("BeeSuperSobrao"));
        chincheRegion = new TextureRegion(comicAtlas.findRegion("Chinche"));
        generalRegion = new TextureRegion(comicAtlas.findRegion("General"));
        generalAtacaRegion = new TextureRegion(comicAtlas.findRegion("GeneralAtaca"));
        generalFuriosoRegion = new TextureRegion(comicAtlas.findRegion("GeneralFurioso"));
        generalHijoRegion = new TextureRegion(comicAtlas.findRegion("GeneralHijo"));
        generalLlorandoRegion = new TextureRegion(comicAtlas.findRegion("GeneralLlorando"));
        generalSorprendidoRegion = new TextureRegion(comicAtlas.findRegion("GeneralSorprendido"));
        hijoRegion = new TextureRegion(comicAtlas.findRegion("Hijo"));
        hormigaRegion = new TextureRegion(comicAtlas.findRegion("Hormiga"));
        mosquitoRegion = new TextureRegion(comicAtlas.findRegion("Mosquito"));
        reinaRegion = new TextureRegion(comicAtlas.findRegion("Reina"));
        senseiRegion = new TextureRegion(comicAtlas.findRegion("Sensei"));
        senseiSerioRegion = new TextureRegion(comicAtlas.findRegion("SenseiSerio"));
        senseiTrollRegion = new TextureRegion(comicAtlas.findRegion("SenseiTroll"));
    }

    /**
     * Takes the ant atlases queued by loadAnt; attack runs at 0.025 s, 40 frames a second, and
     * stay at 30.
     */
    public void assignAnt() {
        antAttackFrames = assetManager.get("images/HormigaAtaca.txt", TextureAtlas.class);
        antStayFrames = assetManager.get("images/HormigaStay.txt", TextureAtlas.class);
        antAttackAnimation = new Animation<>(0.025F, antAttackFrames.getRegions());
        antStayAnimation = new Animation<>(0.033333335F, antStayFrames.getRegions());
        // Reads looseImagesAtlas, so assignEffects must have run first, as for assignWasp.
        hormigaPateadaRegion = new TextureRegion(looseImagesAtlas.findRegion("HormigaPateada"));
    }

    /**
     * Takes the mosquito atlases queued by loadMosquito.
     */
    public void assignMosquito() {
        mosquitoFlyFrames = assetManager.get("images/MosquitoVuela.txt", TextureAtlas.class);
        mosquitoAttackFrames = assetManager.get("images/MosquitoAtaca.txt", TextureAtlas.class);
        mosquitoFlyAnimation = new Animation<>(0.04F, mosquitoFlyFrames.getRegions());
        mosquitoAttackAnimation = new Animation<>(0.04F, mosquitoAttackFrames.getRegions());
    }

    // Picks one of four music tracks at random and takes the loaded sounds
    public void assignSounds() {
        // MathUtils.random(int, int) includes both ends, so track is 0, 1, 2 or 3, each with a one
        // in four chance. Tracing 2: the tests against 0 and 1 pass, the test against 2 fails, and
        // its else branch opens CasualTheme6.
        int track = MathUtils.random(0, 3);
        if (track != 0) {
            if (track != 1) {
                if (track != 2) {
                    if (track == 3) {
                        music = Gdx.audio.newMusic(Gdx.files.internal("music/bee.mp3"));
                    }
                } else {
                    music = Gdx.audio.newMusic(Gdx.files.internal("music/CasualTheme6.mp3"));
                }
            } else {
                music = Gdx.audio.newMusic(Gdx.files.internal("music/CasualArcade1.mp3"));
            }
        } else {
            music = Gdx.audio.newMusic(Gdx.files.internal("music/BeFast.mp3"));
        }
        // Every value from 0 to 3 assigns a track above, so music is set by this point. The track
        // is opened with Gdx.audio.newMusic rather than through the manager, so the
        // music.dispose() call in disposeAll() is its only release.
        music.setLooping(true);
        // Volume runs from 0 to 1, so 0.5 is half level; the track is set to loop but is not
        // started here.
        music.setVolume(0.5F);
        // Each sound is fetched only if its path has finished loading; otherwise the field keeps
        // its earlier value, null on a new instance, so a sound can be missing without any
        // exception here.
        if (assetManager.isLoaded("sounds/Golpe.mp3")) {
            golpeSound = assetManager.get("sounds/Golpe.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Juya.mp3")) {
            juyaSound = assetManager.get("sounds/Juya.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Enmielao.mp3")) {
            enmieladoSound = assetManager.get("sounds/Enmielao.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Jump.mp3")) {
            jumpSound = assetManager.get("sounds/Jump.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Peo.mp3")) {
            peoSound = assetManager.get("sounds/Peo.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Powerup.mp3")) {
            powerupSound = assetManager.get("sounds/Powerup.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/ShotMiel.mp3")) {
            shotMielSound = assetManager.get("sounds/ShotMiel.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/ShotSaliva.mp3")) {
            shotSalivaSound = assetManager.get("sounds/ShotSaliva.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/ShotSeda.mp3")) {
            shotSedaSound = assetManager.get("sounds/ShotSeda.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Avispa.mp3")) {
            avispaSound = assetManager.get("sounds/Avispa.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Awesome.mp3")) {
            awesomeSound = assetManager.get("sounds/Awesome.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Ay.mp3")) {
            aySound = assetManager.get("sounds/Ay.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Combo.mp3")) {
            comboSound = assetManager.get("sounds/Combo.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Super.mp3")) {
            superSound = assetManager.get("sounds/Super.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Supreme.mp3")) {
            supremeSound = assetManager.get("sounds/Supreme.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Yia.mp3")) {
            yiaSound = assetManager.get("sounds/Yia.mp3", Sound.class);
        }
        if (assetManager.isLoaded("sounds/Hormiga.mp3")) {
            hormigaSound = assetManager.get("sounds/Hormiga.mp3", Sound.class);
        }
    }

    /**
     * Takes the floor sheet queued by loadFloor and cuts three equal cells from one row.
     */
    public void assignFloor() {
        floorTexture = assetManager.get("images/PisoTierra.png", Texture.class);
        // Nearest filtering picks the closest texel when the texture is scaled, keeping hard pixel
        // edges instead of blending neighbours.
        floorTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // Cells are 300 wide with a 2 pixel gap: left at x 2 covers 2 to 302, middle at 304 covers
        // 304 to 604, and right at 606 covers 606 to 906, all from y 2 to 452.
        floorRightRegion = new TextureRegion(floorTexture, 606, 2, 300, 450);
        floorLeftRegion = new TextureRegion(floorTexture, 2, 2, 300, 450);
        floorMiddleRegion = new TextureRegion(floorTexture, 304, 2, 300, 450);
    }
}
