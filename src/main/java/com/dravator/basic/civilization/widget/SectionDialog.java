/*
 * Lists institute names in an AlertDialog and reports the tapped row's position to the listener.
 * The caller sets the list and the listener before the dialog is created, because onCreateDialog
 * reads the list once to build the name array.
 */
package com.dravator.basic.civilization.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.response.practice.InstituteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The institutes a booking can be made for, when the user belongs to several (CalendarActivity):
 * a tap on one goes to the listener with its position.
 */
public class SectionDialog extends DialogFragment {

    /** An institute was chosen. */
    public interface OnDepartSelectListener {
        /**
         * position indexes the list given to setInstituteList, and the dialog itself is passed
         * along with it.
         */
        void onSelectDepart(SectionDialog sectionDialog, int position);
    }

    /**
     * Starts empty, so a dialog shown without a list has no rows instead of hitting a null list.
     */
    private List<InstituteBean> instituteList = new ArrayList<>();
    private OnDepartSelectListener listener;

    public void setInstituteList(List<InstituteBean> instituteList) {
        // Null becomes an empty list. A non-null list is kept as given, not copied, so changes
        // made to it before onCreateDialog still show up.
        this.instituteList = instituteList == null ? new ArrayList<>() : instituteList;
    }

    public void setOnDepartSelectListener(OnDepartSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] names = new String[instituteList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = instituteList.get(i).getInstituteName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择单位")
                .setItems(names, (dialog, which) -> {
                    // With no listener set, a tap only closes the dialog, since AlertDialog item
                    // taps dismiss it.
                    if (listener != null) {
                        listener.onSelectDepart(this, which);
                    }
                })
                .create();
    }
}
