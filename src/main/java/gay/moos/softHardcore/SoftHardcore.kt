/*
 * Sets the world named "world" to hard difficulty on enable, tells joining players that deaths
 * lead to bans, and temporarily bans players who respawn after dying. The respawn handler stores
 * the player in a shared field, banPlayer reads it when building the task, and the task runs five
 * ticks later, adds a 60-minute profile ban, kicks the player and clears the field.
 */
package gay.moos.softHardcore

import io.papermc.paper.ban.BanListType
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.TextComponent
import org.bukkit.Bukkit
import org.bukkit.Difficulty
import org.bukkit.GameMode
import org.bukkit.ban.ProfileBanList
import org.bukkit.command.CommandExecutor
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerRespawnEvent
import org.bukkit.plugin.java.JavaPlugin
import java.util.Calendar
import java.util.Date

class SoftHardcore : JavaPlugin(), Listener, CommandExecutor {

    /**
     * Set by the respawn handler and read by banPlayer when the task is built.
     */
    private var playerToBan: Player? = null
    override fun onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this)
        if (server.getWorld("world") == null) {
            logger.warning("Could not set the difficulty to HARD as the world's name is not 'world'!")
        } else {
            server.getWorld("world")?.difficulty = Difficulty.HARD
            logger.info("Set the difficulty to HARD")
        }
    }

    override fun onDisable() {
    }

    @EventHandler
    fun onPlayerJoin(event: PlayerJoinEvent) {
        event.player.sendMessage("§fThis server is using SoftHardcore!\n§cDeaths§f will lead to §ctemporary bans§f.")
    }

    @EventHandler
    fun onPlayerRespawned(event: PlayerRespawnEvent) {
        // Creative and spectator players are never banned.
        if (event.player.gameMode == GameMode.SURVIVAL || event.player.gameMode == GameMode.ADVENTURE) {
            if (event.respawnReason == PlayerRespawnEvent.RespawnReason.DEATH) {
                playerToBan = event.player

                // ban a few ticks after the respawn
                Bukkit.getScheduler().runTaskLater(this, banPlayer(), 5)
            }
        }
    }

    /**
     * Called right away when scheduling, so the target is read from the field at that moment.
     */
    private fun banPlayer(): Runnable {
        val target = playerToBan
        return Runnable {
            val cal = Calendar.getInstance()
            cal.time = Date()
            // A death at 23:30 gives an unban time of 00:30 the next day, because Calendar rolls
            // over the hour and the date.
            cal.add(Calendar.MINUTE, 60)
            val unbanDate = cal.time

            val banList : ProfileBanList = Bukkit.getBanList(BanListType.PROFILE)

            target?.let {
                banList.addBan(it.playerProfile, "§cYou are dead!", unbanDate, null)
            }


            // The 60 minutes in this message must match the value added above.
            val com : TextComponent = Component.text("§cYou are dead!\n§fYou can join again in 60 Minutes")
            target?.player?.kick(com)
            // Each task bans the target it took when it was scheduled.
            playerToBan = null
        }
    }
}
