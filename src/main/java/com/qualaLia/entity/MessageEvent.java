package com.qualaLia.entity;

/** EventBus event; "notify" asks the order lists to refresh. */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
