/*
 * Loads the shipped games, derives the category list from them and starts on the category passed
 * in EXTRA_CATEGORY. showCategory is the one refresh point: it swaps in a list adapter for the
 * selected category and redraws the category strip so that the bold entry moves. Tapping a game
 * goes through NewGameActivity.openGame, which also records it as recently played.
 */
package com.calvetec.applocker.activities.games

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.db.Game
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityGameListingBinding

/**
 * All the games of one category ("View all" on the games screen), with the categories above the
 * list to switch between them.
 */
class GameListingActivity : BindingActivity<ActivityGameListingBinding>(),
    GameListingAppsAdapter.ClickCallback {

    private var games: List<Game> = emptyList()
    private var categories: List<String> = emptyList()
    private var selectedCategory: String? = null

    override fun setupViewBinding(inflater: LayoutInflater): ActivityGameListingBinding {
        return ActivityGameListingBinding.inflate(inflater)
    }

    override fun init() {
        games = GamesData.loadGames(this)
        // Categories keep the order in which they first appear in the game list, and games without
        // a category add no entry.
        categories = games.mapNotNull { it.category }.distinct()
        // Without the extra, the first category is chosen; with no games at all, this stays null.
        selectedCategory = intent.getStringExtra(EXTRA_CATEGORY) ?: categories.firstOrNull()
        getBinding()?.let {
            it.rvGameListCategories.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.rvGameListCategories.adapter = CategoriesAdapter()
            it.rvGameListCategoryApps.layoutManager = LinearLayoutManager(this)
        }
        showCategory()
    }

    private fun showCategory() {
        // A new adapter is built on each call rather than updating the old one's data.
        getBinding()?.rvGameListCategoryApps?.adapter = GameListingAppsAdapter(
            this,
            games.filter { it.category == selectedCategory },
            lifecycle
        ).also { it.setCallback(this) }
        // Rebinds every category row so that only the selected one is drawn bold.
        getBinding()?.rvGameListCategories?.adapter?.notifyDataSetChanged()
    }

    override fun onGameClick(game: Game) {
        NewGameActivity.openGame(this, game)
    }

    private inner class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {
        inner class CategoryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            return CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_game_category, parent, false) as TextView
            )
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = categories[position]
            // Only the first letter is raised; for example, "arcade" shows as "Arcade".
            holder.textView.text = category.replaceFirstChar { it.uppercase() }
            holder.textView.setTypeface(
                null,
                if (category == selectedCategory) Typeface.BOLD else Typeface.NORMAL
            )
            // The category is stored first so that showCategory filters by the tapped one.
            holder.textView.setOnClickListener {
                selectedCategory = category
                showCategory()
            }
        }

        override fun getItemCount(): Int = categories.size
    }

    companion object {
        const val EXTRA_CATEGORY = "category"
    }
}
