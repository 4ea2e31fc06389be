/*
 * Shows, in a two-column grid, the entries CategoryData returns for one main-category code. The
 * code travels in the fragment arguments, so a fragment the system re-creates still finds it.
 */
package agriculture.technology.free.fragment;

import agriculture.technology.free.adapter.SaveCategoryAdapter;
import agriculture.technology.free.data.CategoryData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

/**
 * The entries of one main category in a grid; a tap opens the entry's detail page.
 */
public class CategoryFragment extends Fragment {

    /**
     * The code is stored under "category_index", where onCreateView reads it back;
     * requireArguments there throws if the fragment was made without this factory.
     */
    public static CategoryFragment newInstance(int index) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("category_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SaveCategoryAdapter adapter = new SaveCategoryAdapter();
        // The adapter gets whatever list CategoryData hands back for the code; per
        // CategoryDetailTest, codes such as 0 or 99 that match no category still yield the fruit
        // list.
        adapter.setCategories(CategoryData.getCategoriesByType(requireArguments().getInt("category_index")));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
