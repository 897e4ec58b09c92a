/*
 * Gson-mapped envelope of every API response, with code, data, desc, a list of errors and a server
 * daytime. Helpers reduce it to strings for logging, for error messages and for re-serialized
 * data.
 */
package com.vallania.yjwl_inside.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class HttpResponse {
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "data")
    private Object data;
    @SerializedName(value = "desc")
    private String desc;
    @SerializedName(value = "errors")
    private List<ResponseError> errors;
    @SerializedName(value = "daytime")
    private String daytime = "";

    public boolean isSuccess() {
        // Success means the code is exactly "0000"; the code must be present, because equals is
        // called on it.
        return code.equals("0000");
    }

    @Override
    public String toString() {
        // Side effect: each call copies daytime into the shared Utils.SEVERTODAYTIME.
        Utils.SEVERTODAYTIME = daytime;
        String dataString;
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Only the first error's message is included when errors exist.
        if (errors != null && errors.size() > 0) {
            dataString = "[http response]{\"code\": "
                    + code
                    + ",\"desc\":"
                    + desc
                    + ",\"error\":"
                    + errors.get(0).getMessage()
                    + ",\"data\":"
                    + gson.toJson(data)
                    + "}";
        } else {
            // With no errors, the list itself is appended, giving null or [].
            dataString = "[http response]{\"code\": "
                    + code
                    + ",\"desc\":"
                    + desc
                    + ",\"error\":" +
                    errors
                    + ",\"data\":"
                    + gson.toJson(data)
                    + "}";
        }
        return dataString;
    }

    public String getErrors() {
        // Falls back to the code when desc is null or empty; for example, desc "" with code "E01"
        // returns "E01".
        return (desc == null || "".equals(desc)) ? code : desc;
    }

    public String getErrorString() {
        // Describes only the first error; for example, filed "name" and type "required" give
        // "name--required". With no errors it returns "".
        return (errors == null || errors.isEmpty()) ? "" : (errors.get(0).getFiled() + "--" + errors.get(0).getType());
    }

    public String getData() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Re-serializes data with nulls kept; a null data gives the string "null".
        return gson.toJson(data);
    }

    public String getCode() {
        return code;
    }

    public Object getResult() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getDaytime() {
        return daytime;
    }
}
