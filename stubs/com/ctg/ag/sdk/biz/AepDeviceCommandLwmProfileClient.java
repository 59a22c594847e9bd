/*
 * Stand-in for the CTWing AEP SDK client: not the real SDK, and it reaches no AEP platform.
 * It logs the command body it was given and answers from that request alone: 200 when the
 * body is JSON naming a deviceId and a productId and carrying a command, otherwise 400.
 */
package com.ctg.ag.sdk.biz;

import com.ctg.ag.sdk.biz.aep_device_command_lwm_profile.CreateCommandLwm2mProfileRequest;
import com.ctg.ag.sdk.biz.aep_device_command_lwm_profile.CreateCommandLwm2mProfileResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AepDeviceCommandLwmProfileClient {

    private static final Logger log = LoggerFactory.getLogger(AepDeviceCommandLwmProfileClient.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    public static Builder newClient() {
        return new Builder();
    }

    public CreateCommandLwm2mProfileResponse CreateCommandLwm2mProfile(CreateCommandLwm2mProfileRequest request) {
        String body = request.getBody() == null ? "" : new String(request.getBody(), StandardCharsets.UTF_8);
        log.info("AEP stand-in received command body: {}", body);
        JsonNode command;
        try {
            command = OBJECT_MAPPER.readTree(body);
        } catch (IOException e) {
            return new CreateCommandLwm2mProfileResponse(400, "body is not JSON");
        }
        for (String field : new String[]{"deviceId", "productId", "command"}) {
            if (!command.hasNonNull(field)) {
                return new CreateCommandLwm2mProfileResponse(400, "missing " + field);
            }
        }
        return new CreateCommandLwm2mProfileResponse(200, "ok");
    }

    public static class Builder {

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public AepDeviceCommandLwmProfileClient build() {
            return new AepDeviceCommandLwmProfileClient();
        }
    }
}
