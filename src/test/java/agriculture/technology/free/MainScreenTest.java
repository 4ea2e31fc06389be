/*
 * Tests MainActivity after a full setup. The bottom radio tabs and the pager must track each
 * other, each tab's list must start the right screen, and the banner slot must be emptied on
 * destroy. Tab lists are found by looking up the paged fragment of a given class and reading its
 * list_recycle view. Started activities are read from the Robolectric shadow of MainActivity.
 */
package agriculture.technology.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agriculture.technology.free.activity.AboutActivity;
import agriculture.technology.free.activity.CommonActivity;
import agriculture.technology.free.activity.MainActivity;
import agriculture.technology.free.activity.SearchActivity;
import agriculture.technology.free.activity.ShowFavoriteActivity;
import agriculture.technology.free.activity.WebViewActivity;
import agriculture.technology.free.activity.XieyiActivity;
import agriculture.technology.free.fragment.MessageFragment;
import agriculture.technology.free.fragment.TechFragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nong.ye.ji.shu.agriculture.technology.R;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity and its three tabs, as the splash screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        // setup() drives the activity through create, start and resume; idling then runs the
        // posted work before the tests look at the pages.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView listOf(Class<? extends Fragment> type) {
        // Fails with the class name if the fragment manager holds no fragment of that type.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.list_recycle);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not paged");
    }

    private static void tap(RecyclerView list, int position) {
        // Assumes the row is already bound; a position that has no holder throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tabsAndPagerStayInStep() {
        ViewPager pager = main.findViewById(R.id.dock_viewpager);
        RadioGroup tabs = main.findViewById(R.id.bottom_container);
        RadioButton second = (RadioButton) tabs.getChildAt(1);
        // The pager opens on item 1, with the second tab checked and drawn in colorPrimary.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(second.isChecked());
        assertEquals(main.getResources().getColor(R.color.colorPrimary), second.getCurrentTextColor());

        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
        // Checking the first tab moved the pager to item 0 and gave the second tab the unchecked
        // colour.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0x99000000, second.getCurrentTextColor());
        // The other direction: moving the pager checks the matching tab.
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) tabs.getChildAt(2)).isChecked());
    }

    @Test
    public void technologyTabOpensCategoriesAndSearch() {
        RecyclerView list = listOf(TechFragment.class);
        // Six categories, and position 2 must carry code 102 in the category intent.
        assertEquals(6, list.getAdapter().getItemCount());
        tap(list, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fragment_category", next.getStringExtra("common_activity"));
        assertEquals(102, next.getIntExtra("common_category_index", 0));

        main.findViewById(R.id.tech_search).performClick();
        assertEquals(SearchActivity.class.getName(), TestState.startedClass(main));
    }

    @Test
    public void infoTabOpensPageInWebView() {
        tap(listOf(MessageFragment.class), 1);
        // The tapped info entry's address must reach WebViewActivity as the "URL" extra and be
        // loaded into its WebView.
        WebViewActivity web = TestState.launchNext(main, WebViewActivity.class);
        assertEquals(MessageFragment.messages.get(1).url, web.getIntent().getStringExtra("URL"));
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(MessageFragment.messages.get(1).url, shadowOf(webView).getLastLoadedUrl());

        ProgressBar bar = web.findViewById(R.id.progressBar);
        // Progress callbacks are invoked directly: 40 shows the bar at 40, and 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Without a URL extra, nothing is loaded.
        WebViewActivity blank = Robolectric.setupActivity(WebViewActivity.class);
        assertNull(shadowOf((WebView) blank.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        main.findViewById(R.id.me_favorite).performClick();
        assertEquals(ShowFavoriteActivity.class.getName(), TestState.startedClass(main));
        main.findViewById(R.id.me_xieyi).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(XieyiActivity.class.getName(), agreement.getComponent().getClassName());
        // The two text-page rows must pass type 0 and 1 respectively; -1 is only the default for
        // an absent extra.
        assertEquals(0, agreement.getIntExtra("type", -1));
        main.findViewById(R.id.me_yinsi).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        main.findViewById(R.id.me_about).performClick();
        assertEquals(AboutActivity.class.getName(), TestState.startedClass(main));
    }

    @Test
    public void bannerSlotHoldsBannerUntilDestroyed() {
        ViewGroup slot = main.findViewById(R.id.adContainer);
        // The banner view is the slot's first child while the activity lives, and taking the
        // activity through pause, stop and destroy must empty the slot.
        assertTrue(slot.getChildAt(0) instanceof UnifiedBannerView);
        controller.pause().stop().destroy();
        assertEquals(0, slot.getChildCount());
    }
}
