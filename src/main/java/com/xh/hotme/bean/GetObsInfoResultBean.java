/*
 * Holds a request String and storage access keys, bucket, endpoint and domain as public fields.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class GetObsInfoResultBean {
    public String request;
    public String accessKey;
    public String secretKey;
    public String bucketName;
    public String endpoint;
    public String accessDomainName;
}
