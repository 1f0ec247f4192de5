// Stand-in for the Bukkit API's FileConfiguration: the values of config.yml, bundled ones filling missing keys.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public record FileConfiguration(Map<String, Object> values) {
    public FileConfiguration options() {
        return this;
    }

    /**
     * Ignores the flag, unlike Bukkit.
     */
    public FileConfiguration copyDefaults(boolean value) {
        return this;
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }
}
