/*
 * Mutable holder: resolution starts null, streamID starts empty, and each instance builds its own
 * ChannelMediaOptions.
 */
package com.calvovex.rtc.bean

import com.calvovex.rtc.internal.RESOLUTION

class SubscribeStreamOptions {
    var resolution: RESOLUTION? = null
    var options: ChannelMediaOptions = ChannelMediaOptions()
    var streamID: String = ""
}
