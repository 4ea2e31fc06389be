/*
 * Runs a ViewPager of tab pages tied to a bottom RadioGroup, plus a banner ad. onCreate binds the
 * views, builds the pager with its two-way tab sync, then starts the banner. onDestroy tears the
 * banner down and resets a DetailFragment counter. Tab index and page index are treated as the
 * same number.
 */
package agriculture.technology.free.activity;

import agriculture.technology.free.adapter.MainPagerAdapter;
import agriculture.technology.free.fragment.DetailFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.nong.ye.ji.shu.agriculture.technology.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class MainActivity extends FragmentActivity {
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private MainPagerAdapter pagerAdapter;
    private UnifiedBannerView bannerView;
    private ViewGroup bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bindViews must run first, because setupPager and setupBannerAd use the fields it fills.
        bindViews();
        setupPager();
        setupBannerAd();
    }

    private void setupBannerAd() {
        // Only a received ad is logged; failures, exposure, clicks and closing are ignored.
        bannerView = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {

            }

            @Override
            public void onADReceive() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }
        });

        bannerContainer.addView(bannerView);
        bannerView.loadAD();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    private void bindViews() {
        viewPager = findViewById(R.id.dock_viewpager);
        tabGroup = findViewById(R.id.bottom_container);
        bannerContainer = findViewById(R.id.adContainer);
    }

    private void setupPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on either side of the current page alive instead of the default
        // one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Swiping to a page checks the matching tab, which fires the checked listener below;
            // that listener recolours the tabs and sets the pager to the same position. Each
            // RadioGroup child must be a RadioButton at its page's index.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) tabGroup.getChildAt(position)).setChecked(true);// 选中
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a view id, so it is turned into a child index; for example,
                // checking the third button gives 2.
                int position = tabGroup.indexOfChild(tabGroup.findViewById(checkedId));
                // Only the checked tab gets colorPrimary; every other child gets a translucent
                // black.
                for (int i = 0; i < group.getChildCount(); i++) {
                    ((RadioButton) group.getChildAt(i)).setTextColor(position == i ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#99000000"));
                }
                viewPager.setCurrentItem(position);// 滑动ViewPager
            }
        });
        // Starts on the second page; moving off page 0 fires onPageSelected, which checks tab 1
        // and colours the tabs.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static counter that DetailFragment keeps, so a new MainActivity starts it
        // from zero.
        DetailFragment.createCount = 0;
        // The banner is detached from its container before being destroyed, and the field is
        // nulled so it is not reused.
        bannerContainer.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
