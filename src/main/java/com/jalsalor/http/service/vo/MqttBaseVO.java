/*
 * Mutable holder for one MQTT message. Strategies such as Alarm read its topic and data to log
 * them, and describe carries a strategy's @Service key, for example "alarm".
 */
package com.jalsalor.http.service.vo;

/**
 * MQTT 消息
 */
public class MqttBaseVO {

    /**
     * 主题
     */
    private String topic;

    /**
     * 消息类别，即处理它的策略名
     */
    private String describe;

    /**
     * 消息内容
     */
    private String data;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
