package com.ZalvoLix.net;

import com.ZalvoLix.entity.LReqEntity;

import java.io.IOException;

public interface ILNetwork {
    enum LLoginState {
        SUCCESS, FAILURE, NONE
    }

    /** Logs in again after a parser reported an invalid session. */
    LLoginState doLogin();

    /** Sends the request and returns the reply body; IOException on a network or HTTP failure. */
    String request(LReqEntity entity) throws IOException;
}
