/*
 * Opens the main activity's search popup, anchored to the search button, when clicked.
 */
package com.solnerel.coupon.api;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    
    SearchClickListener(ActivityMain actMain){
        outer = actMain;
    }
    
    @Override
    public void onClick(View v) {
        outer.showSearchPopup(outer,outer.findViewById(R.id.btn_search));
    }

    final ActivityMain outer;

}
