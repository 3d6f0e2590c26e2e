/*
 * Shows a bottom sheet with a fixed cover image that, when tapped, opens the address given to
 * newInstance and then closes. newInstance stores that address in the arguments, initBundle reads
 * it back into imageUrl, and initWidget wires the cover and close views. The close button is made
 * visible once the cover has loaded. Any dismissal is forwarded to an optional OnDismissListener.
 */
package app.me.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseBottomSheetDialog;

import app.bridge.WebNavigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.me.R;

public class LotteryDialog extends BaseBottomSheetDialog {

    /**
     * Static accessor used by the cover's click handler; it returns null if the arguments carried
     * no KEY_URL.
     */
    public static String getImageUrl(LotteryDialog lotteryDialog) {
        return lotteryDialog.imageUrl;
    }

    /**
     * The address travels in the argument Bundle under KEY_URL, which initBundle reads back.
     */
    public static LotteryDialog newInstance(String url) {
        LotteryDialog dialog = new LotteryDialog();
        Bundle arg = new Bundle();
        arg.putString("KEY_URL", url);
        dialog.setArguments(arg);
        return dialog;
    }

    public String imageUrl;

    @Override
    public int getBackgroundColorRes() {
        return R.color.translucent_background;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle, imageUrl stays null and a cover tap passes null to
        // WebNavigator.openUrl.
        if (bundle != null) {
            imageUrl = bundle.getString("KEY_URL");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView ivCover = findViewById(R.id.iv_cover);
        final ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Disk caching is off, so the cover is fetched again instead of being read from Glide's
        // disk cache. Both listener methods return false, which lets Glide go on to update the
        // target itself.
        Glide.with(context)
                .load("https://app.portal.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The close button is revealed here, once the image is ready; a failed load leaves
                // it as it was.
                ivClose.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(ivCover);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover opens imageUrl, not the cover image's own address, and then dismisses.
                WebNavigator.openUrl(view.getContext(), getImageUrl(LotteryDialog.this));
                dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    public void initWindow(@NonNull Window window) {
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The dim level comes from the base class's getDimAmount.
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public DialogInterface.OnDismissListener dismissListener;

    /** Told when the lottery closes (the login screen then goes on). */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, then the caller's listener, which is called only if
        // setOnDismissListener supplied one.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * True only while the fragment is attached and its dialog exists and is visible, so it is
     * false before showing and after dismissal.
     */
    public boolean isDialogShowing() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }
}
