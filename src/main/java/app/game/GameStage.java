package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

public class GameStage extends Actor {
	private float alpha = 1.0f;
	private float targetAlpha = 1.0f;
	private float alphaSpeed = 0;
	
	public float scrollX = 0;
	public float layerOffsetA = 0;
	public float layerOffsetB = 0;
	
	public boolean showHud = false;
	public boolean paused = false;
	
	public boolean showBackground = false;
	public boolean showLayerA = false;
	public boolean showLayerB = false;
	public boolean updateSprites = false;
	public boolean updateEffects = false;
	
	public final int STAGE_INTRO  = 0;
	public final int STAGE_LAYER_A = 1;
	public final int STAGE_LAYER_B = 2;
	public final int STAGE_SPRITES = 3;
	public final int STAGE_EFFECTS = 4;
	
	private GameApp owner;
	
	Color colorGround;
	Color colorWhite;
	Color colorSky;
	Color colorAccent;
	
	public GameStage(GameApp game) {
		super();
		
		owner = game;
		
		colorGround = new Color();
		colorWhite = new Color();
		colorSky = new Color();
		colorAccent = new Color();
		
		colorSky.set(0.4f, 0.2f, 0.1f, 1.0f);
		colorAccent.set(0.4f, 0.4f, 0.8f, 1.0f);
		colorWhite.set(1.0f, 1.0f,1.0f,1.0f);
        
		setPosition(0, 0);
		setSize(1024, 512);
	}
	
	@Override
	public void act(float dt) {
		// Flicker and layer scrolling freeze while owner.gamePaused, but tile and coin updates
		// below still run.
		if(!owner.gamePaused) {
			// flicker the overlay alpha between random bounds
			if (alpha < targetAlpha) { alphaSpeed *= -1.0f; }
			// Alpha falls by alphaSpeed*dt each frame; on reaching 0.9 it is clamped and a new
			// random target (0.01 to 0.8) and speed (0.03 to 0.5) are picked.
			if (alpha >= 0.9f) {
				alpha = 0.9f;
				targetAlpha = MathUtils.random(0.01f, 0.8f);
				alphaSpeed = MathUtils.random(0.03f, 0.5f);
			}
			alpha -= alphaSpeed * dt;
			
			if(showLayerA || showLayerB) {
				// Each offset scrolls left at 150 per second and jumps back to 900 once past -900,
				// so the two copies keep their 700 spacing set in setStage.
				if(layerOffsetA < -900) { layerOffsetA = 900; } else { layerOffsetA -= 150*dt; }
				if(layerOffsetB < -900) { layerOffsetB = 900; } else { layerOffsetB -= 150*dt; }
			}
		}
		
		if (updateSprites) {for(int i = 0; i < owner.fireflies.length; i++) { owner.fireflies[i].act(dt); }}
		if (updateEffects) {for(int i = 0; i < owner.dandelionSeeds.length; i++) {  owner.dandelionSeeds[i].act(dt); }}
	}
	
	public void release() {
		owner = null;
		colorGround = null;
		colorWhite = null;
		colorSky = null;
		colorAccent = null;
	}

	@Override
	public void draw(Batch batch, float dt) {
		
		// background
		batch.setColor(1.0f, 1.0f, 1.0f, alpha);
		if(showBackground) 
		   batch.draw(owner.resources.nieblaRegion, 0, 0, 0, 0, 1024, 600, 1.0f, 1.0f, 0);
		
		// layer A
		if(showLayerA) {
			batch.draw(owner.resources.rayoSolRegion, layerOffsetA, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
			batch.draw(owner.resources.rayoSolRegion, layerOffsetB, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
		}
		
		// layer B
		if(showLayerB) {
			batch.draw(owner.resources.rayoSol2Region, layerOffsetA, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
			batch.draw(owner.resources.rayoSol2Region, layerOffsetB, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
		}
		// Resets the tint so fireflies and dandelion seeds are not drawn with the flicker alpha.
		batch.setColor(colorWhite);
		
		// sprites
		if (updateSprites) {for(int i = 0; i < owner.fireflies.length; i++) { owner.fireflies[i].draw(batch, dt); }}
		if (updateEffects) {for(int i = 0; i < owner.dandelionSeeds.length; i++) { owner.dandelionSeeds[i].draw(batch, dt); }}
	}
	
	/**
	 * All flags are cleared first, so at most one stage is active; a value other than 0 to 4
	 * leaves everything off.
	 */
	public void setStage(int stage) {
		showBackground = false;
		showLayerA = false;
		showLayerB = false;
		updateSprites = false;
		updateEffects = false;
		
		if(stage == STAGE_INTRO) {
			showBackground = true;
		}
		
		if(stage == STAGE_LAYER_A) {
			showLayerA = true;
			// Offsets start 700 apart, e.g. 300 and 1000, so the second 1200-wide copy follows the
			// first.
			layerOffsetA = 300;
			layerOffsetB = 1000;
		}
		
		if(stage == STAGE_LAYER_B) {
			showLayerB = true;
			layerOffsetA = 300;
			layerOffsetB = 1000;
		}
		
		if(stage == STAGE_SPRITES)  {
			updateSprites = true;
			// Tiles restart each time this stage is entered.
			for(int i = 0; i < owner.fireflies.length; i++) { owner.fireflies[i].reset(); }
		}
		
		if(stage == STAGE_EFFECTS)  {
			updateEffects = true;
			for(int i = 0; i < owner.dandelionSeeds.length; i++) { owner.dandelionSeeds[i].reset(true); }
		}
	}
}
