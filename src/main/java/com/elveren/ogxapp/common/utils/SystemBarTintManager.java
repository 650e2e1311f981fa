package com.elveren.ogxapp.common.utils;

/**
 * Status bar tint type. The home page keeps a field of it and calls nothing on it.
 */
public class SystemBarTintManager {
}
