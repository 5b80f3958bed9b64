/*
 * Checks GetTheme's file handling under Robolectric. It covers writing the game's options.txt
 * inside the game folder on external storage, reading a pack manifest, keeping a JSON list of
 * packs, and copying files and folders. Scratch files live in a JUnit TemporaryFolder that is
 * removed after each test. The game folder is resolved from Robolectric's external storage
 * directory.
 */
package com.garnenia.modstexturemcpe;

import android.os.Environment;

import com.garnenia.modstexturemcpe.lib.GetTheme;
import com.garnenia.modstexturemcpe.lib.Pack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameFilesTest {

    /**
     * A manifest with pack id p1 and a single module of type resources. readPack is expected to
     * give the module type, and setPack a Pack that carries the id.
     */
    private static final String MANIFEST = "{\"header\":{\"pack_id\":\"p1\",\"packs_version\":\"1.0.0\","
            + "\"modules\":[{\"type\":\"resources\"}]}}";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File gameFolder() {
        return new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe");
    }

    private File write(String name, String text) throws Exception {
        File file = new File(temp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void createsTheOptionsFileWithDefaults() throws Exception {
        // mkdirs must succeed, which proves the folder did not exist before, and the options file
        // is then written into it.
        assertTrue(gameFolder().mkdirs());
        assertTrue(GetTheme.checkOptionsFile());
        List<String> lines = Files.readAllLines(new File(gameFolder(), "options.txt").toPath());
        assertEquals("mp_username:Steven", lines.get(0));
        // Indexes are zero-based, so 0 is the first line of the defaults and 9 the tenth.
        assertEquals("game_skintypefull:Standard_Custom", lines.get(9));
        assertEquals("allow_cellular_data:0", lines.get(lines.size() - 1));
    }

    @Test
    public void rewritesTheNameAndSkinLinesOfAnExistingOptionsFile() throws Exception {
        assertTrue(gameFolder().mkdirs());
        StringBuilder text = new StringBuilder();
        // Lines named line1 to line12 make every rewritten line easy to tell from a kept one.
        for (int i = 1; i <= 12; i++) {
            text.append("line").append(i).append('\n');
        }
        File options = new File(gameFolder(), "options.txt");
        Files.write(options.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));

        assertTrue(GetTheme.checkOptionsFile());
        List<String> lines = Files.readAllLines(options.toPath());
        // The rewrite replaces the first, tenth and eleventh lines in place (indexes 0, 9 and 10).
        // It keeps the count at 12 and every other line as it was.
        assertEquals(12, lines.size());
        assertEquals("mp_username:Steven", lines.get(0));
        assertEquals("line2", lines.get(1));
        assertEquals("line9", lines.get(8));
        assertEquals("game_skintypefull:Standard_Custom", lines.get(9));
        assertEquals("game_lastcustomskinnew:Standard_Custom", lines.get(10));
        assertEquals("line12", lines.get(11));
    }

    @Test
    public void noOptionsFileWithoutTheGameFolder() {
        // With no game folder the call returns false, and it must not create the options file.
        assertFalse(GetTheme.checkOptionsFile());
        assertFalse(new File(gameFolder(), "options.txt").exists());
    }

    @Test
    public void readsAPackManifest() throws Exception {
        File manifest = write("manifest.json", MANIFEST);
        assertEquals("resources", GetTheme.readPack(manifest.getPath()));
        assertEquals("p1", GetTheme.setPack(manifest.getPath()).getPack_id());
    }

    @Test
    public void aBrokenManifestGivesNothing() throws Exception {
        // The cases are valid JSON whose header has no pack_id and an empty modules list, then
        // text that is not JSON, then a file that does not exist. Each case checked gives null
        // rather than an exception.
        String broken = write("broken.json", "{\"header\":{\"modules\":[]}}").getPath();
        assertNull(GetTheme.readPack(broken));
        assertNull(GetTheme.setPack(broken));
        String notJson = write("text.json", "not json").getPath();
        assertNull(GetTheme.readPack(notJson));
        assertNull(GetTheme.setPack(notJson));
        assertNull(GetTheme.readPack(new File(temp.getRoot(), "missing.json").getPath()));
    }

    @Test
    public void savePackKeepsOneEntryPerPackNewestFirst() throws Exception {
        // The list file starts empty, so the first save writes a one-entry array.
        File list = write("packs.json", "");
        String path = list.getPath();

        String written = GetTheme.savePack(path, new Pack("a", "1"));
        assertEquals("[{\"pack_id\":\"a\",\"packs_version\":\"1\"}]", written);
        assertEquals(written, read(list));

        GetTheme.savePack(path, new Pack("b", "1"));
        // Trace: the list is [a1], then [a1, b1], and saving a at version 2 drops a1 and appends
        // a2, giving [b1, a2]. The string returned matches what the file holds.
        written = GetTheme.savePack(path, new Pack("a", "2"));
        assertEquals("[{\"pack_id\":\"b\",\"packs_version\":\"1\"},{\"pack_id\":\"a\",\"packs_version\":\"2\"}]",
                written);
        assertEquals(written, read(list));
    }

    @Test
    public void copiesAWholeFolder() throws Exception {
        File source = temp.newFolder("pack");
        File sub = new File(source, "textures");
        assertTrue(sub.mkdir());
        Files.write(new File(sub, "a.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(source, "manifest.json").toPath(), MANIFEST.getBytes(StandardCharsets.UTF_8));
        // The target folder does not exist beforehand, so copyFile has to create it and its
        // textures subfolder.
        File target = new File(temp.getRoot(), "copy");

        GetTheme.copyFile(source, target);

        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(target, "textures/a.png").toPath()));
        assertEquals(MANIFEST, read(new File(target, "manifest.json")));

        File single = new File(temp.getRoot(), "single.json");
        // With a plain file as source, only that file is copied to the target path.
        GetTheme.copyFile(new File(source, "manifest.json"), single);
        assertEquals(MANIFEST, read(single));
    }
}
