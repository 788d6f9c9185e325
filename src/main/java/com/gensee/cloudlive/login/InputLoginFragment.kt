/*
 * Collects the webcast id, nickname and password for joining, and can also pull a webcast id out
 * of pasted text. onCreateView binds the layout's views into the fields, some of them inherited
 * from LoginFragment. It then wires text watchers that toggle the clear icons and re-check the
 * login button, prefills the fields from the saved join params, and routes the login button to
 * login(). The recognise button hands the pasted text to Join. The result comes back through a
 * callback that fills the webcast field. Focus changes on the paste box grow or shrink it with an
 * animated ConstraintSet change.
 */
package com.gensee.cloudlive.login

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.FragmentInputLoginBinding
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.view.CLTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 输入加入信息
 */
class InputLoginFragment : LoginFragment() {
    /**
     * Filled in onCreate only when arguments exist; otherwise they stay null.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created on first use, which is the first tap on the recognise button.
     */
    private val join by lazy { Join() }
    private lateinit var joinInputPasteCl: ConstraintLayout //粘贴板CL
    private lateinit var joinInputPasteEdt: AppCompatEditText
    private lateinit var joinInputPasteSiBieIv: AppCompatButton//识别
    private lateinit var joinInputPasteClearIv: AppCompatImageView//清除
    private lateinit var joinInputCl: ConstraintLayout
    internal lateinit var joinInputWebcastEdt: AppCompatEditText//加入id
    private lateinit var joinInputWebcastClearIv: ImageView
    protected lateinit var titleBar:CLTitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val fragmentInputLoginBinding = FragmentInputLoginBinding.inflate(layoutInflater)
        // Every lateinit field is assigned here before any listener or text that reads it is set
        // up, because reading one earlier throws UninitializedPropertyAccessException.
        titleBar = fragmentInputLoginBinding.titleBar
        titleBar.setTitle(getString(R.string.cl_login))
        titleBar.leftBtnClickListener = object : CLTitleBar.LeftBtnClickListener {
            override fun onLeftBtnClick() {
                back()
            }
        }
        joinInputNicknameEdt = fragmentInputLoginBinding.joinInputNicknameEdt
        joinInputPasswordEdt = fragmentInputLoginBinding.joinInputPasswordEdt
        joinInputWebcastEdt = fragmentInputLoginBinding.joinInputWebcastEdt
        joinInputWebcastClearIv = fragmentInputLoginBinding.joinInputWebcastClearIv
        joinInputNicknameClarIv = fragmentInputLoginBinding.joinInputNicknameClearIv
        joinInputPasswordClearIv = fragmentInputLoginBinding.joinInputPasswordClearIv
        joinInputPasteCl = fragmentInputLoginBinding.joinInputPasteCl
        joinInputPasteEdt = fragmentInputLoginBinding.joinInputPasteEdt
        joinInputPasteSiBieIv = fragmentInputLoginBinding.joinInputPasteBtn
        joinInputPasteClearIv = fragmentInputLoginBinding.joinInputPasteClearIv
        joinInputCl = fragmentInputLoginBinding.joinInputCl
        loginBtn = fragmentInputLoginBinding.login
        addWatchEvent()
        joinInputWebcastClearIv.setOnClickListener { joinInputWebcastEdt.setText("") }
        joinInputWebcastEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon is hidden while the field is empty, and updateLoginStatus is re-run
            // on every edit to refresh the login button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                joinInputWebcastClearIv.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                updateLoginStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        joinInputPasteClearIv.setOnClickListener { joinInputPasteEdt.setText("") }
        joinInputPasteEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // INVISIBLE keeps the clear icon's space in the layout, unlike GONE. The recognise
            // button is enabled only while there is pasted text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                joinInputPasteClearIv.visibility = (if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE)
                joinInputPasteSiBieIv.isEnabled = !TextUtils.isEmpty(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Gaining focus always expands the paste box, but losing focus shrinks it only when it is
        // empty.
        joinInputPasteEdt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            updateInputPasteSize(hasFocus)
        }
        // The fields are filled after the watchers are attached, so these setText calls also
        // update the clear icons and login status. A missing param object or field falls back to
        // an empty string.
        val joinParams = CLiveSharePreferences.getJoinParams()
        fragmentInputLoginBinding.joinInputWebcastEdt.setText(joinParams?.webcastId?:"")
        fragmentInputLoginBinding.joinInputNicknameEdt.setText(joinParams?.nickName?:"")
        fragmentInputLoginBinding.joinInputPasswordEdt.setText(joinParams?.passCode ?: "")
        fragmentInputLoginBinding.login.setOnClickListener { login() }
        joinInputPasteSiBieIv.setOnClickListener { sibie() }
        return fragmentInputLoginBinding.root
    }

    private fun sibie() {
        // The callback is set again on each tap, so the latest one receives the result. Its
        // handling runs on the Main dispatcher within the fragment's lifecycle scope, which is
        // required before touching views.
        join.onParseCallback = { webcastid: String ->
            lifecycleScope.launch(Dispatchers.Main) {
                // The progress dialog shown before parsing is closed here in both outcomes. For
                // example, an empty result shows the copy-error tip, while "12345" fills the
                // webcast field.
                dismissProgressDialog()
                if (webcastid.isEmpty()) {
                    showCancelErrMsg(getString(R.string.cl_tip),
                        getString(R.string.cl_copy_msg_error))
                } else {
                    joinInputWebcastEdt.setText(webcastid)
                    // Moves the caret to the end of the inserted id, so "12345" leaves it at index
                    // 5; the watcher has already refreshed the clear icon and login status.
                    joinInputWebcastEdt.setSelection(webcastid.length)
                }
            }
        }
        showProgressDialog("")
        join.parseCopyMessage(joinInputPasteEdt.text.toString())
    }

    /**
     * Gaining focus sets the paste box to the max-height dimension and shows the recognise button.
     * Losing focus with text left in the box changes nothing, so it stays expanded. Losing focus
     * while empty restores the single-field height and hides the button.
     */
    private fun updateInputPasteSize(hasFocus: Boolean) {
        if (hasFocus) {
            // Cloning the current constraints means only the paste box's height differs when the
            // set is applied back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(joinInputCl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Starting the transition before applyTo makes the height change animate instead
                // of jumping.
                TransitionManager.beginDelayedTransition(joinInputCl)
            }
            constraintSet.constrainHeight(R.id.join_input_paste_cl,
                resources.getDimension(R.dimen.cl_join_input_max_height)
                    .toInt())
            constraintSet.applyTo(joinInputCl)
            updateInputSiBie(true)
        } else if (joinInputPasteEdt.text!=null && joinInputPasteEdt.text!!.isEmpty()) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(joinInputCl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(joinInputCl)
            }
            constraintSet.constrainHeight(R.id.join_input_paste_cl,
                resources.getDimension(R.dimen.cl_join_input_edt_height)
                    .toInt())
            constraintSet.applyTo(joinInputCl)
            updateInputSiBie(false)
        }
    }

    private fun updateInputSiBie(isVisible: Boolean) {
        joinInputPasteEdt.isFocused
        joinInputPasteEdt.text.toString()
        // GONE removes the recognise button from the layout, so the collapsed box takes no space
        // for it.
        joinInputPasteSiBieIv.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * LoginFragment reads these overrides to get the current text of each field when logging in.
     */
    override fun getWebcastId(): String {
        return joinInputWebcastEdt.text.toString()
    }

    override fun getPassword(): String {
        return joinInputPasswordEdt.text.toString()
    }

    override fun getNickName(): String {
        return joinInputNicknameEdt.text.toString()
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) : InputLoginFragment {
            return InputLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }
}
