package com.ixrimex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.ixrimex.ui.chat.ChatAdapter;

import java.util.Locale;

import common.AccessManager;
import uk.co.peldaria.mail.allemailaccess.R;

/**
 * Entry of the hidden messenger module; the hub starts it without an ad configuration, a captured
 * message's notification starts it with the conversation's uid (extra "conversation"). It hosts
 * the module's nav graph: home, chat and the notification-access prompt.
 */
public class HiddenMessengerActivity extends AppCompatActivity {

    /** True while the chats are locked until the user accepts the attach dialog. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);

    private NavController navController;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HiddenMessengerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hm_activity_hidden_messenger);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.hm_nav_host);
        navController = host.getNavController();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the notification-access settings.
        setNavVisible(true);
    }

    /** Whether the screen the user is on is the given destination, so it may navigate on. */
    public boolean canNavigateTo(int destinationId) {
        NavDestination current = navController.getCurrentDestination();
        return current != null && current.getId() == destinationId;
    }

    public void setNavVisible(boolean visible) {
        findViewById(R.id.hm_nav_host).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void refresh() {
        loading.setValue(!AccessManager.getInstance(this).isEnabled());
    }

    public void activate() {
        AccessManager.getInstance(this).setEnabled(true);
    }

    public void setLoading(boolean value) {
        loading.setValue(value);
    }

    /**
     * Translates a message from the device's language into English, or into Spanish on an English
     * device. A failed translation shows a message and gives back the original text.
     */
    public void translate(String text, ChatAdapter.TranslateCallback callback) {
        String source = Locale.getDefault().getLanguage();
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(source)
                .setTargetLanguage("en".equals(source) ? "es" : "en")
                .build();
        Translation.getClient(options).translate(text)
                .addOnSuccessListener(this, callback::onTranslated)
                .addOnFailureListener(this, e -> {
                    Toast.makeText(this, R.string.hm_translate_failed, Toast.LENGTH_SHORT).show();
                    callback.onTranslated(text);
                });
    }
}
