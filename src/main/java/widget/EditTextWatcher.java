package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Reports every change of an input field's text, with the field it came from, so one listener can
 * serve several fields.
 */
public class EditTextWatcher implements TextWatcher {

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence text, View editText);
    }

    private final View editText;
    private final OnTextChangedListener listener;

    public EditTextWatcher(View editText, OnTextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(s, editText);
    }
}
