/*
 * Wraps another response body so that reading it reports download progress. The media type and
 * length come from the delegate, and source hands out one counting source layered over the
 * delegate's source. Every read, including the final one that finds the end, calls the listener
 * when one is set, with bytes read so far, the length and whether the end was reached.
 */
package progress;

import java.io.IOException;

import app.network.HttpManager;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports to a download listener, when one is set, how many bytes have been read.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody delegate;
    private final HttpManager.DownloadListener2 listener;
    /**
     * Made on the first call to source and then reused, so the running count covers every read of
     * the body.
     */
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, HttpManager.DownloadListener2 listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Later calls return the same wrapper instead of wrapping the delegate's source again.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // A -1 result means the end was reached, so it adds nothing and only sets the
                    // done flag.
                    if (n != -1) {
                        read += n;
                    }
                    if (listener != null) {
                        // For 17384 bytes read as 8192, 8192 and 1000, then the end, this reports
                        // 8192, 16384 and 17384 with false, then 17384 with true. The length is -1
                        // when the delegate does not know it.
                        listener.onProgress(read, contentLength(), n == -1);
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
