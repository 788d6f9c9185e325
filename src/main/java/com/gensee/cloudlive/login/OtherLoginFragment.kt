/*
 * Login screen that reads a live session from a JSON string in its navigation arguments and
 * supplies the inherited LoginFragment login flow with its webcast id, password, nickname, remark
 * and third-party user id. onCreate parses the JSON into liveInfo before onCreateView runs, and
 * onCreateView then uses it for the title and the nickname prefill. onCreateView passes this
 * layout's inputs and login button to the inherited fields, calls addWatchEvent() and wires the
 * button to login(). Values missing from liveInfo fall back to join parameters saved in
 * CLiveSharePreferences, and then to an empty string.
 */
package com.gensee.cloudlive.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.FragmentOtherLoginBinding
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.view.CLTitleBar
import com.gensee.cloudsdk.util.GSLog
import com.google.gson.Gson

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OtherLoginFragment : LoginFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Generated navigation args read from this fragment's arguments bundle; webcastInfo holds the
     * session as JSON.
     */
    private val otherLoginFragmentArgs: OtherLoginFragmentArgs by navArgs()
    protected lateinit var titleBar: CLTitleBar
    private var liveInfo: LiveInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        val webcastInfo = otherLoginFragmentArgs.webcastInfo
        // liveInfo stays nullable, so every getter and view setup below reaches it through ?. with
        // a fallback.
        liveInfo = Gson().fromJson(webcastInfo, LiveInfo::class.java)
    }

    override fun getWebcastId(): String {
       return liveInfo?.liveId?:""
    }

    override fun getPassword(): String = joinInputPasswordEdt.text.toString()

    override fun getNickName(): String = joinInputNicknameEdt.text.toString()
    override fun getThirdMarks(): String {
        val sharePrefJoinParam = CLiveSharePreferences.getJoinParams()
        // Only a null remarksInfo falls through: an empty remark in liveInfo still wins over the
        // saved one.
        return liveInfo?.remarksInfo ?: sharePrefJoinParam?.thirdPartyRemark ?: ""
    }

    override fun getThirdPartyUserId(): String {
        val sharePrefJoinParam = CLiveSharePreferences.getJoinParams()

        // Same order as the remark: liveInfo first, then saved join params, then "".
        return liveInfo?.thirdPartyId ?: sharePrefJoinParam?.thirdPartyUserId
        ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentOtherLoginBinding = FragmentOtherLoginBinding.inflate(layoutInflater)
        titleBar = fragmentOtherLoginBinding.titleBar
        titleBar.setTitle(liveInfo?.title ?: getString(R.string.cl_login))
        titleBar.leftBtnClickListener = object : CLTitleBar.LeftBtnClickListener {
            override fun onLeftBtnClick() {
                back()
            }

        }
        // These inherited fields are set before addWatchEvent() and before any getter, since
        // getPassword() and getNickName() read them.
        joinInputNicknameEdt = fragmentOtherLoginBinding.joinInputNicknameEdt
        joinInputPasswordEdt = fragmentOtherLoginBinding.joinInputPasswordEdt
        joinInputNicknameClarIv = fragmentOtherLoginBinding.joinInputNicknameClearIv
        joinInputPasswordClearIv = fragmentOtherLoginBinding.joinInputPasswordClearIv
        loginBtn = fragmentOtherLoginBinding.login
        addWatchEvent()

        val sharePrefJoinParam =CLiveSharePreferences.getJoinParams()
        GSLog.d(TAG, "onCreateView() called liveInfo:${liveInfo} saveJoinParam:$sharePrefJoinParam")
        // Prefill order, e.g. liveInfo.nickName null and saved nickName "Tom" gives "Tom"; with
        // both null the field is empty.
        val nickName = liveInfo?.nickName?: sharePrefJoinParam?.nickName?: ""
        joinInputNicknameEdt.setText(nickName)
        // The password is never prefilled, even when a saved join param exists.
        joinInputPasswordEdt.setText("")
        fragmentOtherLoginBinding.login.setOnClickListener {
            login()
        }
        return fragmentOtherLoginBinding.root
    }

    companion object {
        /**
         * Stores param1 and param2 under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OtherLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
