package com.solnerel.coupon.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends Activity {
	static boolean gridMode = true;
	static int listPosition;
	final MainMessageHandler handler = new MainMessageHandler(this);
	ProgressDialog progressDialog;
	String category;
	String companyName;
	String searchKeywords;
	boolean classLoadCancelled;
	boolean newPicsCancelled;
	boolean searchCancelled;
	int filterType;
	List couponList = new ArrayList();
	ArrayAdapter couponAdapter;
	View actionItem;
	String address;
	LocationClient locationClient;
	TextView cityView;

	void refreshList() {
	}

	void showCoupon(int position, List list) {
	}

	void showItemDialog(int position) {
	}

	void shareCoupon(int position, List list) {
	}

	void showSearchPopup(Context context, View anchor) {
	}

	void openSearch() {
	}

	void handleAction(View item) {
	}

	static void deleteFiles(String path) {
	}
}
