/*
 * Holds shared constants: the service host and port, the request-type keys used to pick a response
 * branch, and two mutable static ad flags.
 */
package com.talsavia.touping.utils;

public class ConstantWhat {
    public static Boolean isDownloadAdApk = false;
    public static Boolean haveAd = false;
    public static final String PORT = "8380";
    public static final String SERVICE_HOST = "www.service.example";
    /**
     * These three keys are the case labels HttpRequestTools switches on.
     */
    public static final String INSERT_USER = "INSERT_USER";
    public static final String QUERY_AUTHORIZATION = "QUERY_AUTHORIZATION";
    public static final String QUERY_PRICE = "QUERY_PRICE";

    //微信的
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

}
