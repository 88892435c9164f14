/*
 * Checks that progress written to m.db, whether through a won level or directly, is read back into
 * main after Phone.restart(). A fresh store starts every level at zero, the stored stars and best
 * score per level survive a restart, and the world chooser's starcount and locks follow the stars
 * stored so far.
 */
package BrasaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The player's progress in the record store, across starts of the program.
 */
public class StoreTest {
    @Test
    public void firstRunSeedsTheStoreOnce() {
        main m = Phone.start();
        // On first start READ_db reports a nonzero result, and all 30 level entries start at zero
        // stars and zero high score.
        assertTrue(m.db.READ_db() != 0);
        assertEquals(0, m.clearLevel);
        for (int i = 0; i < 30; i++) {
            assertEquals(0, m.mLD[i].stars);
            assertEquals(0, m.mLD[i].highScore);
        }
        Phone.waitScreen(1);
        Phone.tap(320, 180);
        Phone.tap(320, 180);
        assertEquals(Phone.colour(m.mTex_levellock[1]), Phone.pixel(80, 90));
        assertEquals(Phone.colour(m.mTex_levellock[0]), Phone.pixel(187, 90));

        // Stars written for level 1 come back in mLD[0], so store levels count from 1 and mLD from
        // 0.
        m.db.Write_Star(1, 3);
        m = Phone.restart();
        assertEquals(3, m.mLD[0].stars);
    }

    @Test
    public void progressSurvivesARestartAndKeepsTheBest() {
        main m = Phone.start();
        Phone.level(1);
        // With mZombie.count at 3 the win stores 20 as level 1's high score and 1 as clearLevel.
        m.mZombie.count = 3;
        Phone.win(m, 2);
        assertTrue(Phone.waitScreen(9));

        m = Phone.restart();
        assertEquals(1, m.clearLevel);
        assertEquals(20, m.mLD[0].highScore);
        Phone.waitScreen(1);
        Phone.tap(320, 180);
        Phone.tap(320, 180);
        assertEquals(Phone.colour(m.mTex_levellock[1]), Phone.pixel(187, 90));
        assertEquals(Phone.colour(m.mTex_LvlStart[0]), Phone.pixel(104, 165));
        assertEquals(Phone.colour(m.mTex_LvlStart[1]), Phone.pixel(117, 165));

        Phone.tap(106, 117);
        Phone.waitScreen(5);
        // A second win with count 1 raises stars to 3 but leaves the high score at 20 and
        // clearLevel at 1.
        m.mZombie.count = 1;
        Phone.win(m, 1);
        assertTrue(Phone.waitScreen(9));
        m = Phone.restart();
        assertEquals(3, m.mLD[0].stars);
        assertEquals(20, m.mLD[0].highScore);
        assertEquals(1, m.clearLevel);
    }

    @Test
    public void worldsOpenFromStoredStars() {
        main m = Phone.start();
        for (int i = 1; i <= 20; i++) {
            // Levels 10 and 20 get 4 stars and all others 5, so world 1 sees nine fives plus a
            // four over levels 1 to 10, which makes 49, too few to open it.
            m.db.Write_Star(i, i == 10 || i == 20 ? 4 : 5);
        }
        Phone.waitScreen(1);
        Phone.tap(320, 180);
        Phone.tap(580, 180);
        assertEquals(49, m.starcount);
        Phone.tap(320, 180);
        assertEquals(12, M.GameScreen);

        // Raising level 10 to 5 opens world 1 once the chooser is entered again.
        m.db.Write_Star(10, 5);
        Phone.tap(60, 180);
        Phone.tap(580, 180);
        Phone.tap(320, 180);
        assertEquals(2, M.GameScreen);

        Phone.tap(620, 345);
        Phone.tap(580, 180);
        Phone.tap(320, 180);
        assertEquals(12, M.GameScreen);
        assertEquals(Phone.colour(m.mImg_world_lock[2]), Phone.pixel(200, 100));
        m.db.Write_Star(20, 5);
        Phone.tap(60, 180);
        Phone.tap(580, 180);
        // With level 20 also at 5, world 2 counts twenty fives, 100, and its unlocked image
        // replaces the lock.
        assertEquals(100, m.starcount);
        assertEquals(Phone.colour(m.mImg_world[2]), Phone.pixel(200, 100));
        Phone.tap(320, 180);
        assertEquals(2, M.GameScreen);
    }
}
