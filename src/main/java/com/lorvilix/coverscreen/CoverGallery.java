package com.lorvilix.coverscreen;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvilix.coverscreen.icons.CoverItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery of item cards, centred in the activity's window. Subclasses build each card, the frame
 * around the cards and the row that holds one indicator per card.
 */
abstract class CoverGallery extends LinearLayout {
	/**
	 * Opaque ARGB colours: grey for the other cards, blue for the card shown.
	 */
	static final int INDICATOR_COLOR = 0xFFCCCCCC;
	static final int INDICATOR_HIGHLIGHT_COLOR = 0xFF3366CC;

	final SA activity;
	/**
	 * The CoverItems in order; card i and indicator i both stand for items.get(i).
	 */
	final List items;
	/**
	 * The card views, one per item, rebuilt by refresh.
	 */
	final List views = new ArrayList();
	/**
	 * Never assigned in this class.
	 */
	CoverPagerAdapter adapter;

	CoverGallery(SA activity, List items) {
		super(activity);
		this.activity = activity;
		this.items = items;
		setGravity(Gravity.CENTER);
	}

	protected abstract void onBeforeRefresh();

	protected abstract View createItemView(CoverItem data);

	protected abstract void onAfterRefresh();

	protected abstract ViewGroup getContainer();

	protected abstract int getItemWidth();

	/**
	 * Rebuilds the whole gallery: the sizes, a card for each item, then the frame.
	 */
	protected final void refresh() {
		// Old children are removed first, so a second refresh does not stack a new gallery on the
		// old one.
		removeAllViews();
		// Runs before any card is made, so any size it sets is ready for createItemView.
		onBeforeRefresh();
		// Cleared here, so views always holds exactly one card per item, in item order.
		views.clear();
		for (int i = 0; i < items.size(); i++) {
			views.add(createItemView((CoverItem) items.get(i)));
		}
		// The frame is built last, once every card exists.
		onAfterRefresh();
	}

	/**
	 * Draws one round indicator per item in the container, the given one highlighted.
	 */
	protected final void highlightItem(int index) {
		ViewGroup container = getContainer();
		// The dots are rebuilt on every call, so their count follows items.size(); an index
		// outside that range highlights none.
		container.removeAllViews();
		// Dot diameter is half the item width, with a quarter of it as margin on each side. At 200
		// px each dot is 100 px with 50 px left and right, so each dot takes one item width.
		int size = getItemWidth() / 2;
		for (int i = 0; i < items.size(); i++) {
			ShapeDrawable dot = new ShapeDrawable(new OvalShape());
			dot.getPaint().setColor(i == index ? INDICATOR_HIGHLIGHT_COLOR
					: INDICATOR_COLOR);
			View indicator = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					size, size);
			params.leftMargin = params.rightMargin = size / 2;
			indicator.setLayoutParams(params);
			indicator.setBackgroundDrawable(dot);
			container.addView(indicator);
		}
	}

	/**
	 * Shows the image of the url in the view once a background thread has it, from the stored file
	 * or else from the network.
	 */
	protected final void loadThumbnail(ImageView view, String url) {
		// Every call starts its own thread. The handler made here delivers the bitmap on the
		// calling thread, so call this from the main thread.
		new ThumbnailLoadThread(this, url, new ThumbnailHandler(view)).start();
	}
}
