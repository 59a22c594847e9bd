/*
 * Stand-in for the CTWing AEP SDK request: not the real SDK. It only carries the body.
 */
package com.ctg.ag.sdk.biz.aep_device_command_lwm_profile;

public class CreateCommandLwm2mProfileRequest {

    private byte[] body;

    public void setParamMasterKey(String paramMasterKey) {
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
