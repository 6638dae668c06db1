// Stand-in for RongCloud IMLib (not served here): a user's id and name.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId, name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
