/*
 * Lists the MQTT topic filters the service listens on, each with a short name and a type used to
 * pick which filters to subscribe to. The two parse methods look constants up by exact topic code
 * or gather all constants of one type.
 */
package com.jalsalor.http.service.enums;

import java.util.ArrayList;
import java.util.List;

public enum TopListener {
    /**
     * 烟感上报
     */
    FIRE_INFO("fireInfo", "/usky/ytDP0001/+/+/info", 1),
    /**
     * 烟感报警同
     */
    FIRE_ALERT("fireAlarm", "/usky/ytDP0001/+/+/alarm", 1),
    /**
     * 窖井液位上报
     */
    WATER_INFO("waterInfo", "/usky/ytDP0002/+/+/info", 1),
    /**
     * 窖井液位上报预警
     */
    WATER_ALERT("waterAlert", "/usky/ytDP0002/+/+/alarm", 1),
    /**
     * 烟雾传感器上报
     */
    SMOKE_INFO("smokeInfo", "/usky/ytDP0003/+/+/info", 1),
    /**
     * 烟雾传感器上报预警
     */
    SMOKE_ALERT("smokeAlarm", "/usky/ytDP0003/+/+/alarm", 1),
    /**
     * 液位仪表
     */
    LIQUID_INFO("waterInfo", "/usky/ytDP0005/+/+/info", 1),
    /**
     * Names are not unique: waterInfo is shared by WATER_INFO, LIQUID_INFO and MH_COVER_INFO, so a
     * name cannot identify a constant.
     */
    LIQUID_ALERT("waterAlert", "/usky/ytDP0005/+/+/alarm", 1),
    /**
     * 水位仪表
     */
    RTU_INFO("rtuinfo", "/usky/ytDP0006/+/+/info", 1),
    RTU_ALERT("rtuAlert", "/usky/ytDP0006/+/+/alarm", 1),
    /**
     * 电气火灾
     */
    ELECTRICAL_INFO("electricalInfo", "/usky/ytDP0007/+/+/info", 1),
    ELECTRICAL_ALERT("electricalAlarm", "/usky/ytDP0007/+/+/alarm", 1),
    /**
     * 智能井盖
     */
    MH_COVER_INFO("waterInfo", "/usky/ytDP0008/+/+/info", 1),
    MH_COVER_ALERT("waterAlert", "/usky/ytDP0008/+/+/alarm", 1),

    VIDEO_ALERT("videoAlert", "/usky/ytCamCore/+/+/alarm", 1),
    /**
     * 旅馆用火传感器
     */
    LR_SMOKE_INFO("smokeInfo", "/usky/ytDP00033/+/+/info", 1),
    LR_SMOKE_ALERT("smokeAlarm", "/usky/ytDP00033/+/+/alarm", 1),


    ;

    private String name;

    private String code;

    private Integer type;

    TopListener(String name, String code, Integer type) {
        this.name = name;
        this.code = code;
        this.type = type;
    }

    /**
     * Compares codes with equals, so a concrete topic such as /usky/ytDP0001/C1/123/info will not
     * match its wildcard filter; returns null when nothing matches or code is null.
     */
    public static TopListener parse(String code) {
        TopListener topListener = null;
        for (TopListener t : values()) {
            if (t.getCode().equals(code)) {
                topListener = t;
                break;
            }
        }
        return topListener;
    }

    /**
     * Returns a new list in declaration order; an unknown or null type gives an empty list.
     */
    public static List<TopListener> parse(Integer type) {
        List<TopListener> listeners = new ArrayList<>();
        for (TopListener t : values()) {
            if (t.getType().equals(type)) {
                listeners.add(t);
            }
        }
        return listeners;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

}
