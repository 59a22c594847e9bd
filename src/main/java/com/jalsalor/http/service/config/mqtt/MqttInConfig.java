/*
 * Active only when mqtt.enabled is true, it builds an MQTT subscriber that listens on the topic
 * filters listed in TopListener and pushes each received message into the direct channel named
 * mqttInputChannel. Connection options and the completion timeout come from MqttBaseConfig.
 */
package com.jalsalor.http.service.config.mqtt;

import com.jalsalor.http.service.enums.TopListener;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.core.MessageProducer;
import org.springframework.integration.mqtt.inbound.MqttPahoMessageDrivenChannelAdapter;
import org.springframework.integration.mqtt.support.DefaultPahoMessageConverter;
import org.springframework.messaging.MessageChannel;

@ConditionalOnProperty(prefix = "mqtt", value = "enabled", havingValue = "true")
@Configuration
public class MqttInConfig {
    @Autowired
    private MqttBaseConfig mqttBaseConfig;


    public static final String CHANNEL_NAME_INPUT = "mqttInputChannel";

    /**
     * 消息通道
     * @return
     */
    @Bean(name = CHANNEL_NAME_INPUT)
    public MessageChannel mqttInputChannel() {
        return new DirectChannel();
    }

    /**
     * 订阅 type 为 1 的全部主题，收到的消息转入输入通道。
     * @return
     */
    @Bean
    public MessageProducer inbound() {
        // Every TopListener constant has type 1, so this subscribes to all of their wildcard topic
        // filters.
        List<TopListener> listeners = TopListener.parse(1);
        String[] tops = listeners.stream().map(TopListener::getCode).toArray(String[]::new);
        // The start time in the client id keeps ids distinct across restarts, since an MQTT broker
        // disconnects an existing session that uses the same client id.
        String clientId = "h-backend-mqtt-in-" + System.currentTimeMillis();

        // 可以同时消费（订阅）多个Topic
        MqttPahoMessageDrivenChannelAdapter adapter = new MqttPahoMessageDrivenChannelAdapter(clientId,
                mqttBaseConfig.mqttClientFactory(), tops);

        adapter.setCompletionTimeout(mqttBaseConfig.getCompletionTimeout());
        adapter.setConverter(new DefaultPahoMessageConverter());
        // A single QoS entry applies level 2 to every subscribed topic.
        adapter.setQos(new int[]{2});
        // 设置订阅通道
        adapter.setOutputChannel(mqttInputChannel());
        return adapter;
    }


}
