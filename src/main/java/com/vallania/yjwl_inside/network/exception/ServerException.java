/*
 * Carries the fields of an unsuccessful server response as an unchecked exception.
 * ServerResultFunction throws it, and ExceptionEngine unpacks it by code.
 */
package com.vallania.yjwl_inside.network.exception;

/**
 * 服务器返回错误
 */
public class ServerException extends RuntimeException {
    private String code;
    private String data;
    private String desc;
    private String msg;
    private String errorString;

    /**
     * The implicit no-argument superclass constructor is used, so getMessage() returns null; the
     * values live only in these fields.
     */
    public ServerException(String errorString, String code, String msg, String desc, String data) {
        this.code = code;
        this.msg = msg;
        this.desc = desc;
        this.errorString = errorString;
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getData() {
        return data;
    }
}
