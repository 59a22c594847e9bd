package com.jalsalor.http.mapper;

import com.jalsalor.common.mybatis.core.CrudMapper;
import com.jalsalor.http.domain.DmpDevice;

/**
 *
 * 设备基础
 *
 */
public interface DmpDeviceMapper extends CrudMapper<DmpDevice> {

}
