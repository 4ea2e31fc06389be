/*
 * Hosts one of two fragments, chosen by intent extras: a category list or a detail page for a JSON
 * file name. The static starters write the extras, and onCreate binds the toolbar views.
 * createFragment then reads the extras back, sets the title and favorite button, and the fragment
 * is placed in root_container. A missing or unknown fragment key closes the activity. The favorite
 * button toggles the entry in the shared SavedCategories store.
 */
package agriculture.technology.free.activity;

import agriculture.technology.free.data.CategoryData;
import agriculture.technology.free.data.SavedCategories;
import agriculture.technology.free.fragment.CategoryFragment;
import agriculture.technology.free.fragment.DetailFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nong.ye.ji.shu.agriculture.technology.R;

public class CommonActivity extends BaseActivity {

    public static void startFromCategory(Context context, int index, String name) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("common_activity", "fragment_category");
        intent.putExtra("common_category_index", index);
        // Concatenating with an empty string turns a null name into the text "null", so the title
        // is always set on this path.
        intent.putExtra("common_category_name", "" + name);
        context.startActivity(intent);
    }


    public static void startFromDraw(Context context, String title, String jsonFileName) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("common_activity", "fragment_draw");
        // The JSON file name goes under the name key and the title under the index key;
        // createFragment reads them back with the same pairing, so both sides must change
        // together.
        intent.putExtra("common_category_name", jsonFileName);
        intent.putExtra("common_category_index", title);
        context.startActivity(intent);
    }

    private View backButton;
    private TextView favoriteButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common);

        ViewGroup container = findViewById(R.id.root_container);

        backButton = findViewById(R.id.ic_back);
        favoriteButton = findViewById(R.id.save_btn);
        titleView = findViewById(R.id.title_common);
        // Runs after the three views are found, because createFragment writes to favoriteButton
        // and titleView.
        loadFragment();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadFragment() {
        Fragment fragment = createFragment(getIntent());
        // A null intent or an unrecognised common_activity value yields no fragment, and the
        // screen closes instead of showing an empty container.
        if (fragment == null) {
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.root_container, fragment);
        transaction.commit();
    }

    private Fragment createFragment(Intent intent) {
        if (intent == null) return null;
        String fragmentName = intent.getStringExtra("common_activity");
        if (fragmentName == null) return null;
        switch (fragmentName) {
            case "fragment_category":
                // A missing index falls back to 0.
                int index = intent.getIntExtra("common_category_index", 0);
                String name = intent.getStringExtra("common_category_name");
                CategoryFragment categoryFragment = CategoryFragment.newInstance(index);
                favoriteButton.setVisibility(View.GONE);
                setTitle(name);
                return categoryFragment;
            case "fragment_draw":
                String jsonFileName = intent.getStringExtra("common_category_name");
                DetailFragment detailFragment = DetailFragment.newInstance(jsonFileName);
                String title = intent.getStringExtra("common_category_index");
                // The button is shown only for detail pages, since only they carry a JSON file
                // name to save.
                favoriteButton.setVisibility(View.VISIBLE);
                setTitle(title);
                setupFavoriteButton(jsonFileName);
                return detailFragment;
        }
        return null;
    }

    /**
     * The label reflects the saved state on entry; each click re-checks the store rather than the
     * label, so the action follows the store even if the label is stale.
     */
    private void setupFavoriteButton(final String jsonFileName) {
        if (SavedCategories.getInstance().containsJsonFileName(jsonFileName)) {
            favoriteButton.setText("取消收藏");
        } else {
            favoriteButton.setText("收藏");
        }
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SavedCategories.getInstance().containsJsonFileName(jsonFileName)) {
                    // Saves the CategoryData entry looked up by file name, not just the name
                    // itself.
                    SavedCategories.getInstance().add(CategoryData.findByJsonFileName(jsonFileName));
                    favoriteButton.setText("取消收藏");
                } else {
                    SavedCategories.getInstance().removeByJsonFileName(jsonFileName);
                    favoriteButton.setText("收藏");
                }
            }
        });
    }

    /**
     * As a String overload it is chosen over Activity.setTitle(CharSequence) for String arguments,
     * so it writes the custom title bar; null leaves the current text.
     */
    private void setTitle(String name) {
        if (name != null){
            titleView.setText(name);
        }
    }
}
