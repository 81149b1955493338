package ir.renriro.atrseeb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
