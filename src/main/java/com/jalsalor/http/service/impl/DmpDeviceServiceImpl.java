package com.jalsalor.http.service.impl;

import com.jalsalor.common.mybatis.core.AbstractCrudService;
import com.jalsalor.http.domain.DmpDevice;
import com.jalsalor.http.mapper.DmpDeviceMapper;
import com.jalsalor.http.service.DmpDeviceService;

import org.springframework.stereotype.Service;

/**
 *
 * 设备基础
 *
 */

@Service
public class DmpDeviceServiceImpl extends AbstractCrudService<DmpDeviceMapper, DmpDevice> implements DmpDeviceService {

}
