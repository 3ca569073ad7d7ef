// Stand-in for the maker's easyandroid library: its alert dialog fragment.
package cn.drabevex.easyandroid.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Alert dialog set up by chained calls (title, message, two buttons) and shown on an activity.
 * The settings are plain fields, so the dialog is not rebuilt after a configuration change.
 */
public class EasyAlertDialogFragment extends DialogFragment {

    private int title;
    private int message;
    private int positiveText;
    private OnClickListener positiveListener;
    private int negativeText;
    private OnClickListener negativeListener;

    public static EasyAlertDialogFragment newInstance() {
        return new EasyAlertDialogFragment();
    }

    public EasyAlertDialogFragment title(int title) {
        this.title = title;
        return this;
    }

    public EasyAlertDialogFragment message(int message) {
        this.message = message;
        return this;
    }

    public EasyAlertDialogFragment cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public EasyAlertDialogFragment positiveButton(int text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public EasyAlertDialogFragment negativeButton(int text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "EasyAlertDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (title != 0) {
            builder.setTitle(title);
        }
        if (message != 0) {
            builder.setMessage(message);
        }
        if (positiveText != 0) {
            builder.setPositiveButton(positiveText, wrap(positiveListener));
        }
        if (negativeText != 0) {
            builder.setNegativeButton(negativeText, wrap(negativeListener));
        }
        return builder.create();
    }

    private DialogInterface.OnClickListener wrap(final OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(EasyAlertDialogFragment.this, which);
            }
        };
    }

    /**
     * Called when a button is pressed; the dialog closes afterwards.
     */
    public interface OnClickListener {
        void onClick(EasyAlertDialogFragment dialog, int which);
    }
}
