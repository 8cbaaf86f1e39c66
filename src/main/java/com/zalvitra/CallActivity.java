package com.zalvitra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalvitra.databinding.CcCallscreenBinding;
import com.zalvitra.service.CallManager;
import com.zalvitra.util.CallScreenPrefs;

import viewmodel.CallScreenViewModel;

/**
 * The in-call screen that CallManager opens for a ringing call: the call screen chosen for the
 * caller's number, the caller, the status and the call's actions. It closes a moment after the
 * call ends, once the ended status has shown.
 */
public class CallActivity extends AppCompatActivity {
    static final long CLOSE_DELAY_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallScreenViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallScreenPrefs.instance.init(this);
        CcCallscreenBinding binding = CcCallscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CallScreenViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        CallManager.getCallEvents().observe(this, event -> {
            viewModel.onCallEvent(this, event);
            if (CallManager.Status.DISCONNECTED.equals(event.status)) {
                handler.postDelayed(this::finish, CLOSE_DELAY_MS);
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Calls the caller back. */
    public void makeCall() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", viewModel.getNumber(), null)));
    }

    /** Opens a text message to the caller with the given text. */
    public void sendSms(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", viewModel.getNumber(), null));
        intent.putExtra("sms_body", text);
        startActivity(intent);
    }

    /** Opens the contacts app's new-contact form with the caller's number. */
    public void openInsertContact() {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, viewModel.getNumber());
        startActivity(intent);
    }
}
