/*
 * Wraps a ResponseBody so that each read from its source reports the running byte total to a
 * ProgressHandler. Length and type still come from the wrapped body.
 */
package app.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody body;
    public ProgressHandler progressHandler;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressHandler handler) {
        this.body = body;
        this.progressHandler = handler;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every caller shares one counting source and the total is never
        // reset.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream (-1) adds nothing. Reads of 8192, 8192 and then -1 report totals
                // of 8192, 16384 and 16384, and the last one has done set to true.
                totalRead += read != -1 ? read : 0;
                if (progressHandler != null) {
                    progressHandler.onProgress(totalRead, body.contentLength(), read == -1);
                }
                return read;
            }
        };
    }
}
