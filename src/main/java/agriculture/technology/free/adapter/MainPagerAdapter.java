/*
 * Supplies the three pages of the main screen, each a new fragment, with titles read from string
 * resources. The titles list sets the page count and order, and getItem must match it: 0 tech, 1
 * message, 2 me.
 */
package agriculture.technology.free.adapter;

import agriculture.technology.free.MyApp;
import agriculture.technology.free.fragment.MeFragment;
import agriculture.technology.free.fragment.MessageFragment;
import agriculture.technology.free.fragment.TechFragment;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read once when the class loads, so MyApp.appContext must be set before then.
     */
    public static final String TITLE_TECHNOLOGY = MyApp.appContext.getString(R.string.nongyejishu);
    public static final String TITLE_INFO = MyApp.appContext.getString(R.string.nongyexinxi);
    public static final String TITLE_SET = MyApp.appContext.getString(R.string.set);
    private List<String> titles = new ArrayList<String>() {{
        add(0, TITLE_TECHNOLOGY);
        add(1, TITLE_INFO);
        add(2, TITLE_SET);
    }};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone on notifyDataSetChanged, so the pager rebuilds each page
        // through getItem.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved page state to restore.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 2:
                return MeFragment.newInstance();
            case 1:
                return MessageFragment.newInstance();
            case 0:
                return TechFragment.newInstance();
            default:
                break;
        }
        // Any position outside 0 to 2 falls back to the tech page.
        return TechFragment.newInstance();
    }
}
