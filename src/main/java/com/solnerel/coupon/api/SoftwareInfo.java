/*
 * Shows a full-screen modal popup that describes the app. The popup is built from the popup_info
 * layout, with a fixed title and body text. Its cancel image changes look while pressed and closes
 * the popup when clicked.
 */
package com.solnerel.coupon.api;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class SoftwareInfo {
	static FavDao favDao;
	static List cache = null;
	static List entries;
	public static boolean flag = false;
    public static int mode=1; 
    
	/**
	 * A new popup is built on each call. parent only supplies the window to show in, and
	 * Gravity.CENTER with offsets 0, 0 centres the popup there.
	 */
	static void showSoftwareInfo(Context context, View parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_info, null,
				false);
		// The final true makes the popup focusable, so it receives key input while shown.
		final PopupWindow popup = new PopupWindow(popupView,
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT, true);
		TextView info = (TextView) popupView.findViewById(R.id.textinfo);
		TextView titles = (TextView) popupView.findViewById(R.id.titles);
		titles.setText("软件信息");		
		info.setText("【软件名称】：聚优惠\n" + "【出品单位】：示例开发组\n" + "【软件功能】：\n"
				+ " 1.支持麦当劳、德克士等多家知名快餐店优惠券！\n" + " 2.支持地图查找附近的快餐店！\n"
				+ " 3.支持将优惠券图片保存到本地SD卡!\n"
				+ " 4.支持将优惠券发送到彩信、微博、邮件、蓝牙等，与朋友分享！\n"
				+ " 5.「麦当劳、必胜客」无需打印，支持全国手机版优惠券使用！\n"
				+ " 6.收录麦当劳、永和大王、DQ、必胜客、呷哺呷哺、真功夫、汉堡王、吉野家、比格、棒!约翰、豆捞坊、Mr. Pizza等多款人气品牌优惠，需发至邮箱打印使用，支持全国兑换。\n"
				+ " 7.服务器带宽大，优惠券图片体积小，2G网络下也可以快速下载；\n"
				+ " 8.支持在线软件升级，随时更新新功能，敬请期待！");
		ImageView btnCancel = (ImageView) popupView.findViewById(R.id.BtnCancel);
		// 设置按钮的点击事件		
		btnCancel.setOnTouchListener(new PressImageListener(btnCancel));
		btnCancel.setOnClickListener(new InfoPopupDismissListener(popup)); 
		// 设置动画效果
		popup.setAnimationStyle(R.style.PopupAnimation);
		// A PopupWindow given a background drawable, even an empty BitmapDrawable, can be closed
		// by the back key or a touch outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 显示窗口
		popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
		
	}

}
