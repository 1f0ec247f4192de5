// Stand-in for the Bukkit API's JavaPlugin: the data folder, and config.yml read over the bundled one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private File configFile;
    private FileConfiguration config;

    public void setDataFolder(File dataFolder) {
        configFile = new File(dataFolder, "config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(bundled, configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            Map<String, Object> values = new Yaml().load(bundled);
            Map<String, Object> edits = configFile.exists() ? new Yaml().load(Files.readString(configFile.toPath())) : null;
            if (edits != null) {
                // Merges only top-level keys, so a nested section in config.yml replaces the
                // bundled one whole, whereas Bukkit's defaults fill missing keys at any depth.
                values.putAll(edits);
            }
            config = new FileConfiguration(values);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
