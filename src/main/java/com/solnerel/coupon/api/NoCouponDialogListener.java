/*
 * Button listener for the dialog shown when a supplier has no coupons; its click does no further
 * work.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class NoCouponDialogListener implements DialogInterface.OnClickListener {

    NoCouponDialogListener(MainMessageHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    final MainMessageHandler handler;
}
