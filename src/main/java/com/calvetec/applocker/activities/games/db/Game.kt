package com.calvetec.applocker.activities.games.db

/**
 * One game of the list shipped in assets/games.json. icon is the square tile image, icon2 the
 * wide one; url is the page the game view opens.
 */
data class Game(
    var name: String? = null,
    var url: String? = null,
    var icon: String? = null,
    var icon2: String? = null,
    var description: String? = null,
    var category: String? = null,
    var count: Long = 0
)
