package playback;

/**
 * Taps on the floating audio player: close it, next or previous item, or its cover.
 */
public interface PlayerClickListener {
    void onClose();

    void onNext();

    void onPrevious();

    void onCoverClick();
}
