// Stand-in for the maker's SDK feedback service: nothing to set up.
package android.app.ui;

public class FeedbackService {

    public static void init() {
    }
}
