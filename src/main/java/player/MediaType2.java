package player;

/**
 * What the shared player plays: an audio item, a news read aloud, or radio/TV media. The name
 * also starts the play tags of audio players.
 */
public enum MediaType2 {
    audio,
    voice,
    rftMedia
}
