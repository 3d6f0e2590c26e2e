/*
 * Shows a bottom dialog with three buttons, pick photo, take photo and cancel, inside a
 * transparent background. Each button carries one of the three integer tags as its view tag. A
 * shared onClick reads that tag and passes it to the listener. No button dismisses the dialog in
 * this class, so the listener receives every flag, CANCEL_TAG included, and decides what happens
 * next.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravator.xinhuasdk.R;

import base.BaseBottomDialog;

public class PhotoSelectDialog extends BaseBottomDialog implements View.OnClickListener {
    public final static int PICK_PHOTO_TAG = 0;
    public final static int TAKE_PHOTO_TAG = 1;
    public final static int CANCEL_TAG = 2;
    public Button pickPhotoButton;
    public Button takePhotoButton;
    public Button cancelButton;

    public OnSelectListener listener;

    public static PhotoSelectDialog newInstance() {
        return new PhotoSelectDialog();
    }

    public OnSelectListener getListener() {
        return listener;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    /**
     * Runs after the base class has set rootView, which holds the layout from getLayoutId.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        pickPhotoButton = rootView.findViewById(com.dravator.basic.common.R.id.btn_pick_photo);
        takePhotoButton = rootView.findViewById(com.dravator.basic.common.R.id.btn_take_photo);
        cancelButton = rootView.findViewById(com.dravator.basic.common.R.id.btn_cancel);
        // Tags are stored as boxed Integers, which onClick unboxes with its int cast.
        takePhotoButton.setTag(TAKE_PHOTO_TAG);
        pickPhotoButton.setTag(PICK_PHOTO_TAG);
        cancelButton.setTag(CANCEL_TAG);
        pickPhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return com.dravator.basic.common.R.layout.layout_dialog_select_pai_video;
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored, and with no listener set a click does nothing.
        if (v.getTag() != null) {
            int flag = (int) v.getTag();
            if (listener != null) {
                listener.onItemClick(flag);
            }
        }
    }

    public interface OnSelectListener {
        void onItemClick(int flag);
    }
}
