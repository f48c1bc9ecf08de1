package com.weldarel.lib

/**
 * One file transfer between the phone and a camera, as IFileSessionDelegate reports it. Only its
 * identity is held here; the transfer itself is not written yet.
 */
class FileSession(val sessionId: Int)
