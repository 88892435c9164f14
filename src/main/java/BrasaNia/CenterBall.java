package BrasaNia;

/**
 * The shooter's ball at the screen centre. While vx and vy are 0 it waits there; once shot it
 * flies twice tPower pixels a frame.
 */
public class CenterBall {
    main mGR;
    float tPower;
    float x;
    float y;
    float vx;
    float vy;
    int type;

    public CenterBall(main gr) {
        mGR = gr;
    }

    /**
     * A new ball of a random type, 0 to noBall-1, waiting at the centre.
     */
    void ResetBall() {
        x = mGR.TX / 2;
        y = mGR.TY / 2;
        vx = 0;
        vy = 0;
        type = Math.abs(mGR.mRand.nextInt() % mGR.noBall);
    }
}
