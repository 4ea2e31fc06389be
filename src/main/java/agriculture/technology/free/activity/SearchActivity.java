/*
 * Searches category names held in memory. initData loads every non-null name from CategoryData and
 * prepares the adapters, and initViews hands them to the custom SearchView. The view calls back
 * with typed text for suggestions and with a submitted query for results. A submitted query that
 * CategoryData resolves to a category with a JSON file name opens its detail page and closes this
 * screen.
 */
package agriculture.technology.free.activity;

import agriculture.technology.free.adapter.SearchTextAdapter;
import agriculture.technology.free.bean.CategoryInfo;
import agriculture.technology.free.data.CategoryData;
import agriculture.technology.free.view.SearchView;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity  extends FragmentActivity implements SearchView.SearchListener {


    /**
     * Caps the number of suggestions, not search results.
     */
    private static int  MAX_RESULTS = 10;
    private ListView resultList;
    private SearchView searchView;
    private SearchTextAdapter resultAdapter;
    private ArrayAdapter<String> tipsAdapter;
    private List<String> allNames;
    private List<String> matchedTips;
    private List<String> matchedResults;
    private List<String> tipNames;
    private ArrayAdapter<String> autoCompleteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initData must come first: initViews passes tipsAdapter and autoCompleteAdapter to the
        // search view, and both are null until initData runs.
        initData();
        initViews();
    }

    private void initData() {
        loadAllNames();
        initTipsAdapter();
        // The first call only creates the empty list, since matchedTips is still null; this is why
        // a null keyword is accepted here, while later calls trim the keyword and need it
        // non-null.
        updateTips(null);
    }

    private void updateTips(String keyword) {
        if (matchedTips == null) {
            matchedTips = new ArrayList<>(MAX_RESULTS);
        }else {
            matchedTips.clear();
            int index = 0;
            // Scans every name but keeps only the first ten that contain the trimmed keyword; an
            // empty keyword matches every name, so the first ten names are shown.
            for (int i = 0; i < allNames.size(); i++) {
                if (index < MAX_RESULTS && allNames.get(i).contains(keyword.trim())) {
                    index++;
                    matchedTips.add(allNames.get(i));
                }
            }
        }
        // The adapter wraps matchedTips itself, so refilling that same list and notifying is
        // enough; replacing the list would disconnect it.
        if (autoCompleteAdapter == null){
            autoCompleteAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, matchedTips);
        }else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    private void initTipsAdapter() {
        tipNames = new ArrayList<>();
        tipsAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, tipNames);
    }

    private void initViews() {
        resultList = findViewById(R.id.main_lv_search_results);
        searchView = findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(this);
        searchView.setTipsHintAdapter(tipsAdapter);
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(SearchActivity.this, "" + position, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onRefreshAutoComplete(String text) {
        updateTips(text);
    }

    @Override
    public void onSearch(String text) {
        updateResults(text);
        resultList.setVisibility(View.VISIBLE);
        // The result adapter is attached on the first search only; later searches reuse it and
        // just notify.
        if(resultList.getAdapter() == null){
            resultList.setAdapter(resultAdapter);
        }else{
            resultAdapter.notifyDataSetChanged();
        }
        // Beyond listing matches, a query that names a category jumps straight to its detail page
        // through startFromDraw, passing the name as the title.
        CategoryInfo info = CategoryData.findByName(text);
        if (info != null) {
            String name = info.name;
            if (name != null){
                String jsonFileName = info.jsonFileName;
                if (jsonFileName != null) {
                    CommonActivity.startFromDraw(this, name, jsonFileName);
                    finish();
                }
            }
        }
    }

    private void updateResults(String keyword) {
        if (matchedResults == null) {
            matchedResults = new ArrayList<>();
        } else{
            matchedResults.clear();
        }
        // A null keyword leaves the list empty; unlike suggestions, results have no cap.
        if (keyword != null) {
            for (int i = 0; i < allNames.size(); i++) {
                if (allNames.get(i).contains(keyword.trim())){
                    matchedResults.add(allNames.get(i));
                }
            }
        }
        if (resultAdapter == null){
            resultAdapter = new SearchTextAdapter(this,  matchedResults, R.layout.item_bean_list);
        }else {
            resultAdapter.notifyDataSetChanged();
        }
    }

    public void loadAllNames() {
        allNames = new ArrayList<>();
        ArrayList<CategoryInfo> allCategories = CategoryData.getAllCategories();
        for (CategoryInfo categoryInfo : allCategories) {
            // Null entries and unnamed categories are skipped, so contains() never runs on null.
            if (categoryInfo == null) continue;
            if (categoryInfo.name == null ) continue;
            allNames.add(categoryInfo.name);
        }
    }
}
