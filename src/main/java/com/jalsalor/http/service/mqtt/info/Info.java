package com.jalsalor.http.service.mqtt.info;

import com.jalsalor.http.service.mqtt.MqttStrategy;
import com.jalsalor.http.service.vo.MqttBaseVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 信息
 **/
@Service("info")
public class Info implements MqttStrategy {

    private static final Logger log = LoggerFactory.getLogger(Info.class);

    /**
     * Registered under the key "info"; logs the message and returns null.
     */
    @Override
    public String disposeMessage(MqttBaseVO mqttBaseVO) {
        log.info("info topic: {} data: {}", mqttBaseVO.getTopic(), mqttBaseVO.getData());
        return null;
    }
}
