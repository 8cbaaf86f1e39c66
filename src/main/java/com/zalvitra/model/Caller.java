package com.zalvitra.model;

/** Who a call is with, as the call screen shows it: a name (the number when no contact has it) and an avatar. */
public class Caller {
    private final String name;
    private final String avatarUrl;

    public Caller(String name, String avatarUrl) {
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
