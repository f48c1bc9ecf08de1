/*
 * Callbacks for a session's states, error message and progress, each identified by an Int session
 * id rather than a session object.
 */
package com.weldarel.lib

interface IWeldarelDelegate {
    fun sessionWaiting(sessionId: Int)
    fun sessionConnecting(sessionId: Int)
    fun sessionStarted(sessionId: Int)
    fun sessionError(sessionId: Int, message: String)
    fun sessionEnded(sessionId: Int)
    fun sessionProgress(sessionId: Int, progress: Double)
}
