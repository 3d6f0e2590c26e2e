/*
 * Full-screen help dialog with a transparent window background. It inflates its layout when
 * constructed and closes when the acknowledge view is tapped.
 */
package app.me.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.me.R;

public class HelpDialog extends Dialog {
    /**
     * Must be an Activity: initWindow casts it to get that activity's layout inflater, and any
     * other Context throws ClassCastException.
     */
    public final Context context;

    public HelpDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initWindow();
    }

    public final void initWindow() {
        setContentView(((Activity) context).getLayoutInflater().inflate(R.layout.item_wallet_home_help, null, false));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the theme's window background, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.tv_know).setOnClickListener(this::onKnowClick);
    }

    private void onKnowClick(View view) {
        dismiss();
    }
}
