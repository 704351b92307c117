/*
 * Shows a list of image or video folders, chosen by an integer argument, and opens a grid fragment
 * for the tapped folder. Each resume and each emission of the shared view model's
 * broadcastObserver calls loadData. loadData asks FileFilter for folders and pushes them into the
 * adapter. Only the first result hides the progress bar and plays the slide-in layout animation;
 * later results just refresh the list. Create it through newInstance so the type is read in
 * onCreate before onViewCreated picks the toolbar title.
 */
package com.calvetec.applocker.vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.VaultDirectoryAdapter
import com.calvetec.applocker.ui.vault.VaultImagesGridFragment
import com.calvetec.applocker.ui.vault.VaultVideosGridFragment
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import com.calvetec.utils.fileexplorerutil.utils.FileFilter

class DirectoriesListFragment : Fragment(),
    VaultDirectoryAdapter.DirectoryClickCallback {
    
    /**
     * Lazy, and it calls requireActivity, so it must not be touched before the fragment is
     * attached; onViewCreated is its first use.
     */
    private val layoutManagerLinear by lazy { LinearLayoutManager(requireActivity()) }
    private val adapter by lazy { VaultDirectoryAdapter(this) }
    /**
     * Any value other than BUNDLE_EXTRAS_TYPE_IMAGE is treated as video in every branch below.
     */
    private var listType: Int = 0
    /**
     * Belongs to the fragment instance, not its view, and is never reset to false.
     */
    private var isDataLoaded = false
    /**
     * Scoped to the activity, so every fragment in that activity that asks for VaultViewModel gets
     * the same instance and sees the same broadcasts.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[VaultViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to image when the key is absent, matching the field's default of 0.
            listType = it.getInt(BUNDLE_EXTRAS_TYPE, BUNDLE_EXTRAS_TYPE_IMAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_directories_list, container, false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text =
            if (listType == BUNDLE_EXTRAS_TYPE_IMAGE) "Image Gallery" else "Video Gallery"

        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            layoutManagerLinear
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Tied to viewLifecycleOwner, so the observer goes away with this view and a recreated
        // view registers a fresh one.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    override fun onDirectoryClick(directory: Directory<*>) {
        if (listType == BUNDLE_EXTRAS_TYPE_IMAGE) {
            // The unchecked cast holds because, in image mode, the adapter is only filled from
            // getImageFolders.
            val fragment: Fragment = VaultImagesGridFragment.newInstance(directory as Directory<ImageFile>)
            // Uses add rather than replace, so this list stays under the grid; the back stack
            // entry lets back pop the grid and show the list again.
            activity?.supportFragmentManager?.beginTransaction()?.add(
                R.id.flFragContainer, fragment, "VaultImagesGridFragment"
            )?.addToBackStack(null)?.commit()
        } else {
            val fragment: Fragment = VaultVideosGridFragment.newInstance(directory as Directory<VideoFile>)
            activity?.supportFragmentManager?.beginTransaction()?.add(
                R.id.flFragContainer, fragment, "VaultVideosGridFragment"
            )?.addToBackStack(null)?.commit()
        }
    }

    private fun loadData() {
        if (listType == BUNDLE_EXTRAS_TYPE_IMAGE) {
            // The callback reads the view with safe calls, so a callback that finds no view skips
            // the view updates but still refreshes the adapter.
            FileFilter.getImageFolders(requireActivity()) { directories ->
                if (!isDataLoaded) {
                    val progressView = view?.findViewById<ProgressBar>(R.id.progressbar)
                    progressView?.visibility = View.GONE
                    isDataLoaded = true

                    // Sets the same manager again that onViewCreated already set, which makes no
                    // change to it.
                    view?.findViewById<RecyclerView>(R.id.recyclerView)
                        ?.setLayoutManager(layoutManagerLinear)
                    refreshData(directories)
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { runLayoutAnimation(it) }
                } else {
                    refreshData(directories)
                }
            }
        } else {
            FileFilter.getVideoFolders(requireActivity()) { directories ->
                if (!isDataLoaded) {
                    val progressView = view?.findViewById<ProgressBar>(R.id.progressbar)
                    progressView?.visibility = View.GONE
                    isDataLoaded = true

                    view?.findViewById<RecyclerView>(R.id.recyclerView)
                        ?.setLayoutManager(layoutManagerLinear)
                    refreshData(directories)
                    runLayoutAnimation(view?.findViewById<RecyclerView>(R.id.recyclerView)!!)
                } else {
                    refreshData(directories)
                }
            }
        }
    }

    private fun refreshData(directories: List<Directory<*>>) {
        adapter.refresh(directories)
    }

    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.hippo_layout_animation_from_bottom
            )

        recyclerView.layoutAnimation = controller
        // Rebinds every row so the freshly set layout animation runs across the whole list, not
        // only on changed items.
        recyclerView.adapter!!.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so folders changed while another screen was on top show up on
        // return.
        loadData()
    }

    companion object {
        private const val BUNDLE_EXTRAS_TYPE = "listType"
        const val BUNDLE_EXTRAS_TYPE_IMAGE = 0
        const val BUNDLE_EXTRAS_TYPE_VIDEO = 1
        const val TAG = "DirectoriesListFragment"
        /**
         * Stores listType in the arguments bundle so onCreate can read it back, including when the
         * fragment is recreated.
         */
        fun newInstance(listType: Int): DirectoriesListFragment {
            val fragment = DirectoriesListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_EXTRAS_TYPE, listType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
