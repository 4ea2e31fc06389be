/*
 * Builds one detail page: the asset key from the arguments gets ".json" appended, the asset text
 * is parsed by Gson into sections, and the sections go to DetailAdapter in a vertical list.
 * Alongside this, each instance owns an interstitial ad that it loads on create, shows on every
 * resume and releases on destroy, and each creation bumps a static page counter.
 */
package agriculture.technology.free.fragment;

import agriculture.technology.free.adapter.DetailAdapter;
import agriculture.technology.free.ads.InterstitialAd;
import agriculture.technology.free.bean.DetailInfo;
import agriculture.technology.free.data.AssetTextReader;
import agriculture.technology.free.data.GsonHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

/**
 * One detail page, read from assets/<jsonFileName>.json. A missing asset leaves the page empty.
 * Each page runs the interstitial ad.
 */
public class DetailFragment extends Fragment {

    /**
     * DetailFragments created since the last MainActivity was destroyed.
     */
    public static int createCount = 0;

    private InterstitialAd interstitialAd = new InterstitialAd();

    public static DetailFragment newInstance(String jsonFileName) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("json_file_name", jsonFileName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted once per creation, so opening two pages gives 2, as CategoryDetailTest expects.
        createCount++;
        interstitialAd.loadAd(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DetailAdapter adapter = new DetailAdapter();
        // For key "fl" the asset asked for is "fl.json".
        String text = AssetTextReader.readAssetText(requireContext(),
                requireArguments().getString("json_file_name") + ".json");
        if (text != null) {
            // The anonymous TypeToken subclass keeps the element type DetailInfo, which Gson needs
            // in order to build DetailInfo objects instead of generic maps.
            ArrayList<DetailInfo> details = GsonHolder.getGson().fromJson(text,
                    new TypeToken<ArrayList<DetailInfo>>() {}.getType());
            adapter.setDetails(details);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the page calls showAd again.
        interstitialAd.showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interstitialAd.release();
    }
}
