/*
 * Runs when the clear-cache dialog is confirmed. It deletes the image folder on external storage,
 * then deletes each favourites row by the value in its third column. Finally it closes the store
 * and shows a success toast.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

class MainClearCacheListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;
	
	MainClearCacheListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 删除文件
		activity.deleteFiles(Environment.getExternalStorageDirectory().getAbsolutePath()+"/youhuiquan");
		// 删除缓存
		FavDao favdb = new FavDao(activity);
		favdb.open();
		Cursor cursor = null;
		try
		{
			cursor = favdb.queryAll();
			
			if (cursor.moveToFirst()) { // 判断游标是否为空
				do{
					favdb.deleteByData(cursor.getString(2));
				}while(cursor.moveToNext());
			} 
		}
		finally
		{
			// The cursor is closed even when a delete throws, and errors from close are ignored.
			if(cursor!=null)
			{
				try
				{
					cursor.close();
				}
				catch(Exception e){}
			}
		}
		favdb.close();
		Toast.makeText(activity, "清除成功", Toast.LENGTH_SHORT).show(); 
	
	}

}
