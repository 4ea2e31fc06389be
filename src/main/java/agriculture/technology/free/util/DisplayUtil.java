/*
 * Reads the screen width in pixels from the context's current display metrics.
 */
package agriculture.technology.free.util;

import android.content.Context;

public class DisplayUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
