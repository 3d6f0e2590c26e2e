package base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment that rises from the bottom of the screen at full width. A subclass names its
 * layout, reads its arguments in initBundle and sets up its views in initWidget.
 */
public abstract class BaseBottomDialog extends DialogFragment {
    public Context context;
    public View rootView;

    public abstract int getLayoutId();

    /** Colour resource of the window behind the content. */
    public int getBackgroundColorRes() {
        return android.R.color.transparent;
    }

    /** Colour resource a subclass's createBackground fills the content with. */
    public int getContentColorRes() {
        return android.R.color.white;
    }

    /** Background of the content view; null keeps the layout's own background. */
    public GradientDrawable createBackground() {
        return null;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    /** Window animation style; 0 keeps the default. */
    public int getDialogAnimation() {
        return 0;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void initBundle(@Nullable Bundle bundle) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    /** Last look at the window after the defaults are set. */
    public void initWindow(@NonNull Window window) {
    }

    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createContentView(inflater, container);
        GradientDrawable background = createBackground();
        if (background != null) {
            rootView.setBackground(background);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, getBackgroundColorRes())));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = windowWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = getGravity();
        params.dimAmount = getDimAmount();
        if (getDialogAnimation() != 0) {
            params.windowAnimations = getDialogAnimation();
        }
        window.setAttributes(params);
        initWindow(window);
    }

    public int windowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
