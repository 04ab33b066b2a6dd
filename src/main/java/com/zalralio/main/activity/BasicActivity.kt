/*
 * Base activity for ViewBinding screens that wraps the base context with the locale from
 * UserManager.language and enables edge-to-edge drawing. onCreate inflates the subclass's binding
 * as the content view and wires an optional back button to finish. It then calls initView, the
 * point where subclasses set up their views.
 */
package com.zalralio.main.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import support.SystemBars
import com.zalralio.main.AppResources
import com.zalralio.main.bean.UserManager
import com.zalralio.main.utils.ContextUtil

abstract class BasicActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate just before initView runs, so subclasses can use it from initView on;
     * reading it earlier throws.
     */
    lateinit var mBinding: VB

    abstract fun getViewBinding(): VB

    abstract fun initView()

    override fun attachBaseContext(newBase: Context) {
        val l = UserManager.language
        (ContextUtil.attachBaseContext(newBase, l.locale)).let {
            super.attachBaseContext(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Set before super.onCreate to request dark status bar icons on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        SystemBars.configure(this) { }
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        // Layouts without this id get no back handler, because the lookup then returns null.
        findViewById<ImageView>(AppResources.id.iv_back)?.let { back ->

            back.setOnClickListener { finish() }
        }
        initView()
    }

}
