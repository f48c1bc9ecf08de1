/*
 * Buffers plaintext bytes, written one at a time, in plainBuffer. When the buffer fills, or when
 * flush is called, SslEngineHelper.write sends them through the SSLEngine, using netBuffer for the
 * encrypted output, to the channel. The caller supplies both buffers, so their capacities set how
 * often a write is triggered.
 */
package net.renvanix;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import javax.net.ssl.SSLEngine;

import com.rabbitmq.client.impl.nio.SslEngineHelper;

public class SslOutputStream extends OutputStream {
    public final SSLEngine engine;
    public final ByteBuffer plainBuffer;
    public final ByteBuffer netBuffer;
    public final WritableByteChannel channel;

    public SslOutputStream(SSLEngine engine, ByteBuffer plainBuffer, ByteBuffer netBuffer, WritableByteChannel channel) {
        this.engine = engine;
        this.plainBuffer = plainBuffer;
        this.netBuffer = netBuffer;
        this.channel = channel;
    }

    public final void flushBuffer() throws IOException {
        ((Buffer) plainBuffer).flip();
        SslEngineHelper.write(this.channel, this.engine, this.plainBuffer, this.netBuffer);
        ((Buffer) plainBuffer).clear();
    }

    @Override
    public void flush() throws IOException {
        // When no bytes are pending, flush does nothing.
        if (this.plainBuffer.position() > 0) flushBuffer();
    }

    @Override
    public void write(int value) throws IOException {
        // The buffer is emptied before the put, so the put always has room. With a capacity of 4,
        // the fifth write sends bytes one to four first.
        if (!this.plainBuffer.hasRemaining()) flushBuffer();

        // The cast keeps only the low 8 bits of the int, as OutputStream.write specifies.
        plainBuffer.put((byte)value);
    }
}
