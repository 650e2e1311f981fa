// Stand-in for the RongCloud demo app's server client (not served here): a failed request.
package com.rongcloud.im.server.network.http;

public class HttpException extends Exception {
}
