package com.calvetec.applocker.activities.games

import android.content.Context
import com.calvetec.applocker.activities.games.db.Game
import com.calvetec.applocker.model.RecentGames
import com.calvetec.applocker.utils.MainUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * The game list shipped in assets/games.json and the recently played games, kept in the
 * preferences as a JSON list, most recent first.
 */
object GamesData {
    const val GAMES_FILE = "games.json"
    const val RECENT_GAMES_KEY = "recent_games"
    private const val MAX_RECENT_GAMES = 10

    /**
     * Reads the shipped games. An icon given as a bare name is a drawable of the app and becomes an
     * android.resource address that Glide loads.
     */
    fun loadGames(context: Context): List<Game> {
        val json = context.assets.open(GAMES_FILE).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        val games = ArrayList<Game>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            games.add(
                Game(
                    name = item.getString("name"),
                    url = item.getString("url"),
                    icon = drawableUri(context, item.getString("icon")),
                    icon2 = drawableUri(context, item.optString("icon2", item.getString("icon"))),
                    description = item.optString("description"),
                    category = item.getString("category"),
                    count = item.optLong("count")
                )
            )
        }
        return games
    }

    private fun drawableUri(context: Context, name: String): String {
        return if (name.contains("://")) name
        else "android.resource://${context.packageName}/drawable/$name"
    }

    fun getRecentGames(): List<RecentGames> {
        val json = MainUtil.getInstance().getString(RECENT_GAMES_KEY, "")
        if (json.isNullOrEmpty()) return emptyList()
        val array = JSONArray(json)
        val recent = ArrayList<RecentGames>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            recent.add(
                RecentGames(
                    name = item.optString("name"),
                    url = item.optString("url"),
                    wall = item.optString("wall"),
                    gamePlays = item.optLong("gamePlays")
                )
            )
        }
        return recent
    }

    /** Puts the game first in the recent list, dropping an older entry with the same url. */
    fun addRecentGame(game: Game) {
        val recent = ArrayList(getRecentGames().filter { it.url != game.url })
        val previous = getRecentGames().firstOrNull { it.url == game.url }
        recent.add(
            0,
            RecentGames(
                name = game.name,
                url = game.url,
                wall = game.icon ?: previous?.wall,
                gamePlays = if (game.count > 0) game.count else previous?.gamePlays ?: 0
            )
        )
        val array = JSONArray()
        recent.take(MAX_RECENT_GAMES).forEach {
            array.put(
                JSONObject()
                    .put("name", it.name)
                    .put("url", it.url)
                    .put("wall", it.wall)
                    .put("gamePlays", it.gamePlays)
            )
        }
        MainUtil.getInstance().putString(RECENT_GAMES_KEY, array.toString())
    }
}
