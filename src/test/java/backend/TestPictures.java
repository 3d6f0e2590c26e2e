package backend;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.dravator.basic.start.Host;

import java.io.IOException;
import java.net.URI;
import java.net.URL;

import javax.imageio.ImageIO;

/** Test helper: the colour of a picture as the running backend sends it, and as an ImageView shows it. */
public final class TestPictures {

    private TestPictures() {
    }

    /** The one colour of the picture that the server sends for this address. */
    public static int sent(BackendServer server, String address) throws IOException {
        return ImageIO.read(new URL(server.url() + URI.create(address).getRawPath())).getRGB(0, 0);
    }

    /** The colour in the middle of the view as drawn, once it is that colour or 10 s have passed; 0 while it shows nothing. */
    public static int shown(ImageView view, int colour) {
        long end = System.currentTimeMillis() + 10_000;
        int shown = middle(view);
        while (shown != colour && System.currentTimeMillis() < end) {
            Host.settle(100);
            shown = middle(view);
        }
        return shown;
    }

    private static int middle(ImageView view) {
        if (view.getDrawable() == null || view.getWidth() == 0 || view.getHeight() == 0) return 0;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
