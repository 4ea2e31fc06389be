/*
 * Lists the saved favorite categories from SavedCategories in a vertical RecyclerView, with an
 * empty-state view and a back button.
 */
package agriculture.technology.free.activity;

import agriculture.technology.free.adapter.SaveCategoryNullCheckAdapter;
import agriculture.technology.free.bean.CategoryInfo;
import agriculture.technology.free.data.SavedCategories;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

public class ShowFavoriteActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SaveCategoryNullCheckAdapter adapter;
    private View backButton;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_favorite);
        initViews();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.main_recycle);
        backButton = findViewById(R.id.ic_back);
        emptyView = findViewById(R.id.emptyView);

        // Back closes the screen as the system back key would.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new SaveCategoryNullCheckAdapter();

        ArrayList<CategoryInfo> categories = SavedCategories.getInstance().getCategories();
        // The empty view shows for a null or empty list; this is decided once at creation and not
        // updated while the screen is open.
        emptyView.setVisibility(categories == null || categories.size() == 0 ? View.VISIBLE : View.GONE);
        // The list is handed over as fetched, null included, before the adapter is attached.
        adapter.setCategories(categories);

        recyclerView.setAdapter(adapter);
    }
}
