/*
 * Shows a web page in a pop-up fragment, using a WebView built in code as the fragment's whole
 * content view. onCreateContentView creates and configures the view, and onResume then loads
 * whatever url holds at that moment. url must therefore be set before the fragment resumes. Load
 * progress and finished pages are only logged.
 */
package com.gensee.cloudlive.live.set

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudsdk.util.GSLog

class ClFragmentService : BasePopFragment() {

    /**
     * Assigned in onCreateContentView and read in onResume, so the view must exist before the
     * first resume.
     */
    lateinit var webView: WebView
    /**
     * Read on each resume, so a change here takes effect at the next onResume.
     */
    var url: String = ""

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        webView = WebView(requireContext())
        initWebView()
        return webView
    }

    private fun initWebView() {
        val webSettings = webView.settings
        //如果访问的页面中有JAVAScript，则webview必须设置支持JavaScript
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Pages are always loaded from the network, never from the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Pages with certificate errors are not loaded
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler?.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                GSLog.d(TAG, "onPageFinished and url is : $url")
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            //显示当前页面加载进度
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                GSLog.d(TAG, "onProgressChanged($newProgress)")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GSLog.d(TAG, "onResume $url")
        // Runs on every resume, so returning to the fragment reloads the page from the start.
        webView.loadUrl(url)
    }
}
