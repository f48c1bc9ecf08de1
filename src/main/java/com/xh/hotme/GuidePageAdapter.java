/*
 * Shows a fixed list of prebuilt views in a ViewPager, adding each view to the container when its
 * page is created and removing it when the page is released, with the view itself serving as the
 * page key.
 */
package com.xh.hotme;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    public List<View> pages;

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages !=null ? pages.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

}
