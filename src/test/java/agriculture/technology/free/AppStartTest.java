/*
 * Drives a cold start through the launcher intent. It checks that the manifest's launcher is
 * SplashActivity, lets the splash's delayed work run on the main looper, then follows the activity
 * the splash starts to MainActivity. It prints the tab labels, the current page title and the
 * search entry text, and asserts that the pager opens on item 1.
 */
package agriculture.technology.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import agriculture.technology.free.activity.MainActivity;
import agriculture.technology.free.activity.SplashActivity;
import agriculture.technology.free.data.AppPreferences;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nong.ye.ji.shu.agriculture.technology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as the manifest does: the launcher SplashActivity, through the ad stand-in's
 * "no ad", to MainActivity, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void launcherReachesMainActivity() {
        assertNotNull(MyApp.appContext);
        // The test sets this preference before launch and then expects MainActivity to follow the
        // splash.
        AppPreferences.getDefault().putBoolean("is_first_in", false);
        Intent launch = MyApp.appContext.getPackageManager()
                .getLaunchIntentForPackage(MyApp.appContext.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper by 2600 ms, so delayed callbacks posted by the splash within
        // that time run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));

        MainActivity main = TestState.launchNext(splash, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup tabs = main.findViewById(R.id.bottom_container);
        ViewPager pager = main.findViewById(R.id.dock_viewpager);
        StringBuilder shown = new StringBuilder("Main screen tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // Each tab prints as its label, followed by "(checked)" for the selected one.
            shown.append(' ').append(tab.getText()).append(tab.isChecked() ? "(checked)" : "");
        }
        shown.append("\nPage shown: ").append(pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        shown.append("\nTechnology tab search entry: ")
                .append(((TextView) main.findViewById(R.id.tech_search)).getText());
        System.out.println(shown);
        assertEquals(1, pager.getCurrentItem());
    }
}
