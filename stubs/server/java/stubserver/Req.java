// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** One request as a route sees it: the path (without /logistics), its params, its uploaded files and the store. */
public final class Req {
    public final String method;
    public final String path;
    /** Query, form and multipart text params; a file part appears here as its stored path. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** File parts of this request: form name -> stored path (bytes in {@code store.files}). */
    public final Map<String, String> files = new LinkedHashMap<>();
    public final Store store;
    public final StandInServer server;

    Req(String method, String path, Store store, StandInServer server) {
        this.method = method;
        this.path = path;
        this.store = store;
        this.server = server;
    }

    /** The param's value, or null when it was not sent. */
    public String p(String name) {
        return params.get(name);
    }
}
