/*
 * Extends generic CRUD with two operations: sending a siren command to a device, and turning a raw
 * device report into MQTT messages.
 */
package com.jalsalor.http.service;

import com.jalsalor.common.mybatis.core.CrudService;
import com.jalsalor.http.domain.TcAepCommand;
import com.jalsalor.http.service.vo.TCAepDeviceCommendRequestVO;

public interface TcAepCommandService extends CrudService<TcAepCommand> {

    void tcAepDeviceCommand(TCAepDeviceCommendRequestVO requestVO) throws Exception;

    void tcAepJTYDeviceInfo(String requestBody);
}
