/*
 * Swaps a cancel image between its pressed and normal drawables as the finger goes down and comes
 * up.
 */
package com.solnerel.coupon.api;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PressImageTouchListener implements View.OnTouchListener {

    PressImageTouchListener(ActivityIndex actIndex,ImageView img){
        outer = actIndex;
        imageView = img;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            imageView.setImageResource(R.drawable.cancel_press);
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            imageView.setImageResource(R.drawable.cancel);
        }
        // Returning false leaves the event unconsumed, so click listeners on the view still
        // receive it.
        return false;
    }

    final ActivityIndex outer;
    private final ImageView imageView;
}
