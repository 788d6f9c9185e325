package com.gensee.cloudlive.privacy

import android.os.Bundle
import android.webkit.WebViewClient
import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.databinding.ActivityPrivacyPolicyDetailBinding

/**
 * Shows the privacy policy or the service agreement: the page at the PRIVACY_POLICY_WEB_URL extra
 * under the title of PRIVACY_POLICY_DETAIL_TITLE. The title bar's back button closes it.
 */
class PrivacyPolicyDetailActivity : BaseActivity() {

    companion object {
        /**
         * Keys of the two string extras this screen reads.
         */
        const val PRIVACY_POLICY_WEB_URL = "privacy_policy_web_url"
        const val PRIVACY_POLICY_DETAIL_TITLE = "privacy_policy_detail_title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPrivacyPolicyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is null when the extra is absent.
        binding.joinTitleLy.setTitle(intent.getStringExtra(PRIVACY_POLICY_DETAIL_TITLE))
        // JavaScript is on for pages that need it to render.
        binding.webView.settings.javaScriptEnabled = true
        // Links open in this view rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        // With no URL extra, an empty string is loaded.
        binding.webView.loadUrl(intent.getStringExtra(PRIVACY_POLICY_WEB_URL) ?: "")
    }
}
