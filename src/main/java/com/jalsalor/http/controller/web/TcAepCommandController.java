/*
 * Exposes two POST endpoints that hand request bodies to TcAepCommandService and answer with an
 * empty success result.
 */
package com.jalsalor.http.controller.web;

import com.jalsalor.common.core.bean.ApiResult;
import com.jalsalor.http.service.TcAepCommandService;
import com.jalsalor.http.service.vo.TCAepDeviceCommendRequestVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tcAepCommand")
public class TcAepCommandController {
    @Autowired
    private TcAepCommandService tcAepCommandService;

    /**
     * Exceptions from sending the command propagate; otherwise success is returned even when the
     * platform answered with a non-200 status, because the service only logs that status.
     */
    @PostMapping("/tcAepDeviceCommand")
    public ApiResult<Void> tcAepDeviceCommand(@RequestBody TCAepDeviceCommendRequestVO requestVO) throws Exception {
        tcAepCommandService.tcAepDeviceCommand(requestVO);
        return ApiResult.success();
    }
    /**
     * The raw JSON text is passed on unparsed; the service does the parsing.
     */
    @PostMapping("/tcAepJTYDeviceInfoAlarm")
    public ApiResult<Void> tcAepJTYDeviceInfoAlarm(@RequestBody String requestBody){
        tcAepCommandService.tcAepJTYDeviceInfo(requestBody);
        return ApiResult.success();
    }
}
