/*
 * Closes the contact activity on click and plays a slide-in-from-left transition as it leaves.
 */
package com.solnerel.coupon.api;

import android.view.View;

class ContactBackListener implements View.OnClickListener {
    
    ContactBackListener(ActivityContact actContact){
        outer = actContact;
    }
    
    @Override
    public void onClick(View v) {
        outer.finish();
        outer.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    final ActivityContact outer;
}
