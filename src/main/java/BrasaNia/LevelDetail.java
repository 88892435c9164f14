package BrasaNia;

/**
 * The best result of one level: its high score and its stars (0-5).
 */
public class LevelDetail {
    int highScore;
    int stars;
}
