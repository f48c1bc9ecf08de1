package com.xh.hotme.rabbitmq

import android.os.Handler
import android.os.Looper
import app.ble.CommandDispatcher
import com.alibaba.fastjson.JSON
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DeliverCallback
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean
import com.xh.hotme.utils.AppTrace
import com.xh.hotme.utils.GsonUtil
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Remote mode (Constants.ACCESS_MODEL 1): device commands go to the broker instead of over BLE.
 * Commands are published to the queue "hotme.cmd.<deviceId>", the device's replies are read from
 * "hotme.reply.<deviceId>" and handed to CommandDispatcher on the main thread, like BLE replies.
 *
 * The broker is a setting: system properties hotme.mq.host and hotme.mq.port (default
 * 127.0.0.1:5672), hotme.mq.user and hotme.mq.password (default guest/guest, which the broker
 * accepts only from its own machine). Connecting runs on a worker thread; while no broker answers
 * it retries every RETRY_SECONDS and commands are dropped (logged), so the app starts without one.
 */
class RabbitMQ private constructor() {

    private val worker = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "rabbitmq").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var connection: Connection? = null
    @Volatile
    private var channel: Channel? = null
    @Volatile
    private var started = false

    /** Device ids whose reply queue is consumed on the current channel. */
    private val consumed = ConcurrentHashMap.newKeySet<String>()
    /** Last command sent per command name, handed to the dispatcher with its reply. */
    private val lastSent = ConcurrentHashMap<String, BaseBluetoothBean>()

    private fun begin() {
        if (started) return
        started = true
        worker.execute { connect() }
    }

    private fun connect() {
        if (channel?.isOpen == true) return
        val host = System.getProperty("hotme.mq.host", "127.0.0.1")
        val port = System.getProperty("hotme.mq.port", "5672").toIntOrNull() ?: 5672
        try {
            val factory = ConnectionFactory().apply {
                this.host = host
                this.port = port
                username = System.getProperty("hotme.mq.user", "guest")
                password = System.getProperty("hotme.mq.password", "guest")
                connectionTimeout = 5000
                isAutomaticRecoveryEnabled = true
            }
            val conn = factory.newConnection("hotme-app")
            connection = conn
            channel = conn.createChannel()
            consumed.clear()
            AppTrace.d(TAG, "connected to $host:$port")
        } catch (e: Exception) {
            AppTrace.d(TAG, "broker $host:$port not reachable (${e.message}), retry in ${RETRY_SECONDS}s")
            connection = null
            channel = null
            worker.schedule({ connect() }, RETRY_SECONDS, TimeUnit.SECONDS)
        }
    }

    /** Publishes the command as JSON to the device's command queue; never blocks the caller. */
    fun sendCommand(deviceId: String?, bean: BaseBluetoothBean) {
        begin()
        if (deviceId.isNullOrEmpty()) {
            AppTrace.d(TAG, "sendCommand dropped: no device id")
            return
        }
        worker.execute {
            val ch = channel
            if (ch == null || !ch.isOpen) {
                AppTrace.d(TAG, "sendCommand dropped, broker not connected: ${bean.c}")
                return@execute
            }
            try {
                consumeReplies(ch, deviceId)
                bean.c?.let { lastSent[it] = bean }
                val body = GsonUtil.toJson(bean).toByteArray(StandardCharsets.UTF_8)
                ch.basicPublish("", commandQueue(deviceId), null, body)
            } catch (e: Exception) {
                AppTrace.e(TAG, "sendCommand failed: ${e.message}")
            }
        }
    }

    private fun consumeReplies(ch: Channel, deviceId: String) {
        if (consumed.contains(deviceId)) return
        ch.queueDeclare(commandQueue(deviceId), false, false, false, null)
        ch.queueDeclare(replyQueue(deviceId), false, false, false, null)
        val onReply = DeliverCallback { _, delivery ->
            val text = String(delivery.body, StandardCharsets.UTF_8)
            try {
                val obj = JSON.parseObject(text)
                val request = obj?.getString("c")?.let { lastSent[it] }
                mainHandler.post { CommandDispatcher.dispatchCommand(obj, request) }
            } catch (e: Exception) {
                AppTrace.e(TAG, "bad reply from $deviceId: $text")
            }
        }
        ch.basicConsume(replyQueue(deviceId), true, onReply) { _ -> consumed.remove(deviceId) }
        consumed.add(deviceId)
    }

    companion object {
        private const val TAG = "RabbitMQ"
        private const val RETRY_SECONDS = 10L

        private val single: RabbitMQ by lazy { RabbitMQ() }

        fun commandQueue(deviceId: String) = "hotme.cmd.$deviceId"
        fun replyQueue(deviceId: String) = "hotme.reply.$deviceId"

        fun getInstance(): RabbitMQ = single

        /** Starts connecting in the background; returns at once. */
        fun start() {
            single.begin()
        }
    }
}
