package com.solnerel.coupon.api;

import android.app.Activity;

public class ActivityCouponList extends Activity {
}
