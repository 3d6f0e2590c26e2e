package audiobar;

/**
 * Taps on the playing-audio notification bar.
 */
public interface AudioBarListener {
    void onPlayPause();

    void next();

    void previous();

    /** The bar itself was tapped: the app comes to the front. */
    void onOpenApp();

    void close();
}
