// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs commands typed one a line.
package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console;
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new PrintStream(System.out, true, UTF_8), args);
        new BufferedReader(new InputStreamReader(System.in, UTF_8)).lines().forEach(server::dispatch);
        server.plugin.onDisable();
    }

    @SuppressWarnings("unchecked")
    public Server(File plugins, PrintStream out, String... playerNames) throws ReflectiveOperationException {
        console = new CommandSender("CONSOLE", true, out);
        for (String name : playerNames) {
            players.put(name.toLowerCase(), new Player(name, out));
        }
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File(plugins, (String) description.get("name")));
        Bukkit.server = this;
        plugin.onEnable();
    }

    public void dispatch(String line) {
        CommandSender sender = console;
        String[] parts = line.split(": *", 2);
        if (parts.length == 2 && getPlayer(parts[0]) != null) {
            sender = getPlayer(parts[0]);
            line = parts[1];
        }
        String[] words = line.replaceFirst("^/", "").split(" ");
        String name = words[0].toLowerCase();
        Map<String, String> command = commands.get(name);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.get("usage").replace("<command>", words[0]));
        }
    }

    public Logger getLogger() {
        return Logger.getLogger("Server");
    }

    /**
     * Needs the whole name, ignoring case; Bukkit's getPlayer also matches a name that only begins
     * with the given text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /**
     * Returns nothing, where Bukkit's returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }
}
