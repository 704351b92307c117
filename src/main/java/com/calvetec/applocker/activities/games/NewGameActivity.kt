/*
 * init wires the back button and pull-to-refresh, then showGames loads the games from assets.
 * showGames fills the top-played pager with the three highest play counts, builds one row per
 * category and hooks each "View all" to GameListingActivity. showRecentGames reads the recent list
 * from GamesData and runs again in onResume. openGame records a game before opening it, so that
 * game heads the recent row on return. Rows with no games are hidden.
 */
package com.calvetec.applocker.activities.games

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.calvetec.applocker.activities.games.db.Game
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityNewGameBinding
import com.calvetec.applocker.databinding.GamePagerItemBinding

/**
 * The games screen: the most played games in a pager, the recently played games, and one row per
 * category of the games shipped in assets/games.json. Tapping a game opens it in the game view.
 */
class NewGameActivity : BindingActivity<ActivityNewGameBinding>(),
    GameCategoryAppsAdapter.ClickCallback {

    private var games: List<Game> = emptyList()

    override fun setupViewBinding(inflater: LayoutInflater): ActivityNewGameBinding {
        return ActivityNewGameBinding.inflate(inflater)
    }

    override fun init() {
        getBinding()?.let {
            it.gameBackBtn.setOnClickListener { finish() }
            // showGames runs to the end before returning, so the spinner can be turned off
            // straight after.
            it.swipeToRefresh.setOnRefreshListener {
                showGames()
                it.swipeToRefresh.isRefreshing = false
            }
        }
        showGames()
    }

    override fun onResume() {
        super.onResume()
        showRecentGames()
    }

    private fun showGames() {
        val binding = getBinding() ?: return
        games = GamesData.loadGames(this)
        // The empty view shows only when the asset lists no games.
        binding.icEmpty.root.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE

        // Highest count comes first, and the first row also uses this full sorted list.
        val topPlayed = games.sortedByDescending { it.count }
        binding.vpTopPlayed.adapter = TopPlayedPagerAdapter(topPlayed.take(TOP_PLAYED_COUNT))
        // Matches the pager's page count: 2 games give 2 dots, and 10 games give 3.
        binding.pageIndicatorView.setCount(minOf(TOP_PLAYED_COUNT, topPlayed.size))

        // The first row shows every game ordered by play count, not a single category.
        setupRow(binding.icGameCategory.root, binding.icGameCategory.rvGameCategoryApps, topPlayed, TYPE_CATEGORY)
        setupRow(binding.icGameArcades.root, binding.icGameArcades.rvArcadeGames, byCategory(CATEGORY_ARCADE), TYPE_ARCADE)
        setupRow(binding.icGameClassics.root, binding.icGameClassics.rvClassicGames, byCategory(CATEGORY_CLASSIC), TYPE_CLASSIC)
        setupRow(binding.icGameKids.root, binding.icGameKids.rvKidGames, byCategory(CATEGORY_KIDS), TYPE_KIDS)
        setupRow(binding.icGamePuzzles.root, binding.icGamePuzzles.rvPuzzleGames, byCategory(CATEGORY_PUZZLE), TYPE_PUZZLE)
        setupRow(binding.icGameStategy.root, binding.icGameStategy.rvStategyGames, byCategory(CATEGORY_STRATEGY), TYPE_STRATEGY)

        viewAll(binding.icGameArcades.tvArcadeGamesViewAll, CATEGORY_ARCADE)
        viewAll(binding.icGameClassics.tvClassicGamesViewAll, CATEGORY_CLASSIC)
        viewAll(binding.icGameKids.tvKidGamesViewAll, CATEGORY_KIDS)
        viewAll(binding.icGamePuzzles.tvPuzzleGamesViewAll, CATEGORY_PUZZLE)
        viewAll(binding.icGameStategy.tvStategyGamesViewAll, CATEGORY_STRATEGY)
        // Refreshes the recent row together with the rest after a pull to refresh.
        showRecentGames()
    }

    private fun showRecentGames() {
        val binding = getBinding() ?: return
        val recentGames = GamesData.getRecentGames()
        // Hidden when nothing has been played yet or the stored list is empty.
        binding.icGameRecents.root.visibility = if (recentGames.isEmpty()) View.GONE else View.VISIBLE
        binding.icGameRecents.rvRecentGames.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Recent games go in as the fourth argument with no game list, marked TYPE_RECENT.
        binding.icGameRecents.rvRecentGames.adapter =
            GameCategoryAppsAdapter(this, null, TYPE_RECENT, recentGames).also { it.callback = this }
    }

    private fun byCategory(category: String): List<Game> = games.filter { it.category == category }

    private fun setupRow(section: View, recyclerView: RecyclerView, rowGames: List<Game>, type: Int) {
        // A row with no games hides its whole section view.
        section.visibility = if (rowGames.isEmpty()) View.GONE else View.VISIBLE
        // Puzzle and strategy rows scroll vertically; the other rows scroll sideways.
        recyclerView.layoutManager = if (type == TYPE_PUZZLE || type == TYPE_STRATEGY)
            LinearLayoutManager(this)
        else LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter =
            GameCategoryAppsAdapter(this, rowGames, type, null).also { it.callback = this }
    }

    /**
     * Each "View all" opens the listing screen on its own category.
     */
    private fun viewAll(view: TextView, category: String) {
        view.setOnClickListener {
            startActivity(
                Intent(this, GameListingActivity::class.java)
                    .putExtra(GameListingActivity.EXTRA_CATEGORY, category)
            )
        }
    }

    override fun onGameClick(game: Game) {
        openGame(this, game)
    }

    private inner class TopPlayedPagerAdapter(private val topGames: List<Game>) : PagerAdapter() {
        override fun getCount(): Int = topGames.size

        /**
         * instantiateItem returns the page's root view as its key, so a page matches only by
         * identity.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val game = topGames[position]
            val itemBinding =
                GamePagerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
            itemBinding.tvGameTitle.text = game.name
            itemBinding.tvPlayCout.text =
                "${GameCategoryAppsAdapter.prettyCount(game.count)} Played"
            // icon2 is the game's second icon, which GamesData sets to the first icon when none is
            // given.
            Glide.with(this@NewGameActivity).load(game.icon2).into(itemBinding.gameIcon)
            itemBinding.root.setOnClickListener { onGameClick(game) }
            // The page must be added to the container here; PagerAdapter does not add it itself.
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the same root view that instantiateItem added and returned.
            container.removeView(item as View)
        }
    }

    companion object {
        private const val TOP_PLAYED_COUNT = 3

        const val TYPE_CATEGORY = 0
        const val TYPE_RECENT = 1
        const val TYPE_CLASSIC = 2
        const val TYPE_KIDS = 3
        const val TYPE_PUZZLE = 4
        const val TYPE_ARCADE = 5
        const val TYPE_STRATEGY = 7

        const val CATEGORY_ARCADE = "arcade"
        const val CATEGORY_CLASSIC = "classic"
        const val CATEGORY_KIDS = "kids"
        const val CATEGORY_PUZZLE = "puzzle"
        const val CATEGORY_STRATEGY = "strategy"

        /** Records the game as recently played and opens it in the game view. */
        fun openGame(context: Context, game: Game) {
            // Recorded before the game view starts, so the recent row shows the game when this
            // screen resumes.
            GamesData.addRecentGame(game)
            context.startActivity(
                Intent(context, GameViewActivity::class.java)
                    .putExtra(GameViewActivity.EXTRA_URL, game.url)
                    .putExtra(GameViewActivity.EXTRA_NAME, game.name)
            )
        }
    }
}
