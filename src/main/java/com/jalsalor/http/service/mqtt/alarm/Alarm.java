package com.jalsalor.http.service.mqtt.alarm;

import com.jalsalor.http.service.mqtt.MqttStrategy;
import com.jalsalor.http.service.vo.MqttBaseVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 告警
 **/
@Service("alarm")
public class Alarm implements MqttStrategy {

    private static final Logger log = LoggerFactory.getLogger(Alarm.class);

    /**
     * Registered under the key "alarm"; logs the message and returns null.
     */
    @Override
    public String disposeMessage(MqttBaseVO mqttBaseVO) {
        log.info("alarm topic: {} data: {}", mqttBaseVO.getTopic(), mqttBaseVO.getData());
        return null;
    }
}
