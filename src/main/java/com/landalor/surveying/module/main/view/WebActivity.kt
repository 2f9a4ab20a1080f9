/*
 * Shows one web page under a toolbar title. `start` packs the title, an optional address and
 * optional HTML text into the intent, and `init` reads them back. Any extra that is absent is
 * skipped.
 */
package com.landalor.surveying.module.main.view

import android.content.Context
import android.content.Intent
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.NoViewModel
import com.landalor.surveying.databinding.ActivityWebBinding
import com.landalor.surveying.utils.ext.htmlData

class WebActivity : BaseActivity<NoViewModel, ActivityWebBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, name: String, url: String? = null, data: String? = null) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("url", url)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun init() {
        intent.getStringExtra("name")?.let {
            setToolbar(it)
        }
        intent.getStringExtra("url")?.let {
            mViewBinding.webview.loadUrl(it)
        }
        intent.getStringExtra("data")?.let {
            mViewBinding.webview.loadDataWithBaseURL(null,
                it.htmlData(), "text/html;charset=utf-8", "utf-8", null)
        }
    }
}
