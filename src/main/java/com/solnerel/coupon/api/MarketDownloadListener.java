/*
 * Handles the update dialog's market button by sending a view intent for this package's store
 * page, leaving the index activity open.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketDownloadListener implements DialogInterface.OnClickListener {

    MarketDownloadListener(IndexHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=com.solnerel.coupon.api");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        handler.outer.startActivity(intent);
    }

    final IndexHandler handler;
}
