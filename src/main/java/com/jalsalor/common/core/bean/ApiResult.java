/*
 * Holds one API response as a code, message and data triple. success() builds a code 200 "success"
 * result with null data. With no setters, a result cannot change once it is built.
 */
package com.jalsalor.common.core.bean;

/**
 * 接口统一返回结果
 *
 * @param <T> 数据类型
 */
public class ApiResult<T> {

    private int code;

    private String msg;

    private T data;

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * 成功，无数据
     * @return
     */
    public static <T> ApiResult<T> success() {
        return new ApiResult<>(200, "success", null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
