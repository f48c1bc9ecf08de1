/*
 * Hosts a two-tab screen that pages between a download list and an upload list of transfer tasks.
 * initData builds both fragments and the tab entries from tabTitles. initView wires the title bar,
 * the ViewPager and the tab strip so that each follows the other: selecting a page sets the
 * current tab, and selecting a tab sets the current page. The pager adapter serves fragments from
 * the shared fragments list by index, so that list must hold one entry per title, in the same
 * order as tabTitles.
 */
package com.xh.hotme.storage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.databinding.ActivityTransferListBinding;
import com.xh.hotme.utils.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class TransferListActivity extends BaseActivity<ActivityTransferListBinding> {

    /**
     * Filled in initData; index i is the fragment for tabTitles[i], and getItem hands out these
     * same instances rather than creating new ones.
     */
    public final List<BaseFragment<?>> fragments = new ArrayList<>();
    public final String[] tabTitles = {"下载", "上传"};
    /**
     * Page shown at start; 0 is the download tab.
     */
    public final int defaultTab = 0;

    @Override
    public void initData() {
        fragments.add(new DownloadListFragment());
        fragments.add(new UploadListFragment());
        ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            // Each tab entry carries its title, with both icon ids set to 0.
            tabEntries.add(new TabEntry(tabTitle, 0, 0));
        }
        viewBinding.tabs.setTabData(tabEntries);
        // Moves without animation, and only when the pager is on another page.
        if (viewBinding.viewPager.getCurrentItem() != defaultTab) {
            viewBinding.viewPager.setCurrentItem(defaultTab, false);
        }
    }

    @Override
    public void initView() {
        viewBinding.title.tvTitle.setText("传输列表");
        // ClickGuard's listener wraps the back button; onClicked closes the activity.
        viewBinding.title.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // A limit of 3 exceeds the two pages, so both fragments stay attached while the user
        // swipes between them.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes pages.
                viewBinding.tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab selections below move the pager, closing the two-way link with the page listener
        // above.
        viewBinding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewBinding.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * FragmentPagerAdapter keeps fragments it has created in the FragmentManager and calls getItem
     * only when a position has none yet, so returning the pre-built instances from the fragments
     * list fits that flow.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows tabTitles, so fragments needs at least as many entries, or getItem
            // throws IndexOutOfBoundsException.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Holder that gives the tab library a title and a selected and an unselected icon resource id.
     */
    public class TabEntry implements CustomTabEntity {

        public final String title;
        public final int selectedIcon;
        public final int unselectedIcon;

        public TabEntry(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
