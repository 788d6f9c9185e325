/*
 * Shared base for the app's activities: each instance is added to ActivityManager in onCreate and
 * removed, along with its CLRxBus registration, in onDestroy, and each lifecycle step is logged
 * under the subclass's class name. Orientation changes are routed to two overridable hooks, and a
 * touch outside the focused EditText hides the soft keyboard. The class keeps one reusable
 * CustomDialog slot and a lazily built progress dialog, and each show first dismisses what was
 * showing before. The showErrMsg overloads fill in defaults and all end in showCustomDialog, while
 * the status and navigation bar helpers choose window flags by API level and a brand-specific
 * gesture setting.
 */
package com.gensee.cloudlive

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.utils.ActivityManager
import com.gensee.cloudlive.utils.extension.hideKeyboard
import com.gensee.cloudlive.utils.view.CustomDialog
import com.gensee.cloudlive.utils.view.CustomProgressDialog
import com.gensee.cloudsdk.util.GSLog

open class BaseActivity : AppCompatActivity() {

    /**
     * Uses the runtime class, so log lines from a subclass carry the subclass's name rather than
     * BaseActivity.
     */
    protected val TAG = this.javaClass.name
    /**
     * Holds the most recently built dialog. Every show path calls cancelCustomDialog before
     * replacing it, so at most one of these dialogs is on screen at a time.
     */
    private var customDialog: CustomDialog?= null

    private var useStatusBarColor = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the pop in onDestroy. Subclasses can override pushActivity to keep an
        // activity out of ActivityManager.
        pushActivity()
        GSLog.d(TAG, "onCreate taskId:" + taskId)
    }

    open fun pushActivity() {
        ActivityManager.push(this)
    }

    override fun onStart() {
        super.onStart()
        GSLog.d(TAG, "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        GSLog.d(TAG, "onRestart")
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
        // Undoes the push from onCreate and drops any CLRxBus subscriptions registered with this
        // activity as the key.
        ActivityManager.pop(this)
        CLRxBus.unregister(this)
        GSLog.d(TAG, "onDestroy")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        GSLog.d(TAG, "onSaveInstanceState")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        GSLog.d(TAG, "onRestoreInstanceState")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GSLog.d(TAG, "onConfigurationChanged orientation:" + newConfig.orientation)
        // Any orientation other than portrait or landscape calls neither hook.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onOrientationPortrait()
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onOrientationLandscape()
        }
    }

    open fun onOrientationPortrait() {}

    open fun onOrientationLandscape() {}

    /**
     * Returns true only when the view is an EditText and the touch lies outside its rectangle in
     * window coordinates. The comparisons are strict, so a touch exactly on an edge counts as
     * outside; for example, a field at (0, 100) that is 200 by 50 treats y = 150 as outside.
     */
    private fun isShouldHideInput(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)

            // 编辑区域坐标 [左、上、右、下]
            val edtRect = intArrayOf(0, 0, 0, 0)
            edtRect[0] = leftTop[0]
            edtRect[1] = leftTop[1]
            edtRect[2] = leftTop[0] + v.getWidth()
            edtRect[3] = leftTop[1] + v.getHeight()
            // 触摸点在 EditText 区域外时需要隐藏键盘
            return !(event.x > edtRect[0] && event.x < edtRect[2]
                    && event.y > edtRect[1] && event.y < edtRect[3])

        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checks only the first contact of a gesture, so moves and lifts never hide the keyboard.
        // The event is still passed on to super, so the touched view gets it as usual.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (isShouldHideInput(it, ev)) {
                    hideKeyboard(it)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Does nothing once the activity is finishing. The work is posted with runOnUiThread, so it
     * can be called from a background thread. The dialog cannot be cancelled by back or by
     * touching outside it.
     */
    fun showCancelErrMsg(title: String, msg: String, positiveButtonText: String) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            cancelCustomDialog()
            customDialog = CustomDialog(this@BaseActivity, title, msg, positiveButtonText = positiveButtonText)
            customDialog!!.setCancelable(false)
            customDialog!!.show()

            var lp = customDialog?.window?.attributes
            // Window attributes are changed after show() so the dialog fills the full display
            // width.
            lp?.width = windowManager.defaultDisplay.width

            customDialog?.window?.attributes = lp
        }
    }

    fun showCancelErrMsg(title: String, msg: String) {
        var string = getString(R.string.cl_i_known)
        showCancelErrMsg(title, msg, string)
    }

    /**
     * Shows a dialog with an empty title whose button finishes this activity.
     */
    fun showErrMsg(msg: String) {
        showErrMsg("", msg, DialogInterface.OnClickListener { dialog, which ->
            finish()
        })
    }

    fun showErrMsg(title: String, msg: String, onClickListener: DialogInterface.OnClickListener?) {
        showErrMsg(title, msg, onClickListener, Gravity.CENTER)
    }

    fun showErrMsg(title: String, msg: String, onClickListener: DialogInterface.OnClickListener?, messageGravity : Int) {
        // Passes a null button text, which the seven-argument overload replaces with
        // R.string.cl_sure, and leaves out the bottom button.
        showErrMsg(title, msg, null, onClickListener, messageGravity, null, null)
    }

    fun showErrMsg(title: String, msg: String, positiveButtonColor: Int?, positiveButtonText: String?, positiveButtonClickListener: DialogInterface.OnClickListener?,
                   negativeButtonTextColor: Int?, negativeButtonText: String?, negativeButtonClickListener: DialogInterface.OnClickListener?,
                   messageGravity: Int, bottomButtonText: String?, bottomButtonClickListener: DialogInterface.OnClickListener?) {
        showCustomDialog(title, msg, positiveButtonColor, positiveButtonText, positiveButtonClickListener, negativeButtonTextColor,
            negativeButtonText, negativeButtonClickListener, messageGravity, bottomButtonText, bottomButtonClickListener);
    }

    /**
     * Unlike showCancelErrMsg, this runs directly on the caller's thread. A null colour falls back
     * to R.color.cl_dialog_btn_text2. A null positive or negative listener is wrapped, so
     * CustomDialog always receives a listener that does nothing when clicked. The bottom listener
     * is passed through unchanged.
     */
    fun showCustomDialog(title: String, msg: String, positiveButtonColor: Int?, positiveButtonText: String?, positiveButtonClickListener: DialogInterface.OnClickListener?,
                         negativeButtonTextColor: Int?, negativeButtonText: String?, negativeButtonClickListener: DialogInterface.OnClickListener?,
                         messageGravity: Int, bottomButtonText: String?, bottomButtonClickListener: DialogInterface.OnClickListener?,
                         inputAttr: CustomDialog.InputAttr?  = null ) {
        if (isFinishing) {
            return
        }
        cancelCustomDialog()


        var positiveButtonTextColorInner = positiveButtonColor ?: resources.getColor(R.color.cl_dialog_btn_text2)
        var positiveListenerInner = DialogInterface.OnClickListener { dialog, which ->
            positiveButtonClickListener?.onClick(dialog ,which)
        }
        var negativeButtonTextColorInner = negativeButtonTextColor ?: resources.getColor(R.color.cl_dialog_btn_text2)
        var negativeListenerInner = DialogInterface.OnClickListener { dialog, which ->
            negativeButtonClickListener?.onClick(dialog ,which)
        }
        customDialog = CustomDialog(this@BaseActivity, title, msg
            , positiveButtonTextColorInner, positiveButtonText, positiveListenerInner
            , negativeButtonTextColorInner, negativeButtonText, negativeListenerInner
            , bottomButtonText, bottomButtonClickListener
            , messageGravity,inputAttr
            )
        customDialog!!.setCancelable(false)
        customDialog!!.show()

        var lp = customDialog?.window?.attributes
        lp?.width = windowManager.defaultDisplay.width

        customDialog?.window?.attributes = lp
    }

    fun showInputDialog(title: String, positiveButtonColor: Int?, positiveButtonText: String?,
                        positiveButtonClickListener: DialogInterface.OnClickListener?,
                        negativeButtonTextColor: Int?, negativeButtonText: String?,
                        negativeButtonClickListener: DialogInterface.OnClickListener?,
                        bottomButtonText: String?, bottomButtonClickListener: DialogInterface.OnClickListener?,
                        inputAttr: CustomDialog.InputAttr?){
        // An input dialog is the custom dialog with an empty message, centred gravity and the
        // given inputAttr.
        showCustomDialog(title, "", positiveButtonColor, positiveButtonText, positiveButtonClickListener,
                negativeButtonTextColor, negativeButtonText, negativeButtonClickListener,
                Gravity.CENTER, bottomButtonText, bottomButtonClickListener, inputAttr)
    }

    fun showErrMsg(title: String, msg: String, positiveButtonText: String?, onClickListener: DialogInterface.OnClickListener?,
                                    messageGravity: Int, bottomButtonText: String?, bottomButtonClickListener: DialogInterface.OnClickListener?) {
        // A null text becomes R.string.cl_sure. An empty string is kept as it is.
        var buttonText = positiveButtonText
        if (buttonText == null) {
            buttonText = getString(R.string.cl_sure)
        }
        showErrMsg(title, msg, null, buttonText, onClickListener, null,
                null, null, messageGravity, bottomButtonText, bottomButtonClickListener)
    }

    /**
     * Only dismisses. The reference stays in customDialog and is overwritten by the next show.
     */
    fun cancelCustomDialog() {
        customDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Built on first use with the cl_Custom_Progress style, then reused for the life of the
     * activity.
     */
    private val progressDialog: CustomProgressDialog by lazy {
        CustomProgressDialog(this@BaseActivity, R.style.cl_Custom_Progress)
    }

    fun showProgressDialog(resId: Int) {
        // Zero or negative resource ids are ignored, and nothing is shown.
        if (resId > 0) {
            var msg = getString(resId)
            showProgressDialog(msg)
        }
    }

    fun showProgressDialog(msg: String) {
        runOnUiThread {
            // Dismissing first lets a new call replace the message of a progress dialog that is
            // already showing.
            progressDialog.dismiss()
            progressDialog.show(msg, false, null)
        }
    }

    fun dismissProgressDialog() {
        runOnUiThread {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * On Lollipop and later, the systemUiVisibility flags are replaced, not added to. Transparent
     * mode lets the layout extend under the status and navigation bars. On KitKat, the status bar
     * is made translucent and a coloured view of status-bar height is inserted as the first child
     * of the content view. On Marshmallow and later, dark text then adds the light-status-bar flag
     * on top of the chosen flags.
     */
    fun setStatusBar(statusBarColor: Int, isDarkWithStatusBarText: Boolean,isStatusBarTransparent: Boolean = false) {
        // Set Status Bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // Let content draw behind the status bar when transparent
            decorView.systemUiVisibility =
                if (isStatusBarTransparent) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.setStatusBarColor(statusBarColor)

            // When gesture navigation is reported, the window draws its own bar backgrounds and
            // the navigation bar is made transparent, so content shows beneath it.
            if (navigationGestureEnabled(this)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = Color.TRANSPARENT
            }

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            val winParams = window.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            winParams.flags = winParams.flags or bits
            val contentView = findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            val systemBarView = View(this)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
            )
            systemBarView.setBackgroundColor(statusBarColor)
            // Setting fitsSystemWindows on the existing root child keeps its content below the
            // inserted bar view.
            contentView.getChildAt(0)?.fitsSystemWindows = true
            contentView.addView(systemBarView, 0, lp)
        }

        // When status bar use dark color, set text and icon use dark color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isDarkWithStatusBarText) {
            // Make status bar text and icon use dark color
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // Status Bar Text and Icon use dark color
        }

    }

    open fun navigationGestureEnabled(context: Context): Boolean {
        // Reads a global integer setting whose key depends on the device brand. A missing setting
        // defaults to 0, which is reported as no gesture navigation.
        val `val` = Settings.Global.getInt(context.contentResolver, getDeviceInfo(), 0)
        return `val` != 0
    }

    /**
     * Matches Build.BRAND against a few names regardless of case. An empty or unlisted brand falls
     * back to "navigationbar_is_min"; for example, a brand string that equals "oppo" in lower case
     * gives "navigation_gesture_on".
     */
    private fun getDeviceInfo(): String {
        val brand: String = Build.BRAND
        if (TextUtils.isEmpty(brand)) return "navigationbar_is_min"
        return if (brand.equals("HUAWEI", ignoreCase = true)) {
            "navigationbar_is_min"
        } else if (brand.equals("XIAOMI", ignoreCase = true)) { // 小米
            "force_fsg_nav_bar"
        } else if (brand.equals("VIVO", ignoreCase = true)) { // vivo
            "navigation_gesture_on"
        } else if (brand.equals("OPPO", ignoreCase = true)) { // oppo
            "navigation_gesture_on"
        } else {
            "navigationbar_is_min"
        }
    }

    fun setNavigationBarColor(color: Int) {
        setNavigationBarColor(color, false)
    }

    /**
     * The light-navigation-bar flag is added only on Oreo and later, and only when dark buttons
     * are requested. Below Lollipop the call does nothing.
     */
    fun setNavigationBarColor(color: Int, isDarkWithButton: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isDarkWithButton) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    /**
     * Looks up the status_bar_height field of the platform's internal dimen class by reflection
     * and turns that resource id into pixels. Any exception returns 0, which makes the KitKat bar
     * view in setStatusBar zero pixels high.
     */
    open fun getStatusBarHeight(): Int {
        var result = 0
        try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field[obj].toString().toInt()
            result = resources.getDimensionPixelSize(x)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * In this class, exiting only finishes this activity. Subclasses override killProcess to do
     * more.
     */
    open fun exitApp() {
        killProcess()
    }

    protected open fun killProcess() {
        finish()
    }

}
