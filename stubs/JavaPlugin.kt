// Stand-in for the Paper API.
package org.bukkit.plugin.java

import org.bukkit.Bukkit
import java.util.logging.Logger

abstract class JavaPlugin {
    val server = Bukkit
    val logger: Logger = Logger.getLogger(javaClass.simpleName)
    /**
     * Abstract here, unlike Bukkit's empty defaults.
     */
    abstract fun onEnable()
    abstract fun onDisable()
}
