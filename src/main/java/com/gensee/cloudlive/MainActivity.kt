/*
 * Decides at launch whether a live room is already open: if so it redirects to CloudLiveActivity
 * with the launch code and finishes; otherwise it clears the managed stack, registers itself and
 * hands the launch code and a first-start flag to the login navigation graph. isFirstStart is read
 * before any push, while the stack is still as it was. pushActivity is overridden empty, so
 * registration happens through the explicit super.pushActivity() call after the check.
 */
package com.gensee.cloudlive

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.gensee.cloudlive.utils.ActivityManager
import com.gensee.cloudlive.utils.extension.jumpActivity

/**
 * 应用程序的入口和登录所在类
 */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        //判断APP是否是首次打开，依据为栈顶activity是否存在
        val isFirstStart = ActivityManager.getTopActivity()==null
        //读取第三方链接传入的启动Code
        val launchCode: String? = intent.getStringExtra("launchCode")
        if(ActivityManager.haveLiveActivity()){
            // The graph still receives its arguments, with the marker "destroy-tmp", before the
            // redirect.
            setupNavigation("destroy-tmp",isFirstStart)
            // Defers the jump and finish until the activity reaches STARTED.
            this.lifecycleScope.launchWhenStarted {
                val bundle = Bundle()
                // A null code is passed on as an empty string, under the key "lunachCode" as
                // spelled.
                bundle.putString("lunachCode",launchCode?:"")
                this@MainActivity.jumpActivity(CloudLiveActivity::class.java, bundle)
                this@MainActivity.finish()
            }
            return
        }
        ActivityManager.popAll()
        super.pushActivity()
        // Null and empty codes both become "" in the graph.
        if (launchCode !=null && launchCode.isNotEmpty()){
            setupNavigation(launchCode,isFirstStart)
        }else{
            setupNavigation("",isFirstStart)
        }
    }

    override fun pushActivity() {
        //此处为空方法，覆盖底层基类方法中的堆栈管理方法，避免执行底层函数，无法判断当前是否是刚打开APP
    }
    private fun navigateToStartUpFragment(lunachCode:String){
        //fragment跳转
        val navController = Navigation.findNavController(this, R.id.fragment_login_container)
        val bundle = Bundle()
        bundle.putString("lunachCode",lunachCode)
        navController.navigate(R.id.startUpFragment,bundle)
    }
    /**
     * Sets the values as default arguments on the current graph, so its destinations read
     * "lunachCode" and "isFirstStart" without them being passed to navigate.
     */
    private fun setupNavigation(lunach:String,isFirstStart:Boolean) {
        val navController = Navigation.findNavController(this, R.id.fragment_login_container)
        val graph = navController.graph
        val argument1 = NavArgument.Builder()
            .setDefaultValue(lunach)
            .build()
        val argument2 = NavArgument.Builder()
            .setDefaultValue(isFirstStart)
            .build()
        graph.addArgument("lunachCode", argument1)
        graph.addArgument("isFirstStart", argument2)
    }
}
