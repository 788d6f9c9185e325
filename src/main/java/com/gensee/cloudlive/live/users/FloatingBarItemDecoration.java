/*
 * Draws a group header band above chosen RecyclerView rows and a thin line under each row that
 * comes just before a header. A map from adapter position to title text, set through
 * updateHeadList, drives both steps: getItemOffsets pushes each listed row down to open space, and
 * onDraw fills that space with a background band and its title. The map is read on each layout and
 * draw pass, so a new map shows from the next pass on.
 */
package com.gensee.cloudlive.live.users;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gensee.cloudlive.R;

import java.util.HashMap;
import java.util.Map;

public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private final String TAG = "FloatingBarItemDecoration";
    private int mTitleHeight;//标题高度
    /**
     * Keys are adapter positions; a row gets a header only when its position is a key here.
     */
    private Map<Integer, String> mList = new HashMap<>();
    private Context mContext;
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private int mTextHeight;
    private int mTextBaselineOffset;
    private int mTextStartMargin;

    public FloatingBarItemDecoration(Context context) {
        mContext = context;
        Resources res = context.getResources();
        mTitleHeight = res.getDimensionPixelSize(R.dimen.cl_item_decoration_title_height);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.cl_item_decoration_title_background));
        mTextPaint = new Paint();
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.cl_item_decoration_title_fontcolor));
        mTextPaint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.cl_item_decoration_title_fontsize));
        mTextPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#333A64"));
        mLinePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Full height of the font box from top to bottom, used to centre the title vertically in
        // the band.
        mTextHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // Distance from the baseline down to the bottom of the font box, subtracted so that the
        // box's bottom, not its baseline, lands at the centred spot.
        mTextBaselineOffset = (int) fontMetrics.bottom;
        mTextStartMargin = res.getDimensionPixelOffset(R.dimen.cl_item_decoration_title_start_margin);
    }

    /**
     * A null map becomes an empty one, so later containsKey calls need no null check; the given
     * map is kept by reference, not copied.
     */
    public void updateHeadList(Map<Integer, String> list) {
        if (null == list) {
            list = new HashMap<>();
        }
        this.mList = list;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewAdapterPosition();
        //mList中含有position时，为该项留出标题区域
        if (null != mList) {
            // The extra pixel above the band leaves room for the line that onDraw draws at the
            // previous row's bottom.
            int top = (mList.containsKey(position)) ? mTitleHeight +
                    1 : 0;
            outRect.set(0, top, 0, 0);//ItemView的top下移mTitleHeight+1
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        //绘制分割线和标题
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //outRect.top不为0时才画
            int position = params.getViewAdapterPosition();
            // A header at the next position means this row ends a group, so a line is drawn along
            // its bottom edge.
            if (mList.containsKey(position + 1)) {
                c.drawLine(view.getPaddingLeft(), view.getBottom(),
                        view.getWidth() - view.getPaddingRight(), view.getBottom(), mLinePaint);
            }
            if (mList.containsKey(position)) {
                drawTitleArea(c, left, right, view, params, position);
            }
        }
    }

    /**
     * 绘制悬浮框区域
     */
    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        //在ItemView上方画一块mTitleHeight高度的标题区域
        int y = child.getTop() - params.topMargin;
        // The band is mTitleHeight pixels tall and ends at the row's top minus its top margin,
        // which is the space opened by getItemOffsets.
        c.drawRect(left, y - mTitleHeight, right, y, mBackgroundPaint);
        // Example: band 60, text height 30, bottom 7, y 200 gives a baseline of 200 - 15 - 7 =
        // 178, so the text box spans 155 to 185, centred in the band from 140 to 200.
        c.drawText(mList.get(position), child.getPaddingLeft() + mTextStartMargin,
                y - ((mTitleHeight - mTextHeight) / 2) - mTextBaselineOffset, mTextPaint);
    }
}
