package com.zalvitra.ui.callscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalvitra.ZalviTraApp;
import com.zalvitra.databinding.CcPrivacyDialogBinding;

/**
 * Sheet that says why the contacts are read before their permission is asked for, in the dark or
 * light look as the ads flag gives; its button hands on to the preview.
 */
public class ContactsPrivacyDialog extends BottomSheetDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CcPrivacyDialogBinding binding = CcPrivacyDialogBinding.inflate(inflater, container, false);
        boolean darkMode = ZalviTraApp.adsEnabled;
        binding.dark.getRoot().setVisibility(darkMode ? View.VISIBLE : View.GONE);
        binding.light.getRoot().setVisibility(!darkMode ? View.VISIBLE : View.GONE);
        binding.dark.button.setOnClickListener(this::onContinue);
        binding.light.button.setOnClickListener(this::onContinue);
        return binding.getRoot();
    }

    private void onContinue(View view) {
        getParentFragmentManager().setFragmentResult(CallScreenFragment.PRIVACY_ACCEPTED, Bundle.EMPTY);
        dismiss();
    }
}
