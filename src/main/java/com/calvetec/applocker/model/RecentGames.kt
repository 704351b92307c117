package com.calvetec.applocker.model

/**
 * A recently played game: its name, page, tile image and play count.
 */
data class RecentGames(
    var name: String? = null,
    var url: String? = null,
    var wall: String? = null,
    var gamePlays: Long = 0
)
