// Stand-in for the Bukkit API's Bukkit: hands static calls to the running stand-in server.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Returns nothing here; Bukkit returns the recipient count.
     */
    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
