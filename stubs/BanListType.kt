// Stand-in for the Paper API.
package io.papermc.paper.ban

enum class BanListType { PROFILE }
