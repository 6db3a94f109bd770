/*
 * Tests the song table and save-data constants that Const exposes. The shuffle test defines Const
 * twice through separate class loaders, so its static initialization runs once per copy. It then
 * checks that the two row orders differ but hold the same rows. Each row is turned into a string
 * so the lists can be compared and sorted.
 */
package guess.music.name.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ConstTest {

    @Test
    public void everyRowHoldsAFileNameAndASongName() {
        // Each row must pair a file name at INDEX_FILE_NAME with a non-empty song name at
        // INDEX_SONG_NAME.
        assertEquals(276, Const.SONG_INFO.length);
        for (String[] song : Const.SONG_INFO) {
            assertEquals(2, song.length);
            String fileName = song[Const.INDEX_FILE_NAME];
            String songName = song[Const.INDEX_SONG_NAME];
            assertTrue(fileName, fileName.endsWith(".mp3") || fileName.endsWith(".m4a"));
            assertFalse(songName.isEmpty());
            assertFalse(songName, songName.endsWith(".mp3") || songName.endsWith(".m4a"));
        }
    }

    @Test
    public void eachClassLoadingShufflesTheSameRows() throws Exception {
        List<String> first = loadSongRows();
        List<String> second = loadSongRows();
        // 276! orders: two equal ones would mean the shuffle did not run
        assertNotEquals(first, second);
        // Sorting copies by natural String order compares the rows of both runs while ignoring
        // their order.
        List<String> firstSorted = new ArrayList<>(first);
        List<String> secondSorted = new ArrayList<>(second);
        firstSorted.sort(null);
        secondSorted.sort(null);
        assertEquals(firstSorted, secondSorted);
        assertEquals(276, firstSorted.size());
    }

    @Test
    public void saveDataPutsStageFirstAndCoinsNext() {
        assertEquals(0, Const.INDEX_LOAD_DATA_STAGE);
        // Stage sits at index 0, so coins must sit at index 1.
        assertEquals(Const.INDEX_LOAD_DATA_STAGE + 1, Const.INDEX_LOAD_DATA_COINS);
        assertFalse(Const.FILE_NAME_SAVE_DATA.isEmpty());
        // The save name must be a bare file name with no path separator.
        assertFalse(Const.FILE_NAME_SAVE_DATA.contains("/") || Const.FILE_NAME_SAVE_DATA.contains("\\"));
    }

    // Loads Const afresh in a loader whose parent cannot see it, so its static block runs again
    private static List<String> loadSongRows() throws Exception {
        URL classes = Const.class.getProtectionDomain().getCodeSource().getLocation();
        // The platform loader cannot see application classes, so Const is defined by this loader
        // instead of being delegated to the loader that already holds it.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes},
                ClassLoader.getPlatformClassLoader())) {
            Class<?> loaded = Class.forName(Const.class.getName(), true, loader);
            // A distinct Class object shows the static initialization ran again rather than
            // reusing the test's own Const.
            assertNotEquals(Const.class, loaded);
            // A static field is read with a null receiver; the cast is needed because reflection
            // returns Object.
            String[][] songs = (String[][]) loaded.getField("SONG_INFO").get(null);
            List<String> rows = new ArrayList<>();
            for (String[] song : songs) {
                rows.add(Arrays.toString(song));
            }
            return rows;
        }
    }
}
