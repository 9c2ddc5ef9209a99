/*
 * For each level 1 to 10, checks that GameAssets loads exactly the background textures that level
 * draws and puts each one in its matching field. LAYERS maps a layer name to a reader for the
 * field that should hold its texture, and DRAWN lists the names each level expects. A layer's path
 * is images/fondos/ plus the name plus .png. Every check runs on the game's thread through
 * GameHarness after the shared game has started, because textures need its graphics context.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Texture;

class GameAssetsTest {

	/**
	 * Map.ofEntries rejects duplicate keys, so each layer name appears once. A name in DRAWN that
	 * is missing here would make LAYERS.get return null and apply throw.
	 */
	private static final Map<String, Function<GameAssets, Texture>> LAYERS = Map.ofEntries(
			Map.entry("FF_CieloDia", a -> a.cieloDiaTexture), Map.entry("FF_CieloTarde", a -> a.cieloTardeTexture),
			Map.entry("FF_CieloNoche", a -> a.cieloNocheTexture), Map.entry("F_Pasto1", a -> a.pasto1Texture),
			Map.entry("F_Pasto2", a -> a.pasto2Texture), Map.entry("FM_MontanasLago1", a -> a.montanasLago1Texture),
			Map.entry("FM_MontanasLago2", a -> a.montanasLago2Texture), Map.entry("FM_Colmena1", a -> a.colmena1Texture),
			Map.entry("FM_Colmena2", a -> a.colmena2Texture), Map.entry("F_Madero1", a -> a.madero1Texture),
			Map.entry("F_Madero2", a -> a.madero2Texture), Map.entry("FM_BosqueOtono1", a -> a.midBosqueOtono1Texture),
			Map.entry("FM_BosqueOtono2", a -> a.midBosqueOtono2Texture), Map.entry("F_BosqueOtono1", a -> a.bosqueOtono1Texture),
			Map.entry("F_BosqueOtono2", a -> a.bosqueOtono2Texture), Map.entry("FM_NoBosque1", a -> a.noBosque1Texture),
			Map.entry("FM_NoBosque2", a -> a.noBosque2Texture));

	/** The layers ScrollingBackdrop draws in the state of each level. */
	private static final String[] DRAWN = {null,
			"FM_Colmena1 FM_Colmena2 F_Madero1 F_Madero2",
			"FM_Colmena1 FM_Colmena2 F_Madero1 F_Madero2",
			"FF_CieloDia FM_MontanasLago1 FM_MontanasLago2 F_Pasto1 F_Pasto2",
			"FF_CieloTarde FM_MontanasLago1 FM_MontanasLago2 F_Pasto1 F_Pasto2",
			"FF_CieloNoche FM_MontanasLago1 FM_MontanasLago2 F_Pasto1 F_Pasto2",
			"FF_CieloTarde FM_BosqueOtono1 FM_BosqueOtono2 F_BosqueOtono1 F_BosqueOtono2",
			"FF_CieloTarde FM_BosqueOtono1 FM_BosqueOtono2 F_BosqueOtono1 F_BosqueOtono2",
			"FF_CieloNoche FM_NoBosque1 FM_NoBosque2 F_Madero1 F_Madero2",
			"FF_CieloNoche FM_NoBosque1 FM_NoBosque2 F_Madero1 F_Madero2",
			"FF_CieloTarde FM_NoBosque1 FM_NoBosque2 F_Madero1 F_Madero2"};

	@Test
	void eachLevelLoadsAndTakesExactlyTheLayersItsBackdropDraws() {
		GameHarness.game();
		// Starts at 1 because DRAWN[0] is null. Index 10 is the last entry.
		for (int level = 1; level <= 10; level++) {
			// The lambda needs an effectively final copy, because level changes on each pass.
			int n = level;
			GameHarness.run(() -> {
				GameAssets assets = new GameAssets();
				assets.loadBackgrounds(n);
				// finishLoading blocks until every queued texture is in, which get and
				// assignBackgrounds both need.
				assets.assetManager.finishLoading();
				assets.assignBackgrounds(n);
				TreeSet<String> expected = new TreeSet<>();
				for (String layer : DRAWN[n].split(" ")) {
					String path = "images/fondos/" + layer + ".png";
					expected.add(path);
					// assertSame rather than assertEquals: the field must hold the very Texture
					// the manager owns, so a separately loaded copy fails.
					assertSame(assets.assetManager.get(path, Texture.class), LAYERS.get(layer).apply(assets), "level " + n + " " + layer);
				}
				TreeSet<String> loaded = new TreeSet<>();
				// Comparing sorted sets ignores order and catches an extra loaded layer as well as
				// a missing one. For example, level 1 must load exactly four paths.
				for (String name : assets.assetManager.getAssetNames()) loaded.add(name);
				assertEquals(expected, loaded, "level " + n);
				// Frees this pass's textures; each level uses its own new GameAssets and manager.
				assets.assetManager.dispose();
			});
		}
	}
}
