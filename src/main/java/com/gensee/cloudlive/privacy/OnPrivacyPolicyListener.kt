/*
 * Callback contract for the privacy consent dialog's agree and refuse buttons.
 */
package com.gensee.cloudlive.privacy

interface OnPrivacyPolicyListener {
    fun onPrivacyPolicySure()
    fun onPrivacyPolicyCancel(isFirstRefuse: Boolean)
}
