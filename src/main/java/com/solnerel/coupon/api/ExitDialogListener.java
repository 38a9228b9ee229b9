/*
 * Button listener for the main screen's no-search-results dialog; its click does no work of its
 * own.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    ExitDialogListener(MainMessageHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    final MainMessageHandler handler;
}
