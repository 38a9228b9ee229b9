/*
 * Supplies pages to a ViewPager by reusing a fixed list of views. Position p maps to views[p %
 * views.size()], so many pages share few views, while getCount reports the activity's pageCount.
 * instantiatedPositions tracks which view slots are attached, so instantiating a slot that is
 * already in the pager detaches it first. That slot is stored in removedPosition, and a later
 * destroy of the same slot is skipped.
 */
package com.solnerel.coupon.api;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	final ActivityCouponDis activity;
	  private int removedPosition = -1;
	  private ArrayList instantiatedPositions = new ArrayList();
	public List views;

	public ImagePagerAdapter(ActivityCouponDis activity, List views) {
		this.activity = activity;
		this.views = views;

	}

	/**
	 * A destroy for the slot held in removedPosition is ignored, so the view that instantiateItem
	 * just re-attached for a newer position is not pulled out of the pager.
	 */
	public void destroyItem(View container, int position, Object object) {
		if (removedPosition != (position % views.size())) {
			((ViewPager) container).removeView((View) views
					.get(position % views.size()));
			instantiatedPositions.remove(Integer.valueOf(position % views.size()));
		}
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return activity.pageCount;
	}

	public Object instantiateItem(View container, int position) {
		// With 3 views, positions 1 and 4 both map to slot 1; if slot 1 is still attached for page
		// 1 when page 4 is built, it is removed and re-added here.
		if (instantiatedPositions.contains(Integer.valueOf(position
				% views.size()))) {
			((ViewPager) container).removeView((View) views.get(position
					% views.size()));
			removedPosition = position % views.size();
		} else {
			instantiatedPositions.add(Integer.valueOf(position % views.size()));
		}
		((ViewPager) container)
				.addView((View) views.get(position % views.size()), 0);
		return views.get(position % views.size());
	}

	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}
