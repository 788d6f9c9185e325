/*
 * Draws a button whose background is one GradientDrawable. Fill, stroke and corner radius come
 * from XML attributes, and a numeric style code can override them with one of six presets. The
 * constructors all funnel into the three-argument one, which must run initAttrs before init
 * because init reads the fields that initAttrs fills. After that, setSelected, setEnabled and
 * setColor recolour the same drawable and the text, so the colour fields act as a palette shared
 * by every state.
 */
package com.gensee.cloudlive.version;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.gensee.cloudlive.R;

public class RoundCornerButton extends AppCompatButton {
    private int normalColor; //正常色调
    private int disableColor; //不可用色调
    private int pressedColor; //按下的色调
    private float strokeWidth; //多边框的宽度
    private int strokeColor; //边框颜色
    private int pressedStrokeColor; //按下的边框颜色
    private float currCorner; //圆角大小
    private int normalTextColor; // 正常文字颜色
    private int disableTextColor; // 不可用文字颜色
    private int pressedTextColor; // 被按下的颜色
    private int type;//按钮样式
    private int gravity;//文字对齐方式

    /**
     * Single background shared by every state change; methods change it in place rather than
     * building a new drawable, and it stays null until init runs.
     */
    GradientDrawable gradientDrawable;

    /**
     * 是否把OnTouch事件传递给下层。为true的话会传递到下层控件,为false的话到此为止。
     */
    boolean isTouchPass = true;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs); // 自定义属性

        init();
    }

    /**
     * Builds the drawable from the fields. A non-zero type replaces the fill colours with preset
     * values, presets 5 and 6 also set the text colours, and 6 ties the stroke to them. For
     * example, type 6 gives a white fill whose stroke uses normalTextColor normally and
     * pressedTextColor when selected.
     */
    private void init() {
        gradientDrawable = new GradientDrawable();
        if (type != 0) {
            setTextColor(Color.WHITE);
            switch (type) {
                case 1:
                    //绿色
                    normalColor = Color.parseColor("#5CB85C");
                    pressedColor = Color.parseColor("#449D44");
                    break;
                case 2:
                    //蓝色
                    normalColor = Color.parseColor("#5BC0DE");
                    pressedColor = Color.parseColor("#31B0D5");
                    break;
                case 3:
                    //黄色
                    normalColor = Color.parseColor("#F0AD4E");
                    pressedColor = Color.parseColor("#EC971F");
                    break;
                case 4:
                    //红色
                    normalColor = Color.parseColor("#D9534F");
                    pressedColor = Color.parseColor("#C9302C");
                    break;
                case 5:
                    // 橙色
                    normalColor = Color.parseColor("#FF6819");
                    pressedColor = Color.parseColor("#CCCCCC");
                    normalTextColor = Color.WHITE;
                    pressedTextColor = Color.WHITE;
                    break;
                case 6:
                    // 橙色线框
                    normalColor = Color.WHITE;
                    pressedColor = Color.WHITE;
                    normalTextColor = Color.parseColor("#FF6819");
                    pressedTextColor = Color.parseColor("#CCCCCC");
                    strokeColor = normalTextColor;
                    pressedStrokeColor = pressedTextColor;
                    break;
            }
        }

        gradientDrawable.setColor(normalColor);
        // The width is truncated to whole pixels, so 1.5px draws as 1px; strokeColor 0, the
        // attribute default, makes the stroke transparent.
        gradientDrawable.setStroke((int) strokeWidth, strokeColor);// 设置边框的宽度,颜色
        gradientDrawable.setCornerRadius(currCorner);
        setBackgroundDrawable(gradientDrawable);
        setTextColor(normalTextColor);

        // Unknown codes keep centred text, including 0 when no attributes were given; 1 also
        // centres vertically, while 2 sets only RIGHT.
        int myGravity = Gravity.CENTER;
        switch (gravity) {
            case 1:
                myGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                myGravity = Gravity.RIGHT;
                break;
            case 3:
                myGravity = Gravity.CENTER;
                break;
            case 4:
                myGravity = Gravity.CENTER_VERTICAL;
                break;
            case 5:
                myGravity = Gravity.CENTER_HORIZONTAL;
        }
        setGravity(myGravity);
    }

    /**
     * Reads every styled attribute once. With null attrs, as from the one-argument constructor, it
     * returns early and the fields keep zero values: no stroke, square corners, colour 0 for fill
     * and text, and no preset.
     */
    private void initAttrs(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RoundCornerButton);

        int defaultColor = Color.parseColor("#FF6819");
        int defaultPressedColor = Color.parseColor("#FFB38C");
        // getDimension returns pixels, and the fallback 1 is already a pixel value, not dp.
        strokeWidth = attributes.getDimension(R.styleable.RoundCornerButton_strokeWidth, 1);
        strokeColor = attributes.getColor(R.styleable.RoundCornerButton_strokeColor, 0);
        pressedStrokeColor = attributes.getColor(R.styleable.RoundCornerButton_pressedStrokeColor, 0);
        normalColor = attributes.getColor(R.styleable.RoundCornerButton_normalColor, defaultColor);
        pressedColor = attributes.getColor(R.styleable.RoundCornerButton_pressedColor, Color.WHITE);
        disableColor = attributes.getColor(R.styleable.RoundCornerButton_disableColor, 0);

        normalTextColor = attributes.getColor(R.styleable.RoundCornerButton_normalTextColor, Color.BLACK);
        disableTextColor = attributes.getColor(R.styleable.RoundCornerButton_disableTextColor, Color.GRAY);
        pressedTextColor = attributes.getColor(R.styleable.RoundCornerButton_pressedTextColor, Color.WHITE);

        // Default radius is 10dp converted by dp2px, e.g. 20px at density 2.0.
        currCorner = attributes.getDimension(R.styleable.RoundCornerButton_corner, dp2px(getContext(), 10));

        // The style code is read by position in the styled array; 1 to 6 pick a preset in init,
        // and other values keep the attribute colours.
        type = attributes.getInt(11, 0);

        gravity = attributes.getInt(R.styleable.RoundCornerButton_gravity, 3);

        attributes.recycle();


    }

    /**
     * Selection swaps fill, text and stroke to their pressed variants and back; it dereferences
     * gradientDrawable, so it expects init to have run.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        gradientDrawable.setColor(selected ? pressedColor : normalColor);
        setTextColor(selected ? pressedTextColor : normalTextColor);
        gradientDrawable.setStroke((int) strokeWidth, selected ? pressedStrokeColor : strokeColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Colour 0 counts as unset: fill and text switch only when both of their colours are
        // non-zero, so without a disableColor attribute disabling leaves the fill as it is. The
        // stroke is not touched here.
        if (normalColor != 0 && disableColor != 0) {
            gradientDrawable.setColor(enabled ? normalColor : disableColor);
        }
        if (disableTextColor != 0 && normalTextColor != 0) {
            setTextColor(enabled ? normalTextColor : disableTextColor);
        }
    }

    /**
     * Any listener, even null, turns isTouchPass off, and nothing in this class sets it back, so
     * setColor then reports that touches stop here.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // 设置OnClickListener时,就不再把OnTouch传递给下层了
        isTouchPass = false;
    }

    /**
     * 根据按钮状态设置颜色显示
     *
     * @param buttonState 0:显示按下的色调 3:恢复当前选中状态对应的色调
     * @return 是否把触摸事件传递给下层
     */
    public boolean setColor(int buttonState) {
        // State 0 shows the opposite of the current selection look, using pressed colours if
        // unselected and normal ones if selected; 3 restores the selection look. Any other value
        // changes nothing and only returns the flag.
        switch (buttonState) {
            case 0:
                gradientDrawable.setColor(isSelected() ? normalColor : pressedColor);
                setTextColor(isSelected() ? normalTextColor : pressedTextColor);
                break;
            case 3:
                gradientDrawable.setColor(isSelected() ? pressedColor : normalColor);
                setTextColor(isSelected() ? pressedTextColor : normalTextColor);
                break;
        }
        return isTouchPass;
    }

    public int getPressedColor() {
        return pressedColor;
    }

    /**
     * 设置被按下时的颜色
     *
     * @param colorId
     */
    public void setPressedColor(int colorId) {
        // Only stores the colour; it shows on the next setSelected or setColor call, not
        // immediately.
        pressedColor = getResources().getColor(colorId);
    }

    public void setPressedColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        pressedColor = Color.parseColor(color);
    }

    public int getNormalColor() {
        return normalColor;
    }

    /**
     * 没有按下时的颜色
     *
     * @param colorId
     */
    public void setNormalColor(int colorId) {
        // Repaints at once, even while selected or disabled; the null check covers calls made
        // before init creates the drawable.
        normalColor = getResources().getColor(colorId);
        if (gradientDrawable != null) {
            gradientDrawable.setColor(normalColor);
        }
    }

    public void setNormalColor(String color) {
        normalColor = Color.parseColor(color);
        if (gradientDrawable != null) {
            gradientDrawable.setColor(normalColor);
        }
    }


    public float getCurrCorner() {
        return currCorner;
    }

    /**
     * 圆角大小
     *
     * @param currCorner
     */
    public void setCurrCorner(float currCorner) {
        this.currCorner = currCorner;
        if (gradientDrawable != null) {
            gradientDrawable.setCornerRadius(currCorner);
        }
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 边框宽度
     *
     * @param strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {
        // Repaints with strokeColor even while selected, where setSelected would use
        // pressedStrokeColor.
        this.strokeWidth = strokeWidth;
        if (gradientDrawable != null) {
            gradientDrawable.setStroke((int) strokeWidth, strokeColor);
        }
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 边框颜色
     *
     * @param colorId
     */
    public void setStrokeColor(int colorId) {
        strokeColor = getResources().getColor(colorId);
        if (gradientDrawable != null) {
            gradientDrawable.setStroke((int) strokeWidth, strokeColor);
        }
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
        if (gradientDrawable != null) {
            gradientDrawable.setStroke((int) strokeWidth, strokeColor);
        }
    }

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel, e.g. 3dp at density 1.5 is 4.5 +
     * 0.5 = 5px.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
