/*
 * Rebuilds the main activity's couponList from the shared SoftwareInfo.cache when a radio button
 * is checked. The first button keeps shops whose phone field is "1", the second those with "2",
 * and both require a count above zero. filterType holds 2 or 3 for the active filter, so checking
 * the same filter again does nothing.
 */
package com.solnerel.coupon.api;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class CouponTypeFilterListener implements RadioGroup.OnCheckedChangeListener {
	final ActivityMain activity;

	private final RadioButton typeOneButton;
	private final RadioButton typeTwoButton;
	
	CouponTypeFilterListener(ActivityMain main, RadioButton typeOneButton, RadioButton typeTwoButton) {
		this.activity = main;
		this.typeOneButton = typeOneButton;
		this.typeTwoButton = typeTwoButton;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == typeOneButton.getId()){
			if(activity.filterType == 2){
				;
			} else {
				activity.filterType = 2;
				// Clearing first leaves only the new filter's matches in the list that the adapter
				// shows.
				activity.couponList.clear();
				for(int i=0;i<SoftwareInfo.cache.size();i++)
				{
					// Every cache entry is cast to ShopInfo, so the cache must hold only ShopInfo
					// objects.
					ShopInfo shop = (ShopInfo) SoftwareInfo.cache.get(i);
					if("1".equals(shop.getPhone()) && shop.getCount()>0)
					{
						activity.couponList.add(shop);
					}
				}
				activity.couponAdapter.notifyDataSetChanged();
			}
		} else if(checkedId == typeTwoButton.getId()){
			if(activity.filterType == 3){
				;
			} else {
				activity.filterType = 3;
				activity.couponList.clear();
				for(int i=0;i<SoftwareInfo.cache.size();i++)
				{
					ShopInfo shop = (ShopInfo) SoftwareInfo.cache.get(i);
					if("2".equals(shop.getPhone()) && shop.getCount()>0)
					{
						activity.couponList.add(shop);
					}
				}
				activity.couponAdapter.notifyDataSetChanged();
			}
		}
	}
}
