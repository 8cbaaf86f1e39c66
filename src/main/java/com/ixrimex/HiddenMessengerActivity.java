package com.ixrimex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.peldaria.mail.allemailaccess.R;

/**
 * Entry of the hidden messenger module; the hub starts it without an ad configuration.
 */
public class HiddenMessengerActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HiddenMessengerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hm_activity_hidden_messenger);
    }
}
