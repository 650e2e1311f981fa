/*
 * A separate type holding one final string message, set at construction.
 */
package com.elveren.ogxapp.common.utils;

public class EventBusMessageEventOne {

    public final String message;

    public EventBusMessageEventOne(String message) {
        this.message = message;
    }
}
