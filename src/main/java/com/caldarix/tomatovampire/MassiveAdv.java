/*
 * Screen listing other apps to promote. Each row opens a dialog through CaldaRixSupport, and most
 * rows pass a package constant together with a page address. The action value comes from the
 * launching intent and decides where the bottom button and the back key lead: with 0 they go on to
 * Home, with anything else they simply close this screen. The button's label and icon are set to
 * match the same value.
 */
package com.caldarix.tomatovampire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldarix.tomatovampire.support.CaldaRixSupport;
import com.caldarix.tomatovampire.support.DataForCaldaRixSupport;

public class MassiveAdv extends Activity {
    /**
     * Stays 1 when the intent has no extras, so the screen then behaves as a page that just
     * closes.
     */
    int action = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.massive_adv);
        setTitle(getText(R.string.massive_coding_com));
        setTitleColor(getResources().getColor(R.color.green34));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack this key, getInt returns 0 and the screen acts as a step
            // before Home.
            this.action = extras.getInt(DataForCaldaRixSupport.ADV_ACTION);
        }
        // These two rows open general dialogs rather than one app's entry.
        findViewById(R.id.tvCaldaRix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startCaldaRixDialog(MassiveAdv.this);
            }
        });
        findViewById(R.id.tvMarkets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startMarketsDialog(MassiveAdv.this);
            }
        });
        findViewById(R.id.tvMyPrayers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each app row passes that app's package constant and its page address to the same
                // dialog helper.
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.MYPRAYERS_PKG, "https://social.example/app-one");
            }
        });
        findViewById(R.id.tvLightMyHearts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.LIGHTMYHEART_PKG, "https://social.example/app-two");
            }
        });
        findViewById(R.id.tvStyleeSilhouttes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.STYLEESILHOUETTES_PKG, "https://social.example/app-three");
            }
        });
        findViewById(R.id.tvCarzzle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.CARZZLE_PKG, "https://social.example/studio");
            }
        });
        findViewById(R.id.tvCavelitteram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.CAVELITTERAM_PKG, "https://social.example/app-four");
            }
        });
        findViewById(R.id.tvBBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.BURNINGBRAINGAMES_PKG, "https://social.example/app-five");
            }
        });
        findViewById(R.id.tvManomtrSocial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.MANOMTRSOCIAL_PKG, "https://social.example/studio");
            }
        });
        findViewById(R.id.tvNeonBlox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaldaRixSupport.startAllowADVDialog(MassiveAdv.this, DataForCaldaRixSupport.NEONBLOX_PKG, "https://social.example/app-six");
            }
        });
        TextView tvStart = (TextView) findViewById(R.id.tvStart);
        // With action 0 the button reads start with a forward icon; otherwise it reads close with
        // a close icon.
        if (this.action == 0) {
            tvStart.setText(R.string.start);
            tvStart.setCompoundDrawablesWithIntrinsicBounds(R.drawable.forward, 0, 0, 0);
        } else {
            tvStart.setText(R.string.close);
            tvStart.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close, 0, 0, 0);
        }
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same action rule as the back key, so both ways out agree.
                if (MassiveAdv.this.action == 0) {
                    MassiveAdv.this.startHomeActivity();
                } else {
                    MassiveAdv.this.finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, action 0 still routes to Home through
        // startHomeActivity.
        if (this.action == 0) {
            startHomeActivity();
        } else {
            finish();
        }
    }

    protected void startHomeActivity() {
        // Starts Home and then finishes this screen, so pressing back from Home does not return
        // here.
        Intent intent = new Intent(this, Home.class);
        startActivity(intent);
        finish();
    }
}
