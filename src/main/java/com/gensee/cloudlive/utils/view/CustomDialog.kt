/*
 * Builds a full-window dialog from one inflated layout whose title, message, up to three buttons
 * and optional text-input section are each shown or hidden according to the constructor arguments.
 * All setup happens in the init block, which finishes by making the filled view the content view.
 * Each button dismisses the dialog before calling its listener. Text typed into the input field is
 * written back into the InputAttr object the caller passed, so the caller reads it from that
 * object afterwards.
 */
package com.gensee.cloudlive.utils.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.gensee.cloudlive.R

class CustomDialog(
    context: Context,
    val title: String? = null,
    private val message: String = "",
    @param:ColorInt private val positiveButtonColor: Int = context.resources.getColor(R.color.cl_dialog_btn_text2),
    private val positiveButtonText: String? = null,
    private val positiveButtonClickListener: DialogInterface.OnClickListener? = null,
    @param:ColorInt private val negativeButtonTextColor: Int = context.resources.getColor(R.color.cl_dialog_btn_text2),
    private val negativeButtonText: String? = null,
    private val negativeButtonClickListener: DialogInterface.OnClickListener? = null,
    private val bottomButtonText: String? = null,
    private val bottomButtonClickListener: DialogInterface.OnClickListener? = null,
    private val messageGravity: Int = Gravity.CENTER,
    val inputAttr: InputAttr? = null
) : Dialog(context, R.style.cl_dialog) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.cl_custom_dialog_layout, null)
        this.addContentView(view, ViewGroup.LayoutParams(-1, -1))
        // The window is stretched to match parent in both directions; the attributes are read,
        // changed and reassigned so that the change applies.
        val lp: WindowManager.LayoutParams? = this.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT //设置高度
        this.window?.attributes = lp
        if (null != title && title.isNotEmpty()) {
            view.findViewById<TextView>(R.id.title).text = title
        } else {
            view.findViewById<TextView>(R.id.title).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
        }
        // The positive button needs non-empty text to appear, while the negative button below
        // appears for any non-null text, including an empty string.
        if (null != positiveButtonText && positiveButtonText.isNotEmpty()) {
            view.findViewById<Button>(R.id.positiveButton).text = positiveButtonText
            // A colour of 0 is treated as not given, leaving the layout's text colour.
            if (0 != positiveButtonColor) {
                view.findViewById<Button>(R.id.positiveButton).setTextColor(positiveButtonColor)
            }
            view.findViewById<Button>(R.id.positiveButton).setOnClickListener {
                // Dismissing first means the listener runs after the dialog has closed; the which
                // value passed is BUTTON_POSITIVE.
                this@CustomDialog.dismiss()
                positiveButtonClickListener?.onClick(this@CustomDialog, DialogInterface.BUTTON_POSITIVE)
            }
        } else {
            view.findViewById<Button>(R.id.positiveButton).visibility = View.GONE
        }
        if (null != negativeButtonText) {
            view.findViewById<Button>(R.id.negativeButton).text = negativeButtonText
            if (0 != negativeButtonTextColor) {
                view.findViewById<Button>(R.id.negativeButton).setTextColor(negativeButtonTextColor)
            }
            view.findViewById<Button>(R.id.negativeButton).setOnClickListener {
                this@CustomDialog.dismiss()
                negativeButtonClickListener?.onClick(this@CustomDialog, DialogInterface.BUTTON_NEGATIVE)
            }
        } else {
            view.findViewById<Button>(R.id.negativeButton).visibility = View.GONE
        }
        // The centre image between the two buttons is kept only when both button texts are
        // non-null.
        if (null == positiveButtonText || null == negativeButtonText) {
            view.findViewById<ImageView>(R.id.iv_bottom_center).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(message)) {
            view.findViewById<TextView>(R.id.message).text = message
            view.findViewById<TextView>(R.id.message).gravity = messageGravity
        } else {
            view.findViewById<TextView>(R.id.message).visibility = View.GONE
        }

        if (null != bottomButtonText) {
            view.findViewById<ImageView>(R.id.iv_bottom_one).visibility = View.VISIBLE
            view.findViewById<Button>(R.id.btn_bottom_one).visibility = View.VISIBLE
            view.findViewById<Button>(R.id.btn_bottom_one).text = bottomButtonText
            view.findViewById<Button>(R.id.btn_bottom_one).setOnClickListener {
                this@CustomDialog.dismiss()
                // This extra button reports BUTTON_NEGATIVE as its which value, the same as the
                // negative button.
                bottomButtonClickListener?.onClick(this@CustomDialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }

        //输入框的逻辑
        inputAttr?.run {
            val inputLayout = view.findViewById<View>(R.id.inputLayout)
            inputLayout.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(msg)) {
                inputLayout.findViewById<TextView>(R.id.inputMessage).text = msg
            }
            if (!TextUtils.isEmpty(warningStr)) {
                inputLayout.findViewById<TextView>(R.id.inputWarn).text = warningStr
            }
            val editText = inputLayout.findViewById<EditText>(R.id.editInput)
            val inputMaxTextview = inputLayout.findViewById<TextView>(R.id.inputTvMax)
            // A positive maxLen both caps the input length and shows a counter, e.g. maxLen 20
            // starts the counter at 0/20; with the default of -1 neither is applied.
            if (maxLen > 0) {
                inputMaxTextview.visibility = View.VISIBLE
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLen))
                inputMaxTextview.text = "0/" + maxLen
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter text is refreshed on every edit even when hidden, and inputStr
                    // always holds the current field contents.
                    inputMaxTextview.text = s?.length.toString()+"/"+maxLen
                    inputStr = s.toString()
                }
            })
        }
        this.setContentView(view)
    }


    /**
     * Takes an Activity, so it overloads rather than overrides the dialog's no-argument
     * onContentChanged and runs only when called explicitly; it sets the window width to the
     * display width in pixels.
     */
    fun onContentChanged(activity: Activity) {
        val d = activity.windowManager.defaultDisplay // 获取屏幕宽、高用

        val lp: WindowManager.LayoutParams? = this.window?.attributes
        lp?.width = d.width
        this.window?.attributes = lp
    }


    class InputAttr { //输入框的属性
        var msg = ""//标题
        var warningStr = ""//警告提示
        /**
         * Values of 0 or below mean no length limit and no counter.
         */
        var maxLen = -1//最大字数
        var inputStr = ""//输入内容
    }

}
