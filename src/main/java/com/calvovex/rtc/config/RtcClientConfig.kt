/*
 * Declares an empty client configuration class with no members or behaviour.
 */
package com.calvovex.rtc.config

class RtcClientConfig
