package net.renvanix;

import com.rabbitmq.client.Address;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.SslContextFactory;
import com.rabbitmq.client.impl.AbstractFrameHandlerFactory;
import com.rabbitmq.client.impl.FrameHandler;
import com.rabbitmq.client.impl.nio.NioLoopContext;
import com.rabbitmq.client.impl.nio.NioParams;
import com.rabbitmq.client.impl.nio.SocketChannelFrameHandler;
import com.rabbitmq.client.impl.nio.SocketChannelFrameHandlerState;
import com.rabbitmq.client.impl.nio.SslEngineHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;

/**
 * Keeps a fixed set of NioLoopContext instances, one per pool slot, and hands each new socket
 * session to one of them in turn.
 */
public class ConnectionPool extends AbstractFrameHandlerFactory {
    public static final Logger log = LoggerFactory.getLogger(SocketChannelFrameHandler.class);
    public final List<NioLoopContext> channels;
    public final NioParams config;
    public final SslContextFactory sslContextFactory;

    public final Lock lock = new ReentrantLock();
    public final AtomicLong nextIndex = new AtomicLong();

    public ConnectionPool(int soTimeout, NioParams settings, boolean requestInitialValue, SslContextFactory options, int bufferSize) {
        super(soTimeout, null, requestInitialValue, bufferSize);
        this.config = new NioParams(settings);
        this.sslContextFactory = options;

        // Workers are created once, one per configured slot; create picks a worker by slot
        // index, so this list's size has to match getNbIoThreads().
        channels = new ArrayList<>(config.getNbIoThreads());
        for (int i = 0; i < this.config.getNbIoThreads(); i++) {
            NioLoopContext channel = new NioLoopContext(this, this.config);
            channels.add(channel);
        }
    }

    @Override
    public FrameHandler create(Address endpointProvider, String name) throws IOException {
        SocketChannel channel = null;
        InetSocketAddress remote = null;
        SSLEngine engine = null;

        int port = ConnectionFactory.portOrDefault(endpointProvider.getPort(), this.ssl);

        try {
            // With TLS the engine is made first; its handshake runs on the blocking channel once
            // connected, and the session then reads and writes through it.
            if (ssl) {
                engine = sslContextFactory.create(name).createSSLEngine(endpointProvider.getHost(), port);
                engine.setUseClientMode(true);
            }
            remote = endpointProvider.toInetSocketAddress(port);
            channel = SocketChannel.open();
            // The channel stays blocking for the connect below, because connecting through
            // socket() on a non-blocking channel throws IllegalBlockingModeException.
            channel.configureBlocking(true);

            // Applied before connect, so any socket options set here are already in place for
            // the connection attempt.
            if(this.config.getSocketChannelConfigurator() != null)
                this.config.getSocketChannelConfigurator().configure(channel);

            channel.socket().connect(remote, connectionTimeout);
            if (ssl) {
                int soTimeout = channel.socket().getSoTimeout();
                channel.socket().setSoTimeout(connectionTimeout);
                engine.beginHandshake();
                if (!SslEngineHelper.doHandshake(channel, Channels.newChannel(channel.socket().getInputStream()), engine))
                    throw new SSLException("TLS handshake failed");
                channel.socket().setSoTimeout(soTimeout);
            }
            // The channel only becomes non-blocking once the blocking connect (and handshake) has
            // finished.
            channel.configureBlocking(false);

            // The worker is reserved and its session started under the same lock that
            // acquireLock takes, so callers holding that lock never see a half-assigned
            // worker.
            this.lock.lock();
            try {
                // round-robin over the pooled workers
                long pinned = this.nextIndex.getAndIncrement() % config.getNbIoThreads();
                // The remainder is always below the int pool size, so the cast cannot
                // truncate; with 4 slots, calls 0 to 4 pick workers 0, 1, 2, 3, 0.
                NioLoopContext chosenWorker = this.channels.get((int)pinned);
                chosenWorker.initStateIfNecessary();

                SocketChannelFrameHandlerState frameSession = new SocketChannelFrameHandlerState(channel, chosenWorker, this.config, engine, this.maxInboundMessageBodySize);
                frameSession.startReading();

                return new SocketChannelFrameHandler(frameSession);
            } finally {
                this.lock.unlock();
            }
        } catch (IOException ex) {
            // The channel opened here is closed before rethrowing, so it does not stay open; a
            // failed close is ignored so the original exception is not replaced.
            if (channel != null)
                try {
                    channel.close();
                } catch (IOException ignored) {

                }
            throw ex;
        }
    }

    /**
     * Takes the same lock as create; every call must be paired with releaseLock on the
     * same thread, or ReentrantLock throws IllegalMonitorStateException.
     */
    public void acquireLock() {
        lock.lock();
    }

    public void releaseLock() {
        lock.unlock();
    }
}
