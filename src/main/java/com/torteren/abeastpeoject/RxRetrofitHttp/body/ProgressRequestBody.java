/*
 * Wraps a request body so that each chunk written reports the running byte count, the total and
 * whether the total has been reached; content type and length come unchanged from the wrapped
 * body.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * @Description:包一层请求体，写出时报告已写的字节数
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressResponseCallBack callBack;

    public ProgressRequestBody(RequestBody delegate, ProgressResponseCallBack callBack) {
        this.delegate = delegate;
        this.callBack = callBack;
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
        // If the wrapped body reports -1 for an unknown length, done is never true.
        final long total = contentLength();
        // A fresh counting sink is made on each writeTo, so a retried request reports progress
        // from zero again.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                callBack.onResponseProgress(written, total, written == total);
            }
        });
        delegate.writeTo(counting);
        // Okio buffers writes to the counting sink; flushing pushes the last buffered bytes
        // through write, where the final progress call with done true fires.
        counting.flush();
    }
}
