// Stand-in for the Paper server and API.
package org.bukkit

import io.papermc.paper.ban.BanListType
import org.bukkit.ban.ProfileBanList
import org.bukkit.entity.Player
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerRespawnEvent
import org.bukkit.plugin.java.JavaPlugin

enum class Difficulty { NORMAL, HARD }
enum class GameMode { SURVIVAL, CREATIVE, ADVENTURE }
class World(val name: String) { var difficulty = Difficulty.NORMAL }

object Bukkit {
    var worlds = listOf<World>()
    val players = mutableListOf<Player>()
    val banList = ProfileBanList()
    val listeners = mutableListOf<Listener>()
    val tasks = mutableListOf<Runnable>()
    fun getPluginManager() = this
    fun getScheduler() = this
    fun getBanList(type: BanListType) = banList
    fun getWorld(name: String) = worlds.find { it.name == name }
    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.parameterTypes.singleOrNull() == event.javaClass }.forEach { it.invoke(listener, event) }
    }
    /**
     * Ignores the delay and returns no BukkitTask, unlike Bukkit.
     */
    fun runTaskLater(plugin: JavaPlugin, task: Runnable, delay: Long) { tasks += task }
}

fun main(args: Array<String>) {
    Bukkit.worlds = listOf(World(args[0]))
    val yml = Bukkit::class.java.getResource("/plugin.yml")!!.readText()
    (Class.forName(Regex("main: (.+)").find(yml)!!.groupValues[1]).getConstructor().newInstance() as JavaPlugin).onEnable()
    for ((name, mode, reason) in args.drop(1).map { it.split(":") }) {
        val player = Player(name, GameMode.valueOf(mode))
        Bukkit.players += player
        Bukkit.callEvent(PlayerJoinEvent(player))
        Bukkit.callEvent(PlayerRespawnEvent(player, PlayerRespawnEvent.RespawnReason.valueOf(reason)))
    }
    while (Bukkit.tasks.isNotEmpty()) Bukkit.tasks.removeAt(0).run()
    println(Bukkit.players.associate { it.name to it.messages })
    println("Bans: ${Bukkit.banList.bans}")
}
