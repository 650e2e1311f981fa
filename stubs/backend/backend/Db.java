/*
 * Backend stand-in: the state the server keeps in memory while it runs. Each area keeps what it
 * needs here; tests may call reset() for a clean start.
 */
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Db {

    /** A merchant account; info holds the fields the account screens read and write. */
    public static class User {
        public final String phone;
        public String password;
        public final Map<String, Object> info = new LinkedHashMap<>();

        public User(String phone) {
            this.phone = phone;
        }
    }

    private static Db db = new Db();

    /** Users by phone. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Logged-in users by session id. */
    public final Map<String, User> sessions = new HashMap<>();
    /** The newest version of the app: number, download url and notes. */
    public String versionNo = "1";
    public String versionUrl = "";
    public String versionContent = "";

    public static synchronized Db get() {
        return db;
    }

    public static synchronized void reset() {
        db = new Db();
    }
}
