/*
 * Shows the files found in the folder given by getCacheFolder as a two-column grid of IntruderFile
 * entries. loadImages scans that folder into intruderFiles, then builds a fresh
 * IntruderImagesAdapter over the list and shows an empty message when nothing was found. The
 * fragment implements the adapter's IntruderImagesInterface. Its onCheckBoxSelect and
 * onCheckBoxDeselect keep the select-all checkbox and the delete button in step with the
 * selection, and a deselect at position 0 rescans the folder.
 */
package com.sylalin.gesturelockscreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.getCacheFolder
import java.io.File
import unnamed.BackClickListener
import unnamed.IntruderCheckListener
import unnamed.IntruderFile
import unnamed.IntruderImagesAdapter
import unnamed.IntruderImagesBinding
import unnamed.NavigateClickListener
import unnamed.ViewFinder

class IntruderImagesFragment : BaseFragment<IntruderImagesBinding>(), IntruderImagesAdapter.IntruderImagesInterface {

    /**
     * Looks up each required view in turn, setting missingId to each id before its lookup, so the
     * final throw names the first required view that is absent.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): IntruderImagesBinding {
        val view = inflater.inflate(R.layout.fragment_intruder_images, parent, false)
        var missingId = R.id.gestureIcon
        val backButton = ViewFinder.findChildViewById<ImageView>(view, R.id.gestureIcon)
        if (backButton != null) {
            missingId = R.id.selectAllCheckBox
            val selectAllCheckBox = ViewFinder.findChildViewById<MaterialCheckBox>(view, R.id.selectAllCheckBox)
            if (selectAllCheckBox != null) {
                missingId = R.id.selectAllLayout
                val selectAllLayout = ViewFinder.findChildViewById<LinearLayout>(view, R.id.selectAllLayout)
                if (selectAllLayout != null) {
                    missingId = R.id.deleteButton
                    val deleteButton = ViewFinder.findChildViewById<ImageView>(view, R.id.deleteButton)
                    if (deleteButton != null) {
                        missingId = R.id.emptyText
                        val emptyText = ViewFinder.findChildViewById<TextView>(view, R.id.emptyText)
                        if (emptyText != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewFinder.findChildViewById<ProgressBar>(view, R.id.progressBar)
                            if (progressBar != null) {
                                missingId = R.id.intruderRecyclerView
                                val intruderRecyclerView = ViewFinder.findChildViewById<RecyclerView>(view, R.id.intruderRecyclerView)
                                if (intruderRecyclerView != null) {
                                    missingId = R.id.footerLayout
                                    val topBar = ViewFinder.findChildViewById<LinearLayoutCompat>(view, R.id.footerLayout)
                                    if (topBar != null) {
                                        missingId = R.id.footerText
                                        val titleText = ViewFinder.findChildViewById<MaterialTextView>(view, R.id.footerText)
                                        if (titleText != null) {
                                            return IntruderImagesBinding(
                                                view as ConstraintLayout,
                                                backButton,
                                                selectAllCheckBox,
                                                selectAllLayout,
                                                deleteButton,
                                                emptyText,
                                                progressBar,
                                                intruderRecyclerView,
                                                topBar,
                                                titleText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Null until a scan finishes while the fragment is added. The checkbox callbacks dereference
     * its items with !!, so they need a loaded adapter.
     */
    private var adapter: IntruderImagesAdapter? = null
    /**
     * Filled by loadImages and passed as the same list object to every new adapter. It is
     * replaced by each finished scan, so repeated loads do not add duplicate entries.
     */
    private val intruderFiles = ArrayList<IntruderFile>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(NavigateClickListener(this, 6))
        // The scan starts before the select-all and delete listeners are set.
        loadImages()
        binding.selectAllCheckBox.setOnCheckedChangeListener(IntruderCheckListener(this, 1))
        binding.deleteButton.setOnClickListener(BackClickListener(this, 2))
    }

    override fun handleBack() {
        // Goes to the same destination id that OpenNextScreenAction navigates to after the intro.
        navigateTo(R.id.homeFragment)
    }

    /**
     * Checks select-all only when position equals the item count. With 4 items, position 4 checks
     * it and position 3 leaves it unchanged.
     */
    override fun onCheckBoxSelect(position: Int) {
        if (position == adapter?.items?.size!!) {
            binding.selectAllCheckBox.isChecked = true
        }
    }

    /**
     * With 4 items: position 0 unchecks select-all, hides the delete button and rescans the
     * folder, rebuilding every entry. Positions 1 to 3 only uncheck select-all, and 4 or more does
     * nothing.
     */
    override fun onCheckBoxDeselect(position: Int) {
        if (position == 0) {
            binding.selectAllCheckBox.isChecked = false
            binding.deleteButton.visibility = View.GONE
            loadImages()
        } else if (position < adapter?.items?.size!!) {
            binding.selectAllCheckBox.isChecked = false
        }
    }

    fun loadImages() {
        // The scan fills its own list; the shown list changes only on the main thread below.
        val scannedFiles = ArrayList<IntruderFile>()
        val showProgress = { binding.progressBar.visibility = View.VISIBLE }
        // If the folder path is not a readable directory, listFiles returns null and the !!
        // throws. The catch then logs the error and the list stays empty, so the empty message is
        // shown.
        val loadFiles = {
            try {
                val cacheFolder = getCacheFolder(requireContext())
                val files = File(cacheFolder.absolutePath).listFiles()
                for (file in files!!.indices) {
                    // Every file gets a new IntruderFile with false as its second argument.
                    scannedFiles.add(IntruderFile(files[file], false))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Takes the Unit that loadFiles returns, so it is the step that follows the scan. The
        // adapter is rebuilt only while the fragment is added; otherwise the previous adapter, or
        // null, is set on the grid. The select-all row and the empty text change only for an empty
        // list, and the progress bar is hidden in every case.
        val showResults: (Unit) -> Unit = {
            intruderFiles.clear()
            intruderFiles.addAll(scannedFiles)
            if (isAdded) {
                adapter = IntruderImagesAdapter(
                    requireActivity(),
                    this,
                    intruderFiles,
                    this
                )
            }
            val myIntruderRecyclerView = binding.intruderRecyclerView
            myIntruderRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            myIntruderRecyclerView.adapter = adapter
            if (intruderFiles.isEmpty()) {
                binding.selectAllLayout.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
            }
            binding.progressBar.visibility = View.GONE
        }

        lifecycleScope.executeAsyncTask(showProgress, loadFiles, showResults)
    }
}
