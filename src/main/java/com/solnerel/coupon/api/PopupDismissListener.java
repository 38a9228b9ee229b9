/*
 * Closes the popup window it was built with when its view is clicked; the activity reference is
 * kept but not used here.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {

    PopupDismissListener(ActivityIndex actIndex,PopupWindow popupWindow){
        outer = actIndex;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }

    final ActivityIndex outer;
    
    private final PopupWindow popupWindow;
}
