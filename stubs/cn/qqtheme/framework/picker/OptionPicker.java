// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework): a list dialog of the items; only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final List<String> items = new ArrayList<>();
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        setItems(items);
    }

    public void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /** Offers the items; a tap on one hands its index and text to the listener. */
    public void show() {
        final String[] shown = items.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setItems(shown, (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionPicked(which, shown[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
