/*
 * Stand-in for the SlidingMenu library, which no package registry serves. Written from this app's
 * calls only: the content lies above a left menu and, in mode 2, a right menu; toggle and swipes
 * open and close them, and an open menu is drawn through the CanvasTransformer.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/** Touch mode 1: a swipe anywhere on the content opens a menu; mode 2 ignores swipes. */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private View menu, secondaryMenu, content;
	private Drawable shadow, secondaryShadow;
	private CanvasTransformer transformer;
	private int mode = 0, touchModeAbove = TOUCHMODE_FULLSCREEN, behindOffset, shadowWidth;
	private float fadeDegree;
	/** Content offset in pixels: positive shows the left menu, negative the right one. */
	private int offset;
	private float downX, downY;
	private int downOffset;
	private boolean dragging;
	private final int touchSlop;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setContent(View view) {
		if (content != null)
			removeView(content);
		content = view;
		addView(view);
	}

	public void setMenu(View view) {
		if (menu != null)
			removeView(menu);
		menu = view;
		addView(view, 0);
		updateVisibility();
	}

	public void setSecondaryMenu(View view) {
		if (secondaryMenu != null)
			removeView(secondaryMenu);
		secondaryMenu = view;
		addView(view, 0);
		updateVisibility();
	}

	/** 0 is the left menu only, 2 left and right. */
	public void setMode(int mode) {
		// Mode 1 gets no handling in this stub, so the menu stays on the left, whereas in the
		// library mode 1 puts the single menu on the right.
		this.mode = mode;
		if (mode != 2 && offset < 0)
			showContent();
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
	}

	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadow = getResources().getDrawable(resId);
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setBehindCanvasTransformer(CanvasTransformer canvasTransformer) {
		transformer = canvasTransformer;
	}

	public boolean isMenuShowing() {
		return offset != 0;
	}

	/**
	 * The stub moves the content at once, whereas the library's toggle scrolls it open or shut
	 * with an animation.
	 */
	public void toggle() {
		if (isMenuShowing())
			showContent();
		else
			moveTo(menuWidth());
	}

	public void showContent() {
		moveTo(0);
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void moveTo(int newOffset) {
		if (newOffset < 0 && (mode != 2 || secondaryMenu == null))
			newOffset = 0;
		offset = newOffset;
		updateVisibility();
		requestLayout();
		invalidate();
	}

	private void updateVisibility() {
		if (menu != null)
			menu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		if (secondaryMenu != null)
			secondaryMenu.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		int menuSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(child == content ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : menuSpec, exactHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left, height = bottom - top, menuWidth = menuWidth();
		if (offset != 0)
			offset = offset > 0 ? Math.min(offset, menuWidth) : Math.max(offset, -menuWidth);
		if (menu != null)
			menu.layout(0, 0, menuWidth, height);
		if (secondaryMenu != null)
			secondaryMenu.layout(width - menuWidth, 0, width, height);
		if (content != null)
			content.layout(offset, 0, offset + width, height);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (child == content || child.getVisibility() != VISIBLE)
			return super.drawChild(canvas, child, drawingTime);
		float percentOpen = menuWidth() == 0 ? 1f : Math.abs(offset) / (float) menuWidth();
		canvas.save();
		if (transformer != null)
			transformer.transformCanvas(canvas, percentOpen);
		boolean result = super.drawChild(canvas, child, drawingTime);
		canvas.restore();
		canvas.drawARGB((int) (255 * fadeDegree * (1 - percentOpen)), 0, 0, 0);
		return result;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Drawable edge = offset > 0 ? shadow : offset < 0 ? secondaryShadow : null;
		if (edge != null && content != null) {
			int x = offset > 0 ? content.getLeft() - shadowWidth : content.getRight();
			edge.setBounds(x, 0, x + shadowWidth, getHeight());
			edge.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			downOffset = offset;
			dragging = false;
			// A touch on the content of an open menu belongs to the menu: it closes it.
			return isMenuShowing() && content != null && downX >= content.getLeft() && downX < content.getRight();
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY) && canDrag(dx))
				dragging = true;
			return dragging;
		default:
			return false;
		}
	}

	/** Closed, only touch mode 1 drags: to the right for the left menu, to the left for the right one in mode 2. */
	private boolean canDrag(float dx) {
		if (isMenuShowing())
			return true;
		// Here any touch mode other than 1 blocks a drag from closed, so touch mode 0, which in
		// the library opens the menu from a margin at the screen edge, never opens it by swipe.
		if (touchModeAbove != TOUCHMODE_FULLSCREEN)
			return false;
		return dx > 0 ? menu != null : mode == 2 && secondaryMenu != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - downX;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(dx) > touchSlop && canDrag(dx))
				dragging = true;
			if (dragging)
				moveTo(clamp(downOffset + (int) dx));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				showContent();
			} else {
				int target = clamp(downOffset + (int) dx);
				moveTo(Math.abs(target) * 2 > menuWidth() ? Integer.signum(target) * menuWidth() : 0);
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}

	/** Keeps a drag on the side of the menu it started from. */
	private int clamp(int value) {
		int menuWidth = menuWidth();
		if (downOffset > 0 || (downOffset == 0 && value > 0))
			return Math.max(0, Math.min(menuWidth, value));
		return Math.min(0, Math.max(-menuWidth, value));
	}
}
