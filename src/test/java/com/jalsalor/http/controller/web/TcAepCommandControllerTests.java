/*
 * Runs both /tcAepCommand endpoints end to end against the live app, the database behind
 * JdbcTemplate and the broker at mqtt.url. The command test posts two requests and reads the
 * captured log for the JSON command body and the result line for each device. The push test seeds
 * two dmp_device rows and subscribes to every /usky/ytDP0003 topic. It then posts one device push
 * per row and checks the topic, type and first entry of each published message. Every request goes
 * through post, which requires code 200 in the response.
 */
package com.jalsalor.http.controller.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;

import com.alibaba.fastjson.JSONObject;
import com.jalsalor.http.DataProtocolHttpApplication;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(classes = DataProtocolHttpApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TcAepCommandControllerTests {

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Value("${mqtt.url}")
    private String mqttUrl;

    /**
     * The second command call shows that a 400 from the AEP client still comes back as code 200
     * here; only the log shows the failure.
     */
    private void post(String path, Map<String, Object> body) {
        assertThat(restTemplate.postForObject(path, body, String.class)).contains("\"code\":200");
    }

    @Test
    void deviceCommandSendsSirenCommandAndLogsAnswer(CapturedOutput output) {
        post("/tcAepCommand/tcAepDeviceCommand",
                Map.of("deviceId", "JTY861000000000001", "tcDeviceId", "tc-1", "productId", "17000001", "deviceType", "5"));
        // The fragments pin down the body that was sent: tcDeviceId becomes deviceId,
        // "JTY861000000000001" becomes deviceid "861000000000001", and soundtype 4 and sirentime 2
        // are expected although the request carries neither.
        assertThat(output).contains("\"deviceId\":\"tc-1\"", "\"productId\":\"17000001\"", "\"serviceId\":\"Control\"",
                "\"method\":\"SIREN_ALARM\"", "\"deviceid\":\"861000000000001\"", "\"devicetype\":\"5\"",
                "\"soundtype\":4", "\"sirentime\":2", "JTY861000000000001: 下发命令成功");

        // Without tcDeviceId, the command has no deviceId, so the client answers 400 "missing
        // deviceId". The log line shows the code and message joined after the device id.
        post("/tcAepCommand/tcAepDeviceCommand",
                Map.of("deviceId", "JTY861000000000002", "productId", "17000002", "deviceType", "5"));
        assertThat(output).contains("JTY861000000000002: 400missing deviceId");
    }

    @Test
    void devicePushIsPublishedAsInfoOrAlarm() throws Exception {
        // Deleting first keeps the insert from hitting a duplicate primary key when the test runs
        // again against the same database.
        jdbcTemplate.update("DELETE FROM dmp_device WHERE device_id IN (?, ?)", "861000000000101", "861000000000102");
        jdbcTemplate.update("INSERT INTO dmp_device (device_id, company_code, device_name, device_type) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                "861000000000101", "C101", "一楼烟感", 3, "861000000000102", "C102", "二楼烟感", 4);
        BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
        // A nanoTime client id keeps this subscriber from clashing with another connection that
        // uses the same id.
        MqttClient subscriber = new MqttClient(mqttUrl, "test-sub-" + System.nanoTime(), new MemoryPersistence());
        subscriber.connect();
        try {
            // Subscribes before posting so the published messages have a listener; the wildcards
            // cover any company, device and kind.
            subscriber.subscribe("/usky/ytDP0003/+/+/+", (topic, message) -> received.add(new String[]{topic, new String(message.getPayload(), "UTF-8")}));

            // Device 101 sends only battery_value, so it is expected as an INFO message under its
            // company C101, with entries in "devs".
            JSONObject dev = published(received, "861000000000101", Map.of("battery_value", 87),
                    "/usky/ytDP0003/C101/861000000000101/info", "INFO", "devs");
            assertThat(dev.getString("deviceName")).isEqualTo("一楼烟感");
            assertThat(dev.getString("deviceType")).isEqualTo("3");
            // battery_value 87 arrives as text "87" in dp index 1; index 3 has no source in the
            // payload and is expected empty, not absent.
            assertThat(dev.getJSONArray("dp").getJSONObject(1).getString("value")).isEqualTo("87");
            assertThat(dev.getJSONArray("dp").getJSONObject(3).getString("value")).isEmpty();
            // The timestamp is only required to lie within 60 seconds of the test clock.
            assertThat(dev.getLongValue("timeStamp")).isCloseTo(System.currentTimeMillis(), within(60000L));

            // When smoke_state "0" and smoke_value are added, the push is expected as ALARM, on an
            // /alarm topic, with entries under "alarams".
            JSONObject alarm = published(received, "861000000000102", Map.of("smoke_state", "0", "battery_value", 66, "smoke_value", "12"),
                    "/usky/ytDP0003/C102/861000000000102/alarm", "ALARM", "alarams");
            assertThat(alarm.getString("deviceName")).isEqualTo("二楼烟感");
            assertThat(alarm.getString("deviceType")).isEqualTo("4");
            assertThat(alarm.getJSONArray("dp").getJSONObject(0).getString("serial")).isEqualTo("311");
        } finally {
            // Disconnecting comes before close because Paho refuses to close a connected client;
            // the finally releases the connection even when an assertion fails.
            subscriber.disconnect();
            subscriber.close();
        }
    }

    /**
     * Posts a device push and returns the first entry of the message it published, checking its topic and type.
     */
    private JSONObject published(BlockingQueue<String[]> received, String imei, Map<String, Object> payload,
                                 String topic, String type, String entries) throws InterruptedException {
        post("/tcAepCommand/tcAepJTYDeviceInfoAlarm", Map.of("IMEI", imei, "messageType", "dataReport", "payload", payload));
        // Waits up to 10 seconds for delivery. A null means nothing arrived, and the next
        // assertion fails rather than hanging.
        String[] message = received.poll(10, TimeUnit.SECONDS);
        assertThat(message).isNotNull();
        assertThat(message[0]).isEqualTo(topic);
        // message[1] is the UTF-8 payload text and message[0] the topic, as the subscriber
        // callback stores them.
        JSONObject data = JSONObject.parseObject(message[1]);
        assertThat(data.getString("type")).isEqualTo(type);
        // Only the first entry of the named array comes back, so any further entries go unchecked.
        return data.getJSONArray(entries).getJSONObject(0);
    }
}
