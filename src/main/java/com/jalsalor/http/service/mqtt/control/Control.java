/*
 * Strategy registered under the name "control", chosen only when describe equals "control".
 */
package com.jalsalor.http.service.mqtt.control;

import com.jalsalor.http.service.mqtt.MqttStrategy;
import com.jalsalor.http.service.vo.MqttBaseVO;

import org.springframework.stereotype.Service;

/**
 * @Description 控制
 **/
@Service("control")
public class Control implements MqttStrategy {

    @Override
    public String disposeMessage(MqttBaseVO mqttBaseVO) {
        // It always returns null.
        return null;
    }
}
