/*
 * Checks that MQTT messages reach the strategy of their kind, using the log lines the strategies
 * write as evidence. One test publishes through the real broker and polls the captured output. The
 * other feeds messages straight to the handler bean qualified by MqttListener.MESSAGE_NAME. It
 * checks routing by topic, and that a message with no topic is never logged.
 */
package com.jalsalor.http.service.listener;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalsalor.http.DataProtocolHttpApplication;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.integration.support.MessageBuilder;
import org.springframework.messaging.MessageHandler;

@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(classes = DataProtocolHttpApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MqttListenerTests {

    @Autowired
    @Qualifier(MqttListener.MESSAGE_NAME)
    private MessageHandler messageInput;

    @Value("${mqtt.url}")
    private String mqttUrl;

    @Test
    void subscribedMessageReachesStrategyOfItsKind(CapturedOutput output) throws Exception {
        // nanoTime makes the payload unique, so a line from an earlier message cannot satisfy the
        // match.
        String payload = "{\"n\":" + System.nanoTime() + "}";
        MqttClient publisher = new MqttClient(mqttUrl, "test-pub-" + System.nanoTime(), new MemoryPersistence());
        publisher.connect();
        // QoS 1 and not retained: the broker delivers it at least once and does not keep it for
        // later subscribers.
        publisher.publish("/usky/ytDP0001/c1/d1/alarm", payload.getBytes("UTF-8"), 1, false);
        publisher.disconnect();
        publisher.close();
        String expected = "alarm topic: /usky/ytDP0001/c1/d1/alarm data: " + payload;
        // Polls every 100 ms for at most 100 rounds, about 10 seconds, because delivery is
        // asynchronous.
        for (int i = 0; i < 100 && !output.toString().contains(expected); i++) {
            Thread.sleep(100);
        }
        assertThat(output).contains(expected);
    }

    @Test
    void routesByTopic(CapturedOutput output) {
        // This topic contains both "info" and "alarm", and only the alarm strategy's line is
        // asserted for it.
        send("/usky/ytDP0003/info/d1/alarm", "both");
        send("/usky/ytDP0008/c1/d3/alarm", "neither");
        send(null, "message without topic");
        assertThat(output).contains("alarm topic: /usky/ytDP0003/info/d1/alarm data: both",
                "fireInfoAndAlarm topic: /usky/ytDP0008/c1/d3/alarm data: neither");
        assertThat(output).doesNotContain("message without topic");
    }

    private void send(String topic, String payload) {
        // mqtt_receivedTopic is the header that Spring Integration's MQTT inbound adapter sets, so
        // this imitates a received message. A null topic leaves the header unset.
        messageInput.handleMessage(MessageBuilder.withPayload(payload).setHeader("mqtt_receivedTopic", topic).build());
    }
}
