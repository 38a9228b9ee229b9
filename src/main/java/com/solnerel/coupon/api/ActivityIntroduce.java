/*
 * Shows a four-page swipeable introduction. Each page inflates the same layout with a different
 * picture, and a ViewPager hosts the pages through IntroPagerAdapter. IntroPageChangeListener and
 * IntroTouchListener are each handed this activity. The last page also carries a words image and
 * its own touch listener, and the launch extra "pagein" is kept in a field.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityIntroduce extends Activity {
	int currentPage;
	int pageIn;
	boolean wordsPending = true;
	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;
	ImageView indicator4;
	ImageView wordsImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce);
		CouponApplication.getInstance().addActivity(this);
		//21为从设置页面进入
		pageIn = getIntent().getIntExtra("pagein", 0);
		indicator1 = (ImageView) findViewById(R.id.intro_dot1);
		indicator2 = (ImageView) findViewById(R.id.intro_dot2);
		indicator3 = (ImageView) findViewById(R.id.intro_dot3);
		indicator4 = (ImageView) findViewById(R.id.intro_dot4);
		//四个引导页面
		int[] pics = {R.drawable.intro_page1, R.drawable.intro_page2, R.drawable.intro_page3, R.drawable.intro_page4};
		List pageViews = new ArrayList();
		for (int i = 0; i < pics.length; i++) {
			View page = getLayoutInflater().inflate(R.layout.intro_page, null);
			((ImageView) page.findViewById(R.id.intro_pic)).setImageResource(pics[i]);
			pageViews.add(page);
		}
		// Index 3 is the last page only because pics has four entries, so adding or removing a
		// picture means changing this index too.
		View lastPage = (View) pageViews.get(3);
		wordsImage = (ImageView) lastPage.findViewById(R.id.intro_words);
		lastPage.setOnTouchListener(new IntroTouchListener(this));
		ViewPager pager = (ViewPager) findViewById(R.id.intro_pager);
		pager.setAdapter(new IntroPagerAdapter(this, pageViews));
		pager.setOnPageChangeListener(new IntroPageChangeListener(this));
	}
}
