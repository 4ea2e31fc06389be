/*
 * Drives SearchActivity under Robolectric through its input field, tips list and search button,
 * and compares what the lists show with names filtered straight from CategoryData. setUp clears
 * the shared statics before it creates the activity, so each test starts as a fresh process would.
 * Two helpers turn an adapter into strings and build the expected names by substring match. Tips
 * are checked after typing alone, while submits are checked through the next started intent and
 * whether the page finishes.
 */
package agriculture.technology.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agriculture.technology.free.activity.CommonActivity;
import agriculture.technology.free.activity.SearchActivity;
import agriculture.technology.free.bean.CategoryInfo;
import agriculture.technology.free.data.CategoryData;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchActivity and its SearchView, as the technology tab opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity search;
    private EditText input;
    private ListView tips;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so that the activity is created against fresh process-wide state
        // rather than whatever an earlier test left behind.
        TestState.reset();
        search = Robolectric.setupActivity(SearchActivity.class);
        input = search.findViewById(R.id.search_et_input);
        tips = search.findViewById(R.id.search_lv_tips);
    }

    /**
     * Reads each row back through getItem(i).toString(), so the comparison is with the text the
     * row holds; an empty adapter gives an empty list.
     */
    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    /**
     * Builds the expected names in CategoryData order by plain String.contains; an empty keyword
     * matches every name, which the all-blank input case uses.
     */
    private static List<String> namesContaining(String keyword) {
        List<String> names = new ArrayList<>();
        for (CategoryInfo info : CategoryData.getAllCategories()) {
            if (info.name.contains(keyword)) names.add(info.name);
        }
        return names;
    }

    @Test
    public void typingGivesAtMostTenTips() {
        input.setText("白菜");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(namesContaining("白菜"), items(tips.getAdapter()));
        input.setText("大棚");
        // "大棚" matches more than ten names, so only the first ten in category order are expected;
        // subList(0, 10) would throw if fewer than ten matched.
        assertEquals(namesContaining("大棚").subList(0, 10), items(tips.getAdapter()));
        input.setText("  ");
        // Blank input is expected to give the first ten of all names, the same list an empty
        // keyword gives.
        assertEquals(namesContaining("").subList(0, 10), items(tips.getAdapter()));
    }

    @Test
    public void submitListsEveryMatchAndStays() {
        input.setText("大棚");
        // Firing IME_ACTION_SEARCH submits the field; a keyword that is not an exact name must
        // show every match, with no cap, in place of the tips, and keep the page open.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.main_lv_search_results);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(namesContaining("大棚"), items(results.getAdapter()));
        assertFalse(search.isFinishing());
    }

    @Test
    public void exactNameOpensItsDetailPage() {
        // An exact category name goes straight to its detail page, with no results list; the
        // button is the other submit route besides the IME action.
        input.setText("小麦的种植与管理");
        search.findViewById(R.id.search_btn_search).performClick();
        assertOpenedDetail("xiaomaidezhongzhiyuguanli");
    }

    @Test
    public void tappingATipSubmitsIt() {
        input.setText("玉米");
        // Tapping position 0 must copy that tip's full name into the field and then submit it, so
        // the exact name opens its detail page.
        tips.performItemClick(null, 0, 0);
        assertEquals("玉米的种植与管理", input.getText().toString());
        assertOpenedDetail("yumidezhongzhiyuguanli");
    }

    /**
     * Pops the next started intent and expects CommonActivity hosting "fragment_draw" with the
     * category's JSON file name, and the search page finishing.
     */
    private void assertOpenedDetail(String jsonFileName) {
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fragment_draw", next.getStringExtra("common_activity"));
        assertEquals(jsonFileName, next.getStringExtra("common_category_name"));
        assertTrue(search.isFinishing());
    }
}
