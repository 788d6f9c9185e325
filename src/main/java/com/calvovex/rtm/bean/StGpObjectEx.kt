/*
 * Extends StGpObject with a nullable nickname that starts as an empty string.
 */
package com.calvovex.rtm.bean

import com.calvovex.adapter.group.StGpObject

class StGpObjectEx : StGpObject() {

   var nickName: String? = ""
}
