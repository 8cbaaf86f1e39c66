/*
 * Builds the main screen: a paged list of call screens and a category selector, styled dark or
 * light from ZalviTraApp.adsEnabled. onCreateView wires, in order, the fragment-scoped
 * MainViewModel, the binding, the unlocked URLs for CallScreenAdapter, one of two category
 * adapters, and LiveData observers tied to the view lifecycle. A tap on a screen or category may
 * first pass through an activity interstitial or popup callback before it reaches navigation or
 * the view model. Gallery categories request media permission and open imagePicker, whose result
 * becomes a CallScreen.
 */
package com.zalvitra.ui.main;

import androidx.core.util.Pair;

import adapter.CallScreenAdapter;
import adapter.CategoryLightAdapter;
import adapter.CategoryAdapter;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagingData;

import com.zalvitra.ZalviTraActivity;
import com.zalvitra.ZalviTraApp;
import com.zalvitra.databinding.CcMainFragmentBinding;
import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Category;
import com.zalvitra.model.CategoryLight;
import com.zalvitra.ui.callscreen.CallScreenFragment;
import com.zalvitra.util.CallScreenPrefs;
import com.zalvitra.util.NavigationUtil;
import com.zalvitra.util.UnlockedScreenStore;
import com.github.lanvotor.module.ConfigurationWithAds;
import com.github.lanvotor.utils.AdUtils;
import com.utils.PermissionUtil;

import androidx.activity.result.contract.ActivityResultContracts;

import res.Drawables;
import res.Strings;
import res.ViewIds;

import viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null. Callbacks that
     * touch it need the view to still exist.
     */
    private CcMainFragmentBinding binding;
    private MainViewModel viewModel;
    private CallScreenAdapter screenAdapter;
    /**
     * It is registered in a field initializer so the launcher exists before the fragment is
     * STARTED, as the Activity Result API requires. GetContent hands the chosen Uri to
     * onImagePicked.
     */
    private ActivityResultLauncher imagePicker = registerForActivityResult(
        new ActivityResultContracts.GetContent(),
        this::onImagePicked
    );

    private boolean darkMode = false;

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        binding = CcMainFragmentBinding.inflate(
            inflater,
            container,
            false
        );

        // true selects dark styling and CategoryAdapter; false selects light styling and
        // CategoryLightAdapter. The light branch overrides the background, header icon and text
        // colours the layout sets.
        darkMode = ZalviTraApp.adsEnabled;

        if (!darkMode) {
            binding.getRoot().setBackgroundColor(Color.WHITE);
            binding.ccTopImageView.setImageResource(Drawables.backLight);
            binding.searchTxt.setTextColor(Color.parseColor("#1E2E27"));
            binding.recentTxt.setTextColor(Color.parseColor("#1E2E27"));
        }

        // The store is read once here, and userScreens must be filled before updateAdapterState
        // runs. The same store instance is captured by the click lambda so later unlocks can be
        // appended.
        UnlockedScreenStore unlockedScreenStore = new UnlockedScreenStore(getContext());
        userScreens = unlockedScreenStore.getUrls();

        ZalviTraActivity activity = (ZalviTraActivity) getActivity();

        screenAdapter = new CallScreenAdapter();
        screenAdapter.setOnScreenClickListener((screen, isAd) -> onScreenSelected(activity, unlockedScreenStore, screen, isAd));

        // hasPopup is false whenever the activity or its configure field is null.
        boolean hasPopup = (activity != null && activity.configure != null && activity.configure.getHasPopupCallback());

        updateAdapterState(hasPopup);

        binding.recentRecyclerView.setAdapter(screenAdapter);

        // Both adapters start from the current selected position. Only the one matching adsEnabled
        // gets a click listener, is attached to searchRecyclerView and receives category updates.
        CategoryAdapter categoryAdapter = new CategoryAdapter(viewModel.getSelectedPosition().getValue());
        CategoryLightAdapter categoryLightAdapter = new CategoryLightAdapter(viewModel.getSelectedPosition().getValue());

        if (ZalviTraApp.adsEnabled) {
            categoryAdapter.setOnCategoryClickListener(category -> requestCategoryAction(activity, category));
        } else {
            categoryLightAdapter.setOnCategoryClickListener(category ->
                requestCategoryLightAction(activity, category)
            );
        }
        binding.searchRecyclerView.setAdapter(ZalviTraApp.adsEnabled ? categoryAdapter : categoryLightAdapter);

        // Observing with the view lifecycle owner stops the callbacks when the view is destroyed
        // and binding becomes null.
        viewModel.getCallScreens().observe(
            getViewLifecycleOwner(),
            this::submitPagedData
        );
        if (ZalviTraApp.adsEnabled) {
            viewModel.getCategories().observe(getViewLifecycleOwner(), (categories) -> onCategoriesChanged(categoryAdapter, categories));
        } else {
            viewModel.getCategoriesLight().observe(getViewLifecycleOwner(), (categories) -> onCategoryLightChanged(categoryLightAdapter, categories));
        }
        binding.ccTopImageView.setOnClickListener(this::onBackClicked);


        // setupTorchButton reads darkMode, so it must run after darkMode is assigned above.
        setupTorchButton();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    /**
     * Flips the stored torch flag, which reads true when it was never set, then shows a toast and
     * swaps in the dark icon. For example, the first tap on an unset flag stores false and shows
     * the torch-off icon.
     */
    private void onTorchToggleDark(View view) {
        boolean isOn = CallScreenPrefs.getBoolean("call_screen_torch", true);
        if (isOn) {
            CallScreenPrefs.putBoolean("call_screen_torch", false);
            Toast.makeText(requireContext(), Strings.torchDisabled, Toast.LENGTH_SHORT).show();
            binding.ccRightImageView.setBackgroundResource(Drawables.torchOffDark);
        } else {
            CallScreenPrefs.putBoolean("call_screen_torch", true);
            Toast.makeText(requireContext(), Strings.torchEnabled, Toast.LENGTH_SHORT).show();
            binding.ccRightImageView.setBackgroundResource(Drawables.torchOnDark);
        }
    }

    /**
     * Light counterpart of onTorchToggleDark: the same flag flip and toast, using the light icon
     * pair.
     */
    private void onTorchToggleLight(View view) {
        boolean isOn = CallScreenPrefs.getBoolean("call_screen_torch", true);
        if (isOn) {
            CallScreenPrefs.putBoolean("call_screen_torch", false);
            Toast.makeText(requireContext(), Strings.torchDisabled, Toast.LENGTH_SHORT).show();
            binding.ccRightImageView.setBackgroundResource(Drawables.torchOffLight);
        } else {
            CallScreenPrefs.putBoolean("call_screen_torch", true);
            Toast.makeText(requireContext(), Strings.torchEnabled, Toast.LENGTH_SHORT).show();
            binding.ccRightImageView.setBackgroundResource(Drawables.torchOnLight);
        }
    }

    /**
     * The icon reflects the stored flag. The listener is chosen by darkMode, so later taps keep
     * using the same icon set.
     */
    private void setupTorchButton() {
        boolean isOn = CallScreenPrefs.getBoolean("call_screen_torch", true);
        if (darkMode) {
            binding.ccRightImageView.setBackgroundResource(isOn ? Drawables.torchOnDark : Drawables.torchOffDark);
            binding.ccRightImageView.setOnClickListener(this::onTorchToggleDark);
        } else {
            binding.ccRightImageView.setBackgroundResource(isOn ? Drawables.torchOnLight : Drawables.torchOffLight);
            binding.ccRightImageView.setOnClickListener(this::onTorchToggleLight);
        }
    }

    /**
     * Unlocked screen URLs read from UnlockedScreenStore in onCreateView. When it is null, the
     * adapter is not given a list.
     */
    private List userScreens;

    private void onImagePicked(@Nullable Uri uri) {
        // GetContent delivers null when the user leaves the picker without choosing, so nothing
        // opens.
        if (uri == null) {
            return;
        }
        // The picked Uri string serves as both url and thumbnail. The screen is opened directly,
        // with no interstitial.
        CallScreen callScreen = new CallScreen();
        callScreen.setUrl(uri.toString());
        callScreen.setImage();
        callScreen.setThumbnail(uri.toString());

        navigateToCallScreen(callScreen);
    }

    private void updateAdapterState(boolean hasPopup) {
        screenAdapter.setHasPopup(hasPopup);
        if (userScreens != null) {
            screenAdapter.setUnlockedScreens(userScreens);
        }
    }

    private void submitPagedData(PagingData pagedData) {
        // submitData needs a Lifecycle. Using the view's lifecycle ends paging collection when the
        // view is destroyed.
        screenAdapter.submitData(getViewLifecycleOwner().getLifecycle(), pagedData);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onScreenSelected(ZalviTraActivity activity, UnlockedScreenStore unlockedScreenStore, CallScreen callScreen, boolean isAd) {
        // Does nothing when AdUtils.isActivityAlive reports the activity as not alive.
        if (!AdUtils.isActivityAlive(activity)) {
            return;
        }
        ConfigurationWithAds configuration = activity.configure;
        // Only ad-marked items go through the popup, and only when a configuration with a popup
        // callback exists; its callback saves the unlock and opens the screen without an
        // interstitial. Every other tap opens the screen after an interstitial.
        if (configuration != null && configuration.getHasPopupCallback() && isAd) {
            configuration.showPopup(
                activity,
                success -> saveUserScreen(unlockedScreenStore, callScreen, activity, success)
            );
        } else {
            showScreen(activity, callScreen, true);
        }
    }

    private void saveUserScreen(UnlockedScreenStore unlockedScreenStore, CallScreen callScreen, ZalviTraActivity activity, Boolean success) {
        // Re-reads the store instead of using userScreens, which is never updated, so unlocks from
        // earlier taps are kept. A missing list starts empty.
        List list = unlockedScreenStore.getUrls();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(callScreen.getUrl());
        unlockedScreenStore.saveUrls(list);

        showScreen(activity, callScreen, false);
    }

    private void requestCategoryAction(ZalviTraActivity activity, Pair pair) {
        // The interstitial comes first; the category choice is applied only in the callback the
        // activity runs afterwards.
        activity.showInterstitialAd(() -> onCategorySelected(pair));
    }

    private void launchGalleryPicker() {
        imagePicker.launch("image/*");
    }

    private void onCategorySelected(Pair pair) {
        // pair.first is the tapped position and pair.second the Category, as the casts require.
        // The position is stored before branching, so it changes even for gallery categories.
        viewModel.setSelectedPosition((Integer) pair.first);

        Category category = (Category) pair.second;
        // A gallery category does not filter the list. It requests image media permission through
        // PermissionUtil, with launchGalleryPicker as the follow-up action. Any other category
        // sends its id to the view model and its name to the header.
        if (category.getImportGallery()) {
            PermissionUtil.requestMediaPermissions(
                getActivity(),
                this::launchGalleryPicker,
                "image",
                false
            );
        } else {
            String categoryId = category.getId();
            viewModel.setCategoryId(categoryId);
            binding.recentTxt.setText(category.getName());
        }
    }

    private void launchGalleryPickerLight() {
        imagePicker.launch("image/*");
    }

    private void requestCategoryLightAction(ZalviTraActivity activity, Pair pair) {
        activity.showInterstitialAd(() -> onCategoryLightSelected(pair));
    }

    /**
     * Same flow as onCategorySelected, but casts pair.second to CategoryLight and uses
     * launchGalleryPickerLight.
     */
    private void onCategoryLightSelected(Pair pair) {
        viewModel.setSelectedPosition((Integer) pair.first);

        CategoryLight category = (CategoryLight) pair.second;
        if (category.getImportGallery()) {
            PermissionUtil.requestMediaPermissions(
                getActivity(),
                this::launchGalleryPickerLight,
                "image",
                false
            );
        } else {
            String categoryId = category.getId();
            viewModel.setCategoryId(categoryId);
            binding.recentTxt.setText(category.getName());
        }
    }

    private void onCategoriesChanged(CategoryAdapter adapter, List categories) {
        // The view model must hold a non-null position for this unboxing. Example: with position 2
        // and three categories, the header shows the third name; with two categories, the header
        // keeps its earlier text while the adapter still receives both.
        Integer selectedItem = viewModel.getSelectedPosition().getValue();
        int selectedIndex = selectedItem;
        adapter.setCategories(selectedItem, categories);

        if (categories != null && categories.size() > selectedIndex) {
            String categoryName = ((Category) categories.get(selectedIndex)).getName();
            binding.recentTxt.setText(categoryName);
        }
    }

    private void onCategoryLightChanged(CategoryLightAdapter adapter, List categories) {
        Integer selectedItem = viewModel.getSelectedPosition().getValue();
        int selectedIndex = selectedItem;
        adapter.setCategories(selectedItem, categories);

        if (categories != null && categories.size() > selectedIndex) {
            String categoryName = ((CategoryLight) categories.get(selectedIndex)).getName();
            binding.recentTxt.setText(categoryName);
        }
    }

    private void showScreen(ZalviTraActivity activity, CallScreen callScreen, boolean isLoadAd) {
        // true shows an interstitial before navigating. false, used after the popup path,
        // navigates at once.
        if (isLoadAd) {
            activity.showInterstitialAd(() -> openCallScreen(callScreen));
        } else {
            navigateToCallScreen(callScreen);
        }
    }

    private void openCallScreen(CallScreen callScreen) {
        navigateToCallScreen(callScreen);
    }

    private void navigateToCallScreen(CallScreen callScreen) {
        // The nav controller is looked up from getView(), so the fragment's view must still be
        // attached. navigateSafely receives the action id and the arguments built from the
        // CallScreen.
        Bundle args = CallScreenFragment.createArguments(callScreen);
        NavController navController = Navigation.findNavController(getView());

        NavigationUtil.navigateSafely(navController, ViewIds.actionCallScreen, args);
    }
}
