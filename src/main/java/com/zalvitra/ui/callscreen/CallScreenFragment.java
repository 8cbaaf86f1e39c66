package com.zalvitra.ui.callscreen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.utils.PermissionUtil;
import com.zalvitra.R;
import com.zalvitra.databinding.CcCallscreenFragmentBinding;
import com.zalvitra.databinding.CcNumberBinding;
import com.zalvitra.model.CallScreen;
import com.zalvitra.ui.main.DialerPermissionDialog;
import com.zalvitra.util.CallScreenUtil;
import com.zalvitra.util.FileDownloader;
import com.zalvitra.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Preview of one call screen behind a sample incoming call. Its media is fetched once into the
 * app's files; it can then be set as the default screen, for one contact's number (after the
 * contacts privacy sheet and permission), or removed.
 */
public class CallScreenFragment extends Fragment {
    private static final String ARG_CALL_SCREEN = "call_screen";
    static final String PRIVACY_ACCEPTED = "cc_privacy_accepted";

    private CcCallscreenFragmentBinding binding;
    private CallScreen callScreen;
    private File mediaFile;

    public static Bundle createArguments(CallScreen callScreen) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CALL_SCREEN, callScreen);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(PRIVACY_ACCEPTED, this, (key, result) -> requestContacts());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CcCallscreenFragmentBinding.inflate(inflater, container, false);
        callScreen = (CallScreen) requireArguments().getSerializable(ARG_CALL_SCREEN);
        mediaFile = CallScreen.mediaFile(requireContext(), callScreen.getIdForFile());

        binding.ccSecondImageView.setOnClickListener(view -> NavHostFragment.findNavController(this).navigateUp());
        binding.firstBtn.setOnClickListener(view -> assign("", getString(R.string.cc_default_set)));
        binding.secondBtn.setOnClickListener(view -> onContactClicked());
        binding.thirdBtn.setOnClickListener(view -> {
            CallScreenUtil.removeUserScreen(callScreen);
            Toast.makeText(requireContext(), R.string.cc_removed, Toast.LENGTH_SHORT).show();
            showState();
        });

        if (mediaFile.length() > 0) {
            showMedia();
        } else {
            Glide.with(this).load(callScreen.getThumbnail()).into(binding.ccFirstImageView);
            new FileDownloader()
                .setStartAction(() -> setLoading(true))
                .setCallback(this::onDownloaded)
                .startDownload(requireActivity(), callScreen.getUrl(), mediaFile);
        }
        showState();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setLoading(boolean loading) {
        if (binding != null) {
            ViewUtil.setVisibleOrGone(binding.progressBar, loading);
            binding.firstBtn.setEnabled(!loading);
            binding.secondBtn.setEnabled(!loading);
        }
    }

    /** A failed fetch leaves no file behind, so the next preview tries again. */
    private void onDownloaded(Boolean success) {
        if (!success) {
            mediaFile.delete();
        }
        if (binding == null) {
            return;
        }
        setLoading(false);
        if (success) {
            showMedia();
        } else {
            binding.firstBtn.setEnabled(false);
            binding.secondBtn.setEnabled(false);
            Toast.makeText(requireContext(), R.string.cc_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void showMedia() {
        if (ViewUtil.isVideoFile(mediaFile)) {
            ViewUtil.playVideo(binding.ccVideoView, mediaFile);
        } else {
            ViewUtil.loadImage(binding.ccFirstImageView, mediaFile);
        }
    }

    private void showState() {
        boolean isDefault = CallScreenUtil.isDefaultScreen(callScreen);
        boolean isUser = CallScreenUtil.isUserScreen(requireContext(), callScreen);
        if (isDefault || isUser) {
            binding.recentTxt.setText(isDefault ? R.string.cc_state_default : R.string.cc_state_contacts);
        }
        ViewUtil.setVisibleOrGone(binding.recentTxt, isDefault || isUser);
        ViewUtil.setVisibleOrGone(binding.ccFourthImageView, isDefault || isUser);
        ViewUtil.setVisibleOrGone(binding.thirdBtn, isDefault || isUser);
    }

    /** An empty number makes the screen the default one. */
    private void assign(String number, String message) {
        CallScreenUtil.setUserScreen(number, callScreen);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        showState();
        // The screens show only while the app is the default phone app.
        TelecomManager telecom = requireContext().getSystemService(TelecomManager.class);
        if (!requireContext().getPackageName().equals(telecom.getDefaultDialerPackage())) {
            new DialerPermissionDialog().show(getChildFragmentManager(), "dialer");
        }
    }

    private void onContactClicked() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        } else {
            new ContactsPrivacyDialog().show(getChildFragmentManager(), "privacy");
        }
    }

    private void requestContacts() {
        PermissionUtil.requestPermissions(requireActivity(), this::pickContact, Manifest.permission.READ_CONTACTS);
    }

    private void pickContact() {
        if (binding == null) {
            return;
        }
        List<String[]> contacts = new ArrayList<>();
        try (Cursor cursor = requireContext().getContentResolver().query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
            null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        if (contacts.isEmpty()) {
            Toast.makeText(requireContext(), R.string.cc_no_contacts, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(requireContext())
            .setTitle(R.string.cc_pick_contact)
            .setAdapter(new ContactAdapter(contacts), (dialog, which) ->
                assign(contacts.get(which)[1], getString(R.string.cc_contact_set, contacts.get(which)[0])))
            .show();
    }

    /** The contacts with a number, one CcNumber row each. */
    private static class ContactAdapter extends BaseAdapter {
        private final List<String[]> contacts;

        ContactAdapter(List<String[]> contacts) {
            this.contacts = contacts;
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CcNumberBinding row = CcNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            row.ccName.setText(contacts.get(position)[0]);
            row.ccNumber.setText(contacts.get(position)[1]);
            return row.getRoot();
        }
    }
}
