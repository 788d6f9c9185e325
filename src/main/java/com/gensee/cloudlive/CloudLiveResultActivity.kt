/*
 * Shows the screen after a live session ends, choosing the layout from the anchor extra. For an
 * anchor, it fills a visible result page and a detached share layout with the same figures. It
 * renders that share layout into a bitmap and offers saving it (behind storage permission) or
 * sharing it through WXShare. Otherwise it shows a plain end page with only a close button. The
 * permission callback is registered in onCreate, before any button can request permission, and
 * reads createBitmap when the result arrives.
 */
package com.gensee.cloudlive

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.WindowManager

import androidx.core.view.WindowInsetsControllerCompat

import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClActivityLiveEndBinding
import com.gensee.cloudlive.databinding.ClActivityLiveResultBinding
import com.gensee.cloudlive.databinding.ClActivityLiveResultShareBinding
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.DisplayUtils
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudlive.utils.toastOnUI
import com.gensee.cloudlive.utils.extension.ImageExt
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.share.WXShare
import com.gensee.cloudlive.utils.syspermission.ActivitySysPermission
import com.gensee.cloudsdk.http.bean.login.ConfStatisticsInfo
import com.gensee.cloudsdk.http.callback.BasicCallback

class CloudLiveResultActivity : BaseActivity() {

    companion object {
        const val KEY_TIME        = "live_time"
        const val KEY_PRAISE      = "live_praise"
        const val KEY_GIFT        = "live_gift"
        const val KEY_ANCHOR      = "live_anchor"
        const val KEY_CONFID      = "live_confid"

        /**
         * Writes the extras under the key constants above, which onCreate reads back.
         */
        fun startActivity(context: Context, time: String, userCount: String,
                          praise: String, gift: String, confId: String, isAnchor: Boolean) {

            context.startActivity(
                    Intent(context, CloudLiveResultActivity::class.java).apply {
                        putExtra(KEY_TIME, time)
                        putExtra(KEY_PRAISE, praise)
                        putExtra(KEY_GIFT, gift)
                        putExtra(KEY_ANCHOR, isAnchor)
                        putExtra(KEY_CONFID, confId)
                    }
            )
        }
    }

    private var windowInsetsController: WindowInsetsControllerCompat? = null
    /**
     * Created with the activity so its permission callback can be registered in onCreate, before
     * the user can tap save.
     */
    private val actSys: ActivitySysPermission = ActivitySysPermission(this)
    /**
     * Snapshot of the share layout, made once in onCreate and used by the save and both share
     * buttons.
     */
    private var createBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // A missing flag counts as anchor, so the result page is the default.
        val isAnchor = intent.getBooleanExtra(KEY_ANCHOR, true)
        if (isAnchor) {
            // On grant, saves createBitmap and toasts the outcome. On denial, shows an error
            // dialog and records the denial, which the save button checks on its next tap.
            actSys.registerSDCardWritePermission {
                if (it) {
                    if ((createBitmap != null) && GenseeUtils.saveImage(this, createBitmap!!, "", "")) {
                        toastOnUI(R.string.cl_setting_pic_save_ok)
                    } else {
                        toastOnUI(R.string.cl_setting_pic_save_failure)
                    }
                } else {
                    val errTitle = getString(R.string.cl_tip)
                    val errMsg = getString(R.string.cl_package_no_read_perssmion)
                    showCancelErrMsg(errTitle, errMsg)
                    CLiveSharePreferences.putSdcardDenied(true)
                }
            }

            val clActivityLiveResultBinding = ClActivityLiveResultBinding.inflate(layoutInflater)
            setContentView(clActivityLiveResultBinding.root)

            // Example: gift "12.50" becomes "¥12.50". The '.' is at index 3, so ".50" and the
            // leading "¥" are drawn at 14dp, while "12" keeps the layout's size. Without a dot,
            // only the currency sign is shrunk.
            var gift = "¥" + intent.getStringExtra(KEY_GIFT)
            val spannableString = SpannableString(gift)
            if (gift.indexOf('.') > 0) {
                spannableString.setSpan(
                        AbsoluteSizeSpan(14, true),
                        gift.indexOf('.'),
                        gift.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString.setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Gift figures show only for the anchor with rewards enabled, and praise figures only
            // when likes are enabled.
            val isShowGift = CloudLiveCore.cloudLive.isSelfAnchor && CloudLiveCore.cloudLive.liveSettingInfo.is_reward
            val isShowLike = CloudLiveCore.cloudLive.liveSettingInfo.isIs_like()

            clActivityLiveResultBinding.apply {
                tvTime.text = intent.getStringExtra(KEY_TIME)
                tvPraiseCount.text = intent.getStringExtra(KEY_PRAISE)
                tvGift.text = spannableString
                // Both gift views share one span. Which of them stays visible is decided further
                // down.
                tvGiftLeft.text = spannableString

                tvClose.setOnClickListener {
                    finish()
                }

                tvGift.setVisible(isShowGift)
                tvGiftTag.setVisible(isShowGift)

                tvPraiseCount.setVisible(isShowLike)
                tvPraiseCountTag.setVisible(isShowLike)

                // The audience count is fetched only when joinParam is non-null; otherwise
                // tvUserCount keeps its layout text. Both callbacks post to the UI thread, and a
                // failure or a missing value shows "0".
                CloudLiveCore.cloudLive.joinParam?.apply {
                    CloudLiveCore.getConfStatistics(webcastId, intent.getStringExtra(KEY_CONFID)?:"", object: BasicCallback<ConfStatisticsInfo> {
                        override fun onFail(code: Int, errorMsg: String?) {
                            runOnUiThread {
                                tvUserCount.text = "0"
                            }
                        }

                        override fun onSuccess(t: ConfStatisticsInfo?) {
                            runOnUiThread {
                                tvUserCount.text = t?.audienceConcurrent?:"0"
                            }

                        }

                    })
                }
            }

            // Never attached to the window. It exists only to be drawn into createBitmap, so it
            // gets the same figures and visibility as the visible page, but not the fetched
            // audience count.
            val clActivityLiveResultShareBinding = ClActivityLiveResultShareBinding.inflate(layoutInflater)

            clActivityLiveResultShareBinding.apply {
                tvTime.text = intent.getStringExtra(KEY_TIME)
                tvPraiseCount.text = intent.getStringExtra(KEY_PRAISE)
                tvGift.text = spannableString
                tvGiftLeft.text = spannableString

                tvGift.setVisible(isShowGift)
                tvGiftTag.setVisible(isShowGift)

                tvPraiseCount.setVisible(isShowLike)
                tvPraiseCountTag.setVisible(isShowLike)
            }

            // With praise hidden and gift shown, the gift moves to the left-hand views on both
            // layouts, so the saved image matches the screen.
            if (!isShowLike && isShowGift) {
                clActivityLiveResultBinding.apply {
                    tvGift.setVisible(false)
                    tvGiftTag.setVisible(false)
                    tvGiftLeft.setVisible(true)
                    tvGiftTagLeft.setVisible(true)
                }

                clActivityLiveResultShareBinding.apply {
                    tvGift.setVisible(false)
                    tvGiftTag.setVisible(false)
                    tvGiftLeft.setVisible(true)
                    tvGiftTagLeft.setVisible(true)
                }
            }

            val rootView = clActivityLiveResultShareBinding.root
            // Rendered once at full screen resolution, after all text and visibility are set.
            // Later changes to the share layout would not reach the bitmap.
            createBitmap = ImageExt.createBitmap(rootView, DisplayUtils.getScreenResolution(this).x, DisplayUtils.getScreenResolution(this).y)

            clActivityLiveResultBinding.btnSavePage.setOnClickListener {
                // If permission is missing and was denied before, shows the error and stops.
                // Otherwise it requests permission, and the callback registered above does the
                // saving.
                if (!actSys.isSDCardWritePermission()) {
                    // 上一次不允许，这一次还是不允许，就弹出错误提示框
                    if (CLiveSharePreferences.isSdcardDenied()) {
                        val errTitle = getString(R.string.cl_tip)
                        val errMsg = getString(R.string.cl_package_no_read_perssmion)
                        showCancelErrMsg(errTitle, errMsg)
                        return@setOnClickListener
                    }
                }
                actSys.applySDCardReadWritePermission()
            }

            clActivityLiveResultBinding.btnShareWx.setOnClickListener {
                val share = WXShare()
                // The two share buttons differ only in this boolean; both send the bitmap made
                // above.
                share.shareWXImage(this@CloudLiveResultActivity, true, createBitmap!!)
            }

            clActivityLiveResultBinding.btnSharePyq.setOnClickListener {
                val share = WXShare()
                share.shareWXImage(this@CloudLiveResultActivity, false, createBitmap!!)
            }
        } else {
            // Non-anchor path with no statistics, bitmap or permission handling.
            val clActivityLiveEndBinding = ClActivityLiveEndBinding.inflate(layoutInflater)
            setContentView(clActivityLiveEndBinding.root)

            clActivityLiveEndBinding.apply {
                tvClose.setOnClickListener {
                    finish()
                }
            }
        }
    }
}
