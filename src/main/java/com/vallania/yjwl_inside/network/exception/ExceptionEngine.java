/*
 * Turns any Throwable from a network call into an ApiException that carries a code string and a
 * user-facing message. handleException checks the error against a fixed chain of instanceof
 * branches, and the first match wins. Server-reported errors keep the server's own code and data.
 * Some server codes also trigger navigation as a side effect before the ApiException is returned:
 * three session codes force a logout to the login screen, and "devOps" opens the maintenance
 * screen. openLogin clears the stored user info, stops the websocket service, starts the login
 * screen and then finishes the other activities, in that order.
 */
package com.vallania.yjwl_inside.network.exception;

import android.content.Intent;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.ui.main.activity.MaintainActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 将获取的异常转译成ApiException
 *
 */
public class ExceptionEngine {
    /**
     * Local codes for failures that have no server code; HTTP failures do not use these and take
     * their numeric status instead.
     */
    public static final String UN_KNOWN_ERROR = "1000";
    public static final String ANALYTIC_SERVER_DATA_ERROR = "1001";
    public static final String ANALYTIC_CLIENT_DATA_ERROR = "1002";
    public static final String CONNECT_ERROR = "1003";
    public static final String TIME_OUT_ERROR = "1004";

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * 转换异常
     *
     * @param e 异常
     * @return 异常处理
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // The status code becomes the code string, for example a 502 response gives "502";
            // every HTTP status gets the same generic message.
            ApiException cExceptionHandle = new ApiException(e, httpException.code() + "");
            cExceptionHandle.setMsg("系统服务异常，请稍后再试");
            cExceptionHandle.setNotWork(false);
            return cExceptionHandle;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The server's code and data are passed through unchanged, so callers can branch on
            // values such as "u0005" rather than on a local code.
            ApiException cExceptionHandle = new ApiException(resultException, resultException.getCode(), resultException.getData());
            cExceptionHandle.setMsg(resultException.getMsg());
            // For these three codes the message is replaced by the server's desc, and openLogin
            // runs before returning, so the login screen has already been started when the caller
            // receives the exception.
            if (resultException.getCode().equals("u0005")||resultException.getCode().equals("u0008")||resultException.getCode().equals("u0003")){ //需要重新登录
                cExceptionHandle.setMsg(resultException.getDesc());
                openLogin(cExceptionHandle.getMsg());
            } else if (resultException.getCode().equals("devOps")) {
                openMaintain();
            } else if ("prod".equals("dev")&&resultException.getCode().equals("303")){
                cExceptionHandle.setMsg(resultException.getErrorString());
            }
            return cExceptionHandle;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            //解析错误
            ApiException cExceptionHandle = new ApiException(e, ANALYTIC_SERVER_DATA_ERROR);
            // All four parser exception types collapse into the single code "1001", so callers
            // cannot tell which parser failed.
            cExceptionHandle.setMsg("解析错误");
            return cExceptionHandle;
        } else if (e instanceof ConnectException) {
            //连接失败
            ApiException cExceptionHandle = new ApiException(e, CONNECT_ERROR);
            cExceptionHandle.setMsg("系统服务异常，请稍后再试");
            cExceptionHandle.setNotWork(false);
            return cExceptionHandle;
        } else if (e instanceof SocketTimeoutException) {
            //连接超时
            ApiException cExceptionHandle = new ApiException(e, TIME_OUT_ERROR);
            cExceptionHandle.setMsg("网络超时，请检查网络设置");
            cExceptionHandle.setNotWork(false);
            return cExceptionHandle;
        } else if (e instanceof UnknownHostException) {
            //无法解析主机
            ApiException cExceptionHandle = new ApiException(e, TIME_OUT_ERROR);
            // Uses the same code "1004" as the timeout branch; only the message distinguishes an
            // unresolved host from a timeout.
            cExceptionHandle.setMsg("网络未开启，请检查网络设置");
            cExceptionHandle.setNotWork(false);
            return cExceptionHandle;
        } else {
            //未知错误
            ApiException cExceptionHandle = new ApiException(e, UN_KNOWN_ERROR);
            // Any other Throwable ends here with code "1000", including non-network runtime
            // exceptions.
            cExceptionHandle.setMsg("获取数据失败，请重试");
            return cExceptionHandle;
        }
    }

    /**
     * Shows the login screen with msg as its "toast" extra, after discarding the local session.
     */
    public static void openLogin(String msg) {
        PreferencesService preferencesService=new PreferencesService(YJApplication.getContext());
        // User info is cleared first, so anything the login screen reads from preferences already
        // sees a logged-out state.
        preferencesService.clearUserInfo();
        Intent sevice = new Intent(YJApplication.getContext(), WebsocketService.class);
        YJApplication.getContext().stopService(sevice);
        Intent intent = new Intent(YJApplication.getContext(), LoginActivity.class);
        intent.putExtra("toast", msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YJApplication.getContext().startActivity(intent);
        // Runs last, after the login screen has been requested.
        ActivityStackManager.getManager().finishAllActivityExceptLoginActivity();
    }

    public static void openMaintain() {
        // Any exception thrown while starting the screen is caught here, so handleException still
        // returns its ApiException.
        try {
            Intent intent = new Intent(YJApplication.getContext(), MaintainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YJApplication.getContext().startActivity(intent);
        } catch (Exception e) {

        }
    }
}
