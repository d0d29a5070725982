/*
 * Brief tip screen that closes itself when its root layout is tapped or after two seconds. On
 * finishing it shows a long toast built from the turn_on_note string with the app name filled in.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.FingerprintSwitchBinding;
import com.vellaria.speed.booster.util.ThreadUtil;

public class PermissionOpenTipActivity extends AppCompatActivity {

    private FingerprintSwitchBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, PermissionOpenTipActivity.class);
        // NO_HISTORY drops the activity from the back stack as soon as the user leaves it.
        starter.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(starter);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0 , 0 );
        // The toast is wrapped so that a resource or formatting failure cannot break finish, which
        // has already run above.
        try{
            Toast.makeText(this, getString(R.string.turn_on_note,
                    getString(com.wang.avi.R.string.app_name)), Toast.LENGTH_LONG)
                    .show();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this , R.layout.activity_open_permission_tip);

        binding.rootLayout.setOnClickListener(v -> {

            finish();
        });


        // The auto-close runs 2000 ms later through ThreadUtil, even if the user has already
        // tapped to close.
        ThreadUtil.postDelayed(this::finish, 2000L);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
