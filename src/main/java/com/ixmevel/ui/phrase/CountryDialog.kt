package com.ixmevel.ui.phrase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.phrase.CountryAdapter
import com.ixmevel.R
import com.ixmevel.databinding.PhCountryDialogBinding
import com.ixmevel.model.Country
import com.ixmevel.repo.CountryRepository

/**
 * The language list the phrase screen's picker opens, for its source or its target language.
 */
class CountryDialog : DialogFragment() {
    private val viewModel: PhraseViewModel by viewModels({ requireParentFragment() })
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val b = PhCountryDialogBinding.inflate(inflater, container, false)
        val source = requireArguments().getBoolean(ARG_SOURCE)
        b.subtitleText.setText(if (source) R.string.ph_source_language else R.string.ph_target_language)
        val adapter = CountryAdapter(CountryRepository.countries, object : CountryAdapter.OnCountrySelectedListener {
            override fun onCountrySelected(country: Country) {
                viewModel.updateLanguage(source, country)
                dismiss()
            }
        })
        requireArguments().getString(ARG_LNG)?.let { adapter.setSelectedLng(it) }
        b.countryList.adapter = adapter
        b.closeImage.setOnClickListener { dismiss() }
        return b.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val ARG_SOURCE = "source"
        private const val ARG_LNG = "lng"

        fun newInstance(source: Boolean, lng: String?) = CountryDialog().apply {
            arguments = bundleOf(ARG_SOURCE to source, ARG_LNG to lng)
        }
    }
}
