/*
 * An abstract activity that checks the network type before joining: joinCheckNetwork reads the
 * type through ConnectionReceiver, joins at once on 4, shows an error on 5 whose button exits, and
 * otherwise warns with a network tip and joins only if the user continues. Subclasses supply join
 * and exit. A connectivity receiver, with this class as its listener, is registered by
 * registerAppReceiver and released in onDestroy.
 */
package com.gensee.cloudlive

import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import com.gensee.cloudsdk.util.GSLog

abstract class NetStatusActivity : BaseActivity(), ConnectionReceiver.OnNetSwitchListener {
    /**
     * Starts at 4, the value joinCheckNetwork treats as join at once; each check overwrites it.
     */
    protected var netStatus = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected open fun showDialogByNet(
        msg: String?,
        l: DialogInterface.OnClickListener?
    ) {
        // The exit button calls exit(); the continue button dismisses and then calls the given
        // listener, if any.
        showErrMsg(
            "", msg ?: "", resources?.getColor(R.color.cl_chat_delete), getString(R.string.cl_exit),
            { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                exit()
            }, resources.getColor(R.color.cl_dialog_btn_text2), getString(
                R.string.cl_continues
            ),
            { dialog: DialogInterface, which: Int -> dialog.dismiss(); l?.onClick(dialog, which) }, 17, null, null
        )
    }

    private var connectionReceiver: ConnectionReceiver? = null
    protected open fun registerAppReceiver() {
        // The null check stops a second call from registering another receiver; unRegisterReceiver
        // resets it so registration can run again.
        if (connectionReceiver == null) {
            connectionReceiver = ConnectionReceiver()
            connectionReceiver?.setOnNetSwitchListener(this)
            //实例化IntentFilter对象
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(connectionReceiver, filter)
        }
    }

    protected open fun unRegisterReceiver() {
        GSLog.d(TAG, "unRegisterReceiver")
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver)
            connectionReceiver = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterReceiver()
    }

    protected open fun getNetTip(netClassType: Int): String {
        // Unlisted types, 4 among them, fall back to the 2G text.
        return when (netClassType) {
            1 -> getString(R.string.cl_net_2g)
            2 -> getString(R.string.cl_net_3g)
            3 -> getString(R.string.cl_net_4g)
            5 -> getString(R.string.cl_net_disconnect)
            else -> getString(R.string.cl_net_2g)
        }
    }

    protected abstract fun join()
    abstract fun exit()
    protected open fun joinCheckNetwork() {
        GSLog.i(TAG, "joinCheckNetwork")
        netStatus = ConnectionReceiver.getNetType(this)
        when (netStatus) {
            4 -> join()
            5 -> {
                showErrDialog(
                    getString(R.string.cl_net_no_network),
                    getString(R.string.cl_i_known)
                )
            }
            else -> {
                showDialogByNet(
                    getNetTip(netStatus)
                ) { dialog: DialogInterface?, which: Int -> join() }
            }
        }
    }

    open fun showErrDialog(errorMsg: String?, sTip: String?) {
        showErrMsg(
            "",
            errorMsg ?: ""
        ) { dialog, which -> exit() }
    }
}
