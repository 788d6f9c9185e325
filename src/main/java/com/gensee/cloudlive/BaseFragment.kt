/*
 * Provides a base Fragment that logs each lifecycle callback and forwards dialog, progress,
 * status-bar, navigation-bar and exit requests to the hosting activity. Every forwarding helper
 * calls requireActivity() first and acts only when the host is a BaseActivity. Under any other
 * host these calls do nothing, and before attachment or after detachment they throw. The fragment
 * is also a MainScope coroutine scope: onDestroy cancels that scope and unregisters from CLRxBus,
 * so coroutines started on the fragment itself end with it. Back navigation and runMainThread use
 * lifecycleScope instead.
 */
package com.gensee.cloudlive

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.utils.view.CustomDialog
import com.gensee.cloudsdk.util.GSLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseFragment : Fragment(), CoroutineScope by MainScope() {

    /**
     * Holds the concrete subclass's fully qualified name, because javaClass is resolved at
     * runtime, so every log line names the actual fragment rather than BaseFragment.
     */
    val TAG = this.javaClass.name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        GSLog.d(TAG, "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GSLog.d(TAG, "onCreate savedInstanceState:$savedInstanceState")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        GSLog.d(TAG, "onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GSLog.d(TAG, "onViewCreated")
    }

    override fun onStart() {
        super.onStart()
        GSLog.d(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()
        GSLog.d(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        GSLog.d(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        GSLog.d(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from CLRxBus and then cancels the delegated MainScope, so any job started
        // with this fragment's own launch stops here and the scope cannot start new coroutines
        // afterwards.
        CLRxBus.unregister(this)
        cancel()
        GSLog.d(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GSLog.d(TAG, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        GSLog.d(TAG, "onDetach")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GSLog.d(TAG, "onConfigurationChanged orientation:${newConfig.orientation}")
        // Only the portrait and landscape values reach a hook; any other orientation value is
        // logged and otherwise ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onOrientationPortrait()
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onOrientationLandscape()
        }
    }

    fun onOrientationLandscape() {}
    fun onOrientationPortrait() {}

    override fun onLowMemory() {
        super.onLowMemory()
        GSLog.d(TAG, "onLowMemory")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        GSLog.d(TAG, "onSaveInstanceState")
    }

    /**
     * Like every dialog helper below, this throws through requireActivity when the fragment is not
     * attached, and does nothing when the host activity is not a BaseActivity.
     */
    fun showErrMsg(msg: String) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showErrMsg(msg)
        }
    }

    /**
     * Resolves both string resource ids with this fragment's getString, then delegates to the
     * String overload.
     */
    fun showCancelErrMsg(title: Int, msg: Int) {
        showCancelErrMsg(getString(title), getString(msg))
    }

    fun showCancelErrMsg(title: String, msg: String) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showCancelErrMsg(title, msg)
        }
    }

    /**
     * Passes null for the positive button text and for both bottom button arguments, so only the
     * title, message, click listener and message gravity reach the activity's seven-argument
     * overload.
     */
    fun showErrMsg(title: String, msg: String, onClickListener: DialogInterface.OnClickListener?, messageGravity: Int) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showErrMsg(title, msg, null, onClickListener, messageGravity, null, null)
        }
    }

    fun showErrMsg(title: String, msg: String, onClickListener: DialogInterface.OnClickListener?) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showErrMsg(title, msg, onClickListener)
        }
    }
    fun showErrMsg(
        title: String,
        msg: String,
        positiveButtonText: String?,
        onClickListener: DialogInterface.OnClickListener?,
        messageGravity: Int,
        bottomButtonText: String?,
        bottomButtonClickListener: DialogInterface.OnClickListener?
    ) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showErrMsg(title, msg, positiveButtonText, onClickListener, messageGravity, bottomButtonText, bottomButtonClickListener)
        }
    }

    /**
     * Forwards colors, texts and listeners for both the positive and negative buttons, plus an
     * optional bottom button; null values are passed through unchanged.
     */
    fun showErrMsg(
            title: String,
        msg: String,
        positiveButtonColor: Int?,
        positiveButtonText: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextColor: Int?,
        negativeButtonText: String?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        messageGravity: Int,
        bottomButtonText: String?,
        bottomButtonClickListener: DialogInterface.OnClickListener?) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showErrMsg(title, msg, positiveButtonColor, positiveButtonText, positiveButtonClickListener, negativeButtonTextColor, negativeButtonText, negativeButtonClickListener, messageGravity, bottomButtonText, bottomButtonClickListener)
        }
    }

    /**
     * Forwards all ten arguments, including the optional CustomDialog.InputAttr, to the activity's
     * input dialog in the same order.
     */
    fun showInputDialog(
        title: String,
        positiveButtonColor: Int?, positiveButtonText: String?, positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextColor: Int?, negativeButtonText: String?, negativeButtonClickListener: DialogInterface.OnClickListener?,
        bottomButtonText: String?, bottomButtonClickListener: DialogInterface.OnClickListener?,
        inputAttr: CustomDialog.InputAttr?
    ) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showInputDialog(title, positiveButtonColor, positiveButtonText, positiveButtonClickListener, negativeButtonTextColor, negativeButtonText, negativeButtonClickListener, bottomButtonText, bottomButtonClickListener, inputAttr)
        }
    }

    fun showProgressDialog(resId: Int) {
        // Ids of zero or below are skipped without showing anything. A positive id is resolved
        // with getString, which throws if it is not a string resource.
        if (resId > 0) {
            showProgressDialog(getString(resId))
        }
    }

    fun showProgressDialog(msg: String) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showProgressDialog(msg)
        }
    }

    fun dismissProgressDialog() {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.dismissProgressDialog()
        }
    }

    /**
     * Open hooks whose base versions only log; subclasses can override switchLiveBefore and
     * switchLiveAfter to add behaviour.
     */
    open fun switchLiveBefore() {
        GSLog.d(TAG, "switchLiveBefore() called")
    }

    open fun switchLiveAfter() {
        GSLog.d(TAG, "switchLiveAfter() called")
    }

    /**
     * Pops the activity's support fragment manager back stack, not this fragment's child manager.
     */
    fun popBackStack() {
        val activity = requireActivity()
        activity.supportFragmentManager.popBackStack()
    }

    fun setStatusBar(statusBarColor: Int, isDarkWithStatusBarText: Boolean, isStatusBarTransparent: Boolean = false) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.setStatusBar(statusBarColor, isDarkWithStatusBarText, isStatusBarTransparent)
        }
    }

    fun setNavigationBarColor(color: Int) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.setNavigationBarColor(color)
        }
    }

    fun setNavigationBarColor(color: Int, isDarkWithButton: Boolean) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.setNavigationBarColor(color, isDarkWithButton)
        }
    }

    /**
     * Posts the pop through lifecycleScope on the main dispatcher, so it runs asynchronously and
     * is dropped if the fragment lifecycle is destroyed first. The NavController is found by the
     * fragment_login_container id, which must exist in the host activity.
     */
    fun back() {
        lifecycleScope.launch(Dispatchers.Main) {
            Navigation.findNavController(requireActivity(), R.id.fragment_login_container).popBackStack()
        }
    }

    fun exitApp() {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.exitApp()
        }
    }

    /**
     * Dispatches the block to the main thread via lifecycleScope even when the caller is already
     * on it. A null block does nothing, and the launch is cancelled with the fragment's lifecycle.
     */
    fun runMainThread(block: (() -> Unit)?) {
        lifecycleScope.launch(Dispatchers.Main) {
            block?.invoke()
        }
    }

}
