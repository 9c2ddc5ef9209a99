/*
 * Saves and loads player progress in the game's shared libGDX Preferences under keys prefixed
 * "bee.", seeding defaults while no level is saved. Each setter writes one key and flushes at
 * once, and some also pass the value to game.platform, submitting the total score or unlocking an
 * achievement past a threshold. Getters return 0 for a missing key. The constructor must run
 * before any getter or setter, since it fills game.preferences when null.
 */
package app.game;

import com.badlogic.gdx.Gdx;

public class ProgressStore {
    private GameApp game;

    public ProgressStore(GameApp game)
    {
        this.game = game;

        // Reuses the preferences already held by game. The defaults below are written only while
        // no level is saved, as on a first start.
        if(this.game.preferences ==null) game.preferences = Gdx.app.getPreferences("bee");
        if(!game.preferences.contains("bee.Nivel")) // no progress saved yet
        {
            // Zero counts stay below every achievement threshold, but setTotalPoints(0) still
            // submits a score of 0.
            setLevel(1);
            setTotalPoints(0);
            setPlayCount(0);
            setMosquitosKilled(0);
            setRescuedLarvae(0);
            setDefeatedEnemies(0);
            setMosquitosKilled(0);
            setPlayCount(0);
            setLives(3);
            setLanguage(game.LANGUAGE_SPANISH);
        }
    }

    /**
     * Enemies, larvae and points are stored as floats and the other values as integers; each
     * getter must read with the same type its setter writes.
     */
    public float getDefeatedEnemies(){ return (game.preferences.getFloat("bee.EnemigosDerrotados",0)); }
    public int getLanguage(){ return (game.preferences.getInteger("bee.Language",0)); }
    public float getRescuedLarvae(){	return (game.preferences.getFloat("bee.LarvasRescatadas",0)); }
    public int getLevel(){ return (game.preferences.getInteger("bee.Nivel",0)); }
    public float getTotalPoints(){ return (game.preferences.getFloat("bee.PuntosAcumulados",0)); }
    public float getLevelPoints(){ return (game.preferences.getFloat("bee.PuntosNivel",0)); }
    public int getPlayCount(){ return (game.preferences.getInteger("bee.VecesJugadas",0)); }
    public int getLives(){ return (game.preferences.getInteger("bee.Vidas",0)); }
    public int getMosquitosKilled(){ return (game.preferences.getInteger("bee.ZancudosMuertos",0)); }

    public void setDefeatedEnemies(float defeatedEnemies)
    {
        game.preferences.putFloat("bee.EnemigosDerrotados", defeatedEnemies);
        game.preferences.flush();
    }

    /**
     * On a first start this is seeded with game.LANGUAGE_SPANISH; getLanguage falls back to 0 only
     * while the key is unset.
     */
    public void setLanguage(int num)
    {
        game.preferences.putInteger("bee.Language", num);
        game.preferences.flush();
    }

    public void setRescuedLarvae(float rescuedLarvae)
    {
        game.preferences.putFloat("bee.LarvasRescatadas", rescuedLarvae);
        game.preferences.flush();

        // The check runs on every write, so writing 30 and then 31 calls the unlock both times.
        if(rescuedLarvae >= 30) game.platform.unlockLarvaeAchievement();  // larvae save achievement
    }

    public void setLevel(int num)
    {
        game.preferences.putInteger("bee.Nivel", num);
        game.preferences.flush();
    }

    public void setTotalPoints(float total)
    {
        game.preferences.putFloat("bee.PuntosAcumulados",total);
        game.preferences.flush();

        // report total score
        // Fractional points are dropped for the submission; for example, 1234.9 is sent as 1234.
        game.platform.submitScore((int) total);
    }

    public void setLevelPoints(float points)
    {
        game.preferences.putFloat("bee.PuntosNivel", points);
        game.preferences.flush();
    }

    public void setPlayCount(int num)
    {
        game.preferences.putInteger("bee.VecesJugadas", num);
        game.preferences.flush();

        // The checks are independent, so a count of 50 calls all three unlocks.
        if(num >= 10) game.platform.unlockPlayed10Achievement();    // play 10 times achievement
        if(num >= 20) game.platform.unlockPlayed20Achievement();    // play 20 times achievement
        if(num >= 50) game.platform.unlockPlayed50Achievement();    // play 50 times achievement
    }

    public void setLives(int num)
    {
        game.preferences.putInteger("bee.Vidas", num);
        game.preferences.flush();
    }

    public void setMosquitosKilled(int num)
    {
        game.preferences.putInteger("bee.ZancudosMuertos", num);
        game.preferences.flush();

        // As with the other thresholds, every write of 50 or more calls the unlock again.
        if(num >= 50) game.platform.unlockMosquitoAchievement();    // kill 50 mosquitoes achievement
    }
}
