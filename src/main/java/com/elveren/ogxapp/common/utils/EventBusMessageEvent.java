/*
 * Carries one string message, fixed when the object is built.
 */
package com.elveren.ogxapp.common.utils;

public class EventBusMessageEvent {

    public final String message;

    public EventBusMessageEvent(String message) {
        this.message = message;
    }
}
