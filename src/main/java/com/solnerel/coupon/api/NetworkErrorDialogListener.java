/*
 * Button listener for the main screen's network-error dialog; clicking it does no work of its own.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class NetworkErrorDialogListener implements DialogInterface.OnClickListener {

    NetworkErrorDialogListener(MainMessageHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    final MainMessageHandler handler;
}
