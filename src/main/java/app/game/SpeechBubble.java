package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;

/**
 * This actor is responsible for drawing the speech bubble.
 * It loads and renders the layout file of phrases to say to the player.
 */
public class SpeechBubble extends Actor {
	
	private GameApp context;
	
	private String text;
	private float alpha = 1;			// Alpha transparency for colour fading when 'showing'
	private float scale = 1;			// The pinching scale when drawing the avatar.
	private float timer = 2f;			// Time until the next phrase is shown.
	private float targetWidth = 0;		// The target size to scale up to. (i.e. the texture size.)
	private float targetHeight = 0;		// Dynamically changing speech bubble sizes to fit the text.
    private float pause = 0f;			// If the text changed, then a short pause is shown to remove the old text first.
	private float shrinkTimer = 0.5f;	// Delay before the first phrase is shown.
    
    private float tier3Width = 661;		// The various texture sizes to choose from.
    private float tier3Height = 351;
    
    private float tier2Width = 500;
    private float tier2Height = 266;
    
    private float tier1Width = 341;
    private float tier1Height = 177;
    
    private float spriteHeight = 350;	// Pixel dimensions of the avatar.
    private float spriteWidth = 350;
    
    private float bubbleX = 400;		// Best bubble position on screen.
    private float bubbleY = 150;
    
    private float leftX = 0;			// Graphic positions for avatars on screen.
    private float rightX = 350;
    private float leftY = 0;
    
    private float iconRightX = 650 + 24;
    private float iconLeftX = 1024;
    private float iconY = 0;
    
    private float drawX = 0;			// Position and origin of the avatar being drawn.
    private float drawY = 0;
    private float originX = 0;
    private float originY = 0;
    
    public int sizeTier; 				// The current texture scaling size of the bubble.
    public int avatarIndex;				// The character's avatar.
    
    private PhraseLayout layout;
	
    private BitmapFont font;					// The font used to draw the text.
    
    private final int glyph1a = 1;
    private final int glyph2a = 2;
    private final int glyph3a = 3;
    
    /**
     * These are the case labels for avatarIndex, and each value N picks avatarN. A value outside 1
     * to 36 draws the bubble with no avatar.
     */
    private final int avatar1 = 1;
    private final int avatar2 = 2;
    private final int avatar3 = 3;
    private final int avatar4 = 4;
    private final int avatar5 = 5;
    private final int avatar6 = 6;
    private final int avatar7 = 7;
    private final int avatar8 = 8;
    private final int avatar9 = 9;
    private final int avatar10 = 10;
    private final int avatar11 = 11;
    private final int avatar12 = 12;
    private final int avatar13 = 13;
    private final int avatar14 = 14;
    private final int avatar15 = 15;
    private final int avatar16 = 16;
    private final int avatar17 = 17;
    private final int avatar18 = 18;
    private final int avatar19 = 19;
    private final int avatar20 = 20;
    private final int avatar21 = 21;
    private final int avatar22 = 22;
    private final int avatar23 = 23;
    private final int avatar24 = 24;
    private final int avatar25 = 25;
    private final int avatar26 = 26;
    private final int avatar27 = 27;
    private final int avatar28 = 28;
    private final int avatar29 = 29;
    private final int avatar30 = 30;
    private final int avatar31 = 31;
    private final int avatar32 = 32;
    private final int avatar33 = 33;
    private final int avatar34 = 34;
    private final int avatar35 = 35;
    private final int avatar36 = 36;
    
    public boolean showing = false;		// A speech bubble is showing to explain something to the player.
    public boolean growing = false;		// When the bubble is growing (pop in) to the next text.
    public boolean waiting = false;		// While the avatar pops in, before the text is shown.
    public boolean finished = false;	// When we've finished with the sequence of talking for this level or event.
    public int phraseIndex;				// Index of the current phrase in the layout.
    public boolean firstRun = true;		// A pause before starting, for an animation to play.
    
    public SpeechBubble(GameApp context) {
    	this.context = context;
    	layout = new PhraseLayout();
    	this.phraseIndex = 0;
    	font = new BitmapFont(Gdx.files.internal("fonts/Arial.fnt"), Gdx.files.internal("fonts/Arial_0.png"), false);
    }
    
    /**
     * This is the per-frame update. It does nothing while hidden or while context.dialogueHidden is set,
     * and then waits out shrinkTimer before any animation or phrase timing runs.
     */
    public void act(float delta) {
    	
    	if (!showing) return;
    	// context.dialogueHidden suspends the bubble; show(), the end of a sequence and onTap(4) clear
    	// it again.
    	if (context.dialogueHidden) return;
    	
    	if (firstRun) {
    		shrinkTimer -= delta;
    		if (shrinkTimer < 0) firstRun = false; 
    	} else {
    	
	    	// Animating pop in boxy whoosh.
	    	if (!waiting && pause <=0) {
		    	if (growing) {
		    		// Rising at 6 per second from the 0 set at each new phrase, getScaleX() passes 1.2
		    		// after about 0.2 s. At that point the pop sound plays and growing ends.
		    		setScale(getScaleX() + (6 * delta));
		    	}
		    	
		    	if (getScaleX() >= 1.2f && growing) {
		    		context.resources.jumpSound.play(1, 0.8f, 0);
		    		growing = false;
		    		alpha = 1;
		    	}
		    	
		    	// Animate elastic bounce shrink back to normal size.
		    	if (getScaleX() > 1 && !growing) {
		    		// This falls at 2 per second, so from 1.2 it takes about 0.1 s to get back to
		    		// 1.
		    		setScale(getScaleX() - ((delta * 2)));
		    	}
		    	
		    	if (getScaleX() < 1 && !finished && !growing) {
		    		// The per-frame decrement can step below 1, so it is snapped back to exactly
		    		// 1.
		    		setScale(1);
		    	}
		    	
	    	// Animate while waiting.
	    	} else {
	    		// Creating a pause, removing the old text to create a popping effect.
	    		pause -= delta;
	    		// scale falls from 2.0 at 3 per second and is clamped at 1.1 after about 0.3 s.
	    		// The branch still runs until pause reaches 0 at 0.5 s, because both waiting and
	    		// pause must clear.
	    		scale -= 3 * delta;
	    		alpha += 1 * delta;
	    		if (scale <= 1.1f) {
	    			scale = 1.1f;
	    			alpha = 1;
	    			waiting = false;
	    		}
	    	}
	    	
	    	// The phrase timer also runs during the pop, so a phrase's duration includes its 0.5 s
	    	// pause.
	    	timer -= delta;
	    	
	    	// Move on to the next phrase.
	    	if (timer <= 0) {
	    		// phraseIndex is -1 after show(), so the first increment reads phrase 0. A phrase
	    		// with empty text ends the sequence, so each [language][currentLevel] row needs one
	    		// before its end.
	    		phraseIndex++;
	    		// context.language is set by ActionButton's language
	    		// toggle, so it selects the phrase row.
	    		if (layout.phrases[context.language][context.currentLevel][phraseIndex].text.length() > 0) {
		    		
	    			// The game stays paused for as long as phrases keep coming. It is cleared only
	    			// when the sequence ends or by onTap(4).
	    			context.gamePaused = true;
	    			
	    			growing = true;
	    			setScale(0);
	    			
		    		timer =  layout.phrases[context.language][context.currentLevel][phraseIndex].duration;
		    		// A duration of 0 means the time is derived from the text length.
		    		if (timer == 0) {
		    			// Adjust for length of text.
		    			timer = layout.phrases[context.language][context.currentLevel][phraseIndex].text.length() * 0.09f;
		    			if (timer <= 3.5f) timer = 3.5f;
		    		}
		    		// Start the pop out animation of the avatar.
		    		scale = 2.0f;
		    		waiting = true;
		    		pause = 0.5f;
		    		alpha = 0;				// Fade in the avatar.
		    		
	    			text = layout.phrases[context.language][context.currentLevel][phraseIndex].text;
	    			
	    			if (layout.phrases[context.language][context.currentLevel][phraseIndex].flipped) {
	    				if (spriteWidth > 0) spriteWidth *= -1;
	    			} else {
	    				// A non-flipped phrase always restores a positive width.
	    				if (spriteWidth < 0) spriteWidth *= -1;
	    			}
	    				
	    			// Check the length of the text and set up an appropriate sized speech box.
	    			if (text.length() < 60) {
	    				targetWidth = tier1Width;
	    				targetHeight = tier1Height;
	    				sizeTier = 1;
	    			} else if (text.length() >= 60 && text.length() < 200) {
	    				targetWidth = tier2Width;
	    				targetHeight = tier2Height;
	    				sizeTier = 2;
	    			} else {
	    				targetWidth = tier3Width;
	    				targetHeight = tier3Height;
	    				sizeTier = 3;
	    			}
	    			
	    			// Set the size and location of the text box.
	    			if (layout.phrases[context.language][context.currentLevel][phraseIndex].position == 1) {
	    				// spriteWidth is always plus or minus 350, so a value below 1 means the
	    				// phrase is flipped.
	    				drawX = (spriteWidth < 1 ? rightX : leftX);
	    	    		drawY = leftY;
	    	    		originX = 0;
	    	    		originY = 0;
	    	    		bubbleX = 400 - 45;
		    			bubbleY = 150;
	    			} else {
	    				drawX = (spriteWidth < 1 ? iconLeftX : iconRightX);
	    	    		drawY = iconY;
	    	    		// This follows the sign of spriteWidth, so it is negative for a flipped
	    	    		// avatar.
	    	    		originX = spriteWidth;
	    	    		originY = 0;
	    	    		// This puts the bubble's right edge 5 px left of drawX. For example, tier
	    	    		// 1 at 674 gives 674 - 5 - 341 = 328.
	    	    		bubbleX = drawX - 5 - targetWidth;
		    			bubbleY = 150;  
	    			}
	    			
	    			this.setOriginX(targetWidth/2); 		// Set to the centre of the panel.
	    			this.setOriginY(targetHeight/2);
		    		
		    		avatarIndex = layout.phrases[context.language][context.currentLevel][phraseIndex].avatar;
	    			
	    		} else {
	    			// The empty phrase ends the sequence and clears both game flags.
	    			showing = false;
	    			context.gamePaused = false;
	    			context.dialogueHidden = false;
	    		}
	    	}
    	}
    }
    
    
    /**
     * After this, context, layout and font are null, so the bubble cannot be shown again.
     */
    public void dispose() {
    	context = null;
    	layout.dispose();
    	layout = null;
    	text = null;
    	font.dispose();
    	font = null;
    }
    
    public void draw(Batch spriteBatch, float parentAlpha) {
    	
    	if (!showing) return;
    	if (context.dialogueHidden) return;
    	
    	Color origColor = this.getColor();
    	spriteBatch.setColor(1, 1, 1, 1);
    	
    	// There is no default case, so sizeTier 0, its value before the first phrase, draws no
    	// bubble.
    	switch (sizeTier) {
    	case 1: spriteBatch.draw(context.resources.cuadroChatPeqRegion,
    			bubbleX, bubbleY,
    			getOriginX(), getOriginY(),
    			targetWidth, targetHeight,
    			getScaleX(), getScaleY(), getRotation());
    			break;
    	case 2: spriteBatch.draw(context.resources.cuadroChatMedRegion,
    			bubbleX, bubbleY, 
    			getOriginX(), getOriginY(),
    			targetWidth, targetHeight,
    			getScaleX(), getScaleY(), getRotation());
    			break;
    	case 3: spriteBatch.draw(context.resources.cuadroChatGdeRegion,
    			bubbleX, bubbleY,
    			getOriginX(), getOriginY(),
    			targetWidth, targetHeight,
    			getScaleX(), getScaleY(), getRotation());
    	}
    	
		spriteBatch.setColor(1, 1, 1, alpha);
		
		switch (this.avatarIndex) {
		case avatar1: spriteBatch.draw(context.resources.abejaGuerreroApaticoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar2: spriteBatch.draw(context.resources.abejaGuerreroSarcasticoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar3: spriteBatch.draw(context.resources.aranaRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar4: spriteBatch.draw(context.resources.avispaRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar5: spriteBatch.draw(context.resources.avispaAtacaRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar6: spriteBatch.draw(context.resources.avispaCorreRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar7: spriteBatch.draw(context.resources.beeAsertivoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar8: spriteBatch.draw(context.resources.beeAsertivoFrontalRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar9: spriteBatch.draw(context.resources.beeDesilusionadoFrontalRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar10: spriteBatch.draw(context.resources.beeEscepticoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
		       	break;
		case avatar11: spriteBatch.draw(context.resources.beeEscepticoFrontalRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar12: spriteBatch.draw(context.resources.beeExpectanteRegion,
		        drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar13: spriteBatch.draw(context.resources.beeFuriosoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar14: spriteBatch.draw(context.resources.beeGolpeadoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar15: spriteBatch.draw(context.resources.beeManoEnCaraRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar16: spriteBatch.draw(context.resources.beePosePelea1Region,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar17: spriteBatch.draw(context.resources.beePosePelea2Region,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar18: spriteBatch.draw(context.resources.beeRecomponiendoseRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar19: spriteBatch.draw(context.resources.beeSobraoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar20: spriteBatch.draw(context.resources.beeSorprendidoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar21: spriteBatch.draw(context.resources.beeSuperFuriosoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar22: spriteBatch.draw(context.resources.beeSuperSobraoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar23: spriteBatch.draw(context.resources.chincheRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar24: spriteBatch.draw(context.resources.generalRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar25: spriteBatch.draw(context.resources.generalAtacaRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar26: spriteBatch.draw(context.resources.generalFuriosoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar27: spriteBatch.draw(context.resources.generalHijoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar28: spriteBatch.draw(context.resources.generalLlorandoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar29: spriteBatch.draw(context.resources.generalSorprendidoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar30: spriteBatch.draw(context.resources.hijoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar31: spriteBatch.draw(context.resources.hormigaRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar32: spriteBatch.draw(context.resources.mosquitoRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar33: spriteBatch.draw(context.resources.reinaRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar34: spriteBatch.draw(context.resources.senseiRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar35: spriteBatch.draw(context.resources.senseiSerioRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		case avatar36: spriteBatch.draw(context.resources.senseiTrollRegion,
				drawX, drawY,
				originX, originY,
				spriteWidth, spriteHeight,
				scale, scale, getRotation());
				break;
		}
		
		// No text is written while the bubble grows, while the avatar waits or once finished, so
		// old text is not seen during the pop.
		if (!growing && !finished && !waiting) {
			// Render Text
			font.setColor(0.6f, 0.4f, 0.2f, 1);
			font.draw(spriteBatch,
				text,
		        bubbleX + 30, bubbleY + targetHeight - 30,
				targetWidth - 50, -1, true);
			
			font.setColor(1f, 0.4f, 0.2f, 1);
			// The second pass is offset by one pixel in a different colour, which gives the text a
			// shadow.
			font.draw(spriteBatch,
				text,
		        bubbleX + 31, bubbleY + targetHeight - 29,
				targetWidth - 50, -1, true);
		}
			
		spriteBatch.setColor(origColor);
    	
    }
    
    /**
     * This restarts the sequence. With phraseIndex at -1 and timer at 0, the first update after the
     * 0.5 s delay loads phrase 0.
     */
    public void show() {
    	font.setColor(1, 1, 0, 1);
    	alpha = 1;
    	showing = true;
    	waiting = false;
    	growing = true;
    	pause = 0;
    	timer = 0;
    	phraseIndex = -1;
    	finished = false;
    	context.dialogueHidden = false;
    	firstRun = true;
    	shrinkTimer = 0.5f;
    }
    
    public void onTap(int region) {
    	// A tap while no dialogue shows, as during game over, must not unpause the game.
    	if (!showing) return;
    	// Regions 0 to 3 show the next phrase at once; region 4 ends the sequence.
		switch (region) {
    	case 0: timer = 0f;
    		break;
    	case 1: timer = 0f;
			break;
    	case 2: timer = 0f;
			break;
    	case 3: timer = 0f;
			break;
    	case 4: timer = 0f;
			// With showing false, act() returns before reading phraseIndex, and show() resets it to
			// -1.
			phraseIndex = 29;
			showing = false;
			context.gamePaused = false;
			context.dialogueHidden = false;
    	}
    }
}
