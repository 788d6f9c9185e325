package com.gensee.cloudlive.rx

/**
 * Asks for the image at url to be shown full size.
 */
data class ImagePreview(val url: String)
