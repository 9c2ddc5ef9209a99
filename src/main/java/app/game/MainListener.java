package app.game;

/**
 * A class to initialize the screens and layout.
 */

public class MainListener implements q.q_2 {

	public boolean ready = false;
	
	private GameApp context;
	
	/**
	 * Creates the stage with its viewport.
	 */
	public MainListener(GameApp context) {
		
		this.context = context;
		
	    // The stage is created here because a(), d() and e() all dereference context.stage.
	    context.stage = new p0.h_2(new w0.b_2(context.screenWidth, context.screenHeight));
	}
	
	/**
	 * Makes the stage the input processor, clears to black and adds the final stage.
	 */
	public void a() {
	    
		q.i_2.d.e(context.stage);
		q.i_2.g.glClearColor(0, 0, 0, 1);
	    
		context.stage.T(context.finalStage); 
	}

	public void b() {

	}

	public void c() {
		
	}

	/**
	 * Updates the viewport to the new screen size.
	 */
	public void d(int width, int height) {
	    
		context.stage.j0().n(width, height, false);
	}
	
	/**
	 * Called when the screen should render itself. 
	 */
	public void e(float delta) {

		// Clear the colour buffer (GL_COLOR_BUFFER_BIT).
		q.i_2.g.glClear(16384);
	    
	    if (context.resources.assetManager.update()) {
	    		
	    	// ready makes finalStage.start() run only once, on the first frame where the check
	    	// passes.
	    	if (!ready) {
	    		context.finalStage.start();
				ready = true;
	    	}
	    		
	    	// Act on the stage once the assets have finished loading.
	    	context.stage.R(delta);
	    }
	    
	    // Draw actors, but not act on them.
	    context.stage.b0();
	}
	
	/**
	 * Frees the final stage and the stage.
	 */
	public void dispose() {
		
		// The final stage is released before the stage, and the stage is nulled last. e() and d()
		// must not run after this.
		context.finalStage.dispose();
		context.finalStage.l();
		context.finalStage.P();
		context.stage.Z();
		context.stage.a();
		
		context.stage = null;
	}

	
	/**
	 * Removes the input processor.
	 */
	@Override
	public void f() {
		q.i_2.d.e(null);
	} 
}
