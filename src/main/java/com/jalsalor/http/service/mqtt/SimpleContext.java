/*
 * Dispatches an MqttBaseVO to the MqttStrategy bean whose Spring bean name equals the VO's
 * describe value.
 */
package com.jalsalor.http.service.mqtt;

import com.jalsalor.http.service.vo.MqttBaseVO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SimpleContext {
    
     @Autowired
     private final Map<String, MqttStrategy> strategyMap = new ConcurrentHashMap<>();

     /**
      * Spring injects every MqttStrategy bean keyed by bean name, and the entries are copied into
      * the concurrent map.
      */
     public SimpleContext(Map<String, MqttStrategy> strategyMap) {
          strategyMap.forEach(this.strategyMap::put);
     }

     /**
      * @Description 规定执行方法
      * @param  mqttBaseVO
      * @return java.lang.String
      */    
     public String getResource(MqttBaseVO mqttBaseVO) {
          // If no strategy bean has that name, get returns null and this call throws
          // NullPointerException.
          return strategyMap.get(mqttBaseVO.getDescribe()).disposeMessage(mqttBaseVO);
     }
}
