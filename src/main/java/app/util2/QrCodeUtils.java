package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes (share posters, pay and door codes) and bar codes (pay codes) drawn as bitmaps.
 */
public class QrCodeUtils {

    /** Side of a QR code made without a size. */
    private static final int DEFAULT_SIZE = 400;

    private QrCodeUtils() {
    }

    /**
     * A QR code of the content; logo (may be null) is drawn in its middle; noMargin drops the quiet
     * zone around it. Null when the content is empty.
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height,
                                      Bitmap logo, String characterSet, boolean noMargin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, TextUtils.isEmpty(characterSet) ? "UTF-8" : characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 1);
        return encode(content, BarcodeFormat.QR_CODE, width, height, hints, Color.BLACK, logo);
    }

    /** A QR code in the colour, with the logo (may be null) in its middle. */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo, int color) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(content, BarcodeFormat.QR_CODE, width, height, hints, color, logo);
    }

    public static Bitmap createBitmap(String content, int width, int height, Bitmap logo, int color) {
        return createQrCode(content, width, height, logo, color);
    }

    /** A QR code of the default size with the logo in its middle. */
    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        return createQrCode(context, content, DEFAULT_SIZE, DEFAULT_SIZE, logo, null, false);
    }

    /** A bar code (Code 128) of the content; showText writes the content under the bars. */
    public static Bitmap createBarCode(Context context, String content, int width, int height, boolean showText) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap bars = encode(content, BarcodeFormat.CODE_128, width, height, hints, Color.BLACK, null);
        if (bars == null || !showText) {
            return bars;
        }
        int textSize = Math.max(height / 6, 12);
        Bitmap withText = Bitmap.createBitmap(width, height + textSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withText);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        canvas.drawText(content, width / 2f, height + textSize * 1.5f, paint);
        return withText;
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, Object> hints, int color, Bitmap logo) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = format == BarcodeFormat.QR_CODE
                    ? new QRCodeWriter().encode(content, format, width, height, hints)
                    : new Code128Writer().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Logger.e("code of " + content + ": " + e);
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo takes a fifth of the code's side, which the high error correction allows
            int side = Math.min(width, height) / 5;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }
}
