/*
 * Wraps another request body so that writing it reports upload progress. The media type and length
 * come from the delegate, and writeTo pushes the delegate's bytes through a counting sink layered
 * over the real sink. Each chunk that passes adds to a running count, and the listener, when set,
 * gets the count and the total.
 */
package progress;

import java.io.IOException;

import app.network.HttpManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports to an upload listener how many of its bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final HttpManager.UploadListener listener;

    public ProgressRequestBody(RequestBody delegate, HttpManager.UploadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once per write. Done is true only when the count reaches it: 10000
        // bytes written as 8192 then 1808 report false, then true. With an unknown length (-1)
        // done stays false.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total, written == total);
                }
            }
        });
        delegate.writeTo(counting);
        // The counting sink buffers, so without this flush the last bytes could stay in its buffer
        // and never reach the real sink or the count.
        counting.flush();
    }
}
