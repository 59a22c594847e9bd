/*
 * Contract that each message handler implements, selected by its bean name.
 */
package com.jalsalor.http.service.mqtt;

import com.jalsalor.http.service.vo.MqttBaseVO;

public interface MqttStrategy {
    /**
     * 处理消息
     * @param mqttBaseVO 消息
     */
    String disposeMessage(MqttBaseVO mqttBaseVO);
}
