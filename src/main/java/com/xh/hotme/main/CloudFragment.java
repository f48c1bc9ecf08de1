/*
 * Shows three video-source pages (phone, cloud, camera) in a ViewPager linked to a tab strip, plus
 * a button that opens the transfer list. initView loads the tab titles from a string-array
 * resource, builds the page fragments, and wires the pager and the tabs to each other. selectedTab
 * is updated by both onTabSelect and onPageSelected, so either control moves the other and the
 * field always holds the last shown page. An EventBus event can also ask for a different tab.
 */
package com.xh.hotme.main;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.databinding.HomeFragmentIcloudBinding;
import com.xh.hotme.storage.CameraVideoFragment;
import com.xh.hotme.storage.CloudVideoFragment;
import com.xh.hotme.storage.PhoneVideoFragment;
import com.xh.hotme.storage.TransferListActivity;
import com.xh.hotme.utils.ClickGuard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 云视界前台页
 */
@Dismissible
public class CloudFragment extends BaseFragment<HomeFragmentIcloudBinding> implements View.OnClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener {

    @Keep
    public static CloudFragment newInstance() {
        return new CloudFragment();
    }

    /**
     * Order matters: index 0 is phone, 1 is cloud, 2 is camera, which isCameraTabSelected and
     * tab-change events rely on.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public int selectedTab = 0;
    public String[] tabTitles = new String[3];

    /**
     * True only when the third page, the CameraVideoFragment added in initView, is showing.
     */
    public boolean isCameraTabSelected(){
        return selectedTab == 2;
    }

    @Override
    public void initView() {
        // The array length becomes the adapter's page count, so it must not exceed the three
        // fragments added below or getItem would index past the list.
        tabTitles = getResources().getStringArray(R.array.storage_type);
        _viewBinding.ivTransmission.setOnClickListener(new ClickGuard.GuardedOnClickListener() {

            @Override
            public boolean onClicked() {
                Intent intent = new Intent(getActivity(), TransferListActivity.class);
                startActivity(intent);
                return true;
            }
        });

        fragments.add(new PhoneVideoFragment());
        fragments.add(new CloudVideoFragment());
        fragments.add(CameraVideoFragment.newInstance());
        // A limit of 3 covers every page on either side of any position, so all three pages stay
        // created and keep their views while switching.
        _viewBinding.viewPager.setOffscreenPageLimit(3);
        _viewBinding.viewPager.addOnPageChangeListener(this);
        // The child manager is used because the pages are nested inside this fragment.
        _viewBinding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // selectedTab can be nonzero when the view is rebuilt on the same instance; the jump is
        // made without animation so the old page shows at once.
        if(_viewBinding.viewPager.getCurrentItem()!=selectedTab){
            _viewBinding.viewPager.setCurrentItem(selectedTab, false);
        }
        _viewBinding.tabs.setOnTabSelectListener(this);

        ArrayList<CustomTabEntity> titles = new ArrayList<>();
        for(String tabTitle: tabTitles){
            titles.add(new TabEntity(tabTitle, 0, 0));
        }
        // Binding the pager makes the strip take its labels from the adapter's getPageTitle, that
        // is from tabTitles.
        _viewBinding.tabs.setViewPager(_viewBinding.viewPager);
        _viewBinding.tabs.setCurrentTab(selectedTab);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTabSelect(int position) {
        // Setting the pager item fires onPageSelected, which sets the same tab again, so the two
        // handlers converge on one value.
        selectedTab = position;
        _viewBinding.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the strip in step when the user swipes the pager instead of tapping a tab.
        _viewBinding.tabs.setCurrentTab(position);
        selectedTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Page count comes from tabTitles while pages come from fragments, so both must have the same
     * length.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Fixed title and icon resource values handed to the tab strip through CustomTabEntity.
     */
    public class TabEntity implements CustomTabEntity {
        public final String title;
        public final int selectedIcon;
        public final int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon){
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
    public void onDestroyView() {
        super.onDestroyView();
        // Checked first so a fragment that was not registered is not passed to unregister.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it touches the tab view; the index should be 0 to 2 to
     * match the pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestChangeTabEvent(RequestChangeTabEvent event){
        _viewBinding.tabs.setCurrentTab(event.tab);
    }

    @Keep
    public static class RequestChangeTabEvent{
        public final int tab;

        public RequestChangeTabEvent(int tab) {
            this.tab = tab;
        }
    }
}
