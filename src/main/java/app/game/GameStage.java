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
	public float sunRayX1 = 0;
	public float sunRayX2 = 0;
	
	public boolean showHud = false;
	public boolean paused = false;
	
	public boolean showFog = false;
	public boolean showSunRays = false;
	public boolean showSunRays2 = false;
	public boolean showFireflies = false;
	public boolean showDandelionSeeds = false;
	
	public final int EFFECT_FOG  = 0;
	public final int EFFECT_SUN_RAYS = 1;
	public final int EFFECT_SUN_RAYS_2 = 2;
	public final int EFFECT_FIREFLIES = 3;
	public final int EFFECT_DANDELION_SEEDS = 4;
	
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
		// Flicker and layer scrolling freeze while owner.gamePaused, but firefly and dandelion seed updates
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
			
			if(showSunRays || showSunRays2) {
				// Each offset scrolls left at 150 per second and jumps back to 900 once past -900,
				// so the two copies keep their 700 spacing set in setEffect.
				if(sunRayX1 < -900) { sunRayX1 = 900; } else { sunRayX1 -= 150*dt; }
				if(sunRayX2 < -900) { sunRayX2 = 900; } else { sunRayX2 -= 150*dt; }
			}
		}
		
		if (showFireflies) {for(int i = 0; i < owner.fireflies.length; i++) { owner.fireflies[i].act(dt); }}
		if (showDandelionSeeds) {for(int i = 0; i < owner.dandelionSeeds.length; i++) {  owner.dandelionSeeds[i].act(dt); }}
	}
	
	public void release() {
		owner = null;
		colorGround = null;
		colorWhite = null;
		colorSky = null;
		colorAccent = null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// fog
		batch.setColor(1.0f, 1.0f, 1.0f, alpha);
		if(showFog) 
		   batch.draw(owner.resources.nieblaRegion, 0, 0, 0, 0, 1024, 600, 1.0f, 1.0f, 0);
		
		// sun rays
		if(showSunRays) {
			batch.draw(owner.resources.rayoSolRegion, sunRayX1, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
			batch.draw(owner.resources.rayoSolRegion, sunRayX2, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
		}
		
		// second sun rays
		if(showSunRays2) {
			batch.draw(owner.resources.rayoSol2Region, sunRayX1, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
			batch.draw(owner.resources.rayoSol2Region, sunRayX2, 600, 0, 0, 1200 , 400, 1.0f, 1.0f, -60);
		}
		// Resets the tint so fireflies and dandelion seeds are not drawn with the flicker alpha.
		batch.setColor(colorWhite);
		
		// fireflies and dandelion seeds
		if (showFireflies) {for(int i = 0; i < owner.fireflies.length; i++) { owner.fireflies[i].draw(batch, parentAlpha); }}
		if (showDandelionSeeds) {for(int i = 0; i < owner.dandelionSeeds.length; i++) { owner.dandelionSeeds[i].draw(batch, parentAlpha); }}
	}
	
	/**
	 * All flags are cleared first, so at most one effect is active; a value other than 0 to 4
	 * leaves everything off.
	 */
	public void setEffect(int effect) {
		showFog = false;
		showSunRays = false;
		showSunRays2 = false;
		showFireflies = false;
		showDandelionSeeds = false;
		
		if(effect == EFFECT_FOG) {
			showFog = true;
		}
		
		if(effect == EFFECT_SUN_RAYS) {
			showSunRays = true;
			// Offsets start 700 apart, e.g. 300 and 1000, so the second 1200-wide copy follows the
			// first.
			sunRayX1 = 300;
			sunRayX2 = 1000;
		}
		
		if(effect == EFFECT_SUN_RAYS_2) {
			showSunRays2 = true;
			sunRayX1 = 300;
			sunRayX2 = 1000;
		}
		
		if(effect == EFFECT_FIREFLIES)  {
			showFireflies = true;
			// Fireflies restart each time this effect is set.
			for(int i = 0; i < owner.fireflies.length; i++) { owner.fireflies[i].reset(); }
		}
		
		if(effect == EFFECT_DANDELION_SEEDS)  {
			showDandelionSeeds = true;
			for(int i = 0; i < owner.dandelionSeeds.length; i++) { owner.dandelionSeeds[i].reset(true); }
		}
	}
}
