// Stand-in for the maker's SDK web page screen: a WebView showing a URL or an asset page.
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebHtmlActivity extends AppCompatActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebHtmlActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /** Shows a page from the app's assets. */
    public static void startAsset(Activity activity, String title, String assetFileName) {
        start(activity, title, "file:///android_asset/" + assetFileName);
    }

    /** The flag is a display option of the SDK; the page opens the same way here. */
    public static void startWithFlag(Activity activity, boolean flag, String title, String url) {
        start(activity, title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
