/*
 * Exercises SplashActivity's consent dialog and its hand-over to MainActivity, plus the agreement,
 * privacy and about pages, under Robolectric. Time moves only when the tests idle the main looper,
 * which is how each delayed post is fired. The "is_first_in" preference, which reads true when
 * missing, is the flag that agreeing to the dialog writes. Started activities are checked by
 * popping the next intent from the shadow activity, so each check consumes one start.
 */
package agriculture.technology.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agriculture.technology.free.activity.AboutActivity;
import agriculture.technology.free.activity.MainActivity;
import agriculture.technology.free.activity.SplashActivity;
import agriculture.technology.free.activity.XieyiActivity;
import agriculture.technology.free.activity.YinsiActivity;
import agriculture.technology.free.data.AppPreferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * First-run consent, the splash hand-over through the ad stand-in, and the text pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        // Without this, a flag stored by the agree test would hide the dialog in the tests that
        // run after it.
        TestState.reset();
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs every task that falls
     * due in that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A missing key counts as true, so a fresh install is a first run until the agree button
     * writes false.
     */
    private static boolean firstIn() {
        return AppPreferences.getDefault().getBoolean("is_first_in", true);
    }

    @Test
    public void declineFinishesAndAsksAgainNextLaunch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Declining must finish the splash without writing the flag; idling 3000 ms, past the wait
        // after which agreeing opens Main, shows that no delayed start is left pending.
        dialog.findViewById(R.id.notView).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(firstIn());
        idle(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The flag is still unset, so a second launch must build and show a new dialog.
        Robolectric.setupActivity(SplashActivity.class);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
    }

    @Test
    public void agreeStoresFlagAndOpensMainOnceAfterTheWait() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // okView must store the flag and initialise the ad SDK straight away, before the wait
        // begins.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.okView).performClick();
        assertFalse(firstIn());
        assertTrue(MyApp.adSdkInitialized);
        // Main must not have started at 2500 ms but must have started by 2700 ms, which pins the
        // delay between the two; the further 5000 ms checks that it starts only once.
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), TestState.startedClass(splash));
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchSkipsDialogAndSkipViewOpensMainAtOnce() {
        // Writing false first skips the dialog, as for a user who agreed on an earlier launch.
        AppPreferences.getDefault().putBoolean("is_first_in", false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        TextView skip = splash.findViewById(R.id.skip_view);
        // With 4600 ms left the label must read 5, not 4, so the shown seconds are not a
        // truncating division of the milliseconds.
        splash.onADTick(4600);
        assertEquals("点击跳过 5", skip.getText().toString());
        // The skip view opens Main at once, with no idling.
        skip.performClick();
        assertEquals(MainActivity.class.getName(), TestState.startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dialogLinksAndRowsOpenTheTextPages() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView des = dialog.findViewById(R.id.desIv);
        Spanned text = (Spanned) des.getText();
        // Spans are found by character range in the dialog text: 48–56 holds the eight characters
        // of 《用户服务协议》 and 57–67 the ten of 《个人信息保护指引》, and each is checked by its exact text
        // before it is clicked.
        ClickableSpan[] fuwu = text.getSpans(48, 56, ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(fuwu[0]), text.getSpanEnd(fuwu[0])).toString());
        fuwu[0].onClick(des);
        // The agreement link opens XieyiActivity with type 0, and the guide link opens
        // YinsiActivity.
        assertXieyi(splash, 0);
        ClickableSpan[] yinsi = text.getSpans(57, 67, ClickableSpan.class);
        assertEquals("《个人信息保护指引》", text.subSequence(text.getSpanStart(yinsi[0]), text.getSpanEnd(yinsi[0])).toString());
        yinsi[0].onClick(des);
        assertEquals(YinsiActivity.class.getName(), TestState.startedClass(splash));

        // The two rows under the text must open the same pages as the two links.
        dialog.findViewById(R.id.look_fuwu).performClick();
        assertXieyi(splash, 0);
        dialog.findViewById(R.id.look_yinsi).performClick();
        assertEquals(YinsiActivity.class.getName(), TestState.startedClass(splash));
    }

    /**
     * Uses -1 as the default so that a missing "type" extra fails the check instead of passing as
     * 0.
     */
    private static void assertXieyi(Activity from, int type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(XieyiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", -1));
    }

    @Test
    public void xieyiShowsAgreementOrPolicyByType() {
        // Type 0 must give the agreement title and R.string.yonghuxieyi, and type 1 the privacy
        // title and R.string.yinsizhengce.
        XieyiActivity agreement = TestState.launch(XieyiActivity.class,
                new Intent(MyApp.appContext, XieyiActivity.class).putExtra("type", 0));
        assertEquals("用户服务协议", textOf(agreement, R.id.tv_titleall_morenews));
        assertEquals(agreement.getString(R.string.yonghuxieyi), textOf(agreement, R.id.contentTv));
        XieyiActivity policy = TestState.launch(XieyiActivity.class,
                new Intent(MyApp.appContext, XieyiActivity.class).putExtra("type", 1));
        assertEquals("隐私政策", textOf(policy, R.id.tv_titleall_morenews));
        assertEquals(policy.getString(R.string.yinsizhengce), textOf(policy, R.id.contentTv));
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void yinsiLoadsBundledPageAndRevealsItAfterOneSecond() {
        // The WebView loads the bundled asset page at once but stays hidden; after one second of
        // looper time it shows and the progress view is gone.
        YinsiActivity yinsi = Robolectric.setupActivity(YinsiActivity.class);
        WebView webView = yinsi.findViewById(R.id.webView);
        assertEquals("file:///android_asset/web/privacy_nong.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, webView.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, yinsi.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void eachTextPageBackControlCloses() {
        // Each page's ic_back control must finish it; the simple class name in the assertion
        // message tells which page failed.
        Class<?>[] pages = {AboutActivity.class, XieyiActivity.class, YinsiActivity.class};
        for (Class<?> page : pages) {
            // asSubclass turns the wildcard Class into one setupActivity accepts.
            Activity activity = Robolectric.setupActivity(page.asSubclass(Activity.class));
            activity.findViewById(R.id.ic_back).performClick();
            assertTrue(page.getSimpleName(), activity.isFinishing());
        }
    }
}
