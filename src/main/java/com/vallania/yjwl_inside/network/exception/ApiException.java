package com.vallania.yjwl_inside.network.exception;

/**
 * The one error type that observers receive: ExceptionEngine turns every failure of a request
 * (HTTP status, server code, parse error, no connection) into it, with the code and the message to
 * show.
 */
public class ApiException extends Exception {
    private String code;
    private String data;
    private String msg;
    /**
     * false when the failure is the network's or the server's (no connection, timeout, HTTP
     * status), not the answer's.
     */
    private boolean notWork = true;

    public ApiException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    public ApiException(ServerException serverException, String code, String data) {
        super(serverException);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNotWork() {
        return notWork;
    }

    public void setNotWork(boolean notWork) {
        this.notWork = notWork;
    }
}
