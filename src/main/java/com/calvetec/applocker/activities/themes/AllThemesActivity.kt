/*
 * Shows the fixed themes list in a two-column grid and saves the tapped theme to preferences. Each
 * time a row is bound, its id is compared with the stored THEME_ID_PREF_KEY to decide whether the
 * tick shows. A tap calls applyTheme, which writes all three theme preferences, and then every row
 * is redrawn so the tick moves. backgroundUri turns a drawable name into one address that both
 * Glide and the stored preference use.
 */
package com.calvetec.applocker.activities.themes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityAllThemesBinding
import com.calvetec.applocker.databinding.ItemThemeBinding
import com.calvetec.applocker.utils.MainUtil

/**
 * Lists the lock-screen themes. Picking one stores its id, text colour and background under the
 * THEME_* keys that the lock screens read; Default stores id -1, which the lock screens take as
 * no theme.
 */
class AllThemesActivity : BindingActivity<ActivityAllThemesBinding>() {

    /**
     * One entry of the list. id is the value stored and compared, name is a string resource, color
     * is a hex text colour, and backgroundName is a drawable name, or null for the entry with no
     * picture.
     */
    class LockTheme(
        val id: Int,
        @StringRes val name: Int,
        val color: String,
        val backgroundName: String?
    )

    /**
     * Ids run from -1 to 3 in list order. The adapter indexes by position, not by id, so position
     * 0 holds id -1 and each position is one more than its id.
     */
    private val themes = listOf(
        LockTheme(-1, R.string.theme_default, "#FFFFFF", null),
        LockTheme(0, R.string.theme_ocean, "#FFFFFF", "theme_bg_ocean"),
        LockTheme(1, R.string.theme_forest, "#FFFFFF", "theme_bg_forest"),
        LockTheme(2, R.string.theme_sunset, "#212121", "theme_bg_sunset"),
        LockTheme(3, R.string.theme_night, "#E0E1DD", "theme_bg_night")
    )

    override fun setupViewBinding(inflater: LayoutInflater): ActivityAllThemesBinding {
        return ActivityAllThemesBinding.inflate(inflater)
    }

    /**
     * If getBinding returns null, the toolbar and the list are both left unset.
     */
    override fun init() {
        getBinding()?.let {
            it.toolbar.setNavigationOnClickListener { finish() }
            // Two columns: the five themes fill three rows, and the last row holds only one tile.
            it.rvThemes.layoutManager = GridLayoutManager(this, 2)
            it.rvThemes.adapter = ThemesAdapter()
        }
    }

    /** The Glide-loadable address of a theme background shipped as a drawable. */
    private fun backgroundUri(theme: LockTheme): String? {
        return theme.backgroundName?.let { "android.resource://$packageName/drawable/$it" }
    }

    private fun applyTheme(theme: LockTheme) {
        val mainUtil = MainUtil.getInstance()
        mainUtil.putInt(AppConstants.THEME_ID_PREF_KEY, theme.id)
        mainUtil.putString(AppConstants.THEME_COLOR_PREF_KEY, theme.color)
        // Default has no address, so an empty string is stored in its place under the background
        // key.
        mainUtil.putString(AppConstants.THEME_BACKGROUND_PREF_KEY, backgroundUri(theme) ?: "")
        Toast.makeText(this, R.string.theme_applied, Toast.LENGTH_SHORT).show()
    }

    private inner class ThemesAdapter : RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder>() {
        inner class ThemeViewHolder(val binding: ItemThemeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
            return ThemeViewHolder(
                ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
            val theme = themes[position]
            holder.binding.tvThemeName.setText(theme.name)
            // Default has no picture behind its name, so it is drawn in black rather than in its
            // white colour value. Every other theme uses its own colour over its picture.
            holder.binding.tvThemeName.setTextColor(
                if (theme.backgroundName == null) Color.BLACK else Color.parseColor(theme.color)
            )
            Glide.with(this@AllThemesActivity).load(backgroundUri(theme))
                .into(holder.binding.ivThemeBackground)
            holder.binding.ivThemeSelected.visibility =
                if (theme.id == MainUtil.getInstance().getInt(AppConstants.THEME_ID_PREF_KEY, -1).toInt())
                    View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener {
                applyTheme(theme)
                // Every row is redrawn because the previously ticked position isn't tracked, and
                // its tick has to be cleared.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = themes.size
    }
}
