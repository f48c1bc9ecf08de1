/*
 * Callbacks for progress, endings and errors, each passing the affected FileSession.
 */
package com.weldarel.lib

interface IFileSessionDelegate {
    fun onUpdateProgress(session: FileSession, progress: Double)
    fun onSenderEnded(session: FileSession)
    fun onDualEnded(session: FileSession)
    /**
     * error is nullable, so implementations must handle a missing message.
     */
    fun onErrorOccurred(session: FileSession, error: String?)
}
