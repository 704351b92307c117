/*
 * Pages through images held in AppConstant, which the opening screen must fill before starting
 * this one. The list is read once and shared by the adapter and the title callback, so both index
 * the same items. The start page comes from the pos extra, and the title follows the selected
 * page.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.calvetec.utils.fileexplorerutil.AppConstant
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.entity.ImageFile

/**
 * Pages through the images of AppConstant.getImagesList(), starting at the "pos" extra.
 */
class ImagePagerActivity : AppCompatActivity() {

    /**
     * Read once per activity instance, so a later setImagesList does not change what this screen
     * shows.
     */
    private val images: List<ImageFile> by lazy { AppConstant.getImagesList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_pager)
        val title = findViewById<TextView>(R.id.tvImageName)
        val pager = findViewById<ViewPager2>(R.id.vpImages)
        pager.adapter = ImagePagerAdapter(images)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                title.text = images[position].name
            }
        })
        // Defaults to 0 when the extra is absent, and jumps without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra("pos", 0), false)
    }

    private class ImagePagerAdapter(private val images: List<ImageFile>) :
        RecyclerView.Adapter<ImagePagerAdapter.ImageHolder>() {

        /**
         * The item layout's root must itself be an ImageView, as the cast in onCreateViewHolder
         * requires.
         */
        class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_pager, parent, false) as ImageView
            return ImageHolder(view)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            // Glide.with(view) ties the load to the view's host, and into replaces any earlier
            // load on a recycled page.
            Glide.with(holder.imageView).load(images[position].path).into(holder.imageView)
        }

        override fun getItemCount(): Int = images.size
    }
}
