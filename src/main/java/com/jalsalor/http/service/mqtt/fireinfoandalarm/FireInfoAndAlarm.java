/*
 * Fallback MQTT strategy. The listener tests expect a topic such as /usky/ytDP0008/c1/d3/alarm,
 * which matches neither other kind, to end up here.
 */
package com.jalsalor.http.service.mqtt.fireinfoandalarm;

import com.jalsalor.http.service.mqtt.MqttStrategy;
import com.jalsalor.http.service.vo.MqttBaseVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 其它主题的信息与告警
 **/
@Service("fireInfoAndAlarm")
public class FireInfoAndAlarm implements MqttStrategy {

    private static final Logger log = LoggerFactory.getLogger(FireInfoAndAlarm.class);

    /**
     * Registered under the key "fireInfoAndAlarm"; logs the message and returns null.
     */
    @Override
    public String disposeMessage(MqttBaseVO mqttBaseVO) {
        // MqttListenerTests asserts this exact "fireInfoAndAlarm topic: … data: …" text, so
        // changing the format breaks that test.
        log.info("fireInfoAndAlarm topic: {} data: {}", mqttBaseVO.getTopic(), mqttBaseVO.getData());
        return null;
    }
}
