package com.ixrimex.ui.permission;

import res.Ids;
import res.Styles;

import access.NotificationAccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.databinding.HmFragmentNotifPermissionBinding;

/**
 * Popup che richiede all' utente di fornire l'accesso
 * alla lettura delle sue notifiche
 */
public class NotifPermissionDialog extends BottomSheetDialogFragment {

    private HmFragmentNotifPermissionBinding binding;

    /**
     * apre le impostazioni di accesso alle notifiche se l'accesso non e' concesso.
     */
    private void openNotificationSettings(View view) {
        // Hides the navigation bar before leaving for system settings, only for the app's own
        // activity.
        if (!NotificationAccess.isEnabled(getContext())) {

            if (getActivity() instanceof HiddenMessengerActivity){
                HiddenMessengerActivity hmActivity = (HiddenMessengerActivity) getActivity();
                hmActivity.setNavVisible(false);
            }
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }


    /**
     * Chiude il dialog solo se l'accesso alle notifiche e' concesso; altrimenti,
     * se il dialog e' mostrato, chiude l'activity.
     */
    @Override
    public void dismiss() {
        // Without access the dialog stays open; if it is the navigated dialog destination, the
        // whole activity finishes instead.
        if (!NotificationAccess.isEnabled(getContext()) && getActivity() != null) {
            if (getActivity().getSupportFragmentManager().
                    findFragmentById(Ids.notifPermissionDialog) != null) {
                getActivity().finish();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * on create fragment.
     *
     * @param savedInstanceState connesso a paramtri finestra
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or an outside tap cannot skip the permission request.
        setCancelable(false);
        setStyle(STYLE_NORMAL, Styles.permissionDialog);
    }

    /**
     * oncreate view
     *
     * @param inflater           inflater
     * @param container          contenitore
     * @param savedInstanceState stato salvato
     * @return restituisca la view del fragment
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = HmFragmentNotifPermissionBinding.inflate(inflater, container, false);

        binding.button.setOnClickListener(view -> openNotificationSettings(view));

        return binding.getRoot();
    }

    /**
     * run an operation when resuming application.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs when the user returns from settings; granted access closes the dialog through the
        // check in dismiss.
        if (NotificationAccess.isEnabled(getContext())) { // Dismiss dialog if notification access is granted
            dismiss();
        }
    }

    /**
     * Navigation graph in order to navigate to other fragments.
     *
     * @param view necessita di una view attuale
     */
    private static void navigateToPermissionDialog(View view) {
        NavController controller = Navigation.findNavController(view);
        controller.navigate(Ids.notifPermissionDialog);
    }

    /**
     * mostra la schermata che richiede l' accesso alle notifiche se manca il permesso.
     *
     * @param view view da cui ottenere il navigation controller
     */
    public static void showPermissionDialog(View view) {
        // Posted so navigation runs after the current layout pass, when the nav controller can be
        // found from the view.
        Context context = view.getContext();
        if (!NotificationAccess.isEnabled(context)) {
            view.post(() -> navigateToPermissionDialog(view));
        }
    }

}
