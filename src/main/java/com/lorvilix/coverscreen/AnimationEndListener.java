package com.lorvilix.coverscreen;

import android.view.View;
import android.view.animation.Animation;

/**
 * Clears the opening animation from the base layout once it has run.
 */
final class AnimationEndListener implements Animation.AnimationListener {
	final CoverGallery gallery;
	private final View baseLayout;

	AnimationEndListener(CoverGallery gallery, View baseLayout) {
		this.gallery = gallery;
		this.baseLayout = baseLayout;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Only the end of the animation matters: the base layout's animation is cleared then, and
	 * start and repeat do nothing.
	 */
	public final void onAnimationEnd(Animation animation) {
		baseLayout.clearAnimation();
	}
}
