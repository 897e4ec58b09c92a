/*
 * Sends no parameters of its own, so the body holds only BaseCmd's publicField.
 */
package com.vallania.yjwl_inside.network.cmd;

public class BaseNoParamCmd extends BaseCmd {

    public BaseNoParamCmd() {
    }

    @Override
    protected Object getRequestMap() {
        return getRequest();
    }
}
