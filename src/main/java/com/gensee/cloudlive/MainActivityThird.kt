/*
 * Takes a view link, extracts a launch code from it and forwards it to MainActivity under
 * "launchCode" before finishing; other actions forward an empty string.
 */
package com.gensee.cloudlive

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivityThird : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_third)
        val intent = intent
        var launchCode = ""
        if (Intent.ACTION_VIEW == intent.action) {
            launchCode = getLaunchCode(intent)
        }
        val startupIntent = Intent(this, MainActivity::class.java)
        startupIntent.putExtra("launchCode", launchCode)
        startActivity(startupIntent)
        this.finish()
    }
    /**
     * 解析启动Code
     * 去掉链接开头的 scheme:// 部分，无法解析时返回 "tmp-empty"
     *
     * @param intent 启动的intent
     * @return 启动Code
     */
    private fun getLaunchCode(intent: Intent): String {
        val scheme = intent.scheme
        val uri = intent.data
        if (uri != null && scheme != null && uri.toString().length > 0 && scheme.length > 0) {
            return uri.toString().substring(scheme.length + 3)
        }
        // Returned when the link or scheme is missing or empty.
        return "tmp-empty"
    }
}
