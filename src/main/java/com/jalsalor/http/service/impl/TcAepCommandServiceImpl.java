/*
 * Handles device traffic for an external device platform: sending a siren command through the
 * platform's LwM2M command client, and turning JSON reports from a smoke device into INFO or ALARM
 * messages published over MQTT. Reports are matched to stored DmpDevice records by IMEI, whose
 * company code, name and type fill the topics and payloads. Outgoing topics follow the
 * /usky/ytDP0003/{company}/{device}/info or /alarm pattern that SMOKE_INFO and SMOKE_ALERT in
 * TopListener subscribe to.
 */
package com.jalsalor.http.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.common.utils.JacksonUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ctg.ag.sdk.biz.AepDeviceCommandLwmProfileClient;
import com.ctg.ag.sdk.biz.aep_device_command_lwm_profile.CreateCommandLwm2mProfileRequest;
import com.ctg.ag.sdk.biz.aep_device_command_lwm_profile.CreateCommandLwm2mProfileResponse;
import com.jalsalor.common.core.util.JsonUtils;
import com.jalsalor.common.mybatis.core.AbstractCrudService;
import com.jalsalor.http.domain.DmpDevice;
import com.jalsalor.http.domain.TcAepCommand;
import com.jalsalor.http.mapper.TcAepCommandMapper;
import com.jalsalor.http.service.DmpDeviceService;
import com.jalsalor.http.service.TcAepCommandService;
import com.jalsalor.http.service.config.mqtt.MqttOutConfig;
import com.jalsalor.http.service.vo.TCAepDeviceCommendRequestVO;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TcAepCommandServiceImpl extends AbstractCrudService<TcAepCommandMapper, TcAepCommand> implements TcAepCommandService {
    private static final Logger log = LoggerFactory.getLogger(TcAepCommandServiceImpl.class);
    @Autowired
    private  DmpDeviceService dmpDeviceService;
    @Resource
    private MqttOutConfig.MqttGateway mqttGateway;

    @Override
    public void tcAepDeviceCommand(TCAepDeviceCommendRequestVO requestVO) throws Exception {
        AepDeviceCommandLwmProfileClient client = AepDeviceCommandLwmProfileClient.newClient()
                .appKey("YOUR_APP_KEY")
                .appSecret("YOUR_APP_SECRET")

                .build();
        CreateCommandLwm2mProfileRequest request = new CreateCommandLwm2mProfileRequest();
        request.setParamMasterKey("YOUR_MASTER_KEY");

        Map<String, Object> map = new HashMap<>();
        // Two ids are used: the platform's device id goes into the request envelope, while the
        // local deviceId, minus its first three characters, goes into the command parameters.
        String deviceId = requestVO.getDeviceId();
        map.put("deviceId", requestVO.getTcDeviceId());
        map.put("operator", "admin");
        map.put("productId", requestVO.getProductId());
        map.put("ttl", 0);

        Map<String, Object> payload = new HashMap<>();
        HashMap<Object, Object> paras = new HashMap<>();
        // Requires a deviceId of at least three characters, else substring throws; e.g. "ABC123"
        // becomes "123".
        paras.put("deviceid",deviceId.substring(3));
        paras.put("devicetype",requestVO.getDeviceType());
        paras.put("soundtype",4);
        paras.put("sirentime",2);
        payload.put("serviceId", "Control");
        payload.put("method", "SIREN_ALARM");
        payload.put("paras", paras);
        map.put("command", payload);

        // Serialised with Jackson into the request body, giving JSON like
        // {"deviceId":...,"command":{"serviceId":"Control","method":"SIREN_ALARM","paras":{...}}}.
        request.setBody(JacksonUtils.toJsonBytes(map));

        CreateCommandLwm2mProfileResponse createCommandResponse = client.CreateCommandLwm2mProfile(request);
        String logInfo = "";
        // A non-200 status is logged with the platform message and the method returns normally;
        // only exceptions from the call itself reach the caller.
        if (createCommandResponse.getStatusCode() != 200) {
            logInfo = deviceId + ": " + createCommandResponse.getStatusCode() + createCommandResponse.getMessage();
        } else {
            // 下发命令成功
            logInfo = deviceId + ": " + "下发命令成功";
        }
        log.info(logInfo);
    }

    @Override
    public void tcAepJTYDeviceInfo(String requestBody) {
        // The body is parsed into a raw Map; the IMEI and messageType keys must be present, as
        // toString on a missing value throws NullPointerException.
        Map map = JsonUtils.fromJson(requestBody, Map.class);
        // 按 IMEI 查询设备信息
        LambdaQueryWrapper<DmpDevice> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(DmpDevice::getDeviceId,map.get("IMEI").toString());
        // Looks up the stored device whose deviceId equals the IMEI; an unknown device is logged
        // and skipped with nothing published.
        DmpDevice one = dmpDeviceService.getOne(queryWrapper);
        if (one == null) {
            log.warn("未找到设备: {}", map.get("IMEI"));
            return;
        }
        String companyCode = one.getCompanyCode();
        String deviceId = map.get("IMEI").toString();
        String deviceName = one.getDeviceName();
        String deviceType = one.getDeviceType().toString();
        // E.g. company code C1 and IMEI 123 give /usky/ytDP0003/C1/123/info and
        // /usky/ytDP0003/C1/123/alarm.
        String infoTopic = "/usky/ytDP0003/" + companyCode + "/" + deviceId + "/info";
        String alarmTopic  = "/usky/ytDP0003/" + companyCode + "/" + deviceId + "/alarm";
        LocalDateTime localDateTime = LocalDateTime.now();
        // Epoch milliseconds of the current moment, sent as a string in both message kinds.
        String timestamp = String.valueOf(localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        String messageType = map.get("messageType").toString();
        String deviceStatus = "";
        String battery = "";
        String smoke = "";
        String signal = "";
        String deviceAlarmData = "";
        String deviceInfoData = "";
        // Only dataReport produces MQTT output.
        if (messageType.equals("dataReport")) {
            // Round-trips the payload through fastjson so it can be read as a map whatever object
            // type the first parse produced.
            Map<String, Object> dataMap = JSONObject.parseObject(JSONObject.toJSONString(map.get("payload")));
            // The presence of smoke_state selects the message kind: present means an alarm
            // candidate, absent means a periodic info report.
            if (Objects.nonNull(dataMap.get("smoke_state"))){
                String smokeState = dataMap.get("smoke_state").toString();
                // Only state "0" publishes an alarm; any other smoke_state publishes nothing.
                // battery_value and smoke_value must exist here or toString throws.
                if (smokeState.equals("0")){
                    // 报警数据
                    deviceStatus = "0";
                    battery = dataMap.get("battery_value").toString();
                    signal = Objects.toString(dataMap.get(""), "");
                    smoke = dataMap.get("smoke_value").toString();

                    // The alarm carries a single dp entry with serial 311 and status 0, wrapped in
                    // one alarm record inside an envelope of type ALARM; LinkedHashMap keeps the
                    // JSON keys in insertion order.
                    Map<String, Object> alarmDp = dp("烟雾报警", "311", "报警");
                    alarmDp.put("status", "0");
                    Map<String, Object> alarm = new LinkedHashMap<>();
                    alarm.put("dp", Collections.singletonList(alarmDp));
                    alarm.put("deviceName", String.valueOf(deviceName));
                    alarm.put("timeStamp", timestamp);
                    alarm.put("deviceModel", "");
                    alarm.put("deviceType", deviceType);
                    alarm.put("devId", deviceId);
                    Map<String, Object> alarmData = new LinkedHashMap<>();
                    alarmData.put("devId", deviceId);
                    alarmData.put("connType", "N");
                    alarmData.put("deviceName", String.valueOf(deviceName));
                    alarmData.put("alarams", Collections.singletonList(alarm));
                    alarmData.put("type", "ALARM");
                    alarmData.put("timeStamp", timestamp);
                    deviceAlarmData = JSONObject.toJSONString(alarmData);
                    // Publishes to the device's alarm topic at the gateway's default QoS.
                    mqttGateway.sendToMqtt(alarmTopic,deviceAlarmData);
                }
            }else {
                // 普通上报
                deviceStatus = "0";
                // battery_value is required here too; signal and concentration are sent as empty
                // strings.
                battery = dataMap.get("battery_value").toString();
                signal = "";
                String temperature = Objects.toString(dataMap.get(""), "");
                smoke = "";
                Map<String, Object> dev = new LinkedHashMap<>();
                // Five dp entries, serials 301 to 305, for status, battery, signal, temperature
                // and concentration in that order; status is always "0".
                dev.put("dp", Arrays.asList(
                        dp("状态", "301", deviceStatus),
                        dp("剩余电量", "302", battery),
                        dp("无线信号", "303", signal),
                        dp("温度", "304", temperature),
                        dp("浓度", "305", smoke)));
                dev.put("deviceName", String.valueOf(deviceName));
                dev.put("timeStamp", timestamp);
                dev.put("deviceModel", "");
                dev.put("deviceType", deviceType);
                dev.put("devId", deviceId);
                Map<String, Object> infoData = new LinkedHashMap<>();
                infoData.put("devId", deviceId);
                infoData.put("connType", "N");
                infoData.put("deviceName", String.valueOf(deviceName));
                // Same envelope shape as the alarm, but with type INFO and the readings under
                // devs.
                infoData.put("devs", Collections.singletonList(dev));
                infoData.put("type", "INFO");
                infoData.put("timeStamp", timestamp);
                deviceInfoData = JSONObject.toJSONString(infoData);
                mqttGateway.sendToMqtt(infoTopic,deviceInfoData);
            }
        }else if (messageType.equals("eventReport")){

        }
    }

    /**
     * Builds one data point as an ordered map, serialised as
     * {"property":...,"serial":...,"value":...}.
     */
    private static Map<String, Object> dp(String property, String serial, String value) {
        Map<String, Object> dp = new LinkedHashMap<>();
        dp.put("property", property);
        dp.put("serial", serial);
        dp.put("value", value);
        return dp;
    }
}
