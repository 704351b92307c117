/*
 * Binds a list of Post objects into one of four card layouts for a feed, choosing the layout once
 * per adapter by FeedViewType rather than per row. onCreateViewHolder inflates the layout for that
 * type and wraps it in a ViewHolder whose matching binding field is set. onBindViewHolder passes
 * the position to ViewHolder.bind, which reads the post, fills text and images and routes row taps
 * to OnNewsClickListener. toTimeAgo turns each post's publish time into a relative label.
 */
package com.calvetec.applocker.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.databinding.ItemFeedNewsBinding
import com.calvetec.applocker.databinding.ItemNewsReelBinding
import com.calvetec.applocker.databinding.PartialFeedView1Binding
import com.calvetec.applocker.databinding.PartialFeedView3Binding
import com.calvetec.applocker.model.Post
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat

class ApplockFeedAdapter(
    val posts: List<Post>,
    val type: FeedViewType,
    val listener: OnNewsClickListener
) :
    RecyclerView.Adapter<ApplockFeedAdapter.ViewHolder>() {

    /**
     * Chooses the layout for every row of this adapter: VIDEO_POST uses partial view 1,
     * MULTIPLE_IMAGE_POSTS the news item, IMAGE_POST partial view 3 and REELS_POSTS the reel item.
     */
    enum class FeedViewType {
        VIDEO_POST, MULTIPLE_IMAGE_POSTS, IMAGE_POST, REELS_POSTS
    }

    /**
     * Receives the whole Post of a tapped row; the adapter itself does nothing else on a tap.
     */
    interface OnNewsClickListener {
        fun onNewsClick(post: Post)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, so the adapter-wide type alone decides the layout and every row
        // shares one binding class. The constructor overload picked here sets the one binding
        // field that bind later reads for the same type.
        return when (type) {
            FeedViewType.VIDEO_POST -> {
                val binding = PartialFeedView1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            FeedViewType.MULTIPLE_IMAGE_POSTS -> {
                val binding = ItemFeedNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            FeedViewType.IMAGE_POST -> {
                val binding = PartialFeedView3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            FeedViewType.REELS_POSTS -> {
                val binding = ItemNewsReelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The row count is capped rather than posts.size: at most 3 for MULTIPLE_IMAGE_POSTS and
        // REELS_POSTS, at most 1 otherwise. A shorter list gives fewer rows.
        if (type == FeedViewType.MULTIPLE_IMAGE_POSTS || type == FeedViewType.REELS_POSTS) {
            return minOf(3, posts.size)
        }
        return minOf(1, posts.size)
    }


    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the device's default time zone and buckets the
     * elapsed time with integer division, so each bucket rounds down. For example, 7,500 s elapsed
     * gives 125 min, then 2 hours, which becomes "2 hours ago". Likewise, 45 days elapsed gives "1
     * months ago".
     */
    private fun toTimeAgo(time: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var dateTime: String

        try {
            val date = sdf.parse(time)
            val currentDate = System.currentTimeMillis()
            // A null result, or a time equal to or later than now, yields an empty label instead
            // of a negative age.
            if (date != null && currentDate > date.time) {
                Log.d("MyActivity", "toTimeAgo: ${date.time}")
                val timeDiff = (currentDate - date.time) / 1000
                val min = timeDiff / 60
                // Anything under 120 seconds counts as just now, so "1 mins ago" never appears.
                if (min < 2) {
                    dateTime = "Just now"
                } else if (min < 60) {
                    dateTime = "$min mins ago"
                } else if (min / 60 < 24) {
                    val hours = min / 60
                    dateTime = "$hours hours ago"
                } else if ((min / 60) / 24 < 30) {
                    val dates = (min / 60) / 24
                    dateTime = "$dates days ago"
                } else {
                    val months = ((min / 60) / 24) / 30
                    dateTime = "$months months ago"
                }
            } else {
                dateTime = ""
            }
        } catch (e: ParseException) {
            dateTime = ""
        }
        return dateTime
    }

    /**
     * Holds four nullable bindings, of which only the one set by its constructor is non-null. bind
     * chooses which binding to read from the adapter's type, so the !! accesses rely on that type
     * matching the constructor used in onCreateViewHolder.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        private var binding1: PartialFeedView1Binding? = null
        private var binding2: ItemFeedNewsBinding? = null
        private var binding3: PartialFeedView3Binding? = null
        private var binding4: ItemNewsReelBinding? = null

        constructor(binding: PartialFeedView1Binding) : super(binding.root) {
            binding1 = binding
        }

        constructor(binding: ItemFeedNewsBinding) : super(binding.root) {
            binding2 = binding
        }

        constructor(binding: PartialFeedView3Binding) : super(binding.root) {
            binding3 = binding
        }

        constructor(binding: ItemNewsReelBinding) : super(binding.root) {
            binding4 = binding
        }

        fun bind(position: Int) {
            // Any failure here is printed. The row keeps whatever fields were set before the throw.
            try {
                // position comes from onBindViewHolder and stays below getItemCount, which never
                // exceeds posts.size.
                val post = posts[position]
                when (type) {
                    FeedViewType.VIDEO_POST -> {
                        // The click lambda captures this row's post, so a recycled holder gets a
                        // fresh listener on each bind.
                        binding1!!.root.setOnClickListener {
                            listener.onNewsClick(post)
                        }
                        binding1!!.tvTitle.text = post.source
                        binding1!!.tvTimestamp.text = post.publishedOn?.let { toTimeAgo(it) }
                        binding1!!.tvHeading.text = post.content?.title
                        // Uses the first media entry whose text contains .png or .jpg as the
                        // thumbnail. If no entry matches, Glide receives null.
                        Glide.with(binding1!!.root.context)
                            .load(post.content?.mediaList?.find { it.contains(".png") || it.contains(".jpg") })
                            .into(binding1!!.ivThumbNail)
                        Glide.with(binding1!!.root.context).load(post.publisherProfilePic)
                            .into(binding1!!.ivLogo)
                    }
                    FeedViewType.MULTIPLE_IMAGE_POSTS -> {
                        binding2!!.root.setOnClickListener {
                            listener.onNewsClick(post)
                        }
                        binding2!!.tvTitle.text = post.content?.title
                        binding2!!.tvTimestamp.text = post.publishedOn?.let { toTimeAgo(it) }
                        binding2!!.tvSource.text = post.publisherId
                        // The thumbnail is the url of the first image in the first image group.
                        // Each firstOrNull turns an empty list into null instead of throwing.
                        Glide.with(binding2!!.root.context)
                            .load(post.content?.images?.firstOrNull()?.firstOrNull()?.url)
                            .into(binding2!!.ivThumbNail)
                        Glide.with(binding2!!.root.context).load(post.publisherProfilePic)
                            .into(binding2!!.ivSourceLogo)
                    }
                    FeedViewType.IMAGE_POST -> {
                        binding3!!.root.setOnClickListener {
                            listener.onNewsClick(post)
                        }
                        // In this layout the title view shows publisherId, while tvHeading carries
                        // the content title.
                        binding3!!.tvTitle.text = post.publisherId
                        binding3!!.tvTimestamp.text = post.publishedOn?.let { toTimeAgo(it) }
                        binding3!!.tvHeading.text = post.content?.title
                        Glide.with(binding3!!.root.context).load(post.content?.images?.firstOrNull()?.firstOrNull()?.url)
                            .into(binding3!!.ivThumbNail)
                        Glide.with(binding3!!.root.context).load(post.publisherProfilePic)
                            .into(binding3!!.ivLogo)
                    }
                    FeedViewType.REELS_POSTS -> {
                        binding4!!.root.setOnClickListener {
                            listener.onNewsClick(post)
                        }
                        // Only the title and thumbnail are set for reels. The thumbnail is the
                        // last media entry, with no file-type check, unlike the first-match rule
                        // used for VIDEO_POST.
                        binding4?.let { binding ->
                            binding.tvTitle.text = post.content?.title
                            Glide.with(binding.root.context)
                                .load(post.content?.mediaList?.lastOrNull())
                                .into(binding.ivThumbNail)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
