/*
 * Creates and versions MyFav.db, whose single table, table1, has an integer primary key and five
 * text columns that FavDao reads and writes.
 */
package com.solnerel.coupon.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FavDbHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number triggers onUpgrade, which discards every stored favourite.
	 */
	private static final int version = 1;
	FavDbHelper(Context context) {
		super(context,"MyFav.db",null, version);
	}

	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE table1 (_id INTEGER PRIMARY KEY,num TEXT,data TEXT,name TEXT,info TEXT,price TEXT)";   
		db.execSQL(sql);
	}
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops table1 and then runs onCreate.
		db.execSQL("DROP TABLE IF EXISTS table1");
		onCreate(db);
	}
}
