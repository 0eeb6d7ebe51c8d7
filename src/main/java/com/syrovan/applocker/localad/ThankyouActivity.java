/*
 * Shows a closing thank-you screen. Yes closes the whole task, while rate, share, more and gift
 * either call Common helpers or open MoreActivity. Back is swallowed, so Yes is the only button
 * that leaves from here.
 */
package com.syrovan.applocker.localad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.myActivities.Common;
import com.syrovan.applocker.R;

public class ThankyouActivity extends AppCompatActivity {

    private RelativeLayout rlRate;
    private LinearLayout rlShare, rlMore;
    LinearLayout ivGift;
    ImageView llYes;



    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.x1_act_thankyou);
        rlRate = findViewById(R.id.rlRate);
        llYes = findViewById(R.id.llYes);
        rlMore = findViewById(R.id.rlMore);
        rlShare = findViewById(R.id.rlShare);
        ivGift = findViewById(R.id.ivGift);
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
            }
        });
        rlRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.rateApp(ThankyouActivity.this);
            }
        });
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.shareApp(ThankyouActivity.this);
            }
        });
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThankyouActivity.this, MoreActivity.class));
            }
        });
        // Visibility is decided once here from Common's check; the click listener below is set
        // either way.
        if (Common.checkGifViewVisivbleOrNot(ThankyouActivity.this)) {
            ivGift.setVisibility(View.VISIBLE);
        } else {
            ivGift.setVisibility(View.GONE);
        }
        // SingleClickListener wraps the click, and performClick holds the action.
        ivGift.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Common.showGiftDialog(ThankyouActivity.this);
            }
        });
        rlRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.rateApp(ThankyouActivity.this);
            }
        });

    }


    /**
     * Without a super call the system back action never runs, so back presses do nothing on this
     * screen.
     */
    public void onBackPressed() {

    }


}
