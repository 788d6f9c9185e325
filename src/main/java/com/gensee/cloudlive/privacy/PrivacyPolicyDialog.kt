/*
 * Full-screen consent dialog that shows the policy text with two tappable titles, plus agree and
 * refuse buttons. newInstance stores the refused flag in the arguments, onCreate reads it back,
 * and onCreateView uses it to pick the first or repeat wording. Each button dismisses the dialog
 * and then reports to onPrivacyPolicyListener, which the caller must set before showing it.
 */
package com.gensee.cloudlive.privacy

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gensee.cloudlive.R

class PrivacyPolicyDialog : DialogFragment() {
    /**
     * False for the first showing and true for the repeat shown after a refusal; it picks the
     * texts and the value sent to onPrivacyPolicyCancel.
     */
    private var isHaveRefused = false
    var onPrivacyPolicyListener : OnPrivacyPolicyListener ?=null
    private lateinit var privacy_cancel: TextView
    private lateinit var privacy_policy_tv: TextView
    private lateinit var privacy_sure: TextView

    companion object{
        val KEY_HAVE_REFUSED = "KEY_HAVE_REFUSED"

        @JvmOverloads
        fun newInstance(isHaveRefused: Boolean = false): PrivacyPolicyDialog{
            val bundle = Bundle()
            bundle.putBoolean(KEY_HAVE_REFUSED, isHaveRefused)
            val frament = PrivacyPolicyDialog()
            frament.arguments = bundle
            frament.setStyle(STYLE_NORMAL, R.style.cl_privacyDialogFullScreen)
            // The dialog is not cancelable, so back presses and outside taps do not close it; only
            // the two buttons do.
            frament.isCancelable = false
            return frament
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null){
            isHaveRefused = requireArguments().getBoolean(KEY_HAVE_REFUSED)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.cl_privacy_policy_dialog_layout, null)
        privacy_policy_tv = view.findViewById<TextView>(R.id.privacy_policy_tv)
        val textValue = getString(if (isHaveRefused)R.string.cl_textvalue_again else R.string.cl_textvalue)
        val textSpan = SpannableString(textValue)
        // Sizes the whole text at 14 dp, since the true argument marks the size as
        // density-independent.
        textSpan.setSpan(
            AbsoluteSizeSpan(14, true),
            0, textSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The first 《》 pair links to the service agreement, the last one to the privacy policy
        textSpan.setSpan(
            clickableSpan,
            textValue.indexOf("《") + 1,
            textValue.indexOf("》"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Links cover the words between the brackets, while the color also covers the brackets
        // themselves; for "x《ab》y《cd》" the first link spans 2 to 4 and its color spans 1 to 5.
        // Both bracket characters must be present, or indexOf gives -1 and setSpan rejects the
        // range.
        textSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#EA494B")),
            textValue.indexOf("《"),
            textValue.indexOf("》") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textSpan.setSpan(
            clickableSpan1,
            textValue.lastIndexOf("《") + 1,
            textValue.lastIndexOf("》"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#EA494B")),
            textValue.lastIndexOf("《"),
            textValue.lastIndexOf("》") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacy_policy_tv.text = textSpan
        // A transparent highlight stops a tapped link from flashing a background, and
        // LinkMovementMethod is what routes taps to the clickable spans.
        privacy_policy_tv.highlightColor = resources.getColor(android.R.color.transparent)
        privacy_policy_tv.movementMethod = LinkMovementMethod.getInstance()
        privacy_sure = view.findViewById<TextView>(R.id.privacy_sure)
        privacy_sure.setText(if (isHaveRefused)R.string.cl_agree_again else R.string.cl_agree)
        privacy_sure.setOnClickListener {
            dismiss()
            onPrivacyPolicyListener?.onPrivacyPolicySure()
        }
        privacy_cancel = view.findViewById<TextView>(R.id.privacy_cancel)
        privacy_cancel.setText(if (isHaveRefused)R.string.cl_noagree_again else R.string.cl_noagree)
        privacy_cancel.setOnClickListener {
            dismiss()
            // Reports true from the first dialog and false from the repeat one, which
            // PrivacyPlicyUtil uses to choose between showing the repeat and exiting.
            onPrivacyPolicyListener?.onPrivacyPolicyCancel(!isHaveRefused)
        }
        return view
    }

    /**
     * The span is built during construction, but requireContext runs only on click, while the
     * dialog is attached.
     */
    var clickableSpan= object :ClickableSpan(){
        override fun onClick(widget: View) {
            PrivacyPlicyUtil.jumpToServiceAgreementDetail(requireContext())
        }

        // Not calling super drops the default link color and underline, so the ForegroundColorSpan
        // color shows and no underline is drawn.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

     var clickableSpan1= object :ClickableSpan(){
        override fun onClick(widget: View) {
           PrivacyPlicyUtil.jumpToPrivacyPolicyDetail(requireContext())
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
