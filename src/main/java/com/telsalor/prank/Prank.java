/*
 * Registers a /prank command for a Bukkit server plugin that sends fake server messages. On enable
 * it writes a default config file if none exists. onCommand then dispatches on the first argument
 * and checks a per-subcommand permission. It then does one of four things: sends a fake op notice
 * to one player, broadcasts a fake join line to everyone, shows a credit line or reloads the
 * config. Denial texts and the fake join pieces are read from config keys on each call, so a
 * reload takes effect on the next command.
 */
package com.telsalor.prank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Prank extends JavaPlugin {
    @Override
    public void onEnable() {
        Bukkit.getServer().getLogger().info("[Prank] The prank plugin has been enabled.");
        Bukkit.getServer().getLogger().info("[Prank] Happy Pranking!");

        // Makes values from the config bundled in the jar fill any keys missing from the loaded
        // config; saveDefaultConfig then writes the bundled file to the data folder only when no
        // config file exists there yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();


    }

    public void onDisable() {
        Bukkit.getServer().getLogger().info("[Prank] The prank plugin has been disabled.");
        Bukkit.getServer().getLogger().info("[Prank] What where the prank reactions?");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Matches the registered command name, not the typed label, so any alias of the command
        // also reaches this code.
        if (cmd.getName().equalsIgnoreCase("prank")) {
            // This check must come before any args[0] access; without it a bare /prank would throw
            // an index error.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /prank {credit/creload/crl/configreload} or /prank {fakejoin/fakeop} {playername}");
                return true;
            }

            //fakeop command
            if(args[0].equalsIgnoreCase("fakeop")) {
                if(sender.hasPermission("prank.fakeop")) {
                  if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "Please specify a player.");
                        return true;
                    }

                    // Looks up an online player by the given name; null means no match, which is
                    // handled just below.
                    Player target = Bukkit.getServer().getPlayer(args[1]);
                    if (target == null) {
                        sender.sendMessage(ChatColor.RED + "Could not find player " + args[1] + ".");
                        return true;
                    }
                        // Only a chat line is sent; the target's actual op status is never
                        // changed.
                        target.sendMessage(ChatColor.YELLOW + "You are now op!");
                        sender.sendMessage(ChatColor.GREEN + "Success!");
                         return true;
                
                
            }
                // Reached only when the permission check above failed, since the permitted path
                // always returns.
                if (!sender.hasPermission("prank.fakeop")) {
                    // The & codes from config are turned into color codes before sending.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoFakeOpPermMessage")));
                    return true;
                }

           }

            //fakejoin command
            if (args[0].equalsIgnoreCase("fakejoin")) {
                if (sender.hasPermission("prank.fakejoin")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "Please specify a name.");
                        return true;
                    }
                    // The name is placed between two config strings and sent to every online
                    // player; e.g. start "&e", name "Alex", end " joined the game." gives a yellow
                    // "Alex joined the game.".
                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', (getConfig().getString("FakeJoinMessageStart") + args[1] + getConfig().getString("FakeJoinMessageEnd"))));
                    return true;
                }
                if (!sender.hasPermission("prank.fakejoin")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoFakeJoinPermMessage")));
                    return true;
                }
            }

            //Credit Command
            if (args[0].equalsIgnoreCase("credit")) {
                if (sender.hasPermission("prank.credit")) {
                    sender.sendMessage(ChatColor.GREEN + "The crdit goes to ExampleAuthor, who shows how to make this plugin in his tutorial.");
                    return true;
                }
                if (!sender.hasPermission("prank.credit")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoCreditPermMessage")));
                    return true;
                }

            }

            //Reloading config files (middle version)
            if (args[0].equalsIgnoreCase("creload")) {
                // All three reload subcommands share the prank.crl permission and run the same
                // steps.
                if (sender.hasPermission("prank.crl")) {
                    // Recreates the config file if it was deleted, so reloadConfig reads a file
                    // from disk; an existing file is not overwritten.
                    saveDefaultConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "Reloaded Prank Config.");
                    return true;
                }
                 if(!sender.hasPermission("prank.crl")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoConfigReloadPermMessage")));
                     return true;
                 }
            }

            //Reloading Config Files (shorter version)
            if (args[0].equalsIgnoreCase("crl")) {
                if (sender.hasPermission("prank.crl")) {
                    saveDefaultConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "Reloaded Prank Config.");
                    return true;
                }
                if(!sender.hasPermission("prank.crl")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoConfigReloadPermMessage")));
                    return true;
                }
            }

            //Reloading Config File (long version)
            if (args[0].equalsIgnoreCase("configreload")) {
                if (sender.hasPermission("prank.crl")) {
                    saveDefaultConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "Reloaded Prank Config.");
                    return true;
                }
                if(!sender.hasPermission("prank.crl")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoConfigReloadPermMessage")));
                    return true;
                }
            }

            // Any non-empty first argument that matched no subcommand ends here; an empty one
            // falls through to return false, which Bukkit treats as a failed command.
            if (!args[0].isEmpty()) {
                sender.sendMessage(ChatColor.RED + "Unidentified usage. Use /prank for usage.");
                return true;
            }
        }
        return false;
    }
}
