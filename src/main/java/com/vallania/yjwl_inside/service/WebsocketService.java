/*
 * onCreate makes one OkHttpClient, registers on EventBus and connects, and each connect() opens a
 * new websocket with the stored token as a header. Messages, closes and failures arrive on
 * OkHttp's thread. Messages are posted to the main thread before they touch
 * Utils.socketMessageList and EventBus, and closes and failures schedule a reconnect on the
 * main-thread handler. mStopped, set in onDestroy, ends the loop: once it is true, connect() and
 * reconnectLater() do nothing.
 */
package com.vallania.yjwl_inside.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.vallania.yjwl_inside.BuildConfig;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.bean.socket.SocketMessageNotification;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The logged-in user's websocket to the server (BuildConfig.SOCKET_URL, or the system property
 * "yjwl.socket.url"), started by the login and stopped by the logout. The server tells the app
 * through it that a payment's state changed: each message is kept in Utils.socketMessageList and
 * a SocketGetDataEvent is posted, on which an open payment screen asks for the payment's status.
 * A lost connection is opened again after YJApplication.reConnectTime seconds while the service
 * runs. The waybills that a payment screen posts as paid (SocketGetDataPrintEvent) are printed.
 */
public class WebsocketService extends Service {

    public static final String SOCKET_URL_PROPERTY = "yjwl.socket.url";

    /**
     * A main-looper handler, so both reconnects and message delivery run on the main thread, and
     * this service touches Utils.socketMessageList only there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    /**
     * Set once in onDestroy and never cleared, so a destroyed instance does not connect again.
     */
    private boolean mStopped;

    /**
     * One shared runnable, so removeCallbacks can drop a pending reconnect before another is
     * scheduled.
     */
    private final Runnable mReconnect = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mClient = new OkHttpClient();
        EventBus.getDefault().register(this);
        connect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void print(SocketGetDataPrintEvent event) {
        for (WaybillPrint bean : event.getList()) {
            WayBillPrintManager.getIntence(this).print(bean);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then connects again.
        return START_STICKY;
    }

    private void connect() {
        if (mStopped) {
            return;
        }
        // The token is read on each connect, so a reconnect after a new login sends the new token.
        String token = new PreferencesService(this).getToken();
        Request.Builder builder = new Request.Builder()
                .url(System.getProperty(SOCKET_URL_PROPERTY, BuildConfig.SOCKET_URL));
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        // The old socket reference is overwritten. When connect() runs from a reconnect, that
        // socket has already closed or failed.
        mWebSocket = mClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                LogUtils.d("socket: " + text);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The stored time is the phone's clock at the moment the message reaches
                        // the main thread.
                        Utils.socketMessageList.add(new SocketMessageNotification(text, System.currentTimeMillis()));
                        EventBus.getDefault().post(new SocketGetDataEvent());
                    }
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with a normal close, code 1000; OkHttp then calls
                // onClosed, which schedules a reconnect.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                reconnectLater();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LogUtils.e("socket failure: " + t);
                // A failure covers both a failed connect and a dropped link, and each leads to a
                // retry after reConnectTime seconds.
                reconnectLater();
            }
        });
    }

    private void reconnectLater() {
        if (!mStopped) {
            // Removing the pending reconnect first means that a close and a failure on the same
            // socket schedule one reconnect, not two.
            mHandler.removeCallbacks(mReconnect);
            // Multiplying by 1000L makes the product a long, so a large reConnectTime does not
            // overflow int; for example, 5 seconds gives a 5000 ms delay.
            mHandler.postDelayed(mReconnect, YJApplication.reConnectTime * 1000L);
        }
    }

    @Override
    public void onDestroy() {
        // Set before the socket is closed, so the onClosed that follows finds mStopped true and
        // schedules no reconnect.
        mStopped = true;
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mReconnect);
        if (mWebSocket != null) {
            // Closes with the normal code 1000 and the reason "logout".
            mWebSocket.close(1000, "logout");
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so binding returns no interface.
        return null;
    }
}
