package com.meldalia.pssp.http;

// The backend's address: system property app.baseUrl, by default the stand-in server on this machine.
public final class URLContacts {
    public static final String BASE_URL = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
}
