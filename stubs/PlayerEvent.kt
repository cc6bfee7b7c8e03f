// Stand-in for the Paper API.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerJoinEvent(val player: Player)

class PlayerRespawnEvent(val player: Player, val respawnReason: RespawnReason) {
    enum class RespawnReason { DEATH, END_PORTAL }
}
