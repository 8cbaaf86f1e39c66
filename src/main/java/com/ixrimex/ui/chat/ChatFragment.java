package com.ixrimex.ui.chat;

import res.Drawables;
import res.Strings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.github.lanvotor.utils.AdUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.databinding.HmFragmentChatBinding;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;
import com.ixrimex.notif.NotificationListener;
import com.utils.PermissionUtil;

import common.AccessManager;
import common.FormatUtils;
import dialog.AttachDialog;
import viewmodel.ChatViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ChatFragment extends Fragment implements AttachDialog.Listener, ChatAdapter.TranslateRequestListener {
    private final String logTag = "ChatFragment_";

    private ChatViewModel viewModel;
    private ChatAdapter adapter;
    private HmFragmentChatBinding binding;


    // ---- camera
    private ProcessCameraProvider cameraProvider;
    private boolean cameraBound = false;


    /**
     * Sends through the captured reply action when one exists and the source app has not cancelled
     * it. Otherwise it offers to share the text into the source app. The input is cleared in both
     * cases, even if the dialog is later cancelled. The share lambda keeps its own copy of the text.
     */
    private void sendMessage(Conversation conversation, View view) {
        String text = binding.messageInput.getText().toString();
        NotificationListener.SmartReply reply = NotificationListener.smartReplies.get(conversation.uid);
        if (reply != null && reply.sendReply(getContext(), text)) {
            // Sent through the messenger's own reply action.
        } else {
            AppList conversationPackage = AppList.fromPackageName(conversation.getPackageName());
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle(conversationPackage.getLabel(getContext()))
                    .setMessage(Strings.replyUnavailable)
                    .setPositiveButton(Strings.share,
                            (dialogInterface, which) -> {
                                shareMessage(conversation, text, dialogInterface, which);
                            })
                    .setNegativeButton(Strings.cancel,
                            (dialogInterface, which) -> {
                                dismissDialog(dialogInterface, which);
                            })
                    .create();
            dialog.show();
        }

        binding.messageInput.setText("");
    }

    /**
     * When the flag is true, the attach button is shown and the message bar is hidden. When false,
     * the reverse.
     */
    private void setLoadingState(Boolean loading) {
        binding.attachButton.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.messageBar.setVisibility(!loading ? View.VISIBLE : View.GONE);
    }

    private void onAttachClicked(View view) {

        showAttachDialog();
    }

    private void onCameraClicked(View view) {
        toggleCamera();
    }

    /**
     * Runs on the main executor once the provider future completes. Does nothing when the view is
     * gone by then. Any earlier use case is unbound before the preview is bound to the view's
     * lifecycle, so the camera stops with the view. On failure the trace is printed and
     * cameraBound stays false.
     */
    private void bindCamera(ListenableFuture cameraProviderFuture)  {
        if (binding == null) return;
        try {
            cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();

            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, preview);
            cameraBound = true;
            updateCameraUi();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initCamera()  {
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(getActivity());
        cameraProviderFuture.addListener(() -> {
            bindCamera(cameraProviderFuture);
        }, ContextCompat.getMainExecutor(getActivity()));
    }

    /**
     * Does nothing when the fragment is detached or being removed, since there is then no fragment
     * manager to show on.
     */
    private void showAttachDialog() {
        if (getActivity() == null || isRemoving()) return;

        AttachDialog addDialog = AttachDialog.newInstance();
        addDialog.setListener(this);
        addDialog.show(getActivity().getSupportFragmentManager(), addDialog.getTag());
    }

    private void setSendEnabled(boolean enabled) {
        binding.sendButton.setEnabled(enabled);
        // A disabled button is dimmed to 70% opacity.
        binding.sendButton.setAlpha( enabled ? 1f : 0.7f);
    }

    private void updateCameraUi() {
        binding.previewView.setVisibility(cameraBound ? View.VISIBLE : View.GONE);
        binding.cameraPlaceholder.setVisibility(!cameraBound ? View.VISIBLE : View.GONE);
        binding.cameraButton.setImageResource(cameraBound ? Drawables.cameraActiveIcon : Drawables.cameraIcon);
    }

    private void refreshHost() {
        if (getHostActivity() == null) return;
        getHostActivity().refresh();
    }

    private HiddenMessengerActivity getHostActivity() {
        return (HiddenMessengerActivity) getActivity();
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void submitMessages(List messages) {
        adapter.setChats(messages);
    }

    /**
     * When the camera is bound, a tap unbinds it. Otherwise the tap requests the camera permission
     * and passes initCamera as the follow-up.
     */
    void toggleCamera() {
        if (cameraBound && cameraProvider != null) {
            cameraBound = false;
            cameraProvider.unbindAll();
            updateCameraUi();
            return;
        }

        PermissionUtil.requestPermissions(getActivity(), this::initCamera, Manifest.permission.CAMERA);
    }

    // ---- Share to
    private void shareMessage(Conversation conversation, String text, DialogInterface dialogInterface, int which) {
        // The intent is limited to the source app's package. If that app cannot receive it,
        // startActivity throws, and the throw is swallowed so nothing visible happens.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage(conversation.getPackageName());
        share.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(share);
        } catch (Throwable ignored) {
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onAccepted() {
        // Does nothing when the fragment is not attached to the host activity.
        if (getHostActivity() == null) return;

        getHostActivity().activate();
        Toast.makeText(getActivity(), Strings.acceptedToast, Toast.LENGTH_SHORT).show();
        getHostActivity().setLoading(false);
    }

    @Override
    public void onTranslateRequested(String text, ChatAdapter.TranslateCallback cb) {
        // Without AccessManager enabled, the attach dialog is shown instead of translating.
        if (!AccessManager.getInstance(getActivity()).isEnabled()) {
            showAttachDialog();
            return;
        }

        // AdUtils.canContinue can stop the request here.
        if (! AdUtils.canContinue(getHostActivity())) return;

        // Request a translation
        getHostActivity().translate(text, cb);
        getHostActivity().setLoading(false);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        boolean hasLargeIcon;

        this.viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        binding = HmFragmentChatBinding.inflate(inflater, container, false);

        binding.backButton.setOnClickListener(this::onBackClicked);

        this.adapter = new ChatAdapter();
        this.adapter.setListener(this);
        binding.chatList.setAdapter(this.adapter);

        // Requires a Serializable "conversation" argument. Its uid selects the chats and its reply
        // action.
        Conversation conversation = (Conversation) getArguments().getSerializable("conversation");
        binding.titleText.setText(conversation.getTitle());
        binding.titleText.setSelected(true);
        binding.initialsText.setText(FormatUtils.initials(conversation.getTitle()));

        viewModel.getChats(conversation.uid)
                .observe(getViewLifecycleOwner(), this::submitMessages);

        // A conversation with a large icon shows it as the avatar; one without shows the initials
        // and the default avatar.
        hasLargeIcon = conversation.getLargeIcon() != null;
        binding.initialsText.setVisibility(hasLargeIcon ? View.INVISIBLE : View.VISIBLE);

        Object model;
        if (hasLargeIcon) model = conversation.getLargeIcon();
        else model = Drawables.defaultAvatar;
        Glide.with(getContext())
                .load(model)
                .into(binding.avatar);

        // Send stays disabled until the input has at least one character.
        setSendEnabled(false);

        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setSendEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.sendButton.setOnClickListener(
                (view) -> sendMessage(conversation, view));

        // The host's loading state decides whether the message bar or the attach button is shown.
        getHostActivity().loading.observe(getViewLifecycleOwner(), this::setLoadingState);
        refreshHost();

        binding.attachButton.setOnClickListener(this::onAttachClicked);
        binding.cameraButton.setOnClickListener(this::onCameraClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not hold the view hierarchy after it is destroyed. Any
        // later use of binding would fail.
        binding = null;
    }
}
