package state;

/**
 * State of the audio being played, shared by the audio service and the player controls: state 1
 * while playing and 0 when stopped, and the list type, position and play flag of the current item.
 */
public class AudioPlayState {
    public static int state;
    public static int type;
    public static int index;
    public static boolean playing;
}
