// Stand-in for the Paper API.
package org.bukkit.event

annotation class EventHandler

interface Listener
