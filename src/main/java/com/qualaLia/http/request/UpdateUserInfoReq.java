/*
 * Sends a single profile change as a type code plus its new value as text. The TYPE_UPDATE_*
 * constants 0 to 4 select nickname, head image, sex, birthday or signature.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class UpdateUserInfoReq extends CommonRequest implements Serializable {
    public static final int TYPE_UPDATE_NICKNAME = 0;
    public static final int TYPE_UPDATE_HEADIMAGE = 1;
    public static final int TYPE_UPDATE_SEX = 2;
    public static final int TYPE_UPDATE_BIRTHDAY = 3;
    public static final int TYPE_UPDATE_SIGN = 4;
    /**
     * Fixed serialVersionUIDs keep Java-serialized instances readable across recompiles, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 8751280366966166968L;
    @Expose
    public Param param;

    /**
     * The type is not checked against the constants, so any int, such as 7, is accepted; sex and
     * birthday also travel as strings in content.
     */
    public UpdateUserInfoReq(int type, String content) {
        this.param = new Param(type, content);
    }

    class Param implements Serializable {

        private static final long serialVersionUID = 5942110799269981714L;
        @Expose
        public int type;
        @Expose
        public String content;

        public Param(int type, String content) {
            this.type = type;
            this.content = content;
        }
    }
}
