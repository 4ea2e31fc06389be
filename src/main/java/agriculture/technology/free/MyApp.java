/*
 * Stores the Application in a static field at startup so code without an activity can reach a
 * Context.
 */
package agriculture.technology.free;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {

    public static Context appContext;
    public static boolean adSdkInitialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
