/*
 * Drives camera file transfers from the phone end through one process-wide instance. discover
 * sends a single UDP query and records the answering host in onlineHosts. startSession hands each
 * request to a new thread, and its runSession reuses the recorded host or discovers it, runs the
 * two handshakes on the control socket, then lets FileSession.receive pull the bytes off the data
 * socket. Progress, completion and errors reach the delegates from the session thread, not the
 * main thread.
 */
package com.weldarel.lib

import android.content.Context
import android.content.Intent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The phone side of the camera file transfer (Weldarel). It holds the state the app sets: the
 * mode, the camera-side directory requested names are relative to, the delegates, and which hosts
 * are online.
 *
 * Discovery: a UDP datagram {"q":"discover"} to the camera's discovery port; the camera answers
 * with its name, type, control port (port), data port (port2), HTTP file server port and mode.
 *
 * A session uses two sockets to the camera. On the control socket (JSON, one message a line) the
 * phone asks for files ({"c":"get","dir":...,"files":[...]}); the camera answers with one
 * MiniFileMeta (name, size) per file; the phone answers with a Handshake2Response whose FileResume
 * per file gives the offset it already holds; the camera then streams each file from that offset
 * on the data socket, in the order of the list, and the phone confirms with {"c":"done"}.
 */
class WeldarelLib private constructor() {

    /**
     * Written only through the companion's setMode.
     */
    var mode: WeldarelMode? = null
        private set

    /** The directory on the camera that requested (relative) names are taken from. */
    var remoteDirectory: String? = null

    /** The camera's address on its soft AP (a setting; hotme.camera.host). */
    var cameraHost: String = System.getProperty("hotme.camera.host") ?: "127.0.0.1"

    /** The camera's discovery port (a setting; hotme.weldarel.port). */
    var discoveryPort: Int = Integer.getInteger("hotme.weldarel.port", 8700)

    /**
     * Each delegate is read at the moment of each report, so a null one just skips that report,
     * and a replacement takes effect at the next one.
     */
    var weldarelDelegate: IWeldarelDelegate? = null
    var discoveryDelegate: IDiscoveryServiceDelegate? = null
    var fileServerDelegate: IFileServerDelegate? = null
    var fileSessionDelegate: IFileSessionDelegate? = null

    /** Hosts known to be up, by ip. */
    private val onlineHosts = ConcurrentHashMap<String, HostMetadata>()

    /**
     * Ids start at 1 and only rise. incrementAndGet keeps them distinct when sessions start from
     * several threads.
     */
    private val sessionIds = AtomicInteger(0)

    /**
     * ignoreUnknownKeys lets camera replies carry extra fields without breaking the discovery
     * parse or the MiniFileMeta decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Whether the host at this ip is known to be up. */
    fun isOnline(ip: String): Boolean = onlineHosts.containsKey(ip)

    /** The host found at this ip, or null before discovery found it. */
    fun host(ip: String): HostMetadata? = onlineHosts[ip]

    /** Runs the library inside WeldarelLibService (started here, bound by the caller). */
    fun launchAsService(context: Context) {
        // This only starts the service; its onStartCommand runs one discovery on a background
        // thread.
        context.startService(Intent(context, WeldarelLibService::class.java))
    }

    /**
     * Asks the camera at cameraHost who it is. Blocking; returns null when nothing answers.
     * A host that does not answer is dropped from the online hosts.
     */
    fun discover(): HostMetadata? {
        // cameraHost is read once, so the ip queried is also the one recorded or removed, even if
        // the setting changes meanwhile.
        val ip = cameraHost
        try {
            // With the 1500 ms timeout, receive throws after 1.5 s of silence, and the catch turns
            // that into null.
            DatagramSocket().use { socket ->
                socket.soTimeout = 1500
                val query = "{\"q\":\"discover\"}".toByteArray()
                socket.send(DatagramPacket(query, query.size, InetAddress.getByName(ip), discoveryPort))
                // A reply longer than 2048 bytes is cut off by the receive, which would normally
                // fail the JSON parse below.
                val buf = ByteArray(2048)
                val packet = DatagramPacket(buf, buf.size)
                socket.receive(packet)
                val o = json.parseToJsonElement(String(packet.data, 0, packet.length)).jsonObject
                // name, type, httpPort and mode have defaults. A reply without port or port2
                // throws at the !!, which the catch turns into null and a dropped host.
                val host = HostMetadata(
                    ip,
                    o["name"]?.jsonPrimitive?.content ?: "",
                    o["type"]?.jsonPrimitive?.content ?: "",
                    o["port"]!!.jsonPrimitive.int,
                    o["port2"]!!.jsonPrimitive.int,
                    o["httpPort"]?.jsonPrimitive?.int ?: 0,
                    o["mode"]?.jsonPrimitive?.int ?: 0
                )
                // put replaces any earlier entry, so the latest answer wins. onNewHost fires only
                // when the ip was not recorded, and fires again only after a failed discovery has
                // removed it.
                val isNew = onlineHosts.put(ip, host) == null
                if (isNew) {
                    discoveryDelegate?.onNewHost(host.name, host.type, host.port, host.port2)
                }
                return host
            }
        } catch (e: Exception) {
            // Any failure, whether timeout, unresolved host or malformed reply, forgets this ip,
            // so isOnline turns false for it.
            onlineHosts.remove(ip)
            return null
        }
    }

    /**
     * Fetches the named files from the camera into localDirectory (each name keeps its path below
     * it), resuming files already partly there. Runs on its own thread; returns the session id the
     * delegates report under.
     */
    fun startSession(files: List<String>, localDirectory: String): Int {
        val sessionId = sessionIds.incrementAndGet()
        val session = FileSession(sessionId)
        // Reported on the caller's thread before the worker starts, so it always comes before that
        // session's other reports.
        weldarelDelegate?.sessionWaiting(sessionId)
        // The caller gets the id at once; all network work and every failure arrive only through
        // the delegates.
        Thread({ runSession(session, files, localDirectory) }, "weldarel-session-$sessionId").start()
        return sessionId
    }

    private fun runSession(session: FileSession, files: List<String>, localDirectory: String) {
        val id = session.sessionId
        try {
            // A host seen before is used without a new query. Only when none is recorded does
            // discover run, and a null from it ends the session through the catch as an error.
            val host = onlineHosts[cameraHost] ?: discover()
                ?: throw java.io.IOException("camera not found at $cameraHost")
            weldarelDelegate?.sessionConnecting(id)
            Socket().use { control ->
                control.connect(InetSocketAddress(host.ip, host.port), 3000)
                // Both directions use UTF-8, one JSON message per line. send flushes each line so
                // the camera sees it at once.
                val reader = BufferedReader(InputStreamReader(control.getInputStream(), Charsets.UTF_8))
                val writer = OutputStreamWriter(control.getOutputStream(), Charsets.UTF_8)
                fun send(line: String) {
                    writer.write(line)
                    writer.write("\n")
                    writer.flush()
                }
                send(buildJsonObject {
                    put("c", "get")
                    put("session", id)
                    // Without remoteDirectory the request names the root "/".
                    put("dir", remoteDirectory ?: "/")
                    put("files", JsonArray(files.map { JsonPrimitive(it) }))
                }.toString())

                // handshake 1: what the camera holds
                val metas = json.decodeFromString(ListSerializer(MiniFileMeta.serializer()),
                    reader.readLine() ?: throw java.io.IOException("camera closed the session"))

                // handshake 2: where each file resumes
                val resumes = metas.map { meta ->
                    val local = session.localFile(localDirectory, meta.name)
                    // A local file no longer than the camera's copy resumes at its length, e.g.
                    // 700 of 1000 resumes at 700. A longer one, e.g. 1200 against 1000, restarts
                    // at 0, and receive truncates it.
                    val have = if (local.exists()) local.length() else 0L
                    FileResume(meta.name, if (have <= meta.size) have else 0L)
                }
                // The resumes go out in the same order as metas, which is the order the camera
                // streams the files.
                send(json.encodeToString(Handshake2Response.serializer(), Handshake2Response("ok", resumes)))

                // The data socket opens only after the resumes are sent. The control socket stays
                // open for the whole transfer.
                Socket().use { data ->
                    data.connect(InetSocketAddress(host.ip, host.port2), 3000)
                    // the data socket names its session first
                    data.getOutputStream().write("$id\n".toByteArray())
                    // The flush makes the id line leave before the phone blocks reading file
                    // bytes.
                    data.getOutputStream().flush()
                    weldarelDelegate?.sessionStarted(id)
                    // Every chunk read reports the same fraction to both delegates.
                    session.receive(data.getInputStream(), metas, resumes, localDirectory) { progress ->
                        weldarelDelegate?.sessionProgress(id, progress)
                        fileSessionDelegate?.onUpdateProgress(session, progress)
                    }
                }
                // Reported once the data socket is closed, before done is sent on the control
                // socket.
                fileSessionDelegate?.onSenderEnded(session)
                send("{\"c\":\"done\"}")
                // Blocks until the camera answers or closes, so the control socket is not closed
                // beneath it. The reply itself is not inspected.
                reader.readLine()
            }
            // Reached only when every step above succeeded, after both sockets are closed.
            fileSessionDelegate?.onDualEnded(session)
            weldarelDelegate?.sessionEnded(id)
        } catch (e: Exception) {
            // Every failure, including parse errors and a missing camera, ends here. Falling back
            // to the class name gives the delegates text even when the exception has no message.
            val message = e.message ?: e.javaClass.simpleName
            fileSessionDelegate?.onErrorOccurred(session, message)
            weldarelDelegate?.sessionError(id, message)
        }
    }

    companion object {
        /**
         * Created on first use. Kotlin's default lazy is synchronized, so all threads get the same
         * instance.
         */
        private val shared: WeldarelLib by lazy { WeldarelLib() }

        fun shared(): WeldarelLib = shared

        fun setMode(mode: WeldarelMode) {
            shared.mode = mode
        }
    }
}
