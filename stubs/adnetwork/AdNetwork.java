// Stand-in for the channel's ad network, which is not here. A load answers later on the main
// looper, as a network would: an empty id fails with ERROR_NO_ID, any other id is served as a
// placeholder view, one solid colour with the ad id written on it.
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class AdNetwork {
    public static final int ERROR_NO_ID = 3;

    public static void load(Context context, String id, Consumer<View> onLoaded, IntConsumer onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null || id.isEmpty()) {
                onFailed.accept(ERROR_NO_ID);
                return;
            }
            TextView ad = new TextView(context);
            ad.setText(id);
            ad.setTextColor(Color.WHITE);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.HSVToColor(new float[] {Math.abs(id.hashCode() % 360), 0.7f, 0.45f}));
            onLoaded.accept(ad);
        });
    }
}
