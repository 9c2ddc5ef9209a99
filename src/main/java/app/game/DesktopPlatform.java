/*
 * Implements Platform for the desktop backend, and GameApp builds one whenever it is constructed
 * with a null platform. Every method writes through Gdx.app, so it can only be called while the
 * application is running.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The desktop's Platform. resetProgress() clears the saved "bee" preferences. Ads, sharing,
 * leaderboards, score submission, achievements and the purchase have no desktop counterpart: each
 * is a stand-in that only logs the call. purchaseFullGame() buys nothing, so the game stays unpaid.
 */
public class DesktopPlatform implements Platform {
    /**
     * Log tag shared by every call, so these messages can be told apart from the rest of the log.
     */
    private static final String TAG = "DesktopPlatform";

    public void showAds() { Gdx.app.log(TAG, "ads: not available on desktop"); }
    public void share() { Gdx.app.log(TAG, "share: not available on desktop"); }
    public void showLeaderboards() { Gdx.app.log(TAG, "showLeaderboards: not available on desktop"); }
    public void purchaseFullGame() { Gdx.app.log(TAG, "purchaseFullGame: not available on desktop, the game stays unpaid"); }
    /**
     * The score only goes into the log text, and this class keeps no copy of it.
     */
    public void submitScore(int score) { Gdx.app.log(TAG, "submitScore(" + score + "): not available on desktop"); }
    public void unlockLarvaeAchievement() { Gdx.app.log(TAG, "unlockLarvaeAchievement: not available on desktop"); }
    public void unlockPlayed10Achievement() { Gdx.app.log(TAG, "unlockPlayed10Achievement: not available on desktop"); }
    public void unlockPlayed20Achievement() { Gdx.app.log(TAG, "unlockPlayed20Achievement: not available on desktop"); }
    public void unlockPlayed50Achievement() { Gdx.app.log(TAG, "unlockPlayed50Achievement: not available on desktop"); }
    public void unlockMosquitoAchievement() { Gdx.app.log(TAG, "unlockMosquitoAchievement: not available on desktop"); }

    public void resetProgress() {
        // The backend hands out one Preferences object per name, the one ProgressStore reads.
        Preferences prefs = Gdx.app.getPreferences("bee");
        prefs.clear();
        // clear() only empties the in-memory values. flush() writes the empty set back, and
        // without it the old progress would load again on the next launch.
        prefs.flush();
    }
}
