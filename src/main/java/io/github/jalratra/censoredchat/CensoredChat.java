/*
 * Loads the censor word lists from config.yml into static fields when the plugin is enabled, then
 * registers the csc command and the chat listener that read them. illegalWords and
 * replacementWords are parallel lists, so each banned word's replacement sits at the same index.
 * The command changes the lists through the synchronized addWord and removeWord, which write them
 * back to disk. buildConfiguration runs before registration so the listener never sees null lists.
 */
package io.github.jalratra.censoredchat;

import io.github.jalratra.censoredchat.Commands.cscCommand;
import io.github.jalratra.censoredchat.Events.PlayerChatEvent;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class CensoredChat extends JavaPlugin {
    public static FileConfiguration config;
    private static File file;
    /**
     * addWord adds entries lower-cased, and Message iterates this list while holding the class
     * lock.
     */
    public static List<String> illegalWords;
    public static List<String> replacementWords;
    /**
     * A LinkedHashMap keeps insertion order, which is the order Message applies replacements and
     * the emoji command lists them.
     */
    public static HashMap<String, String> emojis;
    @Override
    public void onEnable() {
        buildConfiguration();

        // Two separate cscCommand instances serve execution and tab completion; requireNonNull
        // throws if "csc" is not declared for the plugin.
        Objects.requireNonNull(getCommand("csc")).setExecutor(new cscCommand());
        Objects.requireNonNull(getCommand("csc")).setTabCompleter(new cscCommand());
        getServer().getPluginManager().registerEvents(new PlayerChatEvent(), this);
    }

    private void buildConfiguration() {
        file = new File(getDataFolder() + "/config.yml");
        // Defaults are seeded only on the first run, when the data folder does not exist yet.
        if(!getDataFolder().exists()) {
            getDataFolder().mkdir();

            config = YamlConfiguration.loadConfiguration(file);

            config.addDefault("illegal-words", Arrays.asList("shit", "dick", "fuck"));
            config.addDefault("replacement-words", Arrays.asList("poop", "hotdog", "flip"));

            // copyDefaults turns the defaults into real values, so getStringList below returns
            // them and they are saved.
            config.options().copyDefaults(true);
            saveConfig();
        } else {
            config = YamlConfiguration.loadConfiguration(file);
        }
        replacementWords = config.getStringList("replacement-words");
        illegalWords = config.getStringList("illegal-words");
        emojis = new LinkedHashMap<>();
        saveConfiguration();
        doEmojis();
    }

    private void doEmojis() {
        emojis.put(":)", "☺");
        emojis.put(":(", "☹");
        emojis.put("<3!", "❣");
        // "<3!" is inserted before "<3" so the longer key is replaced first; in the other order
        // "<3!" would become "❤!".
        emojis.put("<3", "❤");
        emojis.put(":peace:", "✌");
        emojis.put(":point:", "☝");
    }

    /**
     * Holds the class lock, which Message also takes while scanning the lists, so a chat message
     * never sees a half-updated pair of lists.
     */
    public static synchronized void addWord(String illegalWord, String replacementWord){
        // A listed word gets the new replacement, so both lists keep the same length; the
        // replacement keeps its case.
        if(!illegalWords.contains(illegalWord.toLowerCase())){
            illegalWords.add(illegalWord.toLowerCase());
            replacementWords.add(replacementWord);
        } else {
            replacementWords.set(illegalWords.indexOf(illegalWord.toLowerCase()), replacementWord);
        }
        saveConfiguration();
    }

    public static synchronized void removeWord(String word) {
        // The index is looked up before removal so the replacement at that same index goes too; an
        // unlisted word gives -1, which changes nothing but still saves.
        int index = illegalWords.indexOf(word.toLowerCase());
        if (index >= 0) {
            replacementWords.remove(index);
        }
        illegalWords.remove(word.toLowerCase());
        saveConfiguration();
    }

    public static void saveConfiguration() {
        config.set("replacement-words", replacementWords);
        config.set("illegal-words", illegalWords);

        try {
            // An IOException is rethrown unchecked, so it reaches the caller, such as the command
            // handler.
            config.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onDisable() {
        saveConfiguration();
    }
}
