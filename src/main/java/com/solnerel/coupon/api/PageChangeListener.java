/*
 * Reacts to each page selection by showing the page and recording it as current. It also resets
 * neighbouring image views to the placeholder and hides the next or previous button at the ends.
 * Pages share three views, chosen by position % 3.
 */
package com.solnerel.coupon.api;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

public class PageChangeListener implements OnPageChangeListener {
	final ActivityCouponDis activity;
	public PageChangeListener(ActivityCouponDis activity){
		this.activity = activity;
		
	}
		public void onPageScrollStateChanged(int state) {
		}
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			

		}
		public void onPageSelected(int position) {
		    
			activity.showPage(position);
			activity.currentPage = position;
				if (position < activity.pageCount - 1) {
					// The page after uses view (position+1)%3. It is set to the placeholder when
					// it falls in another group of three (moving from 2 to 3 gives 1 against 0) or
					// when its image is not loaded yet.
					if (((position + 1) / 3 != position/3)||(activity.pageLoaded[position + 1]==false))
						((ImageView)activity.pageViews[(position + 1) % 3].findViewById(R.id.ImageView10001)).setImageResource(R.drawable.bg_image);
				}
				if (position > 0) {
					if (((position - 1) / 3 != position/3)||(activity.pageLoaded[position - 1] ==false)) 
						((ImageView)activity.pageViews[(position - 1) % 3].findViewById(R.id.ImageView10001)).setImageResource(R.drawable.bg_image);
				}
				if (position == activity.pageCount - 1)
					activity.nextButton.setVisibility(View.GONE);
				else
					activity.nextButton.setVisibility(View.VISIBLE);
				if (position == 0)
					activity.prevButton.setVisibility(View.GONE);
				else
					activity.prevButton.setVisibility(View.VISIBLE);
				// For middle pages only, the previous page's scroll view is scrolled back to the
				// top; the first and last pages skip this.
				if ((position<activity.pageCount - 1)&&(position >0))
				((ScrollView)activity.pageViews[(position -1)%3].findViewById(R.id.SCROLL)).scrollTo(0, 0);
		}		
}
