/*
 * Bottom-sheet style dialog that previews a header bitmap in a transparent, screen-height window.
 * The bitmap has to be set with setHeaderBitmap before initWidget runs; initWidget then sizes its
 * image view to a fixed 36 dp height while keeping the bitmap's aspect ratio. Tapping the
 * background view closes the dialog.
 */
package app.main.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.main.R;

import base.BaseBottomSheetDialog;

public class HeaderPreviewDialog extends BaseBottomSheetDialog {

    public Bitmap headerBitmap;

    public void setHeaderBitmap(Bitmap bitmap) {
        headerBitmap = bitmap;
    }


    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_dialog_base_top;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_main_ckxx;
    }

    @Override
    public void initWindow(@NonNull Window window) {
        // Colour 0 is fully transparent, so only the dimming from getDimAmount shows behind the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = getDimAmount();
        // Height is the screen height in pixels rather than match parent.
        layoutParams.height = ScreenUtils.getScreenHeight();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle state) {
        super.initWidget(state);
        ImageView bitmapImageView = findViewById(R.id.ck_iv_main_header);
        // Without a bitmap the image view keeps its layout size and shows no image.
        if (headerBitmap != null) {
            int height = SizeUtils.dp2px(36f);
            // Width keeps the bitmap's aspect ratio: a 300 x 100 bitmap at a 108 px height gets a
            // width of 324 px.
            int width = headerBitmap.getWidth() * height / headerBitmap.getHeight();
            ViewGroup.LayoutParams layoutParams = bitmapImageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            bitmapImageView.setLayoutParams(layoutParams);
            bitmapImageView.setImageBitmap(headerBitmap);
        }
        backgroundView.setOnClickListener(v->dismiss());
    }

    public Bitmap getHeaderBitmap() {
        return headerBitmap;
    }
}
