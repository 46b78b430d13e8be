// Stand-in for a Minecraft server, which no registry serves: loads a plug-in from its plugin.yml and takes
// console lines "NAME: TEXT" as players' chat and commands.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PrintStream out;
    private final List<String> operators;

    public Server(PrintStream out, List<String> operators) {
        this.out = out;
        this.operators = operators;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out, List.of(args).subList(1, args.length));
        JavaPlugin plugin = server.load(new File(args[0]), new File("plugins"));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.handle(console.nextLine());
        }
        plugin.onDisable();
    }

    public JavaPlugin load(File jar, File plugins) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        plugins.mkdirs();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public void handle(String line) throws ReflectiveOperationException {
        String name = line.substring(0, line.indexOf(": "));
        String text = line.substring(name.length() + 2);
        boolean op = operators.contains(name);
        // A new Player is built for every line, so nothing about a player carries over between
        // lines, unlike Bukkit's lasting Player objects.
        Player player = new Player() {
            public void sendMessage(String message) {
                out.println("[" + name + "] " + message);
            }

            // Operators hold csc.manage, whose default is op.
            public boolean hasPermission(String permission) {
                return op;
            }

            public boolean isOp() {
                return op;
            }
        };
        String[] words = text.replaceAll("^/|\t$", "").split(" ", -1);
        PluginCommand command = text.startsWith("/") ? commands.get(words[0]) : null;
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            // The event runs on the calling thread before printing, whereas Bukkit usually fires
            // it asynchronously and lets listeners cancel it.
            pluginManager.callEvent(event);
            out.println("<" + name + "> " + event.getMessage());
        } else if (text.endsWith("\t")) {
            out.println(command.tabComplete(player, words[0], args));
        } else {
            command.execute(player, words[0], args);
        }
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
