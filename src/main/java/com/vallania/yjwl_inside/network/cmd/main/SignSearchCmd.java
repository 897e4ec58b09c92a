/*
 * Builds the request parameters for a sign search by copying every field of a SignSearchBean into
 * a map, through a Gson round trip of serializing the bean to JSON and parsing it back.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.SignSearchBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class SignSearchCmd extends BaseCmd {
    private SignSearchBean signSearchBean;

    public SignSearchCmd(SignSearchBean signSearchBean) {
        this.signSearchBean = signSearchBean;
    }

    @Override
    protected Object getRequestMap() {
        getRequest();
       // With default Gson settings, null bean fields are left out of the JSON and so get no key,
       // and numbers parsed into an Object map come back as Double, so a field holding 10 is sent
       // as 10.0.
       return (Map) new Gson().fromJson(new Gson().toJson(signSearchBean),new TypeToken<HashMap<String,Object>>() {}.getType());
    }
}
