/*
 * Opens the settings activity over the main activity with the popup enter and exit animations; the
 * main activity is not finished.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.view.View;

class SettingOpenListener implements View.OnClickListener {
    
    SettingOpenListener(ActivityMain actMain){
        outer = actMain;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(outer, ActivitySetting.class);
        outer.startActivity(intent);
        outer.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
    }

    final ActivityMain outer;

}
