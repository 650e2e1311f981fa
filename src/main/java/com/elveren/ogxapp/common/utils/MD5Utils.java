package com.elveren.ogxapp.common.utils;

/**
 * MD5 helper type. The login, password and appeal code keeps a field of it and calls nothing on it.
 */
public class MD5Utils {
}
