package agriculture.technology.free;

import agriculture.technology.free.data.AppPreferences;
import agriculture.technology.free.data.SavedCategories;
import agriculture.technology.free.fragment.DetailFragment;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.SimpleArrayMap;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app keeps process-wide statics that outlive one Robolectric test; each test starts them
 * afresh, as a new process would.
 */
final class TestState {

    static void reset() throws Exception {
        Field instances = AppPreferences.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((SimpleArrayMap<?, ?>) instances.get(null)).clear();
        restartSavedCategories();
        MyApp.adSdkInitialized = false;
        DetailFragment.createCount = 0;
    }

    /** Drops the loaded favourites, as a restart of the app would. */
    static void restartSavedCategories() throws Exception {
        Field instance = SavedCategories.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, launched as Android would. */
    static <T extends Activity> T launchNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return launch(type, next);
    }

    static String startedClass(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
