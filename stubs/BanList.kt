// Stand-in for the Paper API.
package org.bukkit.ban

import java.util.Date

class ProfileBanList {
    val bans = mutableMapOf<String, Pair<String, Date>>()
    fun addBan(target: String, reason: String, expires: Date, source: String?) { bans[target] = reason to expires }
}
