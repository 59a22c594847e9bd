/*
 * Maps one row of the dmp_device table through MyBatis-Plus, with deviceId as the table id. The
 * tests' SQL names the columns device_id, company_code, device_name and device_type. In those
 * tests, a device push is published under a topic built from the row's companyCode and deviceId.
 */
package com.jalsalor.http.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 *
 * 设备基础
 *
 */
@TableName("dmp_device")
public class DmpDevice {

    /**
     * 设备编号（IMEI）
     */
    @TableId
    private String deviceId;

    /**
     * 单位编号
     */
    private String companyCode;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 设备类型
     */
    private Integer deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Boxed Integer, so a row with no type reads as null rather than 0.
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
