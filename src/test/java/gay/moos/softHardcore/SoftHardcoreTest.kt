/*
 * Drives the stub server's main with four players who join and respawn, then checks the world
 * difficulty, message counts, bans, and Steve's ban reason and length.
 */
package gay.moos.softHardcore

import org.bukkit.Bukkit
import org.bukkit.Difficulty
import org.bukkit.main
import org.junit.Assert.assertEquals
import org.junit.Test

class SoftHardcoreTest {
    @Test
    fun jobsRunThroughTheStart() {
        main(arrayOf("world", "Steve:SURVIVAL:DEATH", "Alex:CREATIVE:DEATH", "Sam:SURVIVAL:END_PORTAL", "Bob:ADVENTURE:DEATH"))
        assertEquals(Difficulty.HARD, Bukkit.getWorld("world")?.difficulty)
        assertEquals(listOf(2, 1, 1, 2), Bukkit.players.map { it.messages.size })
        assertEquals(setOf("Steve", "Bob"), Bukkit.banList.bans.keys)
        val (reason, expires) = Bukkit.banList.bans.getValue("Steve")
        assertEquals("§cYou are dead!", reason)
        // Adding 30000 ms rounds the remaining time to the nearest minute, so a ban about an hour
        // away gives 60.
        assertEquals(60, (expires.time - System.currentTimeMillis() + 30000) / 60000)
    }
}
