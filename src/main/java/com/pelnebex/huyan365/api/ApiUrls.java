/*
 * Base address and the API prefix that request paths in this package are appended to.
 */
package com.pelnebex.huyan365.api;

public class ApiUrls {
    /** api 链接 */
    public static final String BASE_URL = "https://www.eye-training.example";
    public static final String API_URL = BASE_URL + "/api/";
}
