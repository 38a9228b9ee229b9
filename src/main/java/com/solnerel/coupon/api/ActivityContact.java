package com.solnerel.coupon.api;

import android.app.Activity;

public class ActivityContact extends Activity {
}
