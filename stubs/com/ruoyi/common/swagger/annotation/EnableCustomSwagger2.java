/*
 * Stand-in for the outside swagger module's annotation: not the real module. It switches on
 * springfox's OpenAPI documentation, served at /swagger-ui/index.html.
 */
package com.ruoyi.common.swagger.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import springfox.documentation.oas.annotations.EnableOpenApi;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@EnableOpenApi
public @interface EnableCustomSwagger2 {

}
