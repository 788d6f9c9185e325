/*
 * Shows the currently shared live document in a WebView and keeps its annotation scripts in step
 * with how far the page has loaded. Observers on the activity-scoped DocViewModel and the core
 * live model switch views and start loads. When docShareing becomes true, loadDoc records
 * curDocIdLoad, clears the ready state and the script cache, then loads the share URL. The page
 * reports back through the DocApi bridge: "created" runs the init and notice scripts, "ready"
 * replays cached annotation scripts, and "update:page" records the page. Annotation updates for
 * the loading document are cached until it is ready, then run at once.
 */
package com.gensee.cloudlive.live.doc

import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.FragmentDocBinding
import com.gensee.cloudlive.utils.UIUtils
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.util.GSLog
import com.gensee.cloudsdk.util.GSONUtil
import com.google.gson.Gson
import com.google.gson.JsonObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * doc fragment
 * Use the [DocFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DocFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the hosting activity, so the same instance survives this fragment's view being
     * recreated.
     */
    val viewModel: DocViewModel by activityViewModels()
    /**
     * Id of the document whose page has reported "ready"; empty means none. Annotation scripts for
     * this id run immediately.
     */
    private var curDocIdReady:String = ""
    /**
     * strId of the document most recently loaded; empty when there is no shareDoc or it has no
     * strId.
     */
    private var curDocIdLoad:String = ""
    /**
     * Scripts for curDocIdLoad that arrived before its page was ready. They are replayed in
     * arrival order by onDocPageReady, cleared by each loadDoc, and duplicates are kept.
     */
    private val historyNoticeJs = mutableListOf<String>()
    //js接口关联名称
    private val JS_HANDLE = "DocApi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    lateinit var binding:FragmentDocBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDocBinding.inflate(layoutInflater)

        // Both the nav arrow and the publish bar below open DocPublishFragment; this button opens
        // the manager instead.
        binding.btnDodManager.setOnClickListener {
            UIUtils.pushPopFragment(requireActivity(), DocManagerFragment(),"DocManagerFragment")
        }

        binding.imgNavArrow.setOnClickListener{
            UIUtils.pushPopFragment(requireActivity(),DocPublishFragment(),"DocPublishFragment")
        }
        binding.linDocPub.setOnClickListener{
            UIUtils.pushPopFragment(requireActivity(),DocPublishFragment(),"DocPublishFragment")
        }
        return binding.root
    }

    /**
     * initWebView must run before initListener because the docShareing observer uses the lateinit
     * webView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GSLog.d(TAG, "onViewCreated $viewModel")
        initWebView()
        initListener()
        loadData()
    }

    private fun initListener() {
        // On a role change affecting the local user, the current page is re-synced. Page 0 means
        // no "update:page" event has been received yet, so nothing is sent.
        CloudLiveCore.liveModel.msChange.observe(viewLifecycleOwner){
            role->
            if(CloudLiveCore.isSelf(role)){
                GSLog.d(TAG,"msChange() isSelf to sync doc, page:$page")
                if(page>0){
                    viewModel.syncShare(page)
                }
            }
        }
        //当前文档分享状态，分享文档，共享文档，互动，状态
        viewModel.docShareType.observe(viewLifecycleOwner){
            docShare->
            GSLog.d(TAG,"initListener docShareType = "+docShare)
            // The publish bar needs share type "doc" and a non-empty publishList. Both this
            // observer and the next recompute the same condition, so a change to either one
            // refreshes it.
            binding.linDocPub.setVisible("doc" == docShare && viewModel.publishList.size >0)
        }
        //当前分享列表数据更新
        viewModel.docPubResourceData.observe(viewLifecycleOwner){
            binding.linDocPub.setVisible("doc" == viewModel.docShareType.value && viewModel.publishList.size >0)
        }
        //当前文档是否推送的标志
        viewModel.docShareing.observe(viewLifecycleOwner){
            docshareing->
            if(docshareing){
                if(webView.visibility!= View.VISIBLE){
                    webView.visible()
                }
                loadDoc()
                val shareDoc = CloudLiveCore.docEventImpl.shareDoc
                if(shareDoc!=null){
                    if(shareDoc.type == 1){
                        GSLog.d(TAG,"docShareing "+shareDoc.docName)
                        binding.txtCurDoc.text = shareDoc.docName
                    }

                }
                binding.linNoDocView.gone()
            }else{
                // Sharing off is re-checked after 1000 ms. If a true value arrives within that
                // second, the WebView stays visible and no empty view flickers in.
                webView.postDelayed({
                    if(viewModel.docShareing.value !=true){//文档已关闭
                        webView.gone()
                        binding.linNoDocView.visible()
                    }
                },1000)

            }
        }
        //强制刷新文档注解
        viewModel.updateDoc.observe(viewLifecycleOwner){
            // Null updates are ignored. A null strId becomes "", which updateSaveJs then drops.
            if(it ==  null){
                return@observe
            }
            else{
                val evenId = it.strId?:""
                updateSaveJs(evenId,it.noticeJs?:"")
            }
        }
    }

    //处理缓存注解内容
    private fun updateSaveJs(strId: String,js: String) {
        // Routing rule, for example with curDocIdLoad = "A" and curDocIdReady = "": a script for
        // "A" is cached and a script for "B" is silently discarded. Once "A" is ready, scripts for
        // "A" are evaluated directly.
        if(strId.isEmpty()){
            GSLog.d(TAG,"updateSaveJs() called with: strId = $strId, js = $js, strId is empty, so return")
            return
        }
        //当前文档页面已就绪，直接执行
        if(strId == curDocIdReady){
            GSLog.d(TAG,"updateDoc, webview direct evaluateJs : $js")
            evaluateJs(js)
        }else{
            GSLog.d(TAG,"webview loaddoc not ready, so cache curDocIdLoad = $curDocIdLoad docId:$strId")
            if(strId == curDocIdLoad){
                historyNoticeJs.add(js)
            }
        }
    }

    /**
     * Called on view creation and again after switching live sessions.
     */
    private fun loadData() {
        viewModel.getDocList_2()
    }



    override fun onResume() {
        super.onResume()
        // Catches scripts the view model accumulated for the current document while the fragment
        // was not resumed.
        refreshSavdJs()
    }

    private fun refreshSavdJs() {
        // Each saved script for the loading document goes through updateSaveJs. If curDocIdLoad is
        // empty, they are all dropped by the empty-id check.
        val saveJs = viewModel.refreshSaveJs(curDocIdLoad)
        GSLog.d(TAG,"refreshSavdJs() called, saveJs size:${saveJs.size}")
        saveJs.forEach {
            updateSaveJs(curDocIdLoad,it)
        }
    }

    private fun loadDoc() {
        val shareDoc = CloudLiveCore.docEventImpl.shareDoc
        curDocIdLoad = shareDoc?.strId?:""
        GSLog.d(TAG,"loadDoc() called curDocIdLoad:$curDocIdLoad")
        // The ready state is cleared before replaying saved scripts. This way they are cached for
        // the new page rather than run against the old one.
        curDocIdReady = ""
        historyNoticeJs.clear()
        refreshSavdJs()
        // Without a loadUrl, the WebView keeps whatever page it already shows.
        shareDoc?.loadUrl?.let {
                webView.loadUrl(it)
        }
    }

    lateinit var webView: WebView
    private fun initWebView(){
        webView = binding.docWebview

        // JavaScript is needed for the document page and the DocApi bridge. LOAD_NO_CACHE makes
        // each load fetch from the network.
        webView.settings.apply{
            domStorageEnabled = true
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            mixedContentMode = 0
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        // The JSCallBack instance is exposed to page scripts under the name held in JS_HANDLE.
        webView.addJavascriptInterface(JSCallBack(),JS_HANDLE)
        webView.webViewClient = object: WebViewClient(){
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels the load, so the page does not display.
                handler?.cancel();
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                GSLog.d(TAG, "onPageFinished and url is : $url")
                super.onPageFinished(view, url)
            }
        }

        webView.webChromeClient = object: WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                GSLog.d(TAG, "onProgressChanged($newProgress)");
            }

            // Only confirms whose message contains the "all annotations" (clear-all) text are
            // replaced by an app dialog. Returning true means the app resolves result itself:
            // cancel dismisses and cancels, confirm confirms. All other confirms use the default
            // behaviour.
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                //拦截清除所有标注框
                if(message!=null && message.contains("所有的标注")){
                    showErrMsg("",getString(R.string.cl_doc_clean_msg),
                        resources.getColor(R.color.cl_doc_pub_list_showing),
                        getString(R.string.cl_cancel),{ dialogInterface,witch->
                            dialogInterface?.dismiss()
                            result?.cancel()
                        },
                        resources.getColor(R.color.cl_noitce_item_pub_red),
                        getString(R.string.cl_doc_clean_confirm),
                        { dialogInterface, witch ->
                            result?.confirm()
                        }, Gravity.CENTER,
                        null,null)

                    return true
                }
                return super.onJsConfirm(view, url, message, result)
            }

            // Same interception as onJsConfirm, applied to alerts carrying the clear-all
            // annotations message.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                //拦截清除所有标注框
                if(message!=null && message.contains("所有的标注")){
                    showErrMsg("",getString(R.string.cl_doc_clean_msg),
                        resources.getColor(R.color.cl_doc_pub_list_showing),
                        getString(R.string.cl_cancel),{ dialogInterface,witch->
                            dialogInterface?.dismiss()
                            result?.cancel()
                        },
                        resources.getColor(R.color.cl_noitce_item_pub_red),
                        getString(R.string.cl_doc_clean_confirm),
                        { dialogInterface, witch ->
                            result?.confirm()
                        }, Gravity.CENTER,
                        null,null)

                    return true
                }
                return super.onJsAlert(view, url, message, result)
            }
        }
    }


    /**
     * Last page number reported by "update:page"; 0 until the first report.
     */
    var page:Int = 0

    /**
     * Called from the bridge on "ready" with curDocIdLoad. The ready id is recorded even when
     * sharing is off.
     */
    fun onDocPageReady(docIdReady:String){
        GSLog.d(TAG,"onDocPageReady() called with: docIdReady = $docIdReady")
        curDocIdReady = docIdReady
        if(viewModel.docShareing.value as Boolean){
            val shareDoc = CloudLiveCore.docEventImpl.shareDoc
            // Only a non-empty id matching the loading document replays its cache. Cached scripts
            // run first, then shareDoc.noticeJs, unless that exact string is already cached, so
            // the same notice is not applied twice.
            if(docIdReady.length>0 && docIdReady == curDocIdLoad){
                //匹配当前正在加载的文档

                //处理历史注解
               for(noticeJs in historyNoticeJs){
                   GSLog.d(TAG,"onDocPageReady() called historyNoticeJs with: docIdReady = $docIdReady")
                   evaluateJs(noticeJs)
               }
                shareDoc?.noticeJs?.let {
                    if(!historyNoticeJs.contains(it)){
                        evaluateJs(it)
                    }
                    else{
                        GSLog.d(TAG,"onDocPageReady() called filter noticeJs = $it, because historyNoticeJs have")
                    }
                }
            }
        }
    }

    /**
     * Runs on the page's "created" event: initJs first, then noticeJs. evaluateJs skips either one
     * when it is null.
     */
    fun onDocLoadEnd(msg: String) {
        if(viewModel.docShareing.value as Boolean){
            val shareDoc = CloudLiveCore.docEventImpl.shareDoc
            evaluateJs(shareDoc?.initJs)
            evaluateJs(shareDoc?.noticeJs)
        }
    }
    fun onDocPage(page:Int,msg:String){
        this.page = page
    }

    /**
     * Bridge callbacks arrive on a WebView background thread, so evaluation is posted to the
     * WebView's thread. A null script does nothing.
     */
    private fun evaluateJs(js: String?) {
        GSLog.d(TAG,"evaluatJs $js")
        js?.let {
            webView.post {
                webView.evaluateJavascript(js){
                    GSLog.d(TAG, "evaluatJs callback $it")
                }
            }
        }

    }


    /**
     * View model state is reset before the live switch, and the document list is reloaded after
     * it.
     */
    override fun switchLiveBefore() {
        super.switchLiveBefore()
        viewModel.reset()

    }

    override fun switchLiveAfter() {
        super.switchLiveAfter()
        loadData()
    }



    /**
     * Bridge object called from page JavaScript with a JSON message. Its "event" field selects the
     * handler, and unknown or missing events are ignored.
     */
    inner class JSCallBack{
        @JavascriptInterface
        fun message(msg:String){
            GSLog.d(TAG,"JSCallBack message $msg")
            val userInfo = Gson().fromJson(msg, JsonObject::class.java)
            val event = GSONUtil.getString(userInfo,"event")
            event?.let {
                when(it){
                    "created"->{
                        onDocLoadEnd(msg)
                    }
                    "ready"->{
                        // Uses curDocIdLoad as the ready id, so the replay in onDocPageReady
                        // applies whenever a load is in progress.
                        onDocPageReady(curDocIdLoad)
                    }
                    "update:page"->{
                        // The new page number is read from the message's "data" field.
                        val page = GSONUtil.getInt(userInfo,"data")
                        onDocPage(page,msg)
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DocFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DocFragment().apply {
                // Stores the two values under the keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
