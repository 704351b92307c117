/*
 * Shows games in a RecyclerView with one ad row after every five game rows. getItemCount and
 * getItemViewType fix that layout, and contentBind maps each game row back to a list index by
 * subtracting the ad rows above it. onCreateViewHolder and onBindViewHolder branch on the row type
 * to build and fill either a game holder or an ad holder. Taps on a game row go to the
 * ClickCallback given to setCallback, and prettyCount shortens play counts for display.
 */
package com.calvetec.applocker.activities.games

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.db.Game
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/*
 The class is an adapter for a RecyclerView that displays a list of games.
  It extends the functionality of the Adapter class to handle different types of views (content and ads).
  The adapter is configured to display a certain number of content items followed by an ad item,
  and so on. The adapter handles the binding of data to the view holders and handles tap events on the
  list items. It also loads ads for ad view holders using the AdUtilsKotlin class.
*/
class GameListingAppsAdapter (
    private val context: Context,
    private val gamesList: List<Game?>?,
    private val lifecycle: Lifecycle? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CONTENT = 11
        private const val TYPE_ADS = 22

        /**
         * Takes the decimal exponent and groups it by threes to pick a suffix. For 1234 the
         * exponent is 3 and the base is 1, so 1234 / 1000 formats as "1.2k". Values below 1000
         * keep grouped digits, so 999 stays "999". Zero gives an exponent of negative infinity and
         * a negative number gives NaN. Both fall through to the plain format.
         */
        fun prettyCount(number: Number): String {
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            val numValue = number.toLong()
            val value = floor(log10(numValue.toDouble())).toInt()
            val base = value / 3
            return if (value >= 3 && base < suffix.size) {
                DecimalFormat("#0.0").format(
                    numValue / 10.0.pow((base * 3).toDouble())
                ) + suffix[base]
            } else {
                DecimalFormat("#,##0").format(numValue)
            }
        }
    }
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface ClickCallback {
        fun onGameClick(game: Game)
    }

    /**
     * Stays null until setCallback is called, and taps on game rows do nothing while it is null.
     */
    private var callback: ClickCallback? = null

    fun setCallback(callback: ClickCallback?) {
        this.callback = callback
    }
    /**
     * Any view type other than the two constants falls back to a game row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CONTENT -> contentPart(viewGroup)
            TYPE_ADS -> adPart(viewGroup)
            else -> contentPart(viewGroup)
        }
    }

    private fun adPart(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val layout = inflater.inflate(R.layout.games_ad_layout, viewGroup, false)
        return AdsViewHolder(layout)
    }

    private fun contentPart(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val layout: View
        layout = inflater.inflate(R.layout.puzzle_items, viewGroup, false)
        return PuzzleGamesItemViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        configureViewHolder(holder, position)
    }

    private fun configureViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        when (viewType) {
            TYPE_CONTENT -> {
                contentBind(position, vh)
            }
            TYPE_ADS -> {
                adsBind(vh)
            }
            else -> {
                contentBind(position, vh)
            }
        }
    }

    private fun adsBind(vh: RecyclerView.ViewHolder) {
        val adsViewHolder = vh as AdsViewHolder
        adsViewHolder.bindAd(context, lifecycle)
    }

    private fun contentBind(position: Int, vh: RecyclerView.ViewHolder) {
        // Subtracts the ad rows above this position. Position 7 has (7 + 1) / 6 = 1 ad before it,
        // so it shows the game at index 6.
        val game = gamesList?.get(position - (position + 1) / 6)
        val viewHolder = vh as PuzzleGamesItemViewHolder
        // A null game skips binding, and the listener below ignores taps on that row.
        if (game != null) {
            viewHolder.bindData(game, context)
        }
        // The listener is set on every bind, so a recycled holder always reports the game of its
        // current position.
        viewHolder.parent.setOnClickListener {
            if (game != null) {
                callback?.onGameClick(game)
            }
        }
    }

    override fun getItemCount(): Int {
        val size = gamesList?.size ?: 0
        // Adds one ad row for each full five games. 12 games give 12 + 2 = 14 rows with ads at
        // positions 5 and 11, while 4 games give no ad.
        return size + size / 5
    }

    override fun getItemViewType(position: Int): Int {
        // Every sixth row is an ad: positions 5, 11, 17 and so on. Ad rows are inserted between
        // games, and getItemCount counts one ad after every five games.
        return if ((position + 1) % 6 == 0 && position + 1 != 1) {
            TYPE_ADS
        } else {
            TYPE_CONTENT
        }
    }

    class PuzzleGamesItemViewHolder(layout: View) : RecyclerView.ViewHolder(layout) {
        /**
         * This field is public because contentBind attaches the row's tap listener to it.
         */
        var parent: ConstraintLayout = layout.findViewById(R.id.parent)
        private val gameName: TextView = layout.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_game_title)
        private val gamePlayCount: TextView = layout.findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_play_cout)
        private val summary: TextView = layout.findViewById(R.id.tv_game_summary)
        private val gameIcon: AppCompatImageView = layout.findViewById(R.id.img_game_icon)

        fun bindData(game: Game, context: Context) {
            gameName.text = game.name
            // DiskCacheStrategy.ALL keeps both the fetched and the transformed image on disk.
            Glide.with(context).load(game.icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(gameIcon)
            // A count of 1500 shows as "1.5k Played".
            gamePlayCount.text = prettyCount(game.count) + " Played"
            summary.text = game.description
        }
    }

    class AdsViewHolder(layout: View) : RecyclerView.ViewHolder(layout) {
        private var templateView: LinearLayout = layout.findViewById(R.id.game_ad)
        fun bindAd(context: Context, lifecycle: Lifecycle?){
            // Nothing loads when the adapter was built without a lifecycle. The context must be an
            // Activity, because any other context makes the cast throw, and the catch only prints
            // the stack trace.
            lifecycle?.let {
                try {
                    AdUtilsKotlin.loadNativeAd(context as Activity, it, "ad_native_games", templateView, false, false, "GameListingAppsAdapter")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
