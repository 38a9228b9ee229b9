/*
 * Wraps table1 of FavDbHelper's database. open must run before any insert, delete or query, since
 * it builds a new helper and fetches the writable database, and close releases that database
 * through the helper.
 */
package com.solnerel.coupon.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FavDao {
	private Context context = null;
	private SQLiteDatabase database = null;
	private FavDbHelper helper = null;
	public FavDao(Context context) {
		this.context = context;
	}
	public long insert(String num,String data,String name,String info,String price) {
		ContentValues cv = new ContentValues();
		cv.put("num", num);
		cv.put("data", data);
		cv.put("name", name);
		cv.put("info", info);
		cv.put("price", price);
		return database.insert("table1", "_id", cv);

	}
	public void open() { 
		helper = new FavDbHelper(this.context); 
		database = helper.getWritableDatabase();	

	}
	public boolean deleteById(long id) {

		// The id is a long, so concatenating it into the clause produces only digits.
		return (database.delete("table1", "_id=" + id, null) > 0);
	}	
	public boolean deleteByData(String data) {
		return (database.delete("table1","data= ?", new String[] { String.valueOf(data) }) > 0);
	}
	/**
	 * The cursor comes back already moved to its first row when one exists; callers here read only
	 * getCount.
	 */
	public Cursor queryByData(String data) {
		Cursor c = database.query("table1", new String[] { "_id","num" ,"data", "name", "info","price" }, 
								   "data= ?", new String[] { String.valueOf(data) }, null, null, null,null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}
	public void close(){
		 helper.close();
				 }
	public Cursor queryAll() {  

		Cursor result = database.query("table1",
				new String[] { "_id", "num","data", "name", "info", "price" }, 
				 null, null, null, null, null);		
	    return result;
	}
	
}
