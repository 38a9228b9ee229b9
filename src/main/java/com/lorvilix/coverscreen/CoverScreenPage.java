/*
 * Builds a full-screen card that pages through cover items. Every size field starts in dp
 * (textSize in sp); onBeforeRefresh converts them to pixels and scales them to fit the visible
 * window frame, and the views built afterwards use those pixel values. onAfterRefresh assembles
 * the card: a white rounded panel holding a ViewPager, a close button in the top-right corner and
 * a bottom row, then plays a scale-in animation. createItemView builds one page per CoverItem: a
 * large image above a row with a thumbnail, text and a badge. The refresh() call in the
 * constructor comes from CoverGallery.
 */
package com.lorvilix.coverscreen;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilix.coverscreen.icons.ConfigKeys;
import com.lorvilix.coverscreen.icons.CoverItem;
import com.lorvilix.coverscreen.icons.IconLoader;
import com.lorvilix.coverscreen.icons.Logger;

import java.util.List;

final class CoverScreenPage extends CoverGallery {

	/**
	 * Bottom row of the card, created in onAfterRefresh and returned by getContainer; it stays
	 * null until then.
	 */
	private LinearLayout linearLayout;
	private int basePadding = 1;// dp
	private int gap = 32;// dp
	private int halfGap = gap / 2;// dp
	private int imageWidth = 275;// dp
	private int imageHeight = 180;// dp
	private int itemSpacing = 5;// dp
	private int thumbWidth = 50;// dp
	private int thumbHeight = 50;// dp
	private int textSize = 14;// sp
	private int badgeWidth = 96;// dp
	private int badgeHeight = 36;// dp
	/**
	 * Derived once from the initializers: 275 + 32 + 2 = 309 dp wide and 180 + 32 + 2 + 5 + 50 =
	 * 269 dp high, which is the image column plus a halfGap margin and a basePadding border on
	 * each side.
	 */
	private int outerWidth = imageWidth + gap + (basePadding << 1);// dp
	private int outerHeight = imageHeight + gap + (basePadding << 1)
			+ itemSpacing + thumbHeight;// dp
	private int indicatorBottomMargin = 12;// dp

	public CoverScreenPage(SA activity, List items) {
		super(activity, items);
		refresh();
	}

	@Override
	protected final View createItemView(CoverItem data) {
		LinearLayout rowLayout = new LinearLayout(getContext());
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		// CoverScreen Image
		ImageView prodImage = new ImageView(getContext());
		// imageWidth and imageHeight are pixel values here only because onBeforeRefresh has
		// already converted them; the LayoutParams constructor takes pixels.
		prodImage.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,
				imageHeight));
		prodImage.setScaleType(ImageView.ScaleType.FIT_XY);
		loadThumbnail(prodImage, data.getImageUrl());
		rowLayout.addView(prodImage);
		// Items
		LinearLayout itemLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		itemLayoutParams.topMargin = itemSpacing;
		itemLayout.setLayoutParams(itemLayoutParams);
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.addView(itemLayout);
		// Item Thumb
		ImageView thumbImage = new ImageView(getContext());
		thumbImage.setLayoutParams(new LinearLayout.LayoutParams(thumbWidth,
				thumbHeight));
		thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
		loadThumbnail(thumbImage, data.getIconUrl());
		itemLayout.addView(thumbImage);

		LinearLayout textLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.MATCH_PARENT);
		// With width 0 and weight 1, the text column takes whatever width the thumbnail and the
		// badge leave in the row.
		textLayoutParams.leftMargin = IconLoader.dpToPx(getContext(), 4.0F);
		textLayoutParams.weight = 1;
		textLayout.setLayoutParams(textLayoutParams);
		textLayout.setGravity(Gravity.CENTER_VERTICAL);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		itemLayout.addView(textLayout);

		TextView label = new TextView(getContext());
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only the exact type "download" shows the app name. Any other type, including null, shows
		// the title, because "download".equals(null) is false.
		if ("download".equals(data.getType())) {
			label.setText(data.getAppName());
		} else {
			label.setText(data.getTitle());
		}
		label.setTextColor(Color.BLACK);
		label.setTextSize(textSize);
		label.setTypeface(Typeface.DEFAULT_BOLD);
		label.setLayoutParams(labelParams);
		textLayout.addView(label);

		// Download items get a second, smaller line; at the default textSize of 14 the subtitle is
		// 12 sp.
		if ("download".equals(data.getType())) {
			TextView subtitle = new TextView(getContext());
			LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			subtitleParams.topMargin = IconLoader.dpToPx(getContext(), 2);
			subtitle.setText(data.getSubtitle());
			subtitle.setTextColor(Color.BLACK);
			subtitle.setTextSize(textSize - 2);
			subtitle.setLayoutParams(subtitleParams);
			textLayout.addView(subtitle);
		}

		ImageView btn = new ImageView(getContext());
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				badgeWidth, badgeHeight);

		btnParams.gravity = Gravity.CENTER_VERTICAL;
		btn.setLayoutParams(btnParams);
		btn.setScaleType(ImageView.ScaleType.FIT_XY);

		// The badge follows the same type test as the label: a download icon for "download" and an
		// open icon for every other type.
		if ("download".equals(data.getType())) {
			btn.setImageDrawable(IconLoader.loadIcon(ConfigKeys.DOWNLOAD_ICON));
		} else {
			btn.setImageDrawable(IconLoader.loadIcon(ConfigKeys.OPEN_ICON));
		}
		itemLayout.addView(btn);

		return rowLayout;
	}

	@Override
	protected final void onBeforeRefresh() {
		// adjust scales
		basePadding = IconLoader.dpToPx(getContext(), basePadding);
		gap = IconLoader.dpToPx(getContext(), gap);
		outerWidth = IconLoader.dpToPx(getContext(), outerWidth);
		outerHeight = IconLoader.dpToPx(getContext(), outerHeight);
		halfGap = IconLoader.dpToPx(getContext(), halfGap);
		imageWidth = IconLoader.dpToPx(getContext(), imageWidth);
		imageHeight = IconLoader.dpToPx(getContext(), imageHeight);
		itemSpacing = IconLoader.dpToPx(getContext(), itemSpacing);
		thumbWidth = IconLoader.dpToPx(getContext(), thumbWidth);
		thumbHeight = IconLoader.dpToPx(getContext(), thumbHeight);
		badgeHeight = IconLoader.dpToPx(getContext(), badgeHeight);
		badgeWidth = IconLoader.dpToPx(getContext(), badgeWidth);
		indicatorBottomMargin = IconLoader.dpToPx(getContext(),
				indicatorBottomMargin);
		Rect outRect = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(outRect);
		Logger.logInfo("initParam: [imageWidth: " + imageWidth
				+ ",imageHeight: " + imageHeight + ",outContainerWidth: "
				+ outerWidth + ",outContainerHeight: " + outerHeight + "]"
				+ outRect + "");
		// space is the leftover width of the visible frame. Scaling runs when the card is wider
		// than the frame (space < 0) or leaves more than 10 px free; a fit within 0 to 10 px keeps
		// the converted sizes.
		int space = outRect.width() - outerWidth;
		Logger.logInfo("extraWidth: " + space + ",frame.width: "
				+ outRect.width() + ",outContainerWidth: " + outerWidth + "");
		if (space < 0 || Math.abs(space) > 10) {
			// scale everything to fit the visible frame, at most 1.5x
			double rHeight = (outRect.height() - 10) / (double) outerHeight;
			double rWidth = (outRect.width() - 10) / (double) outerWidth;
			double maxRate = 1.5;
			double rate = rHeight > rWidth ? rWidth : rHeight;
			rate = rate > maxRate ? maxRate : rate;
			// Each product is truncated by the int cast, so scaled sums such as outerWidth can
			// differ by a pixel or two from the sum of their scaled parts.
			basePadding = (int) (basePadding * rate);
			gap = (int) (gap * rate);
			outerWidth = (int) (outerWidth * rate);
			outerHeight = (int) (outerHeight * rate);
			halfGap = (int) (halfGap * rate);
			imageWidth = (int) (imageWidth * rate);
			imageHeight = (int) (imageHeight * rate);
			itemSpacing = (int) (itemSpacing * rate);
			thumbWidth = (int) (thumbWidth * rate);
			thumbHeight = (int) (thumbHeight * rate);
			badgeHeight = (int) (badgeHeight * rate);
			badgeWidth = (int) (badgeWidth * rate);
			textSize = (int) (textSize * rate);
			indicatorBottomMargin = (int) (indicatorBottomMargin * rate);
			Logger.logInfo("initParam: [rate: " + rate + ",imageWidth: "
					+ imageWidth + ",imageHeight: " + imageHeight
					+ ",outContainerWidth: " + outerWidth
					+ ",outContainerHeight: " + outerHeight + "]");
		}
	}

	@Override
	protected final void onAfterRefresh() {
		float r = IconLoader.dpToPx(getContext(), 5.0F);
		float[] rr = { r, r, r, r, r, r, r, r };
		ShapeDrawable backgroundDrawable = new ShapeDrawable(
				new RoundRectShape(rr, null, null));
		// The drawable's padding becomes the content layout's padding, giving a basePadding white
		// border around the pager.
		backgroundDrawable
				.setPadding(basePadding, basePadding, basePadding, basePadding);
		backgroundDrawable.getPaint().setColor(Color.WHITE);

		// Base
		RelativeLayout baseLayout = new RelativeLayout(getContext());
		// The base is sized to outerWidth by outerHeight, and the content's halfGap margins fill
		// the rest. For example, 275 + 2*1 + 2*16 = 309 dp matches outerWidth before rounding.
		baseLayout.setLayoutParams(new LinearLayout.LayoutParams(outerWidth,
				outerHeight));
		addView(baseLayout);

		// Content
		LinearLayout contentLayout = new LinearLayout(getContext());
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayoutParams.setMargins(halfGap, halfGap, halfGap, halfGap);
		contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setBackgroundDrawable(backgroundDrawable);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER);
		baseLayout.addView(contentLayout);

		// Exit button
		ImageView btn = new ImageView(getContext());
		RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

		// The close button is a square with side gap, which is two halfGap margins wide, so it
		// sits in the card's top-right corner over the edge of the content.
		btnLayoutParams.width = btnLayoutParams.height = gap;
		btn.setLayoutParams(btnLayoutParams);
		btn.setScaleType(ImageView.ScaleType.FIT_XY);
		btn.setImageDrawable(IconLoader.loadIcon(ConfigKeys.CLOSE_ICON));
		baseLayout.addView(btn);
		btn.setOnClickListener(new CloseClickListener(this));

		// Page View
		ViewPager mPager = new ViewPager(getContext());
		mPager.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// An existing adapter field is reused. Otherwise a new CoverPagerAdapter is created and
		// stored in the field. The same object also serves as the page-change listener on the next
		// line.
		mPager.setAdapter(null == adapter ? adapter = new CoverPagerAdapter(
				this) : adapter);
		mPager.setOnPageChangeListener(adapter);
		// Keeps two pages on each side of the current one alive. The next line sets a 2 px gap
		// between pages.
		mPager.setOffscreenPageLimit(2);
		mPager.setPageMargin(2);
		contentLayout.addView(mPager);

		// Linear Layout
		linearLayout = new LinearLayout(getContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// Places the bottom row gap pixels above the base's bottom edge.
		params.bottomMargin = gap;
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		baseLayout.addView(linearLayout);
		// Runs only after linearLayout is assigned, since getContainer returns that field.
		highlightItem(0);
		// start with an animation
		Animation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(1000);
		anim.setAnimationListener(new AnimationEndListener(this, baseLayout));
		// starting
		baseLayout.startAnimation(anim);
	}

	@Override
	protected final ViewGroup getContainer() {
		return linearLayout;
	}

	@Override
	protected final int getItemWidth() {
		// Hands the base class the scaled indicatorBottomMargin value (12 dp before scaling) as
		// the item width.
		return indicatorBottomMargin;
	}

}
