/*
 * Runs the plug-in compiled into target/classes on a Server. It types console lines as the player
 * Joe and the operator Op and checks what gets printed. type() clears the captured output first,
 * so each result holds only its own lines. Calling enable() again reloads the plug-in from the
 * same temporary folder, which shows what was stored.
 */
package io.github.jalratra.censoredchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CensoredChatTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private JavaPlugin plugin;

    @Before
    public void enable() throws Exception {
        // Only Op is an operator; output autoflushes as UTF-8 so the emoji decode correctly.
        server = new Server(new PrintStream(out, true, "UTF-8"), List.of("Op"));
        plugin = server.load(new File("target/classes"), plugins.getRoot());
    }

    private String type(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void enableWritesDefaultsAndDisableSaves() throws Exception {
        Path config = plugins.getRoot().toPath().resolve("CensoredChat/config.yml");
        assertTrue(Files.readString(config).contains("flip"));
        // Deleting the file first shows that onDisable writes it again, rather than the assertion
        // seeing the copy written on enable.
        Files.delete(config);
        plugin.onDisable();
        assertTrue(Files.readString(config).contains("flip"));
    }

    @Test
    public void playersChatIsCensoredAndOperatorsIsNot() throws Exception {
        // Joe's line comes back rewritten, while Op's identical line passes unchanged.
        assertEquals("<Joe> oh poop  ☺\n<Op> Oh SHIT :)\n", type("Joe: Oh SHIT :)", "Op: Oh SHIT :)"));
        assertEquals("<Joe> I ❣ you ❤\n", type("Joe: I <3! you <3"));
    }

    @Test
    public void emojiListsTheEmoticons() throws Exception {
        assertTrue(type("Joe: /csc emoji").contains("[Joe] §aKey: :peace: | Emoji: ✌\n"));
    }

    @Test
    public void onlyManagersAddAndRemoveWordsAndEnableLoadsThem() throws Exception {
        // Joe lacks the manage permission, so his add changes nothing and heck passes through.
        assertEquals("<Joe> heck\n", type("Joe: /csc add heck darn", "Joe: heck"));
        assertTrue(type("Op: /csc add heck darn").contains("added"));
        enable();
        assertEquals("<Joe> darn \n", type("Joe: heck"));
        // After the reload, heck passes as removed, shit uses the added x, and fuck still gets a
        // default replacement.
        type("Op: /csc remove heck", "Op: /csc add shit x", "Op: /csc remove dick");
        enable();
        assertEquals("<Joe> heck x  flip \n", type("Joe: heck shit fuck"));
    }

    @Test
    public void cscAloneSendsTheUsage() throws Exception {
        assertEquals("[Joe] /csc emoji | add WORD REPLACEMENT | remove WORD\n", type("Joe: /csc"));
    }

    @Test
    public void tabCompletesSubcommandAndReplacement() throws Exception {
        // A trailing tab asks for completions: re matches only remove, add's third argument gets a
        // suggestion, and remove offers nothing after its word.
        assertEquals("[remove]\n[ReplacementWord]\n[]\n", type("Joe: /csc re\t", "Joe: /csc add x \t", "Joe: /csc remove x \t"));
    }
}
