/*
 * Builds the technology tab: a search entry that starts SearchActivity, above a two-column grid of
 * the six main categories kept in a static list. Each category carries an int code from 100 to
 * 105, and MainCategoryAdapter receives the list. MainScreenTest shows that a tap on position 2
 * starts CommonActivity with code 102.
 */
package agriculture.technology.free.fragment;

import agriculture.technology.free.activity.SearchActivity;
import agriculture.technology.free.adapter.MainCategoryAdapter;
import agriculture.technology.free.bean.MainCategoryInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

/**
 * Technology tab: a search entry over a grid of the main categories, one per code that
 * CategoryData.getCategoriesByType knows.
 */
public class TechFragment extends Fragment {

    /**
     * Order matters: list position i holds code 100 + i, so inserting an entry shifts what a tap
     * at a given position opens.
     */
    public static ArrayList<MainCategoryInfo> mainCategories = new ArrayList<MainCategoryInfo>() {
        {
            add(new MainCategoryInfo("普洱茶栽培", R.drawable.ic_puercha, 100));
            add(new MainCategoryInfo("小龙虾养殖", R.drawable.ic_xiaolongxiao, 101));
            add(new MainCategoryInfo("蔬菜大棚", R.drawable.ic_baicaidapeng, 102));
            add(new MainCategoryInfo("畜禽养殖", R.drawable.ic_yangji, 103));
            add(new MainCategoryInfo("粮食作物", R.drawable.ic_xiaomai, 104));
            add(new MainCategoryInfo("果树栽培", R.drawable.ic_pingguoshu, 105));
        }
    };

    public static TechFragment newInstance() {
        return new TechFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tech, container, false);
        view.findViewById(R.id.tech_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), SearchActivity.class));
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.list_recycle);
        // Two columns put the six categories in three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        MainCategoryAdapter adapter = new MainCategoryAdapter();
        adapter.setCategories(mainCategories);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
