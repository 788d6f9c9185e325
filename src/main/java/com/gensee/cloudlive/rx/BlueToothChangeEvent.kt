/*
 * An empty marker class with no fields, so only its type carries meaning.
 */
package com.gensee.cloudlive.rx

class BlueToothChangeEvent {
}
