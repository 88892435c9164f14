package BrasaNia;

/**
 * A ball of the chain. pos is its point on the level path (negative: not yet entered), type its
 * colour, the row of mTex_Ball. A type of -1 marks a ball that has left the chain.
 */
public class Ball {
    float pos;
    int type;

    public Ball(float pos, int type) {
        set(pos, type);
    }

    void set(float pos, int type) {
        this.pos = pos;
        this.type = type;
    }
}
