// Stand-in for the maker's easyandroid library: its colour picker dialog fragment.
package cn.drabevex.easyandroid.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Colour picker: a preview above three bars for red, green and blue (0-255, starting at white).
 * The positive button hands the chosen colour on as "#RRGGBB" and as an opaque int.
 */
public class EasyColorPickDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    private int positiveText;
    private OnColorSelectListener positiveListener;
    private int negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private View preview;
    private SeekBar red;
    private SeekBar green;
    private SeekBar blue;

    public static EasyColorPickDialogFragment newInstance() {
        return new EasyColorPickDialogFragment();
    }

    public EasyColorPickDialogFragment positiveButton(int text, OnColorSelectListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public EasyColorPickDialogFragment negativeButton(int text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "EasyColorPickDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        preview = new View(requireActivity());
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3));
        red = addBar(layout, Color.RED);
        green = addBar(layout, Color.GREEN);
        blue = addBar(layout, Color.BLUE);
        preview.setBackgroundColor(getColor());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setView(layout);
        if (positiveText != 0) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int color = getColor();
                    positiveListener.onColorSelected(EasyColorPickDialogFragment.this, String.format("#%06X", 0xFFFFFF & color), color);
                }
            });
        }
        if (negativeText != 0) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    private SeekBar addBar(LinearLayout layout, int tint) {
        SeekBar bar = new SeekBar(requireActivity());
        bar.setMax(255);
        bar.setProgress(255);
        bar.setProgressTintList(ColorStateList.valueOf(tint));
        bar.setThumbTintList(ColorStateList.valueOf(tint));
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Receives the chosen colour.
     */
    public interface OnColorSelectListener {
        void onColorSelected(EasyColorPickDialogFragment dialog, String colorHex, int color);
    }
}
