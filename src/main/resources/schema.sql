CREATE TABLE IF NOT EXISTS dmp_device (
    device_id    VARCHAR(64)  NOT NULL COMMENT '设备编号（IMEI）',
    company_code VARCHAR(64)  NOT NULL COMMENT '单位编号',
    device_name  VARCHAR(128) NOT NULL COMMENT '设备名称',
    device_type  INT          NOT NULL COMMENT '设备类型',
    PRIMARY KEY (device_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '设备基础';
