/*
 * JSON request body of the device-command endpoint. The tests post deviceId "JTY861000000000001"
 * and expect a command whose deviceId is tcDeviceId and whose deviceid is the IMEI without "JTY".
 */
package com.jalsalor.http.service.vo;

/**
 * 电信 AEP 设备命令请求
 */
public class TCAepDeviceCommendRequestVO {

    /**
     * 设备编号
     */
    private String deviceId;

    /**
     * 电信平台设备编号
     */
    private String tcDeviceId;

    /**
     * 电信平台产品编号
     */
    private String productId;

    /**
     * 设备类型
     */
    private String deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * When this is absent, the AEP client answers 400 "missing deviceId", as the second controller
     * test expects.
     */
    public String getTcDeviceId() {
        return tcDeviceId;
    }

    public void setTcDeviceId(String tcDeviceId) {
        this.tcDeviceId = tcDeviceId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Text, unlike DmpDevice's Integer; "5" goes out as devicetype "5".
     */
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
