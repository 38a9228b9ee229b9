/*
 * Closes the index activity's shared popup window when its view is clicked.
 */
package com.solnerel.coupon.api;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    DismissClickListener(ActivityIndex actIndex){
        outer = actIndex;
    }
    
    @Override
    public void onClick(View v) {
        outer.popup.dismiss();
    }

    final ActivityIndex outer;
}
