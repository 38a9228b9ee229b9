/*
 * Flips the static grid/list display flag and refreshes the main activity's list.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.ImageView;

//设置显示模式
class ViewModeToggleListener implements View.OnClickListener {
    
    ViewModeToggleListener(ActivityMain activity,ImageView view){
        this.activity = activity;
        imageView = view;
    }
    
    @Override
    public void onClick(View v) {

        // The icon is picked from the old flag, so after the flip it matches the new mode: grid
        // true becomes list mode with the list icon.
        if(ActivityMain.gridMode){
            imageView.setImageResource(R.drawable.btn_list);
        }else{
            imageView.setImageResource(R.drawable.btn_grid);
        }
        ActivityMain.gridMode=(!ActivityMain.gridMode);
        activity.refreshList();
    }
    
    final ActivityMain activity;
    
    private final ImageView imageView;
}
