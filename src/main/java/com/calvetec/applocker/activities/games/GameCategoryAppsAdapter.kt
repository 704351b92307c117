/*
 * A RecyclerView adapter that shows a list of games in one of several card layouts, with the
 * layout picked once per adapter by the integer type. onCreateViewHolder inflates a layout and its
 * holder class from that type. onBindViewHolder then goes through contentBind, which casts the
 * holder back to the class for the same type, fills it, and wires a row click that hands a Game to
 * the settable callback. Type 1 reads recentGames and every other type reads gamesList, and
 * getItemCount follows the same split. The companion's prettyCount formats the play count in every
 * holder.
 */
package com.calvetec.applocker.activities.games

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.db.Game
import com.calvetec.applocker.model.RecentGames
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * The type is fixed for the adapter's lifetime, which keeps the holder made in onCreateViewHolder
 * and the cast in contentBind in agreement. Either list may be null, and a null list gives zero
 * rows.
 */
class GameCategoryAppsAdapter(
    private val context: Context,
    private val gamesList: List<Game>?,
    private val type: Int,
    private val recentGames: List<RecentGames>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Optional listener. While it is null, row taps are ignored, so it should be set before the
     * list becomes clickable.
     */
    var callback: ClickCallback? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return contentPart(viewGroup)
    }

    /**
     * viewType is ignored, so every row in one adapter gets the same holder class. Types 0, 3, 6
     * and any unlisted value use recent_items with CategoryGamesItemViewHolder. Type 1 uses
     * recent_items with RecentGamesItemViewHolder, 2 uses classic_items, 4 and 7 use puzzle_items,
     * and 5 uses arcade_items.
     */
    private fun contentPart(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val view = inflater.inflate(R.layout.recent_items, viewGroup, false)
                return CategoryGamesItemViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.recent_items, viewGroup, false)
                return RecentGamesItemViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.classic_items, viewGroup, false)
                return ClassicsGamesItemViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.recent_items, viewGroup, false)
                return CategoryGamesItemViewHolder(view)
            }
            4 -> {
                val view = inflater.inflate(R.layout.puzzle_items, viewGroup, false)
                return PuzzleGamesItemViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.arcade_items, viewGroup, false)
                return ArcadeGamesItemViewHolder(view)
            }
            6 -> {
                val view = inflater.inflate(R.layout.recent_items, viewGroup, false)
                return CategoryGamesItemViewHolder(view)
            }
            7 -> {
                val view = inflater.inflate(R.layout.puzzle_items, viewGroup, false)
                return PuzzleGamesItemViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.recent_items, viewGroup, false)
                return CategoryGamesItemViewHolder(view)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        configureViewHolder(holder, position)
    }

    private fun configureViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        contentBind(position, vh)
    }

    /**
     * Each branch casts vh to the class that contentPart created for the same type. If the two
     * mappings were changed out of step, the cast would throw ClassCastException at bind time.
     */
    private fun contentBind(position: Int, vh: RecyclerView.ViewHolder) {

        var game: Game? = null
        var games:RecentGames? = null
        when (type) {
            0 -> {
                game = gamesList?.get(position)
                val viewHolder = vh as CategoryGamesItemViewHolder
                game?.let { viewHolder.bindData(it, context) }
                // The listener captures the game read for this position. Each rebind replaces it,
                // so a recycled view always forwards the row it currently shows.
                viewHolder.parent.setOnClickListener {
                    game?.let { it1 -> callback?.onGameClick(it1) }
                }

            }
            2 -> {
                game = gamesList?.get(position)
                val viewHolder = vh as ClassicsGamesItemViewHolder
                game?.let { viewHolder.bindData(it, context) }
                viewHolder.parent.setOnClickListener {
                    game?.let { it1 -> callback?.onGameClick(it1) }
                }
            }
            5 -> {
                game = gamesList?.get(position)
                val viewHolder = vh as ArcadeGamesItemViewHolder
                game?.let { viewHolder.bindData(it, context) }
                viewHolder.parent.setOnClickListener {
                    game?.let { it1 -> callback?.onGameClick(it1) }
                }
            }
            4,7 -> {
                game = gamesList?.get(position)
                val viewHolder = vh as PuzzleGamesItemViewHolder
                game?.let { viewHolder.bindData(it, context) }
                viewHolder.parent.setOnClickListener {
                    game?.let { it1 -> callback?.onGameClick(it1) }
                }
            }
            1 -> {
                // In this branch the data comes from recentGames rather than gamesList. A null
                // recentGames makes getItemCount return 0, so this branch is then never reached.
                games = recentGames?.get(position)
                val viewHolder = vh as RecentGamesItemViewHolder
                games?.let { viewHolder.bindData(it, context) }
                viewHolder.parent.setOnClickListener {
                    games?.let {
                        // Recent entries carry only name and url over to the click callback
                        val gameRecent = Game().apply {
                            name = it.name
                            url = it.url
                        }
                        callback?.onGameClick(gameRecent)
                    }
                }
            }
            3,6 -> {
                game = gamesList?.get(position)
                val viewHolder = vh as CategoryGamesItemViewHolder
                game?.let { viewHolder.bindData(it, context) }
                viewHolder.parent.setOnClickListener {
                    game?.let { it1 -> callback?.onGameClick(it1) }
                }

            }
        }
    }

    /**
     * This mirrors the list choice in contentBind, so positions handed to get() stay within the
     * list that branch reads.
     */
    override fun getItemCount(): Int {
        return if (type == 1) recentGames?.size ?: 0
        else gamesList?.size ?: 0
    }

    /**
     * Used for types 0, 3, 6 and the fallback. Its image comes from game.icon, while the arcade
     * and classic holders load icon2.
     */
    class CategoryGamesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var parent: ConstraintLayout = view.findViewById(R.id.parent)
        private val gameName: TextView = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_game_title)
        private val gamePlayCount: TextView = view.findViewById(R.id.tv_game_play_cout)
        private val gameIcon: AppCompatImageView = view.findViewById(R.id.img_game_icon)
        fun bindData(game: Game, context: Context) {
            gameName.text = game.name
            // DiskCacheStrategy.ALL keeps both the fetched image and its resized form on disk, so
            // scrolling back reuses them without a new download.
            Glide.with(context).load(game.icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(gameIcon)
            gamePlayCount.text = "${prettyCount(game.count)} Played"
        }
    }
    /**
     * Same fields as the category holder but bound from icon2, and inflated from arcade_items.
     */
    class ArcadeGamesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var parent: ConstraintLayout = view.findViewById(R.id.parent)
        private val gameName: TextView = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_game_title)
        private val gamePlayCount: TextView = view.findViewById(R.id.tv_game_play_cout)
        private val gameIcon: AppCompatImageView = view.findViewById(R.id.img_game_icon)
        fun bindData(game: Game, context: Context) {
            gameName.text = game.name
            Glide.with(context).load(game.icon2).diskCacheStrategy(DiskCacheStrategy.ALL).into(gameIcon)
            gamePlayCount.text = "${prettyCount(game.count)} Played"
        }
    }
    /**
     * Differs from the other Game holders: it reads the count view from tv_play_cout and also
     * fills a summary line from game.description.
     */
    class PuzzleGamesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var parent: ConstraintLayout = view.findViewById(R.id.parent)
        private val gameName: TextView = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_game_title)
        private val gamePlayCount: TextView = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_play_cout)
        private val summary: TextView = view.findViewById(R.id.tv_game_summary)
        private val gameIcon: AppCompatImageView = view.findViewById(R.id.img_game_icon)
        fun bindData(game: Game, context: Context) {
            gameName.text = game.name
            Glide.with(context).load(game.icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(gameIcon)
            gamePlayCount.text = "${prettyCount(game.count)} Played"
            summary.text = game.description
        }
    }
    /**
     * Inflated from classic_items for type 2. Like the arcade holder, it loads icon2.
     */
    class ClassicsGamesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var parent: ConstraintLayout = view.findViewById(R.id.parent)
        private val gameName: TextView = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_game_title)
        private val gamePlayCount: TextView = view.findViewById(R.id.tv_game_play_cout)
        private val gameIcon: AppCompatImageView = view.findViewById(R.id.img_game_icon)
        fun bindData(game: Game, context: Context) {
            gameName.text = game.name
            Glide.with(context).load(game.icon2).diskCacheStrategy(DiskCacheStrategy.ALL).into(gameIcon)
            gamePlayCount.text = "${prettyCount(game.count)} Played"
        }
    }
    /**
     * Binds a RecentGames entry instead of a Game, taking its image from wall and its count from
     * gamePlays.
     */
    class RecentGamesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var parent: ConstraintLayout = view.findViewById(R.id.parent)
        private val gameName: TextView = view.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_game_title)
        private val gamePlayCount: TextView = view.findViewById(R.id.tv_game_play_cout)
        private val gameIcon: AppCompatImageView = view.findViewById(R.id.img_game_icon)
        fun bindData(game: RecentGames, context: Context) {
            gameName.text = game.name
            Glide.with(context).load(game.wall).diskCacheStrategy(DiskCacheStrategy.ALL).into(gameIcon)
            gamePlayCount.text = "${prettyCount(game.gamePlays)} Played"
        }
    }

    /**
     * Receives the tapped game. For recent entries this is a new Game carrying only name and url.
     */
    interface ClickCallback {
        fun onGameClick(game: Game)
    }

    companion object {
        // Shortens large counts with a k/M/B/... suffix, otherwise groups digits
        fun prettyCount(number: Number): String {
            // The suffix index equals the number of thousand groups stripped. Index 0 is never
            // used, because the shortened branch needs at least four digits.
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            // Fractional inputs are truncated here, so 999.9 is treated as 999.
            val numValue = number.toLong()
            // This is the digit count minus one, e.g. 1234 gives log10 ≈ 3.09 and floors to 3, so
            // base is 1. For 0, log10 is negative infinity and toInt gives Int.MIN_VALUE. For a
            // negative input, log10 is NaN and toInt gives 0. Both of these fall through to the
            // plain format.
            val value = floor(log10(numValue.toDouble())).toInt()
            val base = value / 3
            // Worked cases: 1234 → 1234 / 10^3 = 1.234 → "1.2k", and 1,500,000 → value 6, base 2 →
            // 1.5 → "1.5M". 999 has value 2 and skips this branch.
            return if (value >= 3 && base < suffix.size) {
                DecimalFormat("#0.0").format(
                    numValue / 10.0.pow((base * 3).toDouble())
                ) + suffix[base]
            } else {
                // Small and non-positive counts are shown whole with grouping separators from the
                // default locale, e.g. 999 → "999" and 0 → "0".
                DecimalFormat("#,##0").format(numValue)
            }
        }
    }


}
