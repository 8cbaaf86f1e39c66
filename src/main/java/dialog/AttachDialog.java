package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import uk.co.peldaria.mail.allemailaccess.R;

/** Asks the user to attach the hidden chats to the messengers, so they can reply and translate. */
public class AttachDialog extends DialogFragment {
    private Listener listener;

    public static AttachDialog newInstance() {
        return new AttachDialog();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.hm_attach_title)
                .setMessage(R.string.hm_attach_message)
                .setPositiveButton(R.string.hm_attach_accept, (dialog, which) -> {
                    if (listener != null) listener.onAccepted();
                })
                .setNegativeButton(R.string.hm_cancel, null)
                .create();
    }

    public interface Listener {
        void onAccepted();
    }
}
