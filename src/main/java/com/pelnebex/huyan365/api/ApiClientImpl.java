package com.pelnebex.huyan365.api;

/** The client the api classes and fragments create; it makes its calls as ApiClient does. */
public class ApiClientImpl extends ApiClient {
}
