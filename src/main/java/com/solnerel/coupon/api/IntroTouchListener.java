/*
 * Any touch on the intro view leaves the introduction: when pageIn is 21 it just closes, otherwise
 * it opens the main activity with a fade and closes.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

//触摸事件处理类
class IntroTouchListener implements View.OnTouchListener {
    
    IntroTouchListener(ActivityIntroduce actIntro){
        
        activity = actIntro;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {

      if(activity.pageIn == 21){
          activity.finish();
      } else {
          Intent intent = new Intent();
          intent.setClass(activity, ActivityMain.class);
          activity.startActivity(intent);
          activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          activity.finish();
          System.gc();
      }
    // Returning false leaves the touch unconsumed for other handlers.
    return false;
    }
    
    final ActivityIntroduce  activity;
}
