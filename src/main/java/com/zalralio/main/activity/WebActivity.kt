/*
 * Hosts a WebView that loads a URL from intent extras, either as a purchase page or as a plain
 * browser page. It also exposes a JavaScript object named "app" for purchase callbacks. initView
 * configures the WebView, wipes web storage and cookies, reads the extras, and loads the URL
 * rewritten through ServerSetting.url. In-page navigation is intercepted: http and https links are
 * reloaded through ServerSetting.url, and other schemes are parsed into intents for other apps.
 * The browser-type flag, set by the purchase or startBrowser entry points, decides whether
 * onDestroy reports a purchase completion.
 */
package com.zalralio.main.activity

import android.annotation.SuppressLint
import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.main.Membership
import com.zalralio.main.databinding.ActivityWebBinding

import app.layout.AppLogger

import support.SystemBars

/**
 * Extra key for the page URL, shared by both entry points.
 */
private const val EXTRA_PURCHASE_URL = "url"

/**
 * Extra key whose value is EXTRA_PURCHASE or EXTRA_BROWSER.
 */
private const val EXTRA_BROWSER_TYPE = "EXTRA_BROWSER_TYPE"

private const val EXTRA_PURCHASE = "EXTRA_PURCHASE"

private const val EXTRA_BROWSER = "EXTRA_BROWSER"

class WebActivity : BasicActivity<ActivityWebBinding>() {

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    /**
     * Page URL from the intent; empty when the extra is absent.
     */
    private var url: String = ""
    private var flag: String = ""

    /**
     * Deletes all Web Storage data and every cookie, then flushes the cookie store so the cleared
     * state is written out. initView calls this before loadUrl, so the first page starts with no
     * stored cookies or storage.
     */
    private fun clearWebCache() {
        WebStorage.getInstance().deleteAllData()
        val mCookieManager = CookieManager.getInstance()
        mCookieManager.setAcceptCookie(true)
        mCookieManager.removeSessionCookie()
        mCookieManager.removeAllCookie()
        mCookieManager.removeSessionCookies(null)
        mCookieManager.removeAllCookie()
        mCookieManager.flush()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = true
        //JavaScript允许弹窗
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 启用DOM存储API
        webSettings.domStorageEnabled = true
        // 设置缓存模式和清除WebView缓存
        webSettings.cacheMode =
            WebSettings.LOAD_NO_CACHE //WebSettings.LOAD_DEFAULT 默认  LOAD_NO_CACHE 禁用缓存
        // Passing true also clears the disk cache, not only memory.
        mBinding.webView.clearCache(true)
        mBinding.webView.webViewClient = object : android.webkit.WebViewClient() {
            // Cancels the load on any SSL certificate error, so such a page never displays.
            override fun onReceivedSslError(
                view: WebView?,
                handler: android.webkit.SslErrorHandler?,
                error: android.net.http.SslError?
            ) {
                handler?.cancel()
            }


            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning true means the app handled the URL and the WebView does not load it
            // itself. http and https links are re-issued through loadUrl with ServerSetting.url,
            // so the rewrite applies to every in-page navigation. Other schemes become intents for
            // other apps. A null request or URL, or an exception (for example, no app to handle
            // the intent), ends at the final return true, so nothing loads.
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                if (request != null) {
                    val url: Uri? = request.url
                    if (url != null) {
                        AppLogger.debug("shouldOverrideUrlLoading:$url")
                        try {
                            //处理非http或https的Url
                            val strUrl = url.toString()
                            if (strUrl.startsWith("http://") || strUrl.startsWith("https://")) {
                                if (strUrl.startsWith("intent://")) {
                                    startActivity(parseBrowsableIntent(strUrl))
                                    return false
                                }
                                view?.loadUrl(ServerSetting.url(strUrl))
                                return true
                            } else {
                                startActivity(parseBrowsableIntent(strUrl))
                                return true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return true
            }
        }

        // Page scripts reach JSKit as window.app; only its @JavascriptInterface methods are
        // callable.
        mBinding.webView.addJavascriptInterface(JSKit(), "app")
        mBinding.webView.webChromeClient = WebChromeClient()

        // An https page will not load any http subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // This client replaces the plain one set above. It drives the progress bar and hides it
        // once loading reaches 100.
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mBinding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Parses an intent-scheme URI and restricts it to activities declared browsable. It does so by
     * adding CATEGORY_BROWSABLE and clearing the component and selector, so no specific component
     * is named. The flag mask strips every URI-grant flag: flags of
     * NEW_DOCUMENT|GRANT_READ_URI_PERMISSION become NEW_DOCUMENT alone, so the target gets no
     * access to this app's URIs. NEW_TASK is added so the intent can start a separate app.
     */
    private fun parseBrowsableIntent(strUrl: String): Intent {
        val intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * The WebView is configured and its data wiped before the first load, so the initial page sees
     * the settings and starts without cookies.
     */
    override fun initView() {
        initWebView()
        clearWebCache()
        url = intent.getStringExtra(EXTRA_PURCHASE_URL) ?: ""
        flag = intent.getStringExtra(EXTRA_BROWSER_TYPE) ?: ""
        AppLogger.debug(0, "initView: url = $url", TAG)
        // Through the server setting, so pages come from the configured server when one is set
        mBinding.webView.loadUrl(ServerSetting.url(url))
        mBinding.ivBack.setOnClickListener { finish() }
    }

    // JS调用原生方法
    inner class JSKit {
        /**
         * The page sends the email as Base64 of its UTF-8 bytes. Invalid Base64 makes decode
         * throw, and completeICartPurchase is then not called.
         */
        @JavascriptInterface
        fun purchaseFinish(base64Email: String) {
            val email = String(
                Base64.decode(base64Email.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
                Charsets.UTF_8
            )
            Membership.completeICartPurchase(email)
        }

        @JavascriptInterface
        fun purchaseClose() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.configure(this) {
            enabled = true
        }
    }

    /**
     * The WebView is paused and destroyed to release it. In a purchase session,
     * completeICartPurchase("") is called here every time, including after purchaseFinish has
     * already reported an email.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.webView.onPause()
        mBinding.webView.destroy()
        if (flag == EXTRA_PURCHASE) Membership.completeICartPurchase("")
    }

    /**
     * With no URL extra, nothing changes, not even the flag. With a URL but no type extra, the new
     * page loads and the previous flag is kept.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        val stringUrl = intent.getStringExtra(EXTRA_PURCHASE_URL) ?: return
        url = stringUrl
        mBinding.webView.loadUrl(ServerSetting.url(url))
        val stringFlag = intent.getStringExtra(EXTRA_BROWSER_TYPE) ?: return
        flag = stringFlag
    }

    companion object {
        /**
         * NEW_TASK lets callers start this activity from a non-activity Context.
         */
        fun purchase(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_PURCHASE_URL, url)
            intent.putExtra(EXTRA_BROWSER_TYPE, EXTRA_PURCHASE)
            context.startActivity(intent)
        }

        /**
         * Same launch as purchase, but the browser flag means onDestroy reports nothing.
         */
        fun startBrowser(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_PURCHASE_URL, url)
            intent.putExtra(EXTRA_BROWSER_TYPE, EXTRA_BROWSER)
            context.startActivity(intent)
        }

        private const val TAG = "WebActivity"
    }
}
