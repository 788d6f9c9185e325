/*
 * Pairs a group's header item with its child items and its mutable fold state.
 */
package com.gensee.cloudlive.utils.second

data class Group<K, V>(
    val groupItem: K,
    val childItems: List<V>,
    var groupStatus: GroupStatus = GroupStatus()
)
