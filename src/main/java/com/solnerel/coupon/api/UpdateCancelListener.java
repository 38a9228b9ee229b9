/*
 * Handles declining the update by opening the main activity, finishing the index screen and fading
 * between the two. The transition call follows finish, where Android still applies it to the
 * closing screen.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;
import android.content.Intent;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    UpdateCancelListener(IndexHandler handler){
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(handler.outer, ActivityMain.class);
        handler.outer.startActivity(intent);
        handler.outer.finish();
        System.gc();
        handler.outer.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    final IndexHandler handler;

}
