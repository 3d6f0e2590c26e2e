package net.dravator.jssdk;

/**
 * The voice message a page hands the app through the JS bridge (the base of the app's voice
 * beans, which add the recorded file and the permission answer).
 */
public class JsVoice {
}
