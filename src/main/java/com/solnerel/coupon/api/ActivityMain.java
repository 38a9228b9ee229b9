/*
 * Main shop screen. One PicListAdapter over couponList is bound to either a grid or a list, chosen
 * by the static gridMode. Every button, long press, menu item and popup hands this activity to its
 * own listener class. Each load (a shop's coupons, or the latest coupons) clears its own cancelled
 * flag, shows a cancellable progress dialog with a dismiss listener, and starts a new thread.
 * Location lookup starts at creation, and in mode 1 a cover ad task is posted two seconds later.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends Activity {
	/**
	 * Static, so the chosen display mode outlives this activity instance and is reused the next
	 * time the screen is created; it starts as grid.
	 */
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
	/**
	 * The same list object is given to couponAdapter and indexed by showItemDialog, so both work
	 * on one set of ShopInfo entries.
	 */
	List couponList = new ArrayList();
	PicListAdapter couponAdapter;
	View actionItem;
	String address;
	LocationClient locationClient;
	TextView cityView;
	private GridView gridView;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		CouponApplication.getInstance().addActivity(this);
		// 商家列表：宫格或列表
		gridView = (GridView) findViewById(R.id.grid);
		listView = (ListView) findViewById(R.id.list);
		gridView.setOnItemClickListener(new MainGridItemClickListener(this));
		gridView.setOnItemLongClickListener(new ItemLongClickListener(this));
		listView.setOnItemClickListener(new MainItemClickListener(this));
		listView.setOnItemLongClickListener(new ListItemLongClickListener(this));
		couponAdapter = new PicListAdapter(this, couponList);
		// Must come after couponAdapter is created, since refreshList binds that adapter to
		// whichever view is visible.
		refreshList();
		ImageView modeView = (ImageView) findViewById(R.id.btn_mode);
		modeView.setImageResource(gridMode ? R.drawable.btn_grid : R.drawable.btn_list);
		modeView.setOnClickListener(new ViewModeToggleListener(this, modeView));
		// 分类筛选，先显示第一类
		RadioGroup typeGroup = (RadioGroup) findViewById(R.id.type_group);
		typeGroup.setOnCheckedChangeListener(new CouponTypeFilterListener(this,
				(RadioButton) findViewById(R.id.type_one), (RadioButton) findViewById(R.id.type_two)));
		// Checking type_one here fires the change listener set just above, so the first category's
		// filter runs at start; setting the listener after this call would skip it.
		typeGroup.check(R.id.type_one);
		// 按钮
		findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
		findViewById(R.id.btn_find).setOnClickListener(new MainActionClickListener(this));
		actionItem = findViewById(R.id.btn_latest);
		actionItem.setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.btn_fav).setOnClickListener(new OpenFavListClickListener(this));
		findViewById(R.id.btn_share).setOnClickListener(new MainLoadAllClickListener(this));
		findViewById(R.id.btn_setting).setOnClickListener(new SettingOpenListener(this));
		// 定位所在城市
		cityView = (TextView) findViewById(R.id.city);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		// Location results go to the registered BaiduLocationListener, which was given this
		// activity.
		locationClient.start();
		// 插屏广告
		if (SoftwareInfo.mode == 1) {
			// Posted on handler, so the ad task runs 2000 ms later rather than during onCreate.
			handler.postDelayed(new CoverAdShowTask(this), 2000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the Menu key so the default options menu is not opened; every
		// other key goes to Activity's handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 菜单：清除缓存、退出
	void showMenu() {
		View menuView = getLayoutInflater().inflate(R.layout.popup_main_menu, null, false);
		// The last argument makes the popup focusable, so key presses reach menuView, where
		// BackKeyListener is attached together with this popup.
		PopupWindow popup = new PopupWindow(menuView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		menuView.setFocusableInTouchMode(true);
		menuView.setOnKeyListener(new BackKeyListener(this, popup));
		// Both items share one listener class, which tells them apart by view id.
		menuView.findViewById(R.id.menu_clear).setOnClickListener(new MainMenuClickListener(this, popup));
		menuView.findViewById(R.id.menu_exit).setOnClickListener(new MainMenuClickListener(this, popup));
		popup.setAnimationStyle(R.style.PopupAnimation);
		// gridView only supplies a window; with Gravity.BOTTOM and zero offsets the menu sits at
		// the bottom of the screen.
		popup.showAtLocation(gridView, Gravity.BOTTOM, 0, 0);
	}

	// 按显示模式重新绑定，使列表项按宫格或列表布局生成
	void refreshList() {
		// Hides the other view first so exactly one is visible; the same adapter instance is bound
		// to whichever one is shown.
		if (gridMode) {
			listView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			gridView.setAdapter(couponAdapter);
		} else {
			gridView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setAdapter(couponAdapter);
		}
	}

	// 加载商家的优惠券
	void showCoupon(int position, List list) {
		// position indexes the list passed in, which need not be couponList, so callers can pass
		// whatever list the tapped view shows.
		ShopInfo shop = (ShopInfo) list.get(position);
		// The shop's getAddress value becomes category, which is what PicListLoader is started
		// with below.
		category = shop.getAddress();
		companyName = shop.getName();
		// Indeterminate and cancellable: back can dismiss the dialog mid-load, which triggers
		// MainDismissListener.
		progressDialog = ProgressDialog.show(this, "", "正在加载优惠券…", true, true);
		progressDialog.setOnDismissListener(new MainDismissListener(this));
		// Reset before the thread starts so a cancel left over from an earlier load does not
		// affect this one.
		classLoadCancelled = false;
		// Loading runs off the UI thread; each call starts another thread.
		new Thread(new PicListLoader(this, category)).start();
	}

	/**
	 * Titles the dialog with the shop name at position in couponList; the chosen item index goes
	 * to ItemActionDialogListener along with the same position.
	 */
	void showItemDialog(int position) {
		new AlertDialog.Builder(this).
		setTitle(((ShopInfo) couponList.get(position)).getName()).
		setItems(new String[] { "查看优惠券", "分享" }, new ItemActionDialogListener(this, position)).
		create().show();
	}

	// 分享商家，position 为 -1 时分享本软件
	void shareCoupon(int position, List list) {
		String text;
		// Example: shareCoupon(-1, anything) ignores the list and shares the app recommendation,
		// while shareCoupon(2, shops) puts the name of shops.get(2) inside the quoted message.
		if (position == -1) {
			text = "推荐一款手机软件「聚优惠」：多家餐饮店的优惠券随时查看，到店出示即可使用！";
		} else {
			text = "「" + ((ShopInfo) list.get(position)).getName() + "」正在推出优惠券，用「聚优惠」就能查看！";
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser asks each time which app that accepts plain text should receive the message.
		startActivity(Intent.createChooser(intent, "分享到"));
	}

	void showSearchPopup(Context context, View anchor) {
		View popupView = LayoutInflater.from(context).inflate(R.layout.popup_search, null, false);
		PopupWindow popup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupView.findViewById(R.id.search_go).setOnClickListener(new SearchGoClickListener(this, popupView));
		// A focusable PopupWindow closes on an outside touch or the back key only when it has a
		// background, so an empty BitmapDrawable is set.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setAnimationStyle(R.style.PopupAnimation);
		// Drops down below anchor; openSearch passes the search button.
		popup.showAsDropDown(anchor);
	}

	void openSearch() {
		showSearchPopup(this, findViewById(R.id.btn_search));
	}

	// 最新优惠券
	void handleAction(View item) {
		// Same pattern as showCoupon, but with its own flag and dismiss listener, so the two loads
		// are cancelled separately.
		progressDialog = ProgressDialog.show(this, "", "正在加载最新优惠券…", true, true);
		progressDialog.setOnDismissListener(new NewPicsDismissListener(this));
		newPicsCancelled = false;
		new Thread(new NewPicsLoader(this)).start();
	}

	// 删除文件夹下的所有文件
	static void deleteFiles(String path) {
		// listFiles returns null when path is not a directory or cannot be read, so a missing
		// folder is simply skipped.
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			// Subfolders are emptied first because File.delete fails on a non-empty directory. For
			// a/b/c.png, c.png goes, then b; the folder passed in is kept.
			if (files[i].isDirectory()) {
				deleteFiles(files[i].getAbsolutePath());
			}
			// The result of delete is not checked, so a file that cannot be removed is passed over
			// silently.
			files[i].delete();
		}
	}
}
