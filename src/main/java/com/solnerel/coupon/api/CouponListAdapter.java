/*
 * Binds coupon records to list rows, reusing each row's ViewHolder, and shows three text fields, a
 * thumbnail and a favourite button whose state comes from the favourites database. When external
 * storage is mounted, a thumbnail is read from a file under smallImageDir named by the coupon
 * code. Otherwise a placeholder is shown and ListImageLoader downloads the image, and
 * SmallImageCallback then writes it back to that directory.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class CouponListAdapter extends ArrayAdapter {
	/**
	 * Shared with SmallImageCallback, which saves downloaded thumbnails here under the last URL
	 * segment, the coupon code, so that the file lookup in getView finds them on later binds.
	 */
	final String smallImageDir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/youhuiquan/.small";

	private ListImageLoader imageLoader = new ListImageLoader();
	public CouponListAdapter(Activity context, List objects) {
		super(context, 0, objects);
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 ViewHolder holder;
		if (convertView == null) {
			convertView = ((Activity) getContext()).getLayoutInflater().inflate(
					R.layout.listitem, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.picname);
			holder.infoView = (TextView) convertView.findViewById(R.id.info);
			holder.imageView = (ImageView) convertView.findViewById(R.id.img);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.favButton=  (Button) convertView.findViewById(R.id.ImageButton_fav);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CouponInfo item = (CouponInfo) getItem(position);
		holder.titleView.setText(item.getStartDate());
		holder.infoView.setText(item.getEndDate());
		holder.priceView.setText(item.getCouponName());
		// The stored position lets the asynchronous image callback skip a row that has since been
		// recycled for another item.
		holder.position = position;   


		// Use the cached thumbnail on external storage if present, otherwise download it
		Bitmap bm=null;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			 String file=smallImageDir+"/"+item.getCode();
			 File imageFile=new File(smallImageDir+"/"+item.getCode());			 
			 if (imageFile.exists()){
				  bm= BitmapFactory.decodeFile(file);
			 }				 
		}
		if (bm != null) {
			holder.imageView.setImageBitmap(bm);
		} else {
			holder.imageView.setImageResource(R.drawable.bg_image_s);	
			 imageLoader.loadImage("http://pics.example/pic/small/"+item.getCode(),position, new SmallImageCallback(this, holder));

		}		
		// The DAO is opened and closed around each bind. The query matches the coupon code against
		// the data column, so an empty cursor means the coupon is not a favourite.
		SoftwareInfo.favDao.open();
		Cursor cu=SoftwareInfo.favDao.queryByData(item.getCode());		
		if(cu.getCount()==0){
			holder.favButton.setBackgroundResource(R.drawable.btn_white_normal);
			holder.favButton.setText("收藏");
		}else{
			holder.favButton.setBackgroundResource(R.drawable.btn_red_normal);
			holder.favButton.setText("已收藏");
		}
		cu.close();
		SoftwareInfo.favDao.close();
		holder.favButton.setOnClickListener(new FavClickListener(this, item, holder));
		return convertView;
	}
	}
