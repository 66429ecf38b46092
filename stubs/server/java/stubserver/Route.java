// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

/** One path of the stand-in server: the reply object (serialized with Gson), or a {@link StandInServer.Raw}. */
@FunctionalInterface
public interface Route {
    Object handle(Req req) throws Exception;
}
