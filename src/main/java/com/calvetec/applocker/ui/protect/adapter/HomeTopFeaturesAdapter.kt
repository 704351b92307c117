/*
 * Drives a paged home-screen feature area. The outer adapter holds one item per page in an
 * AsyncListDiffer, and each page's holder owns a FeaturesAdapter laid out as a grid. Binding a
 * page pushes that page's features into its grid through updateList, and a tap on a grid cell goes
 * straight to mCallback with its TopFeatures constant. Badge counts and nudge flags live on the
 * enum constants themselves, so updateBadge and updateNudge change state that every page holding
 * that constant sees.
 */
package com.calvetec.applocker.ui.protect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.applocker.databinding.RowHomeScreenFeaturesBinding

class HomeTopFeaturesAdapter(val mContext: Context,
                             private val mCallback:FeatureClickCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FeatureClickCallbacks{
        fun onFeatureCLick(topFeature: TopFeatures)
    }

    /**
     * badgeCount and isNudgeOn default to 0 and false and can be changed. Each constant exists
     * once per process, so a change stays in place across adapters and pages.
     */
    enum class TopFeatures(var id:Int, var featureName:String,var icon:Int,var badgeCount:Int = 0,var isNudgeOn:Boolean= false){
        VAULT(1,"Vault",R.drawable.ic_vault),
        WEB_BROWSER(2,"Secure Browser",R.drawable.globe_2),
        JUNK_FILE(3,"Junk File Cleaner",R.drawable.ic_junk_file),

        ANTI_VIRUS(4,"Anti Virus",R.drawable.ic_anti_virus),
        FILE_BROWSER(5,"File Manager",R.drawable.ic_file_manager),
        GAMES(6,"Games",R.drawable.ic_games),

        RAM(7,"RAM Cleaner",R.drawable.ic_ram_clean),
        BATTERY_OPTIMISATION(8,"Battery Optimization",R.drawable.ic_battery),
        PERMISSION_MANAGER(9,"Permission Manager",R.drawable.ic_permission_manager),

        BULK_UNINSTALL(10,"Bulk Uninstall",R.drawable.ic_bulk_uninstall),
        WHATSAPP(11,"Status Downloader",R.drawable.ic_whatsappstatus),
        PREMIUM(12,"Premium",R.drawable.ic_pro_badge_green),
    }

    /**
     * One item is one pager page: the features shown together in that page's grid.
     */
    val differ: AsyncListDiffer<ArrayList<TopFeatures>> =
        object : AsyncListDiffer<ArrayList<TopFeatures>>(this, PAGE_COMPARATOR) {
            // The caller adds pages to the list it submitted before, so a copy is handed on and
            // the differ sees a new list each time.
            override fun submitList(newList: List<ArrayList<TopFeatures>>?) {
                super.submitList(newList?.map { ArrayList(it) })
            }
        }

    inner class PageViewHolder(val binding: RowHomeScreenFeaturesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused, and each bind replaces its contents instead of
         * making a new grid.
         */
        val pageAdapter = FeaturesAdapter()

        init {
            // PAGE_SIZE is used as the span count, so each grid row holds 4 cells.
            binding.childRecyclerview.layoutManager = GridLayoutManager(mContext, PAGE_SIZE)
            binding.childRecyclerview.adapter = pageAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowHomeScreenFeaturesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    /**
     * Reads differ.currentList, which changes only after a submitted list's diff has finished.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PageViewHolder).pageAdapter.updateList(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The grid of one page.
     */
    inner class FeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FeatureViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is -1 when the holder is not bound to a row, and this check
                // skips that case.
                if (adapterPosition >=0){
                    mCallback.onFeatureCLick(featureList[adapterPosition])
                }
            }
        }
        fun bindFeature(topFeature: TopFeatures){
            itemView.findViewById<AppCompatTextView>(R.id.tvFeature).text = topFeature.featureName
            itemView.findViewById<ImageView>(R.id.ivLogo).setImageResource(topFeature.icon)
            // The badge shows only for counts above zero. A count of 0 or less hides it with GONE,
            // so it takes no space.
            if (topFeature.badgeCount>0){
                itemView.findViewById<TextView>(R.id.tvBadge).text = topFeature.badgeCount.toString()
                itemView.findViewById<TextView>(R.id.tvBadge).visibility = View.VISIBLE
            }
            else{
                itemView.findViewById<TextView>(R.id.tvBadge).visibility = View.GONE
            }
            if (topFeature.isNudgeOn){
                itemView.findViewById<ImageView>(R.id.ivNudge).visibility = View.VISIBLE
            }
            else{
                itemView.findViewById<ImageView>(R.id.ivNudge).visibility = View.GONE
            }
        }

    }

    private val featureList: MutableList<TopFeatures> = ArrayList()
    // Only the first 4 features are shown when not expanded
    private var isExpanded = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_screen_features, parent, false)
        return FeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeatureViewHolder).bindFeature(featureList[position])
    }

    override fun getItemCount(): Int {
        // With 6 features and not expanded, this gives 4, and with 2 features it gives 2. When
        // expanded, it always gives the full size.
        return if(isExpanded) featureList.size else minOf(featureList.size, 4)
    }
    fun updateList(list:List<TopFeatures>){
        featureList.clear()
        featureList.addAll(list)
        notifyDataSetChanged()
    }
    fun updateNudge(topFeature: TopFeatures,isNudgeOn:Boolean){
        // indexOf finds only the first match. The change is made on the enum constant, so a grid
        // that is not notified still shows the new value the next time it binds that cell.
        val index=featureList.indexOf(topFeature)
        if(index >= 0){
            featureList[index].isNudgeOn = isNudgeOn
            notifyItemChanged(index)
        }
    }
    fun updateBadge(topFeature:TopFeatures,badgeCount:Int){
        val index=featureList.indexOf(topFeature)
        if(index >= 0){
            featureList[index].badgeCount = badgeCount
            notifyItemChanged(index)
        }
    }

    fun updateExpandedState(isExpanded:Boolean){
        // Redraws the whole grid because the item count switches between the capped size and the
        // full size.
        this.isExpanded = isExpanded
        notifyDataSetChanged()
    }

    fun getExpandedState():Boolean{
        return isExpanded
    }
    }

    companion object {
        const val PAGE_SIZE = 4

        private val PAGE_COMPARATOR = object : DiffUtil.ItemCallback<ArrayList<TopFeatures>>() {
            // Pages count as the same item when they start with the same feature, and two empty
            // pages both give null and match. For example, [VAULT, WEB_BROWSER] and [VAULT,
            // WEB_BROWSER, JUNK_FILE] are one item with changed contents, so only that page
            // rebinds.
            override fun areItemsTheSame(oldItem: ArrayList<TopFeatures>, newItem: ArrayList<TopFeatures>): Boolean =
                oldItem.firstOrNull() == newItem.firstOrNull()

            // Enum elements compare by identity, so a badge or nudge change alone does not make a
            // page count as changed here.
            override fun areContentsTheSame(oldItem: ArrayList<TopFeatures>, newItem: ArrayList<TopFeatures>): Boolean =
                oldItem == newItem
        }
    }
}
