/*
 * Feeds a ViewPager from the card views the gallery built in refresh, and as the page-change
 * listener redraws the gallery's indicator row for the page just selected. Page count and pages
 * come straight from gallery.views, so position n is always the card of the nth item.
 */
package com.lorvilix.coverscreen;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages through the gallery's cards and moves its indicator to the page shown.
 */
final class CoverPagerAdapter extends PagerAdapter implements
		ViewPager.OnPageChangeListener {
	final CoverGallery gallery;

	CoverPagerAdapter(CoverGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final int getCount() {
		return gallery.views.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		// The view itself is the key returned for the page, which is why isViewFromObject can
		// compare by identity and destroyItem can remove the key directly.
		View view = (View) gallery.views.get(position);
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public final void onPageSelected(int position) {
		gallery.highlightItem(position);
	}

	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	public final void onPageScrollStateChanged(int state) {
	}
}
