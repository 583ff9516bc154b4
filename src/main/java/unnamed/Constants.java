package unnamed;

public abstract class Constants {
    /**
     * One shared Config built with 0, reused by every caller.
     */
    public static final Config DEFAULT = new Config(0);
}
