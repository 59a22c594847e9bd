package com.jalsalor.http.service;

import com.jalsalor.common.mybatis.core.CrudService;
import com.jalsalor.http.domain.DmpDevice;

/**
 *
 * 设备基础
 *
 */
public interface DmpDeviceService extends CrudService<DmpDevice> {

}
