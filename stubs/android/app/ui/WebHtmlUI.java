// Stand-in for the maker's SDK web page launcher: opens WebHtmlActivity.
package android.app.ui;

import android.app.Activity;

public class WebHtmlUI {

    public static void open(Activity activity, String title, String url) {
        WebHtmlActivity.start(activity, title, url);
    }
}
