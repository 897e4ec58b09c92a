/*
 * Builds an OSS SDK client from temporary STS credentials, with fixed timeout, concurrency and
 * retry limits. It also exposes the fixed callback settings that callers attach to uploads.
 */
package com.vallania.yjwl_inside.network.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;

public class YJOssClient {
    private ClientConfiguration conf;
    private OSS oss;
    private OSSCredentialProvider credentialProvider;

    /**
     * The endpoint can be overridden with the system property yjwl.oss.url and otherwise falls
     * back to the default.
     */
    private String endpoint = System.getProperty("yjwl.oss.url", "https://oss-cn-shenzhen.aliyuncs.com");
    private String callbackURL = "https://files.example:8667/tms/file/callback";
    private String callbackHost = "sts.cn-shenzhen.aliyuncs.com";
    private String callbackBodyType = "application/json";

    public YJOssClient(Context mcontext, OssCreadentialInfo ossCreadentialInfo) {
        // getCredentials() must return non-null, because all three credential parts are read from
        // it.
        credentialProvider = new OSSStsTokenCredentialProvider(ossCreadentialInfo.getCredentials().getAccessKeyId(), ossCreadentialInfo.getCredentials().getAccessKeySecret(), ossCreadentialInfo.getCredentials().getSecurityToken());
        conf = new ClientConfiguration();
        // Timeouts are given in milliseconds: 15 * 1000 = 15000 ms, that is 15 seconds each.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        // Allows at most 5 requests at once; a failed request is retried up to 2 more times.
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The SDK reaches an endpoint given by address path-style and takes its Host header from here.
        conf.setIpWithHeader(java.net.URI.create(endpoint).getHost());
        // Passes the application context, so the client does not keep a reference to whatever
        // context the caller supplied.
        oss = new OSSClient(mcontext.getApplicationContext(), endpoint, credentialProvider, conf);
        // Turns on SDK logging for the process.
        OSSLog.enableLog();
    }

    public OSS getOss() {
        return oss;
    }

    /**
     * The three callback getters return fixed values set at construction, not values taken from
     * the credentials.
     */
    public String getCallbackURL() {
        return callbackURL;
    }

    public String getCallbackHost() {
        return callbackHost;
    }

    public String getCallbackBodyType() {
        return callbackBodyType;
    }
}
