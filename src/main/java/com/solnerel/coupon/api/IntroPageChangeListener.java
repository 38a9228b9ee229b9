/*
 * Keeps the introduction activity's four page indicators in step with the selected pager page and
 * records it as the current page. The selected page's indicator gets its own highlighted image
 * while the other three show the plain one. Reaching the last page also fades in the words image
 * once, guarded by the activity's wordsPending flag.
 */
package com.solnerel.coupon.api;

import android.support.v4.view.ViewPager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    
    public IntroPageChangeListener(ActivityIntroduce activity) {
        this.activity = activity;
    }

    /**
     * Scroll callbacks are not needed; only page selection drives the indicators.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Positions outside 0 to 3 only update currentPage and leave the indicators as they were.
     */
    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        switch (position) {
            case 0:
                activity.indicator1.setImageResource(R.drawable.og1);
                activity.indicator2.setImageResource(R.drawable.ow);
                activity.indicator3.setImageResource(R.drawable.ow);
                activity.indicator4.setImageResource(R.drawable.ow);
                break;
            case 1:
                activity.indicator1.setImageResource(R.drawable.ow);
                activity.indicator2.setImageResource(R.drawable.og2);
                activity.indicator3.setImageResource(R.drawable.ow);
                activity.indicator4.setImageResource(R.drawable.ow);
                break;
            case 2:
                activity.indicator1.setImageResource(R.drawable.ow);
                activity.indicator2.setImageResource(R.drawable.ow);
                activity.indicator3.setImageResource(R.drawable.og3);
                activity.indicator4.setImageResource(R.drawable.ow);
                break;
            case 3:
                activity.indicator1.setImageResource(R.drawable.ow);
                activity.indicator2.setImageResource(R.drawable.ow);
                activity.indicator3.setImageResource(R.drawable.ow);
                activity.indicator4.setImageResource(R.drawable.og4);
                // Clearing wordsPending after the first run means returning to the last page does
                // not replay the fade.
                if(activity.wordsPending){
                    // A 0-to-1 alpha over 5000 ms fades the words image in from fully transparent.
                    AnimationSet set = new AnimationSet(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                    set.setDuration(5000L);
                    set.addAnimation(alphaAnimation);
                    activity.wordsImage.startAnimation(set);
                    activity.wordsImage.setImageResource(R.drawable.words);
                    activity.wordsPending = false;
                }
                break;
        }
        
    }
    
    final ActivityIntroduce activity;
}
