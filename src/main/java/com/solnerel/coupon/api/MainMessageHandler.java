/*
 * Turns the main activity's background results into screens: each handled message first dismisses
 * the progress dialog, then opens the coupon list or shows a notice dialog. Successful results
 * open ActivityCouponList with a name and a mode: 0 for a supplier's coupons (what 3), 1 for the
 * latest coupons (666) and 2 for search results (1). Empty or failed results (4, 667, 2, 5) show a
 * dialog whose button listener adds no work of its own.
 */
package com.solnerel.coupon.api;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler {

    MainMessageHandler(ActivityMain actMain){
        super();
        activity = actMain;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        Intent intent;
        Bundle bundle;
        // The codes are not grouped by number: 1 and 2 belong to search, while 3 and 4 belong to a
        // supplier lookup.
        switch (msg.what) {
            case 3:
                //供应商优惠信息
                activity.progressDialog.dismiss();
                intent = new Intent();
                intent.setClass(activity, ActivityCouponList.class);
                bundle = new Bundle();
                // The supplier list also needs the category and company name set on the activity
                // before the message was sent.
                bundle.putString("fenlei", activity.category);
                bundle.putString("name", activity.companyName);
                bundle.putInt("mode", 0);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 4:
                //该公司暂无优惠券
                activity.progressDialog.dismiss();
                new AlertDialog.Builder(activity).
                    setTitle("提示:").
                    setMessage("该餐饮公司这段时间没有推出优惠券！").
                    setPositiveButton("退出",new NoCouponDialogListener(this)).
                    create().show();
                break;
            case 5:
                //网络连接错误
                activity.progressDialog.dismiss();
                new AlertDialog.Builder(activity).
                setTitle("提示:").
                setMessage("网络连接错误！！！").
                setPositiveButton("退出", new NetworkErrorDialogListener(this)).
                create().show();
                break;
            case 666: 
                //最新优惠券
                activity.progressDialog.dismiss();
                // Sets the static list position to the fixed value shown before opening the latest
                // list.
                ActivityMain.listPosition = -64000;
                intent = new Intent();
                bundle = new Bundle();
                bundle.putString("name", "最新优惠券");
                bundle.putInt("mode", 1);
                intent.putExtras(bundle);
                intent.setClass(activity, ActivityCouponList.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
                break;
            case 667:
                //暂无最新内容
                activity.progressDialog.dismiss();
                new AlertDialog.Builder(activity).
                setTitle("提示:").
                setMessage("暂时没有内容！").
                setPositiveButton("退出", new NoContentDialogListener(this)).
                create().show();
                break;
            case 1: 
                //搜索结果
                activity.progressDialog.dismiss();
                intent = new Intent();
                intent.setClass(activity, ActivityCouponList.class);
                bundle = new Bundle();
                // The title prefixes the current search keywords, e.g. keywords pizza give
                // 搜索：pizza.
                bundle.putString("name", "搜索："+activity.searchKeywords);
                bundle.putInt("mode", 2);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
                break;
            case 2: 
                //没有搜到相关内容
                activity.progressDialog.dismiss();
                new AlertDialog.Builder(activity).
                setTitle("提示:").
                setMessage("没有搜到相关图片").
                setPositiveButton("退出", new ExitDialogListener(this)).
                create().show();
                break;
            // Unknown codes are ignored and leave any progress dialog showing.
            default:
                break;
        }
    }

    final ActivityMain activity;
}
