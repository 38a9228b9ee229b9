/*
 * Handles the update dialog's direct-download button: with an update URL it starts the download in
 * the index activity, and without one it shows an error, opens the main activity and closes the
 * index screen.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;
import android.content.Intent;

class DirectDownloadListener implements DialogInterface.OnClickListener {

    DirectDownloadListener(IndexHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if( handler.outer.updateUrl!=null) {
            handler.outer.downloadUpdate(handler.outer.updateUrl);
        } else {
            handler.outer.showMessage("获取升级地址失败！！");
            Intent intent = new Intent();
            intent.setClass(handler.outer, ActivityMain.class);
            handler.outer.startActivity(intent);
            handler.outer.finish();
            System.gc();
        }
    }
    
    final IndexHandler handler;

}
