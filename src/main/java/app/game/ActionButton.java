package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Animates the button and performs the next action.
 */

public class ActionButton extends Actor {
	
	public float pressScale = 0;
	public float pressTimer = 0;			// Simple timer to animate step scaling of presses.
	public boolean pressed = false;			// True when the player clicks, taps or presses the button.
	public boolean actionDone = false;		// The button has finished performing the action.
	
	public final int MODE_PLAY = 0;
	public final int MODE_HELP = 1;
	public final int MODE_SHARE = 2;
	public final int MODE_EXIT = 3;
	public final int MODE_LANGUAGE = 4;
	public final int MODE_LEADERBOARDS = 5;
	public final int MODE_TITLE = 6;
	public final int MODE_RESET_PROGRESS = 7;
	public final int MODE_PURCHASE = 8;
	public final int MODE_NONE = 999;
	
	public int actionMode = MODE_PLAY;			// Different actions to perform.
	
	public com.badlogic.gdx.graphics.g2d.TextureRegion icon;						// The icon to display for the button.
	
	public boolean visible;					// The button is visible when a menu option asks for it.
	public boolean enabled;
	private GameApp context;					// Store a reference to the main context to perform actions
											// on different objects.
	
	/**
	 * Constructor.
	 */
	public ActionButton(GameApp context) {
		this.context = context;
		visible = false;
		enabled = false;
		icon = context.resources.spareRegion;
		
		// Only the first touch on a shown button starts a press. Later touches are ignored until
		// pressed is cleared 0.5 s into the cycle.
		addListener(new InputListener() {

			public boolean mouseMoved(InputEvent event,
							float x, float y) {
				
									return true;
			}

			public boolean touchDown(InputEvent event,
					float x, float y,
					int pointer,
					int button) {
				
				if (!pressed && visible) {
					pressed = true;
					// Play the action button sound here.
					ActionButton.this.context.resources.golpeSound.play();
					actionDone = false;
				}
				
				return true;
			}

			public void touchUp(InputEvent event,
					float x, float y, int pointer,
					int button) {
				
			}

			public void enter(InputEvent event,
					float x, float y, int pointer,
					Actor fromActor) {

			}

			public void exit(InputEvent event,
					float x, float y, int pointer,
					Actor fromActor) {
				
				    
			}

			public void touchDragged(InputEvent event,
					float x, float y, int pointer) {
				
						}
			
		});
	}
	
	/**
	 * The actor loop.
	 */
	public void act(float delta) {
		
		if (pressed) {
			
			// From 0 to 0.1 s both values rise by about 0.2, and from 0.1 to 0.2 s they fall back.
			// After 0.2 s they are set to 1.
			pressTimer += delta;
			
			if (pressTimer <= 0.1f) {
				setScaleX(getScaleX() + (delta * 2));  // Grow up.
				setScaleY(getScaleY() + (delta * 2));
			}
			if (pressTimer > 0.1f && pressTimer <= 0.2f) {
				setScaleX(getScaleX() - (delta * 2));  // Shrink back down to normal size 1.
				setScaleY(getScaleY() - (delta * 2));
			}
			
			// This branch runs every frame from 0.2 s to 0.5 s, and actionDone keeps each action
			// to once per press.
			if (pressTimer > 0.2f) {
				
				// Restore the button size; the pressing animation
				// would keep shrinking otherwise.
				setScaleX(1);
				setScaleY(1);
				
				// After the animation, run the following stuff:
				
				switch (actionMode) {
				
				// Play the game
				case MODE_PLAY: if (!actionDone) {
					
						// Levels 2 to 10 are resumed. Level 1, or anything outside that range,
						// starts a new game with 3 lives and zero points.
						if (context.progressStore.getLevel() > 1 && context.progressStore.getLevel() <= 10) {
							// A level in progress is continued.
						} else {
							// Reset game to new game 3 extra lives.
							context.progressStore.setLives(3);
							context.progressStore.setTotalPoints(0);
							context.progressStore.setLevelPoints(0);
							context.progressStore.setLevel(1);
						}
						// The saved level number doubles as the screen index.
						context.setScreen(context.progressStore.getLevel());
						// Disable interaction until the next scene is active.
						actionDone = true;
					}
					break;
				// Show Help/instructions.
				case MODE_HELP: if (!actionDone) {
						context.helpOverlay.start();
						actionDone = true;
					}
					break;
				case MODE_SHARE: if (!actionDone) {
						context.platform.share();
						actionDone = true;
					}
					break;
				// Exit game.
				case MODE_EXIT: if (!actionDone) {
					
						context.quit();
					
						actionDone = true;
					}
					break;
					
				// Toggle language. 
				case MODE_LANGUAGE: if (!actionDone) {
					
						if (context.progressStore.getLanguage() == context.LANGUAGE_ENGLISH) {
							context.drawString("Idioma cambiado al Espa\u00f1ol", 370, 250, 1.0f, false, Color.WHITE, false);
							context.progressStore.setLanguage(context.LANGUAGE_SPANISH);
						} else {
							context.drawString("Language changed to English", 370, 250, 1.0f, false, Color.WHITE, false);
							context.progressStore.setLanguage(context.LANGUAGE_ENGLISH);
						}
						// Set the file index.
						context.language = context.progressStore.getLanguage();
						context.menuStage.layoutSlots();
						actionDone = true;
					}
					break;
				case MODE_LEADERBOARDS: if (!actionDone) {
						context.platform.showLeaderboards();
						actionDone = true;
					}
					break;		
				// MODE_6, MODE_NONE and any other unlisted mode only animate the button.
				case MODE_RESET_PROGRESS: if (!actionDone) {
						context.platform.resetProgress();
						actionDone = true;
					}
					break;
				case MODE_PURCHASE: if (!actionDone) {
					
					context.platform.purchaseFullGame();
					actionDone = true;
					}
					break;
				}

				// Allow the button to be pressed again.
				if (pressTimer > 0.5f) {
					pressed = false;
					actionDone = false;
					pressTimer = 0f;
				}
			}
		}
		
	}
	
	/**
	 * Runs the rendering process.
	 */
    public void draw(Batch spriteBatch,
			float parentAlpha) {
		
    	// Draw the button icon.
		if (visible) spriteBatch.draw(icon,
					       getX(), getY(),
					       getWidth()/2, getHeight()/2,
					       getWidth(), getHeight(),
					       getScaleX(), getScaleY(),
					       getRotation());
	}
	
	/**
	 * Tidy up and free resources.
	 */
	public void dispose() {
		context = null;
		icon = null;
	}
	
	/**
	 * Shows the button with a new icon and action.
	 * 
	 * @param posX - The horizontal position of the button.
	 * @param posY - The vertical position of the button.
	 * @param width - The width of the button.
	 * @param height - The height of the button.
	 * @param texResource - The actor's icon to display.
	 * @param actionMode - The action to perform when pressed.
	 */
	public void show(float posX, float posY,
			float width, float height,
			com.badlogic.gdx.graphics.g2d.TextureRegion texResource, int actionMode) {
		
		this.icon = texResource;
		// This is applied at the next press; a press already under way picks up the new mode in
		// its remaining frames.
		this.actionMode = actionMode;
		
		// Set up the icon frame size and position.
		setHeight(height);
		setWidth(width);
		setPosition(posX, posY);
		setOrigin(getWidth(), getHeight());
		
		visible = true;
	}
}
