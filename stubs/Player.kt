// Stand-in for the Paper API.
package org.bukkit.entity

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.TextComponent
import org.bukkit.GameMode

class Player(val name: String, var gameMode: GameMode) {
    val messages = mutableListOf<String>()
    val playerProfile = name
    var player: Player? = this
    fun sendMessage(message: String) { messages += message }
    fun kick(message: Component) {
        // Throws for non-TextComponent messages, unlike Paper's kick.
        messages += (message as TextComponent).content()
        player = null
    }
}
