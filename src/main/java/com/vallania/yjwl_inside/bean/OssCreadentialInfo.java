package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * Object-storage upload grant that the server hands out with a record: the bucket, the key prefix
 * for the objects and temporary credentials. A new instance carries empty credentials, so
 * getCredentials() is never null.
 */
public class OssCreadentialInfo implements Serializable {
    private String bucket;
    private String objectKey;
    private Credentials credentials = new Credentials();

    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    /** Temporary (STS) credentials for the upload. */
    public static class Credentials implements Serializable {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
