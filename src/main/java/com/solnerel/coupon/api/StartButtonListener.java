/*
 * Lets the user leave the index screen by hand, choosing the same destination as a successful
 * load: the introduction on first run or after a version upgrade, otherwise the main activity. The
 * first-run flag and current version are saved before leaving, so the intro appears once per
 * upgrade.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

class StartButtonListener implements View.OnClickListener {

    StartButtonListener(ActivityIndex actIndex){
        outer = actIndex;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if( outer.firstRun || outer.versionCode > outer.savedVersion) {
            intent.setClass(outer, ActivityIntroduce.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pagein", 0);
            intent.putExtras(bundle);
            //记录引导设置
            SharedPreferences SP = outer.getPreferences(android.content.Context.MODE_PRIVATE);
            SharedPreferences.Editor SPE = SP.edit();
            SPE.putBoolean("first", false);
            SPE.putInt("ver", outer.versionCode);
            SPE.commit();
        } else {
            intent.setClass(outer, ActivityMain.class);
        }
        outer.startActivity(intent);
        outer.finish();
    }

    final ActivityIndex outer;
}
