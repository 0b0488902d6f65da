/*
 * Shows a titled list dialog built from the title and items stored in the fragment arguments, and
 * reports the tapped index to an optional listener. Keeping them as arguments lets the dialog be
 * rebuilt when the fragment is recreated. The listener is a plain field, so it is not restored on
 * recreation and must be set again.
 */
package o7;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 列出几个选项的对话框，点选后通过 OnChooseListener 回传下标
 */
public class ChooseDialogFragment extends DialogFragment {

    public interface OnChooseListener {
        void click(int pos);
    }

    private OnChooseListener listener;

    public static ChooseDialogFragment newInstance(String title, String[] items) {
        ChooseDialogFragment fragment = new ChooseDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("items", items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setItems(getArguments().getStringArray("items"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, a tap only dismisses the dialog.
                        if (listener != null) {
                            listener.click(which);
                        }
                    }
                })
                .create();
    }
}
