/*
 * Runnable that asks the cover-screen ad component to show its ad over the main activity.
 */
package com.solnerel.coupon.api;

import com.lorvilix.coverscreen.CoverAdComponent;

class CoverAdShowTask implements Runnable {
    
    CoverAdShowTask(ActivityMain actMain){
        outer = actMain;
    }
    
    @Override
    public void run() {
        CoverAdComponent.showAd(outer);
    }

    final ActivityMain outer;

}
