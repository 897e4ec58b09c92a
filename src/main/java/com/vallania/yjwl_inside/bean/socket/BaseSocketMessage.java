/*
 * Empty supertype extended by the socket message classes; it adds no fields or behavior.
 */
package com.vallania.yjwl_inside.bean.socket;

public class BaseSocketMessage {

}
