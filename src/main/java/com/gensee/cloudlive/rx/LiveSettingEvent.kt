/*
 * Empty marker class with no fields; instances compare only by identity.
 */
package com.gensee.cloudlive.rx

class LiveSettingEvent
