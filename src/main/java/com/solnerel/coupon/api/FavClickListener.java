/*
 * Handles taps on a coupon row's favourite button. It repeats the lookup CouponListAdapter makes
 * at bind time, inserts a row when none exists or deletes the rows matching the code when one
 * does, and then restyles the button to match.
 */
package com.solnerel.coupon.api;

import android.database.Cursor;
import android.view.View;

class FavClickListener implements View.OnClickListener {
	final CouponListAdapter adapter;
	private final CouponInfo item;
	private final ViewHolder holder;
	FavClickListener(CouponListAdapter adapter,CouponInfo item,ViewHolder holder) {
		this.adapter=adapter;
		this.item = item;
		this.holder = holder;
	}
	
	// Toggles the favourite state of the coupon
	public void onClick(View v) {
		String code=item.getCode();
		SoftwareInfo.favDao.open();  
		Cursor cu=SoftwareInfo.favDao.queryByData(code);	
		if(cu.getCount()==0){
			// insert takes num, data, name, info and price in that order, so the shop name is
			// stored in num and the code in data, the column that queries and deletes match.
			SoftwareInfo.favDao.insert(item.getShopName(),code,
					                   item.getStartDate(),item.getEndDate(),item.getCouponName()
					);
			holder.favButton.setBackgroundResource(R.drawable.btn_red_normal);
			holder.favButton.setText("已收藏");
		}else{
			SoftwareInfo.favDao.deleteByData(code);
			holder.favButton.setBackgroundResource(R.drawable.btn_white_normal);
			holder.favButton.setText("收藏");
		}
		cu.close();
		SoftwareInfo.favDao.close();
	}
	
}
