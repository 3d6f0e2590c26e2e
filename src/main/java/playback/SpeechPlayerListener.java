package playback;

/**
 * What the read-aloud player reports: it started sounding, how far it is (0 to 100 of the data
 * given so far), and that everything given before end() has been heard.
 */
public interface SpeechPlayerListener {
    void onStarted();

    void onProgress(int progress);

    void onFinished();
}
