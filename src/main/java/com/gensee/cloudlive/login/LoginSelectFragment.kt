/*
 * Builds the login entry screen: it underlines the agreement links, sends taps to scanning, text
 * input, the agreement pages, an environment toggle or log reporting, and watches the clipboard
 * and the app version. onCreate reads the navigation arguments and either opens CloudLiveActivity
 * or forwards webcastInfo to the other-login screen, then registers the callback that Join fires
 * after parsing clipboard text. Each onResume reads the clipboard into Join, consumes any pending
 * Join.liveInfo and runs a version check limited to once per 15 minutes. An accepted update leads
 * to upgradeNow, which downloads and installs the APK behind a progress dialog.
 */
package com.gensee.cloudlive.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.CloudLiveActivity
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.FragmentLoginSelectBinding
import com.gensee.cloudlive.privacy.PrivacyPlicyUtil
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudlive.utils.LogHelper
import com.gensee.cloudlive.utils.extension.jumpActivity
import com.gensee.cloudlive.version.DownLoadUtils
import com.gensee.cloudlive.version.DownLoadUtils.OnDownloadListener
import com.gensee.cloudlive.version.MiniAppUpgradeDialog
import com.gensee.cloudlive.version.NetManager
import com.gensee.cloudlive.version.NetManager.OnVersionInfoListener
import com.gensee.cloudlive.version.VersionBean
import com.gensee.cloudsdk.util.GSLog
import com.google.gson.Gson
import java.io.File

/**
 * Registers itself as the click listener for every clickable view, so onClick dispatches on the
 * view id.
 */
class LoginSelectFragment : BaseFragment(), View.OnClickListener {
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LoginSelectFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginSelectFragment().apply {
                // These keys are the ones onCreate reads back into param1 and param2; a fragment
                // created without this factory leaves both null.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentLoginSelectBinding
    private lateinit var tvServiceAgreement: TextView
    private lateinit var tvPrivacyPolicy: TextView
    private lateinit var tvGoScan:TextView
    /**
     * Holds the paste dialog currently shown, so a newer clipboard match can dismiss it before a
     * replacement is shown.
     */
    internal var pasteBoardDialogFragment: PasteBoardDialogFragment? = null
    /**
     * The navArgs delegate resolves lazily from the fragment arguments on first access, which
     * happens in onCreate.
     */
    private val loginSelectFragment: LoginSelectFragmentArgs by navArgs()
    /**
     * When true, choosing "not now" in an optional-update dialog also calls enter() after
     * dismissing.
     */
    internal var waitForEnter = true
    private val VERSION_CHECK_NOT_START = 0
    private val VERSION_CHECK_START = 1
    private val VERSION_CHECK_END = 2
    /**
     * Starts at 0, so the first checkVersion passes the 15-minute gate, since the current epoch
     * time minus 0 is far above 900000 ms.
     */
    private var firstVersionUpdateTime: Long = VERSION_CHECK_NOT_START.toLong()
    /**
     * Set by either update-dialog button once the user answers the prompt.
     */
    internal var isUpdateConfirm = false

    /**
     * Created on first access, which is the onParseCallback assignment below.
     */
    private val join: Join by lazy {
        Join()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        val webcastInfo = loginSelectFragment.webcastInfo
        val isDirectJoinLive = loginSelectFragment.isDirectJoinLive
        GSLog.d(TAG, "onCreate() called with: webcastInfo = $webcastInfo isDirectJoinLive:$isDirectJoinLive")
        // A direct join skips all navigation; otherwise a non-empty webcastInfo string is passed
        // unchanged to the other-login screen.
        if (isDirectJoinLive) {
            jumpActivity(CloudLiveActivity::class.java, null)
        }else{
            if (webcastInfo.length > 0) {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.fragment_login_container)
                navController.navigate(
                    LoginSelectFragmentDirections.actionLoginSelectFragmentToOtherLoginFragment(
                        webcastInfo
                    )
                )
            }
        }


        // Empty parse results are ignored, and the failure lambda given to getWebcastInfo discards
        // errors, so a failed lookup shows nothing.
        join.onParseCallback = { message ->
            if (message.isNotEmpty()) {
                join.getWebcastInfo(message, { liveInfo ->
                    runMainThread {
                        // launchWhenResumed holds the dialog work until the fragment is resumed,
                        // so the dialog transaction is not run while it is paused or stopped.
                        lifecycleScope.launchWhenResumed {
                            pasteBoardDialogFragment?.run {
                                if (isAdded) {
                                    pasteBoardDialogFragment?.dismiss()
                                }
                            }
                            pasteBoardDialogFragment =
                                PasteBoardDialogFragment.newInstance("")

                            pasteBoardDialogFragment?.show(
                                requireActivity().supportFragmentManager,
                                "PasteBoardDialogFragment"
                            )
                            // On confirmation the liveInfo from the lookup, not the callback's
                            // data, is serialized to JSON as the navigation argument; the cast
                            // throws if the context is not a BaseActivity.
                            pasteBoardDialogFragment?.updateLiveInfo(liveInfo) { data ->
                                val gsonStr = Gson().toJson(liveInfo)
                                val navController =
                                    Navigation.findNavController(
                                        context as BaseActivity,
                                        R.id.fragment_login_container
                                    )
                                navController.navigate(
                                    LoginSelectFragmentDirections.actionLoginSelectFragmentToOtherLoginFragment(
                                        gsonStr
                                    )
                                )
                            }
                        }
                    }
                }, { _, _ ->
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start so the transparent bars are restored after returning from other
        // screens.
        setStatusBar(resources.getColor(R.color.cl_transparent), false, true)
        setNavigationBarColor(resources.getColor(R.color.cl_transparent))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater without a parent; the container
        // parameter is not used.
        binding = FragmentLoginSelectBinding.inflate(layoutInflater)

        binding.tvDiagnose.setOnClickListener(this)

        binding.tvSwitchTextInput.setOnClickListener(this)
        tvServiceAgreement = binding.tvServiceAgreement
        tvServiceAgreement.setOnClickListener(this)
        tvPrivacyPolicy = binding.tvPrivacyPolicy
        tvPrivacyPolicy.setOnClickListener(this)

        // Each link gets one UnderlineSpan covering its whole text, from index 0 to its length, so
        // the text shows fully underlined.
        val contentS: Spannable = SpannableString(
            tvServiceAgreement.getText()
        )
        val span: CharacterStyle = UnderlineSpan()
        contentS.setSpan(span, 0, tvServiceAgreement.text.length, 0)
        tvServiceAgreement.setText(contentS)

        val contentP: Spannable = SpannableString(
            tvPrivacyPolicy.getText()
        )
        val spanP: CharacterStyle = UnderlineSpan()
        contentP.setSpan(spanP, 0, tvPrivacyPolicy.text.length, 0)
        tvPrivacyPolicy.setText(contentP)


        tvGoScan = binding.tvGoScan
        // Produces the app name string followed by "V" and the version name, for example a version
        // name of 2.1.0 yields the name followed by "V2.1.0".
        binding.tvVersion.text = "${getString(R.string.cl_yunbo)} V${GenseeUtils.getVersionName(requireContext())}"
        binding.ivScanLogo.setOnClickListener(this)
        binding.tvSwitchEnviron.setOnClickListener(this)
        // Hidden here, so the tvSwitchEnviron branch of onClick runs only if this visibility is
        // changed.
        binding.tvSwitchEnviron.visibility = View.GONE
        return binding.root
    }

    override fun onClick(v: View?) {
        // The !! throws a NullPointerException if a null view is passed.
        when (v!!.id) {
            R.id.ivScanLogo -> {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.fragment_login_container)
                navController.navigate(LoginSelectFragmentDirections.actionLoginSelectFragmentToScanFragment())
            }
            R.id.tvSwitchTextInput -> {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.fragment_login_container)
                navController.navigate(LoginSelectFragmentDirections.actionLoginSelectFragmentToInputLoginFragment())
            }
            R.id.tvServiceAgreement -> {
                PrivacyPlicyUtil.jumpToServiceAgreementDetail(requireContext())
            }
            R.id.tvPrivacyPolicy -> {
                PrivacyPlicyUtil.jumpToPrivacyPolicyDetail(requireContext())
            }
            R.id.tvSwitchEnviron -> {
                // Flips the stored boolean, then refreshes the label and global setting from the
                // new value; the toast tells the user to end the process and restart.
                val environmentStatus = CLiveSharePreferences.getEnvironmentStatus()
                CLiveSharePreferences.putEnvironmentStatus(!environmentStatus)
                resetEnvironmentStatus()
                GenseeToast.showToast(requireContext(), "切换环境后，请结束进程再重新启动", 3000)
            }
            R.id.tvDiagnose -> {
                val joinParams = CLiveSharePreferences.getJoinParams()
                val logHelper = LogHelper()
                // Missing saved join parameters become empty strings for both the webcast id and
                // nickname.
                logHelper.reportLog(this, joinParams?.webcastId?:"",joinParams?.nickName?:"")
            }
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-empty clipboard string goes through parseClipBoardStr to Join, whose
        // onParseCallback set in onCreate shows the paste dialog.
        runMainThread {
            val message = GenseeUtils.getClipBoard(requireContext())
            GSLog.d(TAG, "onResume() getClipBoard:$message")
            if (message.isNotEmpty()) {
                parseClipBoardStr(message)
            }
        }
        checkVersion()
        // The pending info is cleared before navigating, so later resumes do not navigate to the
        // same webcast again.
        if (Join.liveInfo != null) {
            val liveInfo = Join.liveInfo
            Join.liveInfo = null
            val gsonStr = Gson().toJson(liveInfo)
            val navController =
                Navigation.findNavController(requireActivity(), R.id.fragment_login_container)
            navController.navigate(LoginSelectFragmentDirections.actionLoginSelectFragmentToOtherLoginFragment(gsonStr))
        }
    }

    private fun parseClipBoardStr(message: String) {
        join.parseCopyMessage(message)
    }

    private fun checkVersion() {
        // The time the user last chose "not now", used for the 24-hour gate below.
        val preTime = CLiveSharePreferences.getVersionUpdateIngoreTime()
        val curTime = System.currentTimeMillis()
        // Limits checks to one per 900000 ms, for example a resume 10 minutes after a check
        // returns here while one 16 minutes after proceeds; the stamp is set before the request,
        // so a failed request also counts.
        if (curTime - firstVersionUpdateTime < 15 * 60 * 1000) return
        firstVersionUpdateTime = curTime
        GSLog.i(TAG, "checkVersion start!")
        NetManager.getIns().reqVersionInfo(GenseeUtils.getVersionName(requireContext()), object : OnVersionInfoListener {
            override fun onVersionInfoSuccess(versionBean: VersionBean) {
                // Delays the handling by one second on whichever thread delivers this callback.
                Thread.sleep(1000)
                val isForceUpdate = versionBean.isForceUpgrade
                val isNeedUpdate = versionBean.isNeedUpdate
                GSLog.i(TAG, "checkVersion success!!! isForceUpdate=$isForceUpdate,isNeedUpdate=$isNeedUpdate")
                // A forced upgrade always prompts; an optional one prompts only if 86400000 ms
                // have passed since the last "not now", so one chosen 20 hours ago suppresses it.
                if ((isNeedUpdate && curTime - preTime >= 24 * 60 * 60 * 1000) || isForceUpdate) {
                    runMainThread {
                        lifecycleScope.launchWhenResumed {
                            // For a forced upgrade the negative text is empty and its listener
                            // null, leaving only "update now"; otherwise "not now" records the
                            // ignore time used by the 24-hour gate.
                            showErrMsg(getString(R.string.cl_app_new_version), if (isForceUpdate) getString(R.string.cl_app_version_force_update_message) else getString(R.string.cl_app_new_version_message), if (isForceUpdate) "" else getString(R.string.cl_app_update_not_now),
                                if (isForceUpdate) null else { dialog, _ ->
                                    CLiveSharePreferences.putVersionUpdateIngoreTime(System.currentTimeMillis())
                                    isUpdateConfirm = true
                                    dialog?.dismiss()
                                    if (waitForEnter) enter()
                                }, Gravity.CENTER, getString(R.string.cl_app_update_now)) { dialog, _ ->
                                isUpdateConfirm = true
                                dialog?.dismiss()
                                // The download URL comes from the version info's fileinfo and is
                                // handed to upgradeNow.
                                val appUrl = versionBean.fileinfo.url
                                upgradeNow(appUrl)
                            }
                        }
                    }
                }
            }

            override fun onVersionInfoFailure() {
                GSLog.w(TAG, "checkVersion onVersionInfoFailure")
            }
        })
    }

    internal fun upgradeNow(appUrl: String) {
        GSLog.i(TAG, "start upgradeNow!")
        // The progress dialog is shown before the download starts; each listener callback posts
        // its UI work to the main thread.
        val miniAppUpgradeDialog = MiniAppUpgradeDialog.newInstance(requireContext())
        miniAppUpgradeDialog.show()
        DownLoadUtils.getInstance().downLoadUrl(requireContext(), appUrl, object : OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                GSLog.i(TAG, "onDownloadSuccess file=$file")
                runMainThread {
                    // Installs the downloaded file first, then dismisses the dialog only if it is
                    // still showing.
                    DownLoadUtils.installApkFile(requireContext(), file, true)
                    if (miniAppUpgradeDialog.isShowing) {
                        miniAppUpgradeDialog.dismiss()
                    }
                }
            }

            override fun onDownloading(progress: Int) {
                // Passes each reported progress value straight to the dialog.
                runMainThread { miniAppUpgradeDialog.setProgress(progress) }
            }

            override fun onDownloadFailed() {
                GSLog.i(TAG, "onDownloadSuccess onDownloadFailed")
                runMainThread {
                    // A failed download shows a three-second toast and closes the progress dialog
                    // without retrying.
                    GenseeToast.showToast(requireContext(), getString(R.string.cl_app_download_fail_tip), 3000)
                    if (miniAppUpgradeDialog.isShowing) {
                        miniAppUpgradeDialog.dismiss()
                    }
                }
            }
        })
    }

    private fun resetEnvironmentStatus() {
        // The label shows the cl_ceshi_huanjing string when the stored status is false, otherwise
        // cl_zhengshi_huanjing; GenseeUtils then applies the stored status.
        val isCereshi = !CLiveSharePreferences.getEnvironmentStatus()
        binding.tvSwitchEnviron.text = getString(if (isCereshi) R.string.cl_ceshi_huanjing else R.string.cl_zhengshi_huanjing)
        GenseeUtils.resetEnvironmentStatus()
    }
    internal fun enter() {

    }
}
