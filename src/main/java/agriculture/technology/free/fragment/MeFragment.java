/*
 * Builds the settings tab and routes its four rows through one click listener, which picks the
 * target screen by view id.
 */
package agriculture.technology.free.fragment;

import agriculture.technology.free.activity.AboutActivity;
import agriculture.technology.free.activity.ShowFavoriteActivity;
import agriculture.technology.free.activity.XieyiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nong.ye.ji.shu.agriculture.technology.R;

/**
 * Settings tab: favourites, the two text pages and about.
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // The fragment itself is the listener for all four rows; onClick tells them apart by id.
        view.findViewById(R.id.me_favorite).setOnClickListener(this);
        view.findViewById(R.id.me_xieyi).setOnClickListener(this);
        view.findViewById(R.id.me_yinsi).setOnClickListener(this);
        view.findViewById(R.id.me_about).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An id that matches none of the four rows does nothing.
        if (id == R.id.me_favorite) {
            startActivity(new Intent(v.getContext(), ShowFavoriteActivity.class));
        } else if (id == R.id.me_xieyi) {
            // Both of these rows open XieyiActivity and differ only in the int passed: 0 here and
            // 1 for the next row, which MainScreenTest reads back as the "type" extra.
            XieyiActivity.start(v.getContext(), 0);
        } else if (id == R.id.me_yinsi) {
            XieyiActivity.start(v.getContext(), 1);
        } else if (id == R.id.me_about) {
            startActivity(new Intent(v.getContext(), AboutActivity.class));
        }
    }
}
