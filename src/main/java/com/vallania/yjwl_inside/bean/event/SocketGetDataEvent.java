/*
 * Holds no data; an instance signals only through its type.
 */
package com.vallania.yjwl_inside.bean.event;

public class SocketGetDataEvent {

}
