/*
 * Read-only holder that Gson fills from the login reply; the class itself never changes either
 * token.
 */
package com.bradetro.toothbrush.bean;

/**
 * Login result: the access token and the token used to renew it.
 */
public class TokenBean {
    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
