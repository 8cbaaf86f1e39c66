package com.evnelia.ui

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.data.model.CategoryModel
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.RingtoneFragmentHomeBinding
import com.evnelia.helper.ContentState
import util.Logger

/**
 * The ringtone screens: without a category id (homeFragment) the category tiles, with one
 * (categoryFragment) that category's ringtones, which play from their address when their play
 * icon is tapped. The search field filters the list shown.
 */
class HomeFragment : Fragment() {
    private var _binding: RingtoneFragmentHomeBinding? = null
    private val binding get() = _binding!!
    private val viewModel: RingtoneViewModel by viewModels()

    private var ringtoneAdapter: RingtoneAdapter? = null
    private var player: MediaPlayer? = null

    private val host get() = requireActivity() as RingtoneActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RingtoneFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        host.setupActionBar()
        if (!host.isDarkModeEnabled()) binding.root.setBackgroundColor(Color.parseColor("#F6F7FB"))

        val list = binding.recyclerViewBinding
        val categoryId = arguments?.getString(ARG_CATEGORY_ID)
        list.listView.layoutManager =
            if (categoryId == null) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        list.searchInput.doAfterTextChanged { text ->
            list.clearIcon.isVisible = !text.isNullOrEmpty()
            viewModel.search(text?.toString().orEmpty())
        }
        list.clearIcon.setOnClickListener { list.searchInput.setText("") }

        viewModel.state.observe(viewLifecycleOwner) { show(it) }
        if (viewModel.state.value == null) viewModel.load(categoryId)
    }

    private fun show(state: ContentState) {
        val list = binding.recyclerViewBinding
        list.progressBar.isVisible = state is ContentState.Loading
        list.errorState.isVisible = state is ContentState.Error
        binding.emptyText.isVisible = state is ContentState.Empty
        list.listView.isVisible =
            state is ContentState.CategorySuccess || state is ContentState.RingtoneSuccess
        stopPlaying()
        ringtoneAdapter = null
        when (state) {
            is ContentState.Error -> list.emptyMessage.text = state.errorMessage
            is ContentState.CategorySuccess -> list.listView.adapter = CategoryAdapter(
                state.list.map { it as CategoryModel }, host.isDarkModeEnabled()
            ) { openCategory(it) }
            is ContentState.RingtoneSuccess -> {
                ringtoneAdapter = RingtoneAdapter(
                    state.list.map { it as RingtoneModel }, host.isDarkModeEnabled(),
                    { position, ringtone -> togglePlay(position, ringtone) },
                    { ringtone -> showOptions(ringtone) }
                )
                list.listView.adapter = ringtoneAdapter
            }
            else -> {}
        }
    }

    private fun openCategory(category: CategoryModel) {
        findNavController().navigate(
            R.id.action_home_to_category,
            bundleOf(ARG_CATEGORY_ID to category.categoryId, ARG_TITLE to category.categoryName)
        )
    }

    private fun showOptions(ringtone: RingtoneModel) {
        stopPlaying()
        val sheet = RingtoneOptionsSheet.newInstance(ringtone)
        sheet.show(childFragmentManager, RingtoneOptionsSheet.TAG)
    }

    /** Tapping the playing row stops it; tapping another row stops the playing one first. */
    private fun togglePlay(position: Int, ringtone: RingtoneModel) {
        val adapter = ringtoneAdapter ?: return
        val wasPlaying = adapter.selectedPosition == position
        stopPlaying()
        if (wasPlaying) return
        adapter.select(position)
        try {
            player = MediaPlayer().apply {
                setOnPreparedListener { it.start() }
                // Only the current player's error or end resets the row; a released one's is stale.
                setOnErrorListener { mp, _, _ -> if (mp === player) stopPlaying(); true }
                setOnCompletionListener { mp -> if (mp === player) stopPlaying() }
                setDataSource(ringtone.ringtoneUrl)
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger.logError("play failed: ${e.message}", false)
            stopPlaying()
        }
    }

    private fun stopPlaying() {
        player?.release()
        player = null
        ringtoneAdapter?.select(-1)
    }

    override fun onStop() {
        super.onStop()
        stopPlaying()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_CATEGORY_ID = "categoryId"
        const val ARG_TITLE = "title"
    }
}
