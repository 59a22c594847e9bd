/*
 * Active only when mqtt.enabled is true, it wires the publishing side: callers use the MqttGateway
 * interface, which puts messages on mqttOutboundChannel, and the handler bound to that channel
 * publishes them through a client from MqttBaseConfig. Topic and QoS travel as message headers.
 */
package com.jalsalor.http.service.config.mqtt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.annotation.MessagingGateway;
import org.springframework.integration.annotation.ServiceActivator;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.mqtt.outbound.MqttPahoMessageHandler;
import org.springframework.integration.mqtt.support.MqttHeaders;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.MessageHandler;
import org.springframework.messaging.handler.annotation.Header;

@ConditionalOnProperty(prefix = "mqtt", value = "enabled", havingValue = "true")
@Configuration
public class MqttOutConfig {

    @Autowired
    public MqttBaseConfig mqttBaseConfig;


    public static final String CHANNEL_NAME_OUT = "mqttOutboundChannel";

    public static final String MESSAGE_NAME = "messageOut";

    public static final String DEFAULT_TOPIC = "testTopic";

    /**
     * 发布消息
     * @return
     */
    @Bean(name = CHANNEL_NAME_OUT)
    public MessageChannel mqttOutboundChannel() {
        // A direct channel runs the publishing handler on the caller's thread.
        return new DirectChannel();
    }

    /**
     * 发送设计的配置
     * @return
     */
    @Bean(name = MESSAGE_NAME)
    @ServiceActivator(inputChannel = CHANNEL_NAME_OUT)
    public MessageHandler outbound() {
        String clientId = "h-protocol-mqtt-out-" + System.currentTimeMillis();
        MqttPahoMessageHandler messageHandler = new MqttPahoMessageHandler(clientId, mqttBaseConfig.mqttClientFactory());
        // Async mode returns once the publish is handed to the client instead of waiting for
        // delivery to complete.
        messageHandler.setAsync(true);
        // Used only when a message carries no topic header, as with the one-argument sendToMqtt.
        messageHandler.setDefaultTopic(DEFAULT_TOPIC);
        return messageHandler;
    }

    /**
     * @MessagingGateway注解，通过在这个接口里写方法，达到发送消息的目的
     * 通过注解@Header("mqtt_topic")发送至不同的topic中。
     */
    @MessagingGateway(defaultRequestChannel = CHANNEL_NAME_OUT)
    public interface MqttGateway {

        void sendToMqtt(String data);

        /**
         * Example: sendToMqtt("/a/b", json) publishes json to /a/b with the handler's default QoS.
         */
        void sendToMqtt(@Header(MqttHeaders.TOPIC) String topic, String des);

        /**
         * The qos header overrides the handler default for that one message only.
         */
        void sendToMqtt(@Header(MqttHeaders.TOPIC) String topic, @Header(MqttHeaders.QOS) int qos, String data);

    }
}
