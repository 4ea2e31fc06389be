/*
 * Tests the category grid, the detail page and the favourites screen. It starts CommonActivity
 * through its own start helpers from a bare host activity, then launches whatever intent that host
 * recorded. It also pins down the favourites store: keys persist as a comma-joined string under
 * "save_data_key", they survive a restart, and removal drops every copy of a key. The last test
 * collects lookup fallbacks that other code relies on.
 */
package agriculture.technology.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agriculture.technology.free.activity.CommonActivity;
import agriculture.technology.free.activity.ShowFavoriteActivity;
import agriculture.technology.free.adapter.SaveCategoryNullCheckAdapter;
import agriculture.technology.free.bean.CategoryInfo;
import agriculture.technology.free.data.AppPreferences;
import agriculture.technology.free.data.CategoryData;
import agriculture.technology.free.data.SavedCategories;
import agriculture.technology.free.fragment.DetailFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Category list, detail page and favourites, started as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailTest {

    /**
     * A plain Activity, made fresh for each test and used only as the context the start helpers
     * launch from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        host = Robolectric.setupActivity(Activity.class);
    }

    /**
     * The title passed is fixed, so every category opened here shows the same title whatever the
     * code.
     */
    private CommonActivity openCategory(int index) {
        CommonActivity.startFromCategory(host, index, "蔬菜大棚");
        return TestState.launchNext(host, CommonActivity.class);
    }

    private CommonActivity openDetail(String title, String jsonFileName) {
        CommonActivity.startFromDraw(host, title, jsonFileName);
        CommonActivity detail = TestState.launchNext(host, CommonActivity.class);
        // Idling runs pending main-looper work before the caller inspects the detail page.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Measuring and laying out at 480 by 4000 pixels makes the RecyclerView bind rows, so
        // findViewHolderForAdapterPosition returns holders for the early positions.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String savedKeys() {
        return AppPreferences.getDefault().getString("save_data_key");
    }

    @Test
    public void categoryListShowsItsGroupAndOpensDetail() {
        CommonActivity category = openCategory(102);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = list(category, R.id.list_recycle);
        // Code 102 yields 29 entries, position 1 carries key "baicaibingdubingdefangzhi", and the
        // save button stays hidden on a category page.
        assertEquals(29, grid.getAdapter().getItemCount());
        assertEquals("蔬菜大棚", text(category, R.id.title_common));
        assertEquals(View.GONE, category.findViewById(R.id.save_btn).getVisibility());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals("fragment_draw", next.getStringExtra("common_activity"));
        assertEquals("baicaibingdubingdefangzhi", next.getStringExtra("common_category_name"));
    }

    @Test
    public void minkEntryOpensItsOwnArticle() {
        CommonActivity livestock = openCategory(103);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 4 of code 103 must open the entry whose name findByJsonFileName returns for the
        // passed key, so the key and the title belong together.
        list(livestock, R.id.list_recycle).findViewHolderForAdapterPosition(4).itemView.performClick();
        String key = shadowOf(livestock).getNextStartedActivity().getStringExtra("common_category_name");
        assertEquals("貂的饲养管理", CategoryData.findByJsonFileName(key).name);
    }

    @Test
    public void missingModeFinishes() {
        // Started with no mode extra, CommonActivity finishes itself at once.
        CommonActivity empty = TestState.launch(CommonActivity.class, new Intent(host, CommonActivity.class));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void detailShowsNumberedRowsAndCountsPages() {
        CommonActivity detail = openDetail("小麦的种植与管理", "xiaomaidezhongzhiyuguanli");
        RecyclerView rows = list(detail, R.id.list_recycle);
        assertEquals("小麦的种植与管理", text(detail, R.id.title_common));
        assertEquals(3, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_item_detail);
        // The first section's title shows with a "1." prefix, so the adapter numbers rows from 1.
        assertEquals("1.播种", first.getText().toString());
        assertEquals(1, DetailFragment.createCount);

        CommonActivity missing = openDetail("无此条目", "no_such_asset");
        // A key with no asset gives an empty list, but the page stays open and still counts as
        // created.
        assertEquals(0, list(missing, R.id.list_recycle).getAdapter().getItemCount());
        assertFalse(missing.isFinishing());
        assertEquals(2, DetailFragment.createCount);
    }

    @Test
    public void favouriteToggleSavesRemovesAndSurvivesRestart() throws Exception {
        CommonActivity detail = openDetail("桃树嫁接时间和嫁接方法", "fl");
        TextView toggle = detail.findViewById(R.id.save_btn);
        assertEquals("收藏", toggle.getText().toString());
        // Each tap flips the label and the stored string: "fl" after the first tap, empty after
        // the second.
        toggle.performClick();
        assertEquals("取消收藏", toggle.getText().toString());
        assertEquals("fl", savedKeys());
        toggle.performClick();
        assertEquals("收藏", toggle.getText().toString());
        assertEquals("", savedKeys());

        toggle.performClick();
        // After a restart the store reloads from preferences, so the key saved by the third tap is
        // still there and the page opens in the saved state.
        TestState.restartSavedCategories();
        assertTrue(SavedCategories.getInstance().containsJsonFileName("fl"));
        assertEquals("取消收藏", text(openDetail("桃树嫁接时间和嫁接方法", "fl"), R.id.save_btn));

        // A stored key with no matching entry, "gone", must survive when "fl" is removed.
        AppPreferences.getDefault().putString("save_data_key", "gone,fl");
        TestState.restartSavedCategories();
        openDetail("桃树嫁接时间和嫁接方法", "fl").findViewById(R.id.save_btn).performClick();
        assertEquals("gone", savedKeys());
    }

    @Test
    public void favouritesListShowsEmptyViewOrSavedRows() {
        ShowFavoriteActivity none = Robolectric.setupActivity(ShowFavoriteActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyView).getVisibility());

        // Rows appear in the order they were added, so position 1 is the second entry.
        SavedCategories.getInstance().add(CategoryData.findByJsonFileName("xia"));
        SavedCategories.getInstance().add(CategoryData.findByJsonFileName("zhu"));
        ShowFavoriteActivity two = Robolectric.setupActivity(ShowFavoriteActivity.class);
        assertEquals(View.GONE, two.findViewById(R.id.emptyView).getVisibility());
        RecyclerView rows = list(two, R.id.main_recycle);
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView name = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_name);
        assertEquals("夏季养猪要注意什么", name.getText().toString());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(two).getNextStartedActivity();
        assertEquals("fragment_draw", next.getStringExtra("common_activity"));
        assertEquals("zhu", next.getStringExtra("common_category_name"));

        SaveCategoryNullCheckAdapter adapter = (SaveCategoryNullCheckAdapter) rows.getAdapter();
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        // A null entry at position 0 must bind to empty text and ignore taps instead of throwing.
        adapter.setCategories(new ArrayList<>(Collections.singletonList((CategoryInfo) null)));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        assertNull(shadowOf(two).getNextStartedActivity());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void rulesTheJobsRestOn() throws Exception {
        // With "fl" stored twice, one remove drops both copies and leaves "xia".
        AppPreferences.getDefault().putString("save_data_key", "fl,xia,fl");
        TestState.restartSavedCategories();
        SavedCategories.getInstance().removeByJsonFileName("fl");
        assertEquals("xia", savedKeys());

        // Codes 0 and 99 match no category and fall back to the fruit list; 101 gives the crayfish
        // list.
        assertSame(CategoryData.fruitCategories, CategoryData.getCategoriesByType(0));
        assertSame(CategoryData.fruitCategories, CategoryData.getCategoriesByType(99));
        assertSame(CategoryData.crayfishCategories, CategoryData.getCategoriesByType(101));

        // A blank name and "data" both resolve to the default preferences instance.
        assertSame(AppPreferences.getDefault(), AppPreferences.getInstance("  "));
        assertSame(AppPreferences.getDefault(), AppPreferences.getInstance("data"));
    }
}
