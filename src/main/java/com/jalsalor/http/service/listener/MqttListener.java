/*
 * Turns each inbound MQTT message into an MqttBaseVO and hands it to SimpleContext, which picks a
 * handler by the VO's describe value. The handler bean only exists when property mqtt.enabled is
 * true, and it consumes the channel mqttInputChannel. The received topic is compared with known
 * alarm and info topic codes, so that the message is labelled "alarm", "info" or
 * "fireInfoAndAlarm".
 */
package com.jalsalor.http.service.listener;

import com.jalsalor.http.service.enums.TopListener;
import com.jalsalor.http.service.mqtt.SimpleContext;
import com.jalsalor.http.service.vo.MqttBaseVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.integration.annotation.ServiceActivator;
import org.springframework.messaging.MessageHandler;
import org.springframework.stereotype.Component;

/**
 * 消息承接
 */
@ConditionalOnProperty(prefix = "mqtt",value = "enabled",havingValue = "true")
@Component
public class MqttListener {

    private static final Logger log = LoggerFactory.getLogger(MqttListener.class);

    /**
     * Bean name under which the handler below is registered.
     */
    public static final String MESSAGE_NAME = "messageInput";

    @Autowired
    private SimpleContext simpleContext;

    /**
     * Spring Integration calls this handler once for every message that arrives on
     * mqttInputChannel.
     */
    @Bean(MESSAGE_NAME)
    @ServiceActivator(inputChannel = "mqttInputChannel")
    public MessageHandler handler() {
        return (message) -> {
            // The payload is turned into a string with toString, whatever its object type.
            String payload = message.getPayload().toString();
            //获取告警与信息主题的各段
            String[] code1 = TopListener.FIRE_ALERT.getCode().split("/");
            String[] code2 = TopListener.WATER_ALERT.getCode().split("/");
            String[] code3 = TopListener.RTU_ALERT.getCode().split("/");
            String[] code4 = TopListener.VIDEO_ALERT.getCode().split("/");
            String[] code5 = TopListener.SMOKE_ALERT.getCode().split("/");
            String[] code6 = TopListener.ELECTRICAL_ALERT.getCode().split("/");
            String[] code7 = TopListener.LIQUID_ALERT.getCode().split("/");
            String[] info00 = TopListener.FIRE_INFO.getCode().split("/");
            String[] info01 = TopListener.WATER_INFO.getCode().split("/");
            String[] info02 = TopListener.SMOKE_INFO.getCode().split("/");
            String[] info03 = TopListener.LIQUID_INFO.getCode().split("/");
            String[] info04 = TopListener.RTU_INFO.getCode().split("/");
            String[] info05 = TopListener.ELECTRICAL_INFO.getCode().split("/");
            String[] info06 = TopListener.MH_COVER_INFO.getCode().split("/");
            String[] info07 = TopListener.LR_SMOKE_INFO.getCode().split("/");


            //获取接入主题
            Object mqttReceivedTopic = message.getHeaders().get("mqtt_receivedTopic");
            // A message without the mqtt_receivedTopic header is dropped with no VO and no
            // dispatch.
            if (null != mqttReceivedTopic) {
                String topic = mqttReceivedTopic.toString();
                MqttBaseVO mqttBaseVO = new MqttBaseVO();
                mqttBaseVO.setTopic(topic);
                // A topic matches a code when it contains both segment substrings anywhere, not at
                // the same positions. Alarm codes are checked first, so a topic that fits both an
                // alarm and an info code becomes "alarm".
                if((topic.indexOf(code1[2]) != -1 && topic.indexOf(code1[5]) != -1) || (topic.indexOf(code2[2]) != -1 && topic.indexOf(code2[5]) != -1) || (topic.indexOf(code3[2]) != -1 && topic.indexOf(code3[5]) != -1)
                 ||(topic.indexOf(code4[2]) != -1 && topic.indexOf(code4[5]) != -1) || (topic.indexOf(code5[2]) != -1 && topic.indexOf(code5[5]) != -1) || (topic.indexOf(code6[2]) != -1 && topic.indexOf(code6[5]) != -1) || (topic.indexOf(code7[2]) != -1 && topic.indexOf(code7[5]) != -1)){
                    mqttBaseVO.setDescribe("alarm");
                    mqttBaseVO.setData(payload);
                }else if((topic.indexOf(info00[2]) != -1 && topic.indexOf(info00[5]) != -1) || (topic.indexOf(info01[2]) != -1 && topic.indexOf(info01[5]) != -1) || (topic.indexOf(info02[2]) != -1 && topic.indexOf(info02[5]) != -1)
                         || (topic.indexOf(info03[2]) != -1 && topic.indexOf(info03[5]) != -1) || (topic.indexOf(info04[2]) != -1 && topic.indexOf(info04[5]) != -1) || (topic.indexOf(info05[2]) != -1 && topic.indexOf(info05[5]) != -1)
                         || (topic.indexOf(info06[2]) != -1 && topic.indexOf(info06[5]) != -1) || (topic.indexOf(info07[2]) != -1 && topic.indexOf(info07[5]) != -1)){
                    mqttBaseVO.setDescribe("info");
                    mqttBaseVO.setData(payload);
                }else {
                    // Any topic that matches no alarm or info code falls through to this label.
                    mqttBaseVO.setDescribe("fireInfoAndAlarm");
                    mqttBaseVO.setData(payload);
                }
                // The string returned by the strategy is ignored here.
                simpleContext.getResource(mqttBaseVO);
            }
        };
    }
}
