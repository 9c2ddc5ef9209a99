/*
 * Lets game code call device services without knowing which backend runs it. Every method returns
 * nothing, so the game never waits on a result.
 */
package app.game;

/**
 * The services of the device the game runs on. GameApp falls back to a DesktopPlatform when it is
 * given none.
 */
public interface Platform {
    // Called on every menu draw while the menu's ads flag is set.
    void showAds();
    void share();
    void showLeaderboards();
    /**
     * DesktopPlatform does this by clearing and flushing the "bee" preferences.
     */
    void resetProgress();
    void purchaseFullGame();
    void submitScore(int score);
    void unlockLarvaeAchievement();
    void unlockPlayed10Achievement();
    void unlockPlayed20Achievement();
    void unlockPlayed50Achievement();
    void unlockMosquitoAchievement();
}
