/*
 * Row kinds for the user list; the adapter uses each ordinal as a view type.
 */
package com.gensee.cloudlive.live.users

enum class UserType {
    MANAGER,
    AUDIENCE,
    TITLE,
    TOP,
}
