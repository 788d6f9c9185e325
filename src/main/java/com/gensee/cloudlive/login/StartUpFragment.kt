/*
 * Runs the start-up screen: a splash animation plays while privacy and permission dialogs run, and
 * then the flow moves to the login selection screen or straight into a live room. onStart picks a
 * short loading view or a frame animation, and a timer then sets the animation gate in
 * delayAnimation. The dialog chain step1, step2, step3 sets the privacy gate and calls go.
 * gotoNext moves on only once both gates are open, so whichever finishes last triggers navigation.
 * With a launch code, go either logs in directly, with the result arriving as a LoginRespInfo bus
 * event guarded by Join.liveIsLogining, or fetches webcast info as JSON before calling gotoNext.
 */
package com.gensee.cloudlive.login

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.CloudLiveActivity
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.FragmentStartUpBinding
import com.gensee.cloudlive.privacy.OnPrivacyPolicyListener
import com.gensee.cloudlive.privacy.PrivacyPlicyUtil
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.LoginRespInfo
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.extension.jumpActivity
import com.gensee.cloudlive.utils.extension.observeOnMainThread
import com.gensee.cloudsdk.util.GSLog
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * A simple [Fragment] subclass.
 * Use the [StartUpFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StartUpFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * JSON form of the LiveInfo fetched in go(); gotoNext passes it to the login selection screen,
     * or an empty string when it is null.
     */
    internal var webcastInfo: String? = null

    private lateinit var binding: FragmentStartUpBinding
    /**
     * Animation gate for gotoNext, set once the splash timer fires.
     */
    private var isAnimationStop = false
    /**
     * Privacy gate for gotoNext, set in step3 after the privacy dialog (and the first-run
     * permission tip) is accepted.
     */
    private var isPrivacyAndPerShow = false
    private val join by lazy { Join() }
    /**
     * True once go() found a non-empty launch code; gotoNext then waits until webcastInfo is
     * filled before navigating.
     */
    private var isWebStartup = false
    /**
     * Set after CloudLiveActivity is opened, so the next onResume, on return from that activity,
     * routes to the login selection screen; while set, onStart also skips the privacy dialog.
     */
    internal var isDirectJoinLive = false
    /**
     * Keeps the bus subscription and the privacy dialog to one run per fragment instance, even
     * though onStart repeats.
     */
    private var isSubcribeLoginRespInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    /**
     * Handles login results from CLRxBus on the main thread. Events that arrive while
     * Join.liveIsLogining is false are dropped, which discards responses from a login that was
     * superseded. Result 1 opens CloudLiveActivity once resumed; any other result shows
     * joinLiveErrorMsg in a dialog whose button returns to login selection with empty info.
     */
    private fun subcribeLoginRespInfo() {
        GSLog.d(TAG,"subcribeLoginRespInfo() called liveIsLogining:${Join.liveIsLogining}")
        val observable = CLRxBus.bus.ofType(LoginRespInfo::class.java)
        observeOnMainThread(observable, this) {
            if (!Join.liveIsLogining) {
                GSLog.d(TAG,"subcribeLoginRespInfo() called LoginRespInfo cancel, because switch live cause, preliving hav logining")

                return@observeOnMainThread
            }
            GSLog.d(TAG,"subcribeLoginRespInfo() called LoginRespInfo message process Join.liveIsLogining:${Join.liveIsLogining}")
            // Cleared before handling, so a second response for the same login is ignored.
            Join.liveIsLogining = false
            if(it.result==1) {
                lifecycleScope.launchWhenResumed {
                    GSLog.d(TAG,"subcribeLoginRespInfo() called,jump to CloudLiveActivity")
                    jumpActivity(
                        this@StartUpFragment,
                        CloudLiveActivity::class.java,
                        null
                    )

                    // Flagged only after the activity is launched; onResume uses it when the user
                    // comes back.
                    isDirectJoinLive = true
                }
            }else{
                val errMsg = join.joinLiveErrorMsg(requireContext(),it)
                showErrMsg(
                    getString(R.string.cl_tip),
                    errMsg,
                    { dialog, which ->
                        navigateToLoginSelectFragment("")
                    })

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning from the live activity sends the user to login selection and resets the flag,
        // so later resumes do nothing here.
        if(isDirectJoinLive) {
            GSLog.d(TAG,"onResume() called navigateToLoginSelectFragment")
            navigateToLoginSelectFragment("",false)
            isDirectJoinLive = false

        }
    }

    override fun onStart() {
        super.onStart()
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragment_login_container)
        val graphArguments = navController.graph.arguments
        // Both values come from the navigation graph argument defaults, not from this fragment's
        // arguments; the casts throw if either default is missing or null.
        var lunachCode =
            graphArguments.get("lunachCode")?.defaultValue as String
        val isFirstStart =
            graphArguments.get("isFirstStart")?.defaultValue as Boolean

        // This launch code ends start-up at once: no dialog, no subscription and no timer.
        if ("destroy-tmp" == lunachCode) {
            GSLog.d(TAG, "onStart() called,direct to destroy,so ingore")
            return
        }
        GSLog.d(TAG,"onStart() called liveIsLogining:${Join.liveIsLogining} isDirectJoinLive : $isDirectJoinLive")
        // Starts the privacy flow only on the first onStart, and never when coming back from a
        // direct join.
        if (!isDirectJoinLive&&!isSubcribeLoginRespInfo) {
            step1()

        }

        // Subscribes after step1 is started, so a direct-join login begun in go() finds a listener
        // before its result can be posted.
        if (!isSubcribeLoginRespInfo) {
            GSLog.d(TAG,"onStart() called, subcribeLoginRespInfo")
            subcribeLoginRespInfo()
            isSubcribeLoginRespInfo = true

        }

        GSLog.d(TAG, "onStart() called lunachCode:${lunachCode} isFirstStart:${isFirstStart}")

        // A non-empty launch code on a non-first start shows the loading view and opens the gate
        // after 10 ms. Otherwise a white status bar and the frame animation show for 2000 ms, so a
        // first run with a code still gets the full animation.
        if (lunachCode.length>0 && !isFirstStart) {
            setStatusBar(
                resources.getColor(
                    R.color.cl_third_start,
                    null
                ), isDarkWithStatusBarText = true
            )
            binding.iv.visibility = View.GONE
            binding.liveLoading.visibility = View.VISIBLE
            Observable.timer(
                10,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    delayAnimation()
                }
        } else {
            setStatusBar(
                Color.WHITE,
                isDarkWithStatusBarText = true
            )
            binding.liveLoading.visibility = View.GONE
            binding.iv.visibility = View.VISIBLE
            // The ImageView background must be an AnimationDrawable, or this cast throws.
            val animation = binding.iv.background as AnimationDrawable
            animation.start()
            Observable.timer(
                2000,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    delayAnimation()
                }
        }


    }

    private fun delayAnimation() {
        //动画结束，跳转到登录页面
        GSLog.d(TAG, "delayAnimation() called")
        isAnimationStop = true
        gotoNext()
    }

    /**
     * Called from delayAnimation, go and the webcast-info callback; the early returns make only
     * the call that finds both gates open go further.
     */
    internal fun gotoNext(){
        if(!isAnimationStop){
            return
        }
        if(!isPrivacyAndPerShow){
            return
        }
        // For a web start with webcastInfo still empty, nothing happens here; the getWebcastInfo
        // success callback calls gotoNext again once the JSON is set.
        if(isWebStartup){
            if(webcastInfo?.isNotEmpty() == true){
                GSLog.d(TAG,"from webstart to login")
                navigateToLoginSelectFragment(webcastInfo!!)
                return
            }
        }
        if(!isWebStartup) { //直接启动
            GSLog.d(TAG, "from normalstart to login")
            navigateToLoginSelectFragment(webcastInfo ?: "")
        }
    }

    /**
     * Shows the privacy policy dialog. On accept, a first run (no permission tip recorded) goes
     * through step2; otherwise it goes straight to step3.
     */
    private fun step1(){
        PrivacyPlicyUtil.showPrivacyPolicyDilaog(
            requireActivity(),
            object : OnPrivacyPolicyListener {
                override fun onPrivacyPolicySure() {
                    if (!CLiveSharePreferences.getPermissionTip()) {
                        step2()
                    } else {
                        step3()
                    }
                }

                // Refusal leaves both gates closed, so start-up stops on this screen.
                override fun onPrivacyPolicyCancel(isHaveRefused: Boolean) {
                }
            })
    }

    /**
     * Shows the permission explanation, aligned to the start; its button closes the dialog and
     * goes on to step3.
     */
    private fun step2() {
        showErrMsg(
            getString(R.string.cl_permission_tip),
            getString(R.string.cl_gs_permission_text),
            { dialog, which ->
                dialog.dismiss()
                step3()
            }, Gravity.START
        )

        // Recorded as soon as the dialog is shown, not on dismiss, so the tip appears at most
        // once.
        CLiveSharePreferences.putPermisionTip(true)
    }

    private fun step3() {
        isPrivacyAndPerShow = true
        go()
    }

    /**
     * Resolves the launch code and decides between direct login, fetching webcast info, or plain
     * navigation for an empty code.
     */
    private fun go(){
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragment_login_container)
        val graphArguments = navController.graph.arguments
        var lunachCode = graphArguments.get("lunachCode")?.defaultValue as String
        // Falls back to the fragment's own "lunachCode" argument when the graph default is empty.
        if(lunachCode.isEmpty()){
            val arguments = arguments
            lunachCode = arguments?.getString("lunachCode")?:""
        }

        if (lunachCode.isNotEmpty()) {
            isWebStartup = true
            // Another login is already running; isWebStartup stays true with no webcastInfo, so
            // gotoNext will not navigate for this start.
            if (Join.liveIsLogining) {
                GSLog.d(TAG, "go() called,live login cancel,because pre live is logining...")

                return
            }
            val thirdLiveParams = join.parseThirdLiveParams(lunachCode)
            // If parsing yields null, neither check is true and the flow reaches getWebcastInfo
            // with an empty liveId.
            if (thirdLiveParams?.checkParamsError() == true) {
                showErrMsg(
                    getString(R.string.cl_tip),
                    getString(R.string.cl_thirdliveparam_error),
                    { dialog, which ->
                        navigateToLoginSelectFragment("")
                    })
                GSLog.d(TAG,"go() called thirdLiveParams error")
                return
            }

            // Sets the flag before ybLogin so the bus subscriber accepts the LoginRespInfo this
            // login produces.
            if (thirdLiveParams?.isDirectJoinRoom() == true) {
                //直接进入
                Join.liveIsLogining = true
                GSLog.d(
                    TAG,
                    "go() called direct to joinLive, so yblogin,Join.liveIsLogining:${Join.liveIsLogining}"
                )
                // The trailing lambda treats every call as a failure: it clears the flag and shows
                // pwdChekErrorMsg, leading back to login selection.
                join.ybLogin(
                    requireContext(),
                    thirdLiveParams?.liveId ?: "",
                    thirdLiveParams?.nickName ?: "",
                    thirdLiveParams?.passCode ?: "",
                    thirdLiveParams?.remarksInfo,
                    thirdLiveParams?.thirdPartyId
                ) { errCode, msg ->
                    runMainThread {
                        Join.liveIsLogining = false
                        val errMsg = join.pwdChekErrorMsg(
                            requireContext(),
                            errCode,
                            msg
                        )
                        showErrMsg(
                            getString(R.string.cl_tip),
                            errMsg,
                            { dialog, which ->
                                navigateToLoginSelectFragment("")
                            })
                    }
                }

            } else {
                GSLog.d(TAG, "go() called getwebcastinfo to input otherloginfragment")
                //网络获取直播间相关信息 传值
                join.getWebcastInfo(thirdLiveParams?.liveId ?: "",
                    { liveInfo: LiveInfo ->
                        runMainThread {
                            // Copies the third-party fields into the fetched LiveInfo, turning
                            // nulls into empty strings before serialising it with Gson.
                            liveInfo.nickName = thirdLiveParams?.nickName ?: ""
                            liveInfo.passCode = thirdLiveParams?.passCode ?: ""
                            liveInfo.remarksInfo = thirdLiveParams?.remarksInfo ?:""
                            liveInfo.thirdPartyId = thirdLiveParams?.thirdPartyId?:""
                            webcastInfo = Gson().toJson(liveInfo)
                            GSLog.d(TAG,"go() called liveInfo:${liveInfo}")
                            gotoNext()
                        }
                    },
                    { code, message ->
                        runMainThread {
                            var errMsg = getString(R.string.cl_number_loading_error)
                            // Codes 1000 and 2014 show the room-not-found message; any other code
                            // shows the generic loading error.
                            if (code == 1000 || code == 2014) {
                                errMsg = getString(R.string.cl_live_not_exist)
                            }
                            showErrMsg(
                                getString(R.string.cl_tip),
                                errMsg,
                                { dialog, which ->
                                    navigateToLoginSelectFragment("")
                                })
                        }
                    })
            }
        }else{
            gotoNext()
        }
    }


    /**
     * Waits until the fragment is resumed, so dialog callbacks or bus events that arrive while it
     * is paused navigate later. Every shown caller passes false for isDirectJoinLive.
     */
    private fun navigateToLoginSelectFragment(
        webcastInfo: String,
        isDirectJoinLive: Boolean = false
    ) {
        lifecycleScope.launchWhenResumed {

            val action =
                StartUpFragmentDirections.actionStartUpFragmentToLoginSelectFragment(
                    webcastInfo,
                    isDirectJoinLive
                )
            Navigation.findNavController(
                requireActivity(),
                R.id.fragment_login_container
            )
                .navigate(action)

        }

    }

    /**
     * Inflates with the fragment's own layoutInflater and no container; binding must exist before
     * onStart touches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentStartUpBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment StartUpFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StartUpFragment().apply {
                // Stores both strings under the keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
