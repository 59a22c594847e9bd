/*
 * Reads the broker URL, credentials and completion timeout from mqtt.* properties. It builds one
 * Paho client factory bean that holds a single server URI and a username and password. The timeout
 * is not used here; other beans read it through getCompletionTimeout.
 */
package com.jalsalor.http.service.config.mqtt;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.mqtt.core.DefaultMqttPahoClientFactory;
import org.springframework.integration.mqtt.core.MqttPahoClientFactory;

/**
 * MQTT 连接配置，读取 mqtt.* 设置
 */
@Configuration
public class MqttBaseConfig {

    @Value("${mqtt.url}")
    private String url;

    @Value("${mqtt.username}")
    private String username;

    @Value("${mqtt.password}")
    private String password;

    /**
     * Spring converts the property text to a long, so it must be a plain integer.
     */
    @Value("${mqtt.completion-timeout}")
    private long completionTimeout;

    /**
     * 入站与出站共用的客户端工厂
     * @return
     */
    @Bean
    public MqttPahoClientFactory mqttClientFactory() {
        MqttConnectOptions options = new MqttConnectOptions();
        // A single URI is given, so the client has no other server to try.
        options.setServerURIs(new String[]{url});
        options.setUserName(username);
        // @Value fails startup when mqtt.password is absent, so this is never null here; an empty
        // property gives an empty password.
        options.setPassword(password.toCharArray());
        DefaultMqttPahoClientFactory factory = new DefaultMqttPahoClientFactory();
        factory.setConnectionOptions(options);
        return factory;
    }

    public long getCompletionTimeout() {
        return completionTimeout;
    }
}
