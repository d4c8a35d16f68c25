/*
 * Scales the sliding menu's behind view about its centre as the menu opens, growing it from three
 * quarters of full size to full size.
 */
package com.pririlin.cricketfunfacts;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class BehindCanvasTransformer implements SlidingMenu.CanvasTransformer {
	final CricketFunFacts cricketFactsObj;

	BehindCanvasTransformer(CricketFunFacts cricketFacts) {
		cricketFactsObj=cricketFacts;
	}

	@Override
	public final void transformCanvas(Canvas canvas, float percentOpen) {
		// Linear in percentOpen: 0 gives 0.75, 1 gives 1.0, and half open gives 0.875.
		float scale = (float) (0.25 * percentOpen + 0.75);
		canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
	}

}
