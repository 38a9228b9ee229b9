/*
 * Downloads a new logo image on a background thread and records its version only after the
 * download call returns.
 */
package com.solnerel.coupon.api;

import android.content.SharedPreferences;

class LogoDownloadTask implements Runnable {
    LogoDownloadTask(IndexHandler handler,int ver){
        this.handler = handler;
        this.ver = ver;
    }
    
    @Override
    public void run() {
        //先将logo版本置0
        SharedPreferences SP = handler.outer.getPreferences(android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor SPE = SP.edit();
        SPE.putInt("logovertion", 0);
        SPE.commit();
        //开始下载logo图片
        handler.outer.fetchFile("http://files.example/data/logo/1.jpg","logo.jpg");
        //设置新的logo版本
        SPE.putInt("logovertion", ver);
        SPE.commit();
    }

    final IndexHandler handler;
    
    private final int ver;
}
