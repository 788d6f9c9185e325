/*
 * Gates app start-up on privacy consent and opens the two agreement pages. The consent path
 * returns at once when agreement is already stored. Otherwise it shows a non-cancelable dialog
 * whose wrapped listener saves agreement. After a first refusal it shows the dialog again in its
 * refused form, and after a second refusal it exits. The two jump methods launch the same detail
 * activity and differ only in the URL and title extras they pass.
 */
package com.gensee.cloudlive.privacy

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.R
import com.gensee.cloudlive.utils.CLiveSharePreferences

class PrivacyPlicyUtil {

    companion object{
        /**
         * Does nothing, not even calling the listener, when the activity is null; the caller's
         * listener hears only agreement, because refusals are handled inside the wrapper.
         */
        fun showPrivacyPolicyDilaog(context: FragmentActivity?,listener: OnPrivacyPolicyListener ?){
            context?:return
            if (CLiveSharePreferences.getPrivacyPolicyAgree()){
                listener?.onPrivacyPolicySure()
                return
            }
            val privacyPolicyDialog = PrivacyPolicyDialog.newInstance()
            // The wrapper stores agreement before forwarding it, so the next call skips the
            // dialog.
            privacyPolicyDialog?.onPrivacyPolicyListener = object : OnPrivacyPolicyListener {
                override fun onPrivacyPolicySure() {
                    CLiveSharePreferences.putPrivacyPolicyAgree(true)
                    listener?.onPrivacyPolicySure()
                }

                // First refusal shows the dialog once more; refusing again exits the app
                override fun onPrivacyPolicyCancel(isFirstRefuse: Boolean) {
                    if (isFirstRefuse){
                        val againPrivacyPolicyDialog =
                            PrivacyPolicyDialog.newInstance(true)
                        // Reusing this wrapper means the second dialog, built with true, reports
                        // isFirstRefuse as false and so lands in the exit branch.
                        againPrivacyPolicyDialog?.onPrivacyPolicyListener = this
                        againPrivacyPolicyDialog?.show(
                            context.supportFragmentManager,
                            "privacyDialog2"
                        )
                    }else{
                        // Exit happens only when the host is a BaseActivity.
                        if (context is BaseActivity)
                            context.exitApp()
                    }
                }
            }
            privacyPolicyDialog?.show(context.supportFragmentManager,"privacyDialog")
        }

        fun jumpToPrivacyPolicyDetail(context: Context){
            val intent = Intent(context, PrivacyPolicyDetailActivity::class.java)
            intent.putExtra(
                PrivacyPolicyDetailActivity.PRIVACY_POLICY_WEB_URL,
                "https://www.livecloud.example/agreement/policy-live/"
            )
            intent.putExtra(
                PrivacyPolicyDetailActivity.PRIVACY_POLICY_DETAIL_TITLE,
                context.resources.getString(
                    R.string.cl_privacy_policy
                )
            )
            context.startActivity(intent)
        }

        fun jumpToServiceAgreementDetail(context: Context){
            val intent = Intent(
                context,
                PrivacyPolicyDetailActivity::class.java
            )
            intent.putExtra(
                PrivacyPolicyDetailActivity.PRIVACY_POLICY_WEB_URL,
                "https://www.livecloud.example/agreement/terms-live/"
            )
            intent.putExtra(
                PrivacyPolicyDetailActivity.PRIVACY_POLICY_DETAIL_TITLE,
                context.resources.getString(
                    R.string.cl_service_agreement
                )
            )
            context.startActivity(intent)
        }
    }
}
