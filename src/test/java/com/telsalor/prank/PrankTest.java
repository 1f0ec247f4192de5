// One test a job: Prank on the stand-in server as the start joins it, with Alice and Bob online.
package com.telsalor.prank;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a new temporary plugins folder, so config.yml starts absent and the first start()
 * writes the bundled one.
 */
class PrankTest {
    @TempDir
    Path plugins;
    /**
     * All servers of a test print here; run() clears it first, so what start() printed never
     * reaches a result.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    Server start() throws Exception {
        return new Server(plugins.toFile(), new PrintStream(out, true, UTF_8), "Alice", "Bob");
    }

    /**
     * A line such as "Bob: /prank fakeop Alice" is sent by that online player; any other line
     * comes from the console, which holds every permission.
     */
    String run(Server server, String... lines) {
        out.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return out.toString(UTF_8);
    }

    Path config() {
        return plugins.resolve("Prank/config.yml");
    }

    @Test
    void enableWritesConfigOnceAndFillsMissingKeys() throws Exception {
        start();
        assertTrue(Files.readString(config()).contains("FakeJoinMessageEnd: ' joined the game.'"));
        // The file now holds only this key, so the second start must read it instead of rewriting
        // it, and take any other key the plugin needs from the bundled config.
        Files.writeString(config(), "FakeJoinMessageEnd: ' left.'\n");
        assertTrue(run(start(), "prank fakejoin Eve").endsWith("[CONSOLE] §eEve left.\n"));
        assertEquals("FakeJoinMessageEnd: ' left.'\n", Files.readString(config()));
    }

    @Test
    void usage() throws Exception {
        // The double space gives an empty first argument; the third line, having no colour code,
        // is the usage text the server prints when onCommand returns false.
        assertEquals("""
        [CONSOLE] §cUsage: /prank {credit/creload/crl/configreload} or /prank {fakejoin/fakeop} {playername}
        [CONSOLE] §cUnidentified usage. Use /prank for usage.
        [CONSOLE] /prank <credit|crl|fakejoin NAME|fakeop NAME>
        """, run(start(), "prank", "prank bogus", "prank  x"));
    }

    @Test
    void fakeop() throws Exception {
        // The target "alice" still finds Alice because player lookups ignore case, the leading
        // slash is stripped, and Bob fails as a non-operator.
        assertEquals("""
        [Alice] §eYou are now op!
        [CONSOLE] §aSuccess!
        [CONSOLE] §cPlease specify a player.
        [CONSOLE] §cCould not find player Carol.
        [Bob] §cYou do not have permission to fake op.
        """, run(start(), "prank fakeop alice", "/prank fakeop", "prank fakeop Carol", "Bob: /prank fakeop Alice"));
    }

    @Test
    void fakejoin() throws Exception {
        // &b becomes §b before the broadcast, which reaches players in the order given to the
        // server and then the console.
        assertEquals("""
        [Alice] §e§bMal joined the game.
        [Bob] §e§bMal joined the game.
        [CONSOLE] §e§bMal joined the game.
        [CONSOLE] §cPlease specify a name.
        [Alice] §cYou do not have permission to fake a join.
        """, run(start(), "prank fakejoin &bMal", "prank fakejoin", "Alice: prank fakejoin Mal"));
    }

    @Test
    void credit() throws Exception {
        assertEquals("""
        [CONSOLE] §aThe crdit goes to ExampleAuthor, who shows how to make this plugin in his tutorial.
        [Alice] §cYou do not have permission to see the credit.
        """, run(start(), "prank credit", "Alice: prank credit"));
    }

    @Test
    void configReload() throws Exception {
        Server server = start();
        for (String alias : new String[] {"creload", "crl", "configreload"}) {
            Files.writeString(config(), "FakeJoinMessageEnd: ' " + alias + "'\n");
            assertEquals("[CONSOLE] §aReloaded Prank Config.\n", run(server, "prank " + alias));
            // Each alias writes a new ending first, so this fakejoin line proves the reload reread
            // the file rather than kept what start() read.
            assertTrue(run(server, "prank fakejoin Eve").endsWith("[CONSOLE] §eEve " + alias + "\n"));
            assertEquals("[Alice] §cYou do not have permission to reload the config.\n", run(server, "Alice: prank " + alias));
        }
        Files.delete(config());
        // With the file deleted, reloading must write the bundled config again.
        run(server, "prank crl");
        assertTrue(Files.exists(config()));
    }
}
