/*
 * Parses a RIFF/WAVE header chunk by chunk. It checks the RIFF and WAVE ids and skips the total
 * size. It then reads chunk ids and sizes, keeping the values of a "fmt " chunk and skipping every
 * other chunk until it meets "data". There it stores the format and the data size and returns,
 * leaving the stream at the first sample byte; the caller owns and closes the stream. A stream
 * that ends earlier fails with an EOFException from the reads.
 */
package wav;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the RIFF/WAVE header of a stream up to the start of its "data" chunk. The stream is left
 * positioned at the first PCM byte, so the caller reads the samples from it directly.
 */
public class WavDecoder {

    /** The "fmt " chunk values. */
    public static class Format {
        private final int audioFormat;
        private final int channels;
        private final int sampleRate;
        private final int bitsPerSample;

        public Format(int audioFormat, int channels, int sampleRate, int bitsPerSample) {
            this.audioFormat = audioFormat;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.bitsPerSample = bitsPerSample;
        }

        /** 1 for PCM, 3 for IEEE float. */
        public int audioFormat() {
            return audioFormat;
        }

        public int channels() {
            return channels;
        }

        public int sampleRate() {
            return sampleRate;
        }

        public int bitsPerSample() {
            return bitsPerSample;
        }
    }

    private final Format format;
    private final long dataSize;

    public WavDecoder(InputStream in) throws IOException {
        DataInputStream din = new DataInputStream(in);
        if (!"RIFF".equals(readId(din))) {
            throw new IOException("not a RIFF stream");
        }
        readIntLE(din);
        if (!"WAVE".equals(readId(din))) {
            throw new IOException("not a WAVE stream");
        }
        Format fmt = null;
        // The loop ends only by returning at the data chunk or by an exception.
        while (true) {
            String id = readId(din);
            // Masked so the 32-bit size reads as unsigned: bytes FF FF FF FF give int -1 but size
            // 4294967295.
            long size = readIntLE(din) & 0xffffffffL;
            if ("fmt ".equals(id)) {
                int audioFormat = readShortLE(din);
                int channels = readShortLE(din);
                int sampleRate = readIntLE(din);
                readIntLE(din); // byte rate
                readShortLE(din); // block align
                int bits = readShortLE(din);
                // Sixteen bytes of the chunk have been read, so the rest and any pad byte are
                // skipped: size 18 skips 2, size 16 skips 0.
                skip(din, size - 16 + (size & 1));
                fmt = new Format(audioFormat, channels, sampleRate, bits);
            } else if ("data".equals(id)) {
                if (fmt == null) {
                    throw new IOException("data chunk before fmt chunk");
                }
                this.format = fmt;
                this.dataSize = size;
                return;
            } else {
                // Chunks are word aligned: an odd size is followed by a pad byte.
                skip(din, size + (size & 1));
            }
        }
    }

    public Format format() {
        return format;
    }

    /** Size in bytes of the PCM data as the header gives it. */
    public long dataSize() {
        return dataSize;
    }

    private static String readId(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, "US-ASCII");
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        int b1 = in.readUnsignedByte();
        int b2 = in.readUnsignedByte();
        int b3 = in.readUnsignedByte();
        // Little-endian: bytes 10 00 00 00 give 16, and a top byte of 0x80 or more gives a
        // negative int.
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        int b1 = in.readUnsignedByte();
        // The result is unsigned, from 0 to 65535.
        return b0 | (b1 << 8);
    }

    private static void skip(DataInputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            // InputStream.skip may return 0 without reaching the end, so a single read tells a
            // stall apart from end of stream.
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }
}
