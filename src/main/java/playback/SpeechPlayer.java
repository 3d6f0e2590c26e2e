package playback;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the speech synthesiser's sound as it arrives: 16-bit mono PCM chunks given by write() are
 * fed, in order, to an AudioTrack on a worker thread; after end(true) the player reports onFinished
 * once the last chunk has been played (end(false) drops what is left). pause/resume hold and
 * continue the sound; release ends the player. The listener hears on the main thread.
 */
public class SpeechPlayer {

    private static final byte[] END = new byte[0];

    public final SpeechPlayerListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
    public int sampleRate = 16000;
    public AudioTrack track;
    public Thread worker;
    public volatile boolean paused;
    public volatile boolean released;
    public volatile boolean started;
    public long bytesGiven;
    public long bytesPlayed;

    public SpeechPlayer(SpeechPlayerListener listener) {
        this.listener = listener;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Queues a chunk of sound; the first chunk after the start or an end starts playing. */
    public synchronized void write(byte[] data) {
        if (released || data == null || data.length == 0) return;
        bytesGiven += data.length;
        chunks.offer(data);
        if (worker == null || !worker.isAlive()) {
            startWorker();
        }
    }

    /** No more chunks for this piece: with finish, the rest is played and onFinished follows; otherwise it is dropped. */
    public synchronized void end(boolean finish) {
        if (!finish) {
            byte[] dropped;
            while ((dropped = chunks.poll()) != null) bytesGiven -= dropped.length;
            chunks.clear();
            if (track != null) track.flush();
        }
        chunks.offer(END);
        if (worker == null || !worker.isAlive()) {
            startWorker();
        }
    }

    public void pause() {
        paused = true;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) track.pause();
    }

    public void resume() {
        paused = false;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) track.play();
        synchronized (this) {
            notifyAll();
        }
    }

    public synchronized void release() {
        released = true;
        chunks.clear();
        chunks.offer(END);
        notifyAll();
        if (track != null) {
            track.release();
            track = null;
        }
    }

    private void startWorker() {
        if (track == null) {
            int min = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                    .setBufferSizeInBytes(Math.max(min, 4096))
                    .build();
        }
        worker = new Thread(this::feed, "speech-player");
        worker.start();
    }

    private void feed() {
        try {
            while (!released) {
                byte[] chunk = chunks.take();
                if (chunk == END) {
                    if (!released) {
                        started = false;
                        mainHandler.post(listener::onFinished);
                    }
                    synchronized (this) {
                        bytesGiven -= bytesPlayed;
                        bytesPlayed = 0;
                        if (chunks.isEmpty()) {
                            if (worker == Thread.currentThread()) worker = null;
                            return;
                        }
                    }
                    continue;
                }
                synchronized (this) {
                    while (paused && !released) wait();
                }
                AudioTrack t = track;
                if (t == null) return;
                if (!started) {
                    started = true;
                    t.play();
                    mainHandler.post(listener::onStarted);
                }
                t.write(chunk, 0, chunk.length);
                bytesPlayed += chunk.length;
                int progress = bytesGiven == 0 ? 0 : (int) (100 * bytesPlayed / bytesGiven);
                mainHandler.post(() -> listener.onProgress(progress));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
