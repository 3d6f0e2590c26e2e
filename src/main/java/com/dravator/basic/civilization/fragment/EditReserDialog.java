package com.dravator.basic.civilization.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asked when a booking being changed (CalendarActivity in update mode) is left with the back button:
 * leave without saving, or stay and go on changing it.
 */
public class EditReserDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("修改尚未提交，确定放弃修改吗？")
                .setNegativeButton("继续修改", (dialog, which) -> dismiss())
                .setPositiveButton("放弃", (dialog, which) -> requireActivity().finish())
                .create();
    }
}
