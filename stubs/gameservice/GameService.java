// Stand-in for the channel's game service (sign-in, floating buoy, more-games page), which is not
// here: it writes what it is asked to the Android log under tag GameService.
package gameservice;

import android.app.Activity;
import android.util.Log;

public final class GameService {
    private static final String TAG = "GameService";

    public static void start(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getName());
    }

    public static void showBuoy(Activity activity) {
        Log.i(TAG, "show buoy");
    }

    public static void hideBuoy(Activity activity) {
        Log.i(TAG, "hide buoy");
    }

    public static void openMoreGames(Activity activity) {
        Log.i(TAG, "open more games");
    }
}
