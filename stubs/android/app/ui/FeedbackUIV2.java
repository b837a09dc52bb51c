// Stand-in for the maker's SDK feedback screen: a title and a text field; there is no service to send to.
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FeedbackUIV2 extends AppCompatActivity {

    private static final String EXTRA_TITLE = "title";

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, FeedbackUIV2.class);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        EditText input = new EditText(this);
        input.setHint("请输入您的建议");
        input.setMinLines(5);
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v ->
                Toast.makeText(this, "此版本暂不支持提交反馈", Toast.LENGTH_SHORT).show());
        root.addView(titleView);
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }
}
