/*
 * Stand-in for the CTWing AEP SDK response: not the real SDK.
 */
package com.ctg.ag.sdk.biz.aep_device_command_lwm_profile;

public class CreateCommandLwm2mProfileResponse {

    private final int statusCode;

    private final String message;

    public CreateCommandLwm2mProfileResponse(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
