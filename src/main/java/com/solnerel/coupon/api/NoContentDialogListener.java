/*
 * Button listener for the dialog shown when there are no latest items; its click does no further
 * work.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class NoContentDialogListener implements DialogInterface.OnClickListener {

    NoContentDialogListener(MainMessageHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    final MainMessageHandler handler;
}
