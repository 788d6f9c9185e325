/*
 * A launcher entry that shows a placeholder layout, starts MainActivity with no extras, and
 * finishes at once.
 */
package com.gensee.cloudlive

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 桌面入口页面
 * 打开 MainActivity 后立即销毁自身
 */
class MainActivityDeskstop : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tmp)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        this.finish()
    }
}
