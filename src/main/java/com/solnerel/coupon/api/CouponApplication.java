/*
 * Keeps one process-wide instance that records activities as they register and, on exit, finishes
 * each recorded one before ending the process. getInstance creates the instance on first call, and
 * addActivity only appends, so the list keeps registration order and any duplicates.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CouponApplication extends Application {  
	  
    private List activities = new LinkedList();  
    private static CouponApplication instance;  
  
    private CouponApplication() {  
    }  
  
    public static CouponApplication getInstance() {  
        if (null == instance) {  
            instance = new CouponApplication();  
        }  
        return instance;  
  
    }  
  
    public void addActivity(Activity activity) {  
        activities.add(activity);  
    }  
  
    // Finishes every registered activity and terminates the process
    public void exitApp() {  
        for (Iterator it = activities.iterator(); it.hasNext();) {  
            ((Activity) it.next()).finish();  
        }  
        System.exit(0);  
    }  
}
