/*
 * Lists favorites for the mode passed as a navigation argument. The view model supplies observed
 * categories, and the favorites of their phrases are flattened into one list for the adapter.
 * Tapping an item hands that favorite back to the view model with the same mode, and tapping the
 * empty-state image goes back. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixmevel.ui.favorite

import app.phrase.FavoritesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixmevel.databinding.PhFragmentFavoriteBinding
import com.ixmevel.model.Favorite

class FavoriteFragment : Fragment() {
    private val viewModel: FavoriteViewModel by viewModels()
    private val args: FavoriteFragmentArgs by navArgs()
    private lateinit var adapter: FavoritesAdapter
    private var binding: PhFragmentFavoriteBinding? = null
    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PhFragmentFavoriteBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FavoritesAdapter()
        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed, and
        // requireBinding inside it stays valid.
        viewModel.getFavorites(args.mode).observe(viewLifecycleOwner) { categories ->
            // Flatten the favorites of every phrase in every category
            val favs = arrayListOf<Favorite>()
            categories.forEach { category ->
                category.phrases.forEach { phrase ->
                    favs.addAll(phrase.favorites ?: arrayListOf())
                }
            }
            requireBinding.emptyContainer.visibility = if (favs.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(favs)
        }
        requireBinding.favoritesList.adapter = adapter
        adapter.setFavoriteListener(object : FavoritesAdapter.OnFavoriteClickListener {
            override fun onFavoriteClicked(phrase: Favorite) {
                viewModel.addFavorite(args.mode, phrase)
            }
        })
        requireBinding.emptyImage.setOnClickListener(this::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
}
