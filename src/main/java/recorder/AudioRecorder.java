package recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

import app.util2.AppUtils;

/**
 * Records the microphone into a file (a voice answer) with the device's MediaRecorder: give it a
 * path (createFilePath makes one in the app's records folder), prepare, start, stop, release.
 */
public class AudioRecorder {

    private static AudioRecorder instance;

    private MediaRecorder recorder;
    private String outputPath;

    /** The shared recorder; renew makes a fresh one in its place. */
    public static synchronized AudioRecorder getInstance(boolean renew) {
        if (instance == null || renew) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /** A path in the app's records folder for a file of this name and extension (".mp3"). */
    public String createFilePath(String fileName, String extension) {
        File dir = new File(AppUtils.getAppContext().getFilesDir(), "records");
        dir.mkdirs();
        return new File(dir, fileName + extension).getAbsolutePath();
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void prepare() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(outputPath);
        try {
            recorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("the recorder can not write " + outputPath, e);
        }
    }

    public void start() {
        recorder.start();
    }

    public void stop() {
        if (recorder != null) {
            recorder.stop();
        }
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
