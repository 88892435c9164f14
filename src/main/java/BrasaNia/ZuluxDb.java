package BrasaNia;

import javax.microedition.rms.RecordStore;

/**
 * The player's progress in the record store "BrasaNia", one number as text a record: record 1
 * marks a seeded store, record 2 holds the cleared level, records 3-32 the stars and 33-62 the
 * high scores of levels 1-30.
 */
public class ZuluxDb {
    static final String NAME = "BrasaNia";
    static final int LEVEL = 2, STAR = 2, SCORE = 32;

    /**
     * Sets record id to value, adding empty records up to it first.
     */
    void write(int id, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(NAME, true);
            while (rs.getNextRecordID() <= id) {
                rs.addRecord(null, 0, 0);
            }
            byte data[] = value.getBytes();
            rs.setRecord(id, data, 0, data.length);
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("db write " + e);
        }
    }

    /**
     * The number in record id, or 0 when it is not there yet.
     */
    int read(int id) {
        int value = 0;
        try {
            RecordStore rs = RecordStore.openRecordStore(NAME, true);
            if (id < rs.getNextRecordID()) {
                byte data[] = rs.getRecord(id);
                if (data != null) {
                    value = Integer.parseInt(new String(data));
                }
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("db read " + e);
        }
        return value;
    }

    int READ_db() {
        return read(1);
    }

    void INSERT_db(String value) {
        write(1, value);
    }

    void INSERT_LEVEL(String level) {
        write(LEVEL, level);
    }

    int READ_LEVEL() {
        return read(LEVEL);
    }

    void writeStar() {
        for (int i = 1; i <= 30; i++) {
            Write_Star(i, 0);
        }
    }

    void writeScore() {
        for (int i = 1; i <= 30; i++) {
            Write_Score(i, 0);
        }
    }

    void Write_Star(int level, int star) {
        write(STAR + level, "" + star);
    }

    void Write_Score(int level, int score) {
        write(SCORE + level, "" + score);
    }

    int Read_Star(int level) {
        return read(STAR + level);
    }

    int Read_Score(int level) {
        return read(SCORE + level);
    }
}
