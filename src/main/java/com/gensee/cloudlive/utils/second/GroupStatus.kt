/*
 * Holds one group's fold flag; each new group starts unfolded.
 */
package com.gensee.cloudlive.utils.second

class GroupStatus {
    var folded = false
}
