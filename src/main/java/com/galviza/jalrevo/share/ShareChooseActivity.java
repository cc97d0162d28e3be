/*
 * Shows a full-width window pinned to the bottom of the screen that lists the share targets from
 * the launching intent's "share_list" extra in a horizontal row. The adapter sends taps back to
 * onItemClick. There the item code picks an SMS intent or a plain-text send intent. That intent is
 * started only if some activity resolves it, and the window closes after any tap.
 */
package com.galviza.jalrevo.share;

import app.click2.ShareLayoutIds;
import app.click2.ShareViewIds;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareChooseActivity extends Activity implements ShareChooseAdapter.ShareItemOnclickListener {

    public RecyclerView recyclerView;
    public ShareChooseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ShareLayoutIds.share_choose_activity);
        // Pinning the window to the bottom with matching width and wrapped height makes it sit
        // like a bottom sheet over the previous screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside the window finishes the activity, just like the cancel button.
        setFinishOnTouchOutside(true);
        recyclerView = findViewById(ShareViewIds.share_recyclerview);
        Button cancelButton = findViewById(ShareViewIds.share_cancel_btn);

        cancelButton.setOnClickListener(v -> finish());


        Intent intent = getIntent();

        // The launching intent has to carry this extra, because the adapter calls size() on the
        // list to count its rows.
        ArrayList<ShareItem> list = intent.getParcelableArrayListExtra("share_list");

        adapter = new ShareChooseAdapter();
        // The adapter's fields are assigned directly before it is attached. The activity serves
        // both as the context used for inflating and as the click target.
        adapter.context = this;
        adapter.items = list;
        adapter.itemClickListener = this;


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(ShareItem item) {

        // Code 2 sends an SMS and code 3 sends plain text to a fixed package. Code 1 and any other
        // code start nothing and only close the window.
        switch (item.code) {
            case 1:
                break;
            case 2: {
                String content = item.content;
                // The "smsto:" URI carries no recipient, and the message text goes in the
                // "sms_body" extra.
                Uri uri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                sendIntent.putExtra("sms_body", content);

                PackageManager packageManager = getPackageManager();
                // Starting an intent that no activity can handle throws ActivityNotFoundException,
                // so the match is checked first.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(sendIntent, PackageManager.GET_ACTIVITIES);
                if (activities != null && !activities.isEmpty()) {
                    startActivity(sendIntent);
                }
                break;
            }
            case 3: {
                String content = item.content;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, content);
                intent.setType("text/plain");
                // The intent is limited to one package, so if that package is not installed the
                // query finds nothing and no activity starts.
                intent.setPackage("com.whatsapp");

                PackageManager pm = getPackageManager();
                List<ResolveInfo> acs = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
                if (acs != null && !acs.isEmpty()) {
                    startActivity(intent);
                }
                break;
            }
        }
        // Runs after every tap, whether or not an activity was started.
        finish();
    }
}
