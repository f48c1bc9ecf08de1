// Stand-in for the camera's RabbitMQ side (remote mode): carries the camera stand-in's commands and replies over a real broker.
package camerastub;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

/**
 * Consumes "hotme.cmd.&lt;deviceId&gt;", answers each command through {@link CameraStandIn#handle}
 * on "hotme.reply.&lt;deviceId&gt;", and publishes the camera's unsolicited messages there too
 * (the queue names and declarations the app's rabbitmq.RabbitMQ uses).
 */
public class CameraBrokerLink implements AutoCloseable {
    private final CameraStandIn camera;
    private final String deviceId;
    private final Connection connection;
    private final Channel channel;

    private CameraBrokerLink(CameraStandIn camera, String host, int port) throws IOException, TimeoutException {
        this.camera = camera;
        this.deviceId = camera.deviceId;
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(host);
        factory.setPort(port);
        factory.setUsername("guest");
        factory.setPassword("guest");
        connection = factory.newConnection("hotme-camera-" + deviceId);
        channel = connection.createChannel();
        channel.queueDeclare(commandQueue(), false, false, false, null);
        channel.queueDeclare(replyQueue(), false, false, false, null);
        camera.setUnsolicitedListener(this::publish);
        channel.basicConsume(commandQueue(), true, (tag, delivery) -> {
            String reply = camera.handle(new String(delivery.getBody(), StandardCharsets.UTF_8));
            if (reply != null) {
                publish(reply);
            }
        }, tag -> { });
    }

    /** Connects the camera to the broker at host:port (user guest/guest) and starts answering. */
    public static CameraBrokerLink start(CameraStandIn camera, String host, int port) throws IOException, TimeoutException {
        return new CameraBrokerLink(camera, host, port);
    }

    public String commandQueue() {
        return "hotme.cmd." + deviceId;
    }

    public String replyQueue() {
        return "hotme.reply." + deviceId;
    }

    private synchronized void publish(String json) {
        try {
            channel.basicPublish("", replyQueue(), null, json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("camera could not publish to " + replyQueue(), e);
        }
    }

    /** The camera goes away: stops answering and removes its queues from the broker. */
    @Override
    public void close() throws IOException {
        camera.setUnsolicitedListener(null);
        try {
            channel.queueDelete(commandQueue());
            channel.queueDelete(replyQueue());
        } finally {
            connection.close();
        }
    }
}
