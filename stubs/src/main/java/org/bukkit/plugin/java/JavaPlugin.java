// Stand-in for the Bukkit API: a plug-in's main class, set up by org.bukkit.Server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            // Writes back what is already on disk, not an in-memory configuration as Bukkit's
            // saveConfig does.
            YamlConfiguration.loadConfiguration(file).save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
