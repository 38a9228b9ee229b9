/*
 * Pager adapter over a fixed list of prebuilt intro page views, adding a page's view to the pager
 * when it is created and removing it when it is destroyed.
 */
package com.solnerel.coupon.api;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    public IntroPagerAdapter(ActivityIntroduce actIntro,List listViews) {
        activity = actIntro;
        this.pageViews = listViews;
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so pages come back from the list as built.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
    
    final ActivityIntroduce activity;
    public List pageViews;
}
