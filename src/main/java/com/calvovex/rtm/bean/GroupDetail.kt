/*
 * Pairs one room's base info with a nullable list of its member details.
 */
package com.calvovex.rtm.bean

data class  GroupDetail(var groupBaseInfo: GroupBaseInfo,
                    var groupUserInfo: List<GroupUserDetail>?)
