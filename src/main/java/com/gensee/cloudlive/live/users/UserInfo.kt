/*
 * Wraps one row of the user list, holding either a manager entry or an audience entry plus its row
 * kind, and defines the order the list is sorted in before display. compareTo branches on the
 * other row's kind: managers come before the title row, which comes before audiences, and managers
 * are ranked among themselves by role and by which of them matches ids held on
 * CloudLiveCore.cloudLive. Pairs the rules do not decide compare as equal, so the list's stable
 * sort keeps their incoming order.
 */
package com.gensee.cloudlive.live.users

import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.GSUserInfo
import kotlin.text.compareTo

class UserInfo(
    var userType: UserType = UserType.MANAGER,
    var manager: GSUserInfo? = null,
    var audience: GSAudience? = null,
) : Comparable<UserInfo> {
    override fun compareTo(other: UserInfo): Int {
        when (other.userType) {
            UserType.TOP -> return 0

            // A negative result puts this row first. Checks run top-down and the first match wins:
            // role 6, then the mcUserId holder, then the msUserId holder, then the current user if
            // role 7, then other role 7 rows, then the current user if role 8, then same-role rows
            // by name. Example: the current user with role 7 against another role 7 row returns -1
            // at the self check, before names are compared.
            UserType.MANAGER -> {
                if (userType == UserType.AUDIENCE || userType == UserType.TITLE) return 1
                if (other.manager?.role == 6) return 1
                if (manager?.role == 6) return -1
                if (CloudLiveCore.cloudLive.mcUserId == other.manager?.userId) return 1
                if (CloudLiveCore.cloudLive.mcUserId == manager?.userId) return -1
                if (CloudLiveCore.cloudLive.msUserId == other.manager?.userId) return 1
                if (CloudLiveCore.cloudLive.msUserId == manager?.userId) return -1
                if (other.manager?.userId == CloudLiveCore.cloudLive.userId && other.manager?.role == 7) return 1
                if (manager?.userId == CloudLiveCore.cloudLive.userId && manager?.role == 7) return -1
                if (manager?.role == 7 && other.manager?.role != 7) return -1
                if (other.manager?.role == 7 && manager?.role != 7) return 1
                // Two role 7 rows compare allPinyin ignoring case, while the same-role rule below
                // compares case-sensitively.
                if (manager?.role == 7 && other.manager?.role == 7) return manager!!.allPinyin.compareTo(
                    other.manager!!.allPinyin,
                    true
                )
                if (other.manager?.userId == CloudLiveCore.cloudLive.userId && other.manager?.role == 8) return 1
                if (manager?.userId == CloudLiveCore.cloudLive.userId && manager?.role == 8) return -1
                if (manager?.role == other.manager?.role) return manager!!.allPinyin.compareTo(other.manager!!.allPinyin)
            }

            UserType.AUDIENCE -> {
                return when (userType) {
                    UserType.MANAGER -> -1
                    UserType.AUDIENCE -> 0
                    UserType.TITLE -> -1
                    else -> 0
                }
            }

            UserType.TITLE -> {
                return when (userType) {
                    UserType.MANAGER -> -1
                    UserType.AUDIENCE -> 1
                    UserType.TITLE -> 0
                    else -> 0
                }
            }
        }
        // Reached when a manager comparison matches no rule, for example two rows whose roles
        // differ and are neither 6 nor 7.
        return 0
    }
}
