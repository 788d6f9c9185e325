/*
 * Builds a dialog with a message and up to two text buttons, configured through chained setters
 * that each return the same instance. Views are looked up in the constructor, so the setters work
 * before show(). A button tap first dismisses the dialog and then forwards to the listener stored
 * for that side, passing 0 for left and 1 for right.
 */
package com.gensee.cloudlive.version;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.gensee.cloudlive.R;

public class BaseGSDialog extends BaseFullscreenDialog implements View.OnClickListener {

    private TextView tvDialogMsg;
    private TextView tvDialogLeft;
    private TextView tvDialogRight;
    private View viewBtnLine;

    private DialogInterface.OnClickListener leftClickListener;
    private DialogInterface.OnClickListener rightClickListener;

    public static BaseGSDialog newInstance(Context context) {
        return new BaseGSDialog(context);
    }

    private BaseGSDialog(Context context) {
        this(context, 0);
    }

    private BaseGSDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    /**
     * Called from the constructor, so all four view fields are set before any setter runs; both
     * buttons send their clicks to this dialog's onClick.
     */
    private void init() {
        setContentView(R.layout.cs_dialog_base_layout);
        tvDialogMsg = findViewById(R.id.tvDialogMsg);
        tvDialogLeft = findViewById(R.id.tvDialogLeft);
        tvDialogLeft.setOnClickListener(this);
        tvDialogRight = findViewById(R.id.tvDialogRight);
        tvDialogRight.setOnClickListener(this);

        viewBtnLine = findViewById(R.id.viewBtnLine);
    }

    public BaseGSDialog setMessage(int msg) {
        tvDialogMsg.setText(msg);
        return this;
    }

    public BaseGSDialog setMessage(String msg) {
        tvDialogMsg.setText(msg);
        return this;
    }

    /**
     * Resolves the string resource and delegates to the String overload, so the button is also
     * made visible.
     */
    public BaseGSDialog setLeftText(int left) {
        return setLeftText(getContext().getResources().getString(left));
    }

    public BaseGSDialog setRightText(int right) {
        return setRightText(getContext().getResources().getString(right));
    }


    public BaseGSDialog setRightTextColor(int color) {
        tvDialogRight.setTextColor(color);
        return this;
    }

    /**
     * Showing the left button also reveals the divider line; setRightText does not, so a dialog
     * with only a right button has no divider.
     */
    public BaseGSDialog setLeftText(String left) {
        tvDialogLeft.setText(left);
        tvDialogLeft.setVisibility(View.VISIBLE);
        viewBtnLine.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseGSDialog setRightText(String right) {
        tvDialogRight.setText(right);
        tvDialogRight.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseGSDialog setLeftClickListener(DialogInterface.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public BaseGSDialog setRightClickListener(DialogInterface.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    /**
     * The dialog is dismissed before either listener runs, and with no listener set a tap only
     * dismisses it; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == tvDialogLeft) {
            dismiss();
            if (leftClickListener != null) {
                leftClickListener.onClick(this, 0);
            }
        } else if (view == tvDialogRight) {
            dismiss();
            if (rightClickListener != null) {
                rightClickListener.onClick(this, 1);
            }
        }
    }
}
