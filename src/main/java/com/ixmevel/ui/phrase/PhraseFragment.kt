package com.ixmevel.ui.phrase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.phrase.CategoryAdapter
import app.phrase.PhraseAdapter
import com.ixmevel.PhraseActivity
import com.ixmevel.R
import com.ixmevel.databinding.PhFragmentPhraseBinding
import com.ixmevel.model.Category
import com.ixmevel.model.Country
import com.ixmevel.model.Favorite
import com.ixmevel.model.Phrase

/**
 * The phrase book: the categories of the module's mode as tabs, the phrases of the chosen one in
 * the source and target language, search, the language picker and the way to the favourites.
 */
class PhraseFragment : Fragment() {
    private val viewModel: PhraseViewModel by viewModels()
    private var binding: PhFragmentPhraseBinding? = null
    private val requireBinding get() = binding!!
    private val phraseAdapter = PhraseAdapter()
    private val categoryAdapter = CategoryAdapter(object : CategoryAdapter.CategoryListener {
        override fun onCategorySelected(category: Category) {
            showPhrases(category.phrases)
        }
    })
    private var categories: List<Category> = emptyList()
    private var srcCountry: Country? = null
    private var targetCountry: Country? = null

    /** The mode PhraseActivity was started with, else its configure's category. */
    private val mode: String
        get() = requireActivity().intent.getStringExtra("mode")
            ?: (activity as? PhraseActivity)?.configure?.cat ?: "allPhrases"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PhFragmentPhraseBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = requireBinding
        b.suggestionList.adapter = categoryAdapter
        b.phraseList.adapter = phraseAdapter
        phraseAdapter.setFavoriteListener(object : PhraseAdapter.FavoriteListener {
            override fun onFavoriteClick(favorite: Favorite) {
                viewModel.addOrRemoveFav(mode, favorite)
            }
        })
        b.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        b.searchButton.setOnClickListener { showSearch() }
        b.pickerBinding.sourceText.setOnClickListener { openPicker(true, srcCountry) }
        b.pickerBinding.targetText.setOnClickListener { openPicker(false, targetCountry) }
        b.bottomContainer.setOnClickListener {
            (activity as? PhraseActivity)?.showAdThen {
                if (isAdded) {
                    findNavController().navigate(R.id.ph_action_phrase_to_favorite, bundleOf("mode" to mode))
                }
            }
        }
        viewModel.srcCountry.observe(viewLifecycleOwner) {
            srcCountry = it
            b.sourceText.setText(it.title)
            refresh()
        }
        viewModel.targetCountry.observe(viewLifecycleOwner) {
            targetCountry = it
            b.targetText.setText(it.title)
            refresh()
        }
        viewModel.getCategories(mode).observe(viewLifecycleOwner) {
            categories = it
            b.loadingIndicator.visibility = View.GONE
            refresh()
        }
    }

    /** Shows the categories and the chosen one's phrases once both languages are known. */
    private fun refresh() {
        val src = srcCountry ?: return
        if (targetCountry == null) return
        categoryAdapter.submitCategories(categories, src.lng)
        showPhrases(if (categories.isEmpty()) emptyList() else categoryAdapter.getSelectedCategory().phrases)
    }

    private fun showPhrases(phrases: List<Phrase>) {
        val b = binding ?: return
        phraseAdapter.submitPhrases(ArrayList(phrases), srcCountry?.lng, targetCountry?.lng)
        b.emptyState.visibility = if (phrases.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openPicker(source: Boolean, current: Country?) {
        CountryDialog.newInstance(source, current?.lng).show(childFragmentManager, "country")
    }

    private fun showSearch() {
        val input = EditText(requireContext()).apply {
            hint = getString(R.string.ph_search_hint)
            setSingleLine()
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ph_search)
            .setView(input)
            .setPositiveButton(R.string.ph_search) { _, _ -> search(input.text.toString().trim()) }
            .setNegativeButton(R.string.ph_close, null)
            .show()
    }

    /** Phrases of every category whose source or target text holds the query; an empty query shows the chosen category again. */
    private fun search(query: String) {
        if (query.isEmpty()) {
            refresh()
            return
        }
        val languages = listOf(srcCountry?.lng, targetCountry?.lng)
        showPhrases(categories.flatMap { it.phrases }.filter { phrase ->
            languages.any { phrase.phraseMap[it]?.contains(query, ignoreCase = true) == true }
        })
    }
}
