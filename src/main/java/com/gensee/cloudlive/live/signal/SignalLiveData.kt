/*
 * A single process-wide LiveData that delivers EventSignalInfo values to its observers.
 */
package com.gensee.cloudlive.live.signal

import androidx.lifecycle.MutableLiveData

import com.calvovex.rtc.signal.EventSignalInfo

object SignalLiveData : MutableLiveData<EventSignalInfo>() {

}
