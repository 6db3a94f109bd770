import guess.music.name.data.Const;

/**
 * Shows what a caller reads from Const: the save-data layout, the starting coins and the first
 * five rows of this run's shuffled song table.
 */
public class ShowSongs {

    public static void main(String[] args) {
        // Compile-time constants: reading them does not initialize Const
        System.out.println("save file: " + Const.FILE_NAME_SAVE_DATA);
        System.out.println("stage at " + Const.INDEX_LOAD_DATA_STAGE
                + ", coins at " + Const.INDEX_LOAD_DATA_COINS);
        System.out.println("starting coins: " + Const.TOTAL_COINS);

        // Touching SONG_INFO loads Const and shuffles the table
        for (int i = 0; i < 5; i++) {
            String[] song = Const.SONG_INFO[i];
            System.out.println((i + 1) + ". " + song[Const.INDEX_SONG_NAME]
                    + " <- " + song[Const.INDEX_FILE_NAME]);
        }
    }
}
