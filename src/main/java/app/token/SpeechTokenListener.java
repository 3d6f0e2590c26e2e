package app.token;

/** Receives the speech recognizer's token once SpeechConfigLoader has it from the server. */
public interface SpeechTokenListener {
    void onTokenLoaded(SpeechToken token);
}
