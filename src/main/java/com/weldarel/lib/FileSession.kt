/*
 * Writes the files a camera streams on one data socket to disk, back to back with no separators.
 * It relies on metas and resumes being index-aligned and in the camera's send order. WeldarelLib
 * uses localFile to measure resume offsets and receive to pull the bytes.
 */
package com.weldarel.lib

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * One file transfer between the phone and a camera, as IFileSessionDelegate reports it: the
 * receiving end of the data socket, writing each file from its resume offset.
 */
class FileSession(val sessionId: Int) {

    /** Where a file of the camera lands: its name (path and all) below the local directory. */
    fun localFile(localDirectory: String, name: String): File =
        File(localDirectory, name.split('/').filter { it.isNotEmpty() && it != "." && it != ".." }.joinToString(File.separator))

    /**
     * Reads the files in the order of metas, each from its resume start to its size, and writes
     * them into place. progress goes from 0 to 1 over the bytes still to come.
     */
    @Throws(IOException::class)
    fun receive(
        input: InputStream,
        metas: List<MiniFileMeta>,
        resumes: List<FileResume>,
        localDirectory: String,
        onProgress: (Double) -> Unit
    ) {
        // Counts only the bytes still to come: a 1000-byte file resumed at 400 adds 600.
        val total = metas.indices.sumOf { metas[it].size - resumes[it].start }
        var done = 0L
        val buf = ByteArray(64 * 1024)
        // With nothing left to fetch, completion is reported at once.
        onProgress(if (total == 0L) 1.0 else 0.0)
        for (i in metas.indices) {
            val meta = metas[i]
            val start = resumes[i].start
            val file = localFile(localDirectory, meta.name)
            file.parentFile?.mkdirs()
            // Opening with "rw" keeps the existing content. setLength(start) then cuts off
            // anything past the resume point, and writing starts there.
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(start)
                out.seek(start)
                var left = meta.size - start
                while (left > 0) {
                    // Never reads past this file's remaining bytes, so the next file's bytes stay
                    // in the stream.
                    val n = input.read(buf, 0, minOf(buf.size.toLong(), left).toInt())
                    // An early end of stream leaves the bytes written so far in place, so a later
                    // session resumes from them.
                    if (n < 0) throw IOException("data socket closed in ${meta.name}")
                    out.write(buf, 0, n)
                    left -= n
                    done += n
                    // Progress counts across all files, e.g. 300 of 600 outstanding bytes gives
                    // 0.5.
                    onProgress(done.toDouble() / total)
                }
            }
        }
    }
}
