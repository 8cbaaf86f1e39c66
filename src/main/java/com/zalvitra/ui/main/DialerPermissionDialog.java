/*
 * Shows a bottom sheet that asks the user to open the system default-apps settings, in one of two
 * layouts chosen from ZalviTraApp.adsEnabled. onCreateView inflates both layouts, shows exactly
 * one and wires its buttons; onStart then resizes the sheet's window and clears its background.
 * The close-style buttons only dismiss the sheet. The action buttons both go through
 * openDefaultAppsSettings, which launches settings and then dismisses.
 */
package com.zalvitra.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitra.ZalviTraApp;
import com.zalvitra.databinding.CcPermissionDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialerPermissionDialog extends BottomSheetDialogFragment {

    private boolean darkMode = false;

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {

        CcPermissionDialogBinding binding = CcPermissionDialogBinding.inflate(
            inflater,
            container,
            false
        );

        // When adsEnabled is true the dark layout is shown, otherwise the light one. Both stay
        // inflated, so visibility alone separates them.
        darkMode = ZalviTraApp.adsEnabled;

        binding.dark.getRoot().setVisibility(darkMode ? View.VISIBLE : View.GONE);
        binding.light.getRoot().setVisibility(!darkMode ? View.VISIBLE : View.GONE);

        binding.dark.notNowButton.setOnClickListener(this::onNotNowClicked);
        binding.light.closeButton.setOnClickListener(this::onCloseClicked);
        binding.dark.button.setOnClickListener(this::onGrantClicked);
        binding.light.button.setOnClickListener(this::onAllowClicked);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs in onStart because the dialog window exists only once the dialog is showing;
        // the null checks skip resizing when there is no window.
        if (getDialog() != null && getDialog().getWindow() != null) {

            // A transparent window background lets the layout's own background and shape show
            // through.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The width is 90% of the display width, truncated: a 1080 px wide display gives (int)
            // 972.0 = 972 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }

    private void onNotNowClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onGrantClicked(View view) {
        openDefaultAppsSettings();
    }

    private void onAllowClicked(View view) {
        openDefaultAppsSettings();
    }

    private void openDefaultAppsSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
        // NEW_TASK starts settings as its own task. The sheet is dismissed right after launching,
        // so it is gone when the user comes back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dismiss();
    }
}
