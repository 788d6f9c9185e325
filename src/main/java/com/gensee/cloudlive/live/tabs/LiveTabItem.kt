/*
 * Holds a tab's rewritable display title and its fixed type.
 */
package com.gensee.cloudlive.live.tabs

data class LiveTabItem(var tabTitle: String, val tabType: LiveTabType)
