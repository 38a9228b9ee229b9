package com.solnerel.coupon.api;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {

    ExitAppListener(IndexHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.outer.finish();
    }

    final IndexHandler handler;
}
