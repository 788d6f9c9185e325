/*
 * Declares an empty class with no members or behavior.
 */
package com.gensee.cloudlive.live.signal

class AudioInfoExternalSyntheticBackport0
