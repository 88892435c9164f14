package BrasaNia;

/**
 * The collectable star on the path, animated through mTex_Zombie's eight frames. pos is its point
 * on the path (-1: gone) and count the stars collected in this run.
 */
public class Zombie {
    main mGR;
    int pos;
    int frame;
    int count;

    public Zombie(main gr) {
        mGR = gr;
    }

    void init() {
        count = 0;
        move();
    }

    /**
     * Puts the star on a random point of the path.
     */
    void move() {
        pos = Math.abs(mGR.mRand.nextInt() % mGR.mPixel.length);
    }
}
