/*
 * Checks that the websocket service, created for a logged-in user, turns a message pushed from the
 * backend into a SocketGetDataEvent on the default EventBus. The test subscribes itself to that
 * bus and counts the events it receives. It then keeps asking the backend to push a payment notice
 * until at least one event has been counted.
 */
package com.vallania.yjwl_inside.service;

import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.BackendServer;

/** The logged-in user's websocket: a message from the server becomes a SocketGetDataEvent. */
@RunWith(RobolectricTestRunner.class)
public class WebsocketServiceTest {

    private BackendServer backend;
    /**
     * An AtomicInteger, so the polling condition reads a count that may be written from whatever
     * thread posts the event.
     */
    private final AtomicInteger events = new AtomicInteger();

    @Subscribe
    public void onSocket(SocketGetDataEvent event) {
        events.incrementAndGet();
    }

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        // Registered before the service is created, so an event posted for the very first message
        // is counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered so that this instance does not stay subscribed on the shared default bus
        // into later tests.
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Test
    public void serverMessagePostsSocketEvent() {
        ServiceController<WebsocketService> service = Robolectric.buildService(WebsocketService.class).create();
        OkHttpClient client = new OkHttpClient();
        // The server side sends a payment notice to the connected clients (until the socket is open).
        TestSupport.await(() -> {
            // Each poll posts the notice again, because a push made before the socket opens
            // reaches no client. The response is closed at once, since only the resulting event
            // matters.
            client.newCall(new Request.Builder().url(backend.url() + "websocket/app")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"type\":\"pay\",\"outTradeNo\":\"T1\"}"))
                    .build()).execute().close();
            // This pause gives the pushed message time to arrive and be posted before the counter
            // is read.
            Thread.sleep(100);
            return events.get() > 0;
        });
        service.destroy();
    }
}
