/*
 * Layout that reports raw touch events (down, move, up and extra-pointer down) to one optional
 * listener before normal dispatch. The listener only observes: every event still passes to the
 * superclass, so children and the layout's own handling behave as in a plain RelativeLayout.
 */
package com.gensee.cloudsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Single observer, replaced by each setDispatchListener call; passing null stops reporting.
     */
    private CustomRlDispatchListener mListener;

    public void setDispatchListener(CustomRlDispatchListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index, so a second finger's down (0x0105, index 1) becomes
        // ACTION_POINTER_DOWN (5) and matches below.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.i("Test", "CustomDocLayout  ACTION_DOWN   dispatchTouchEvent.......");
                if (mListener != null) {
                    mListener.onActionDown(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.i("Test", "CustomRelativeLayout  ACTION_POINTER_UP   dispatchTouchEvent.......");
                if (mListener != null) {
                    mListener.onActionUp();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("Test", "CustomDocLayout  ACTION_MOVE   dispatchTouchEvent.......");
                if (mListener != null) {
                    mListener.onActionMove(ev);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.i("Test", "CustomRelativeLayout  ACTION_POINTER_DOWN   dispatchTouchEvent.......");
                if (mListener != null) {
                    mListener.onActionPointerDown();
                }
                break;
            // Cancel, pointer-up and other actions are not reported, so a listener tracking a
            // gesture gets no end call when it is cancelled.
            default:
                break;
        }
        // The listener's calls cannot consume or stop the event; the return value comes only from
        // the superclass.
        return super.dispatchTouchEvent(ev);
    }

    public interface CustomRlDispatchListener {

        void onActionDown(MotionEvent ev);

        void onActionMove(MotionEvent ev);

        void onActionUp();

        void onActionPointerDown();
    }

}
