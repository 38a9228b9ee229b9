/*
 * Forwards a click on its view to the main activity, which handles the activity's current action
 * item.
 */
package com.solnerel.coupon.api;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    
    ActionClickListener(ActivityMain actMain){
        outer = actMain;
    }
    
    @Override
    public void onClick(View v) {
        outer.handleAction(outer.actionItem);
    }

    final ActivityMain outer;
}
