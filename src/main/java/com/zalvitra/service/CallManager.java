package com.zalvitra.service;

/** The module's view of a phone call: its status and the events that carry its number. */
public class CallManager {
    public enum Status {
        CONNECTING, DIALING, RINGING, ACTIVE, DISCONNECTED
    }

    /** A change of a call: the caller's number and the status it reached. */
    public static class CallEvent {
        public final String number;
        public final Status status;

        public CallEvent(String number, Status status) {
            this.number = number;
            this.status = status;
        }
    }
}
