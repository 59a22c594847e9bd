/*
 * Boots the whole application on a random port. Over HTTP it checks that the Swagger UI page
 * answers 200 and that the OpenAPI document lists both /tcAepCommand endpoints.
 */
package com.jalsalor.http;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(classes = DataProtocolHttpApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataProtocolHttpApplicationTests {

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void startsAndServesApiDocsOfBothEndpoints() {
        assertThat(restTemplate.getForEntity("/swagger-ui/index.html", String.class).getStatusCodeValue()).isEqualTo(200);
        // The quotes around each path require the whole JSON key, so a longer path with the same
        // prefix would not match.
        assertThat(restTemplate.getForObject("/v3/api-docs", String.class))
                .contains("\"/tcAepCommand/tcAepDeviceCommand\"", "\"/tcAepCommand/tcAepJTYDeviceInfoAlarm\"");
    }
}
