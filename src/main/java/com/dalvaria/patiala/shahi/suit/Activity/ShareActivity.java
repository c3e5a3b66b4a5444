/*
 * Shows an image passed in as a URI string and lets the user share it or open fixed web links.
 * onCreate reads the "ImageUri" extra, displays the image and its URI text, and registers this
 * activity as the click listener for nine views. onClick dispatches on the view id. Three buttons
 * each send the image to one fixed app package with ACTION_SEND, one opens a system chooser, four
 * open a fixed URL with ACTION_VIEW, and back finishes.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvaria.patiala.shahi.suit.R;

public class ShareActivity extends Activity implements View.OnClickListener {
    ImageView imageView;
    /**
     * The URI string from the launching intent; each share branch parses it again into the Uri
     * sent as EXTRA_STREAM.
     */
    String imageUri;
    TextView urlTextView;

    /**
     * Sends a VIEW intent for the given URL and lets the system pick the app that handles it.
     */
    private void launchPlaystore(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void onClick(View v) {
        // Holds the toast text for the package-targeted branches; each branch sets it before its
        // try so the matching catch can show it.
        String appName = "";
        switch (v.getId()) {
            case R.id.ad_partical:
                launchPlaystore("https://play.google.com/store/apps/details?id=com.dalvaria.particle.dispersion.effect");
                return;
            case R.id.ad_d_light:
                launchPlaystore("https://play.google.com/store/apps/details?id=com.dalvaria.faceduallighteffect");
                return;
            case R.id.ad_dslr_focus_effect:
                launchPlaystore("https://play.google.com/store/apps/details?id=com.dalvaria.dslrfocuseffect");
                return;
            case R.id.ad_collage_maker:
                launchPlaystore("https://play.google.com/store/apps/details?id=com.dalvaria.collage.maker");
                return;
            case R.id.btn_back:
                finish();
                return;
            case R.id.btn_facebook:
                appName = "facebook is not installed in your device !";
                // setPackage limits the send to one app. If that package is not installed,
                // startActivity throws ActivityNotFoundException, and the catch turns it into a
                // short toast instead of leaving this activity.
                try {
                    Intent facebookIntent = new Intent("android.intent.action.SEND");
                    facebookIntent.setType("image/*");
                    facebookIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                    facebookIntent.setPackage("com.facebook.katana");
                    startActivity(facebookIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, appName, Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btn_whatsapp:
                appName = "whatsapp is not installed in your device !";
                // Uses the same targeted-send pattern as above, with a different package and toast
                // message.
                try {
                    Intent whatsappIntent = new Intent("android.intent.action.SEND");
                    whatsappIntent.setType("image/*");
                    whatsappIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(this, appName, Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btn_instagram:
                appName = "instagram is not installed in your device !";
                // Uses the same targeted-send pattern again for a third package.
                try {
                    Intent instagramIntent = new Intent("android.intent.action.SEND");
                    instagramIntent.setType("image/*");
                    instagramIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                    instagramIntent.setPackage("com.instagram.android");
                    startActivity(instagramIntent);
                    return;
                } catch (Exception e3) {
                    Toast.makeText(this, appName, Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btn_other:
                // No package is set here, so the chooser titled "Share image using" lists every
                // app that accepts an image send.
                Intent otherIntent = new Intent("android.intent.action.SEND");
                otherIntent.setType("image/*");
                otherIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                Intent chooser = Intent.createChooser(otherIntent, "Share image using");
                startActivity(chooser);
                return;
            // Clicks from any other view id are ignored.
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Follows requestWindowFeature because window features must be requested before content is
        // set.
        setContentView(R.layout.activity_share);
        // The launching intent must carry a string extra named ImageUri; it is stored in a field
        // because onClick reads it again on every share.
        this.imageUri = getIntent().getExtras().getString("ImageUri");
        this.imageView = (ImageView) findViewById(R.id.share_imageview);
        this.imageView.setImageURI(Uri.parse(this.imageUri));
        this.urlTextView = (TextView) findViewById(R.id.url_tv);
        this.urlTextView.setText("" + this.imageUri);
        // Every button listed here routes to onClick and is told apart by id; a view not
        // registered here does nothing when tapped.
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_whatsapp).setOnClickListener(this);
        findViewById(R.id.btn_instagram).setOnClickListener(this);
        findViewById(R.id.btn_other).setOnClickListener(this);
        findViewById(R.id.ad_collage_maker).setOnClickListener(this);
        findViewById(R.id.ad_partical).setOnClickListener(this);
        findViewById(R.id.ad_d_light).setOnClickListener(this);
        findViewById(R.id.ad_dslr_focus_effect).setOnClickListener(this);
    }
}
