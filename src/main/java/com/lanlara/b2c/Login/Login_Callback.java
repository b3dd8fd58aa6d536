/*
 * Outcomes a login request reports: success, failure message, no connection, or auth code.
 */
package com.lanlara.b2c.Login;

import java.io.UnsupportedEncodingException;

public interface Login_Callback {

    void loginSuccess(String authGUID);
    void loginFail(String msg);
    void noConnection();
    void loginForAuthSuccess(String authCode) throws UnsupportedEncodingException;
}
