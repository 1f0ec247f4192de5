// Stand-in for the Bukkit API's Player: an online player, who is not an operator.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, PrintStream out) {
        // Never an operator here, unlike Bukkit players.
        super(name, false, out);
    }
}
