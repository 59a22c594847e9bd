/*
 * Boots the Spring Boot service, enabling Feign clients and component scanning across
 * com.jalsalor, MyBatis mappers from the mapper package and the custom Swagger setup, then logs
 * the URLs the running service can be reached at.
 */
package com.jalsalor.http;

import com.ruoyi.common.swagger.annotation.EnableCustomSwagger2;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.mybatis.spring.annotation.MapperScan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.env.Environment;

@EnableFeignClients(basePackages = "com.jalsalor")
@MapperScan(basePackages = {"com.jalsalor.http.mapper"})
@ComponentScan("com.jalsalor")
@SpringBootApplication
@EnableCustomSwagger2
public class DataProtocolHttpApplication {
    private static final Logger LOGGER = LoggerFactory.getLogger(DataProtocolHttpApplication.class);
    public static void main(String[] args) throws UnknownHostException {
        ConfigurableApplicationContext application = SpringApplication.run(DataProtocolHttpApplication.class, args);
        Environment env = application.getEnvironment();
        // Resolved only after the context has started, so an UnknownHostException here is thrown
        // out of main after startup, before the URL banner is logged.
        String ip = InetAddress.getLocalHost().getHostAddress();
        String port = env.getProperty("server.port");
        String path = env.getProperty("server.servlet.context-path");
        LOGGER.info("\n----------------------------------------------------------\n\t" +
                "Application is running! Access URLs:\n\t" +
                "Local: \t\thttp://localhost:" + port + (null == path ? "" : path) + "/\n\t" +
                "External: \thttp://" + ip + ":" + port + (null == path ? "" : path) + "/\n\t" +
                "Api: \t\thttp://" + ip + ":" + port + (null == path ? "" : path) + "/swagger-ui/index.html\n\t" +
                "----------------------------------------------------------");
    }

}
