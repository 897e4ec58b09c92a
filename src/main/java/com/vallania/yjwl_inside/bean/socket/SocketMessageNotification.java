package com.vallania.yjwl_inside.bean.socket;

/**
 * One message that the websocket brought (Utils.socketMessageList keeps them), as received.
 */
public class SocketMessageNotification {
    private String message;
    private long receiveTime;

    public SocketMessageNotification(String message, long receiveTime) {
        this.message = message;
        this.receiveTime = receiveTime;
    }

    public String getMessage() {
        return message;
    }

    public long getReceiveTime() {
        return receiveTime;
    }
}
