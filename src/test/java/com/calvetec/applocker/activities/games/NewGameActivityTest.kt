/*
 * Opens the games screen from the second page of the main screen's top pager. It then reads what
 * each category row shows through textsIn, which collects the text of every visible view. The test
 * checks that each bundled game appears only in its own row, opens one game in the game view, and
 * confirms that game then leads the recently played row. A second test checks the view-all listing
 * for one category.
 */
package com.calvetec.applocker.activities.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Protect tab's GAMES tile: the shipped games by category, played in the game view. */
@RunWith(RobolectricTestRunner::class)
class NewGameActivityTest {

    /**
     * Walks the view tree depth first and skips an invisible view together with all its children,
     * so hidden rows add no text.
     */
    private fun textsIn(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = listOfNotNull((view as? TextView)?.text?.toString())
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) } else emptyList()
    }

    private fun openGames(main: Activity): Activity {
        val tools = main.findViewById<ViewPager2>(R.id.view_pager_top)
        // The Games tile is on page index 1 of the pager, so that page is selected and the looper
        // idled before the click.
        tools.currentItem = 1
        AppRobot.idle()
        AppRobot.clickText(tools, "Games")
        return AppRobot.follow(main)
    }

    @Test
    fun listsTheShippedGamesByCategoryAndPlaysOneInTheGameView() {
        val main = AppRobot.startPastLock()
        val games = openGames(main)
        assertEquals(NewGameActivity::class.java, games.javaClass)

        val rows = mapOf(
            R.id.ic_game_arcades to "Tap Rush",
            R.id.ic_game_classics to "Tic Tac Toe",
            R.id.ic_game_kids to "Color Match",
            R.id.ic_game_puzzles to "Guess the Number",
            R.id.ic_game_stategy to "Nim"
        )
        // Each row must show its own game and none of the other four, as checked for every pair in
        // the map.
        rows.forEach { (row, game) ->
            val shown = textsIn(games.findViewById(row))
            assertTrue("$game in its row: $shown", game in shown)
            rows.values.filter { it != game }.forEach { assertTrue(it !in shown) }
        }
        // Before any game has been played, the recently played row is gone.
        assertEquals(View.GONE, games.findViewById<View>(R.id.ic_game_recents).visibility)

        AppRobot.clickText(games.findViewById(R.id.ic_game_stategy), "Nim")
        val view = AppRobot.follow(games)
        assertEquals(GameViewActivity::class.java, view.javaClass)
        assertEquals(
            "file:///android_asset/games/nim.html",
            shadowOf(view.findViewById<WebView>(R.id.websiteView)).lastLoadedUrl
        )

        // The game just played leads the recently played row next time.
        val again = openGames(main)
        // Games is reopened from the same main activity, and its recents row must now start with
        // the game just played.
        assertEquals("Nim", textsIn(again.findViewById(R.id.rv_recent_games)).firstOrNull())
    }

    @Test
    fun viewAllListsTheGamesOfOneCategory() {
        val games = openGames(AppRobot.startPastLock())
        AppRobot.clickText(games.findViewById(R.id.ic_game_puzzles), games.getString(R.string.games_view_all))
        val listing = AppRobot.follow(games)
        assertEquals(GameListingActivity::class.java, listing.javaClass)
        // Only the five known game names are kept, so headers and other labels in the listing do
        // not affect the comparison.
        assertEquals(listOf("Guess the Number"), textsIn(listing.findViewById(R.id.rv_game_list_category_apps))
            .filter { name -> name in listOf("Tap Rush", "Tic Tac Toe", "Color Match", "Guess the Number", "Nim") })
    }
}
