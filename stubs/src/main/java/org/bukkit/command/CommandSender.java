// Stand-in for the Bukkit API's CommandSender: prints what it receives; only operators hold permissions.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
    private final String name;
    private final boolean op;
    private final PrintStream out;

    public CommandSender(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    /**
     * Ignores the name; Bukkit checks each permission.
     */
    public boolean hasPermission(String permission) {
        return op;
    }
}
