package com.vallania.yjwl_inside.network.retrofit;

/**
 * One entry of a response's errors list; each field starts as an empty string.
 */
public class ResponseError {
    String filed = "";
    String type = "";
    String message = "";

    public String getFiled() {
        return filed;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
