// Stand-in for the Bukkit API's Command: a command as plugin.yml names it.
package org.bukkit.command;

public record Command(String name) {
    public String getName() {
        return name;
    }
}
