package butterknife.internal;

/**
 * ButterKnife's click debouncer turns clicks back on from a posted runnable, which the end of a
 * test drops; tests that click bound views turn them on first.
 */
public final class Clicks {

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
