/*
 * Pairs a whiteboard page with a list item; null marks the add tile.
 */
package com.gensee.cloudlive.live.doc

import com.gensee.cloudsdk.doc.GSPage

class PageInfo(var page: GSPage?)
