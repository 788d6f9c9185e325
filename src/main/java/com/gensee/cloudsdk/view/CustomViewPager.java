/*
 * ViewPager whose swiping can be turned off at runtime. When the flag is false, it neither
 * intercepts nor consumes touches, so child views still get them.
 */
package com.gensee.cloudsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

	/**
	 * Checked only by the two touch methods below.
	 */
	private boolean isScrollable = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean isScrollable){
		this.isScrollable = isScrollable;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isScrollable) {
			return super.onTouchEvent(ev);
		} else {
			Log.i("Test","Custom ViewPager onTouchEvent:"+ev.getAction());
			// Returning false leaves the event unconsumed.
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isScrollable) {
			return false;
		}
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return result;
	}
}
