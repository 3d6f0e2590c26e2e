/*
 * Shows a yes/no alert asking whether to delete and reports the answer as a boolean to a listener
 * set by the caller. The dialog is built in onCreateDialog, and both buttons route through answer.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks to confirm a removal (the reply page's recorded answer): 确定 answers true, 取消 false, to
 * the result listener.
 */
public class ConfirmDialogFragment extends DialogFragment {

    public interface OnResultListener {
        void onResult(boolean confirmed);
    }

    /**
     * A plain field, not saved in arguments, so a fragment the system recreates has no listener
     * until it is set again.
     */
    public OnResultListener onResultListener;

    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        // The simple class name serves as the fragment tag.
        show(manager, ConfirmDialogFragment.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("确定要删除吗？")
                .setNegativeButton("取消", (dialog, which) -> answer(false))
                .setPositiveButton("确定", (dialog, which) -> answer(true))
                .create();
    }

    /**
     * Does nothing when no listener is set; the AlertDialog closes itself after either button.
     */
    private void answer(boolean confirmed) {
        if (onResultListener != null) {
            onResultListener.onResult(confirmed);
        }
    }
}
