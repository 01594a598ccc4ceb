/*
 * Serves as the home screen: it loads an interstitial ad at creation and wires four image buttons.
 * Start shows the ad once it has loaded, and the ad's close callback opens MainActivity; when no
 * ad is ready, Start opens MainActivity directly with a fade. Share, About, Quit and Back cover
 * sharing, a timed overlay and ending the process. The click player and the Start view are static,
 * so they outlive any one instance of this screen.
 */
package com.obdarex.digitmemory;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class acceuil extends AppCompatActivity {
    ImageView imvShare, imvAboutfiche, imvQuit, imvAbout;
    /**
     * Static, so it is reachable without a reference to this screen; each onCreate replaces it and
     * onDestroy releases it.
     */
    public static MediaPlayer mediaPlayerClick;
    public static ImageView imvStart;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceuil);

        //Interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        mediaPlayerClick = new MediaPlayer();
        // create returns a player already prepared, so the click handlers can call start() with no
        // prepare step.
        mediaPlayerClick = MediaPlayer.create(getApplicationContext(), R.raw.clickbutton2);

        imvStart = findViewById(R.id.imvStart);
        imvShare = findViewById(R.id.imvShare);
        imvAbout = findViewById(R.id.imvAbout);
        imvQuit = findViewById(R.id.imvQuit);
        imvAboutfiche = findViewById(R.id.imvAboutfiche);
        imvAboutfiche.setVisibility(View.INVISIBLE);



        // The listener is in place before any show() can happen, since show() is only called from
        // a Start click; after the ad closes it opens the game and requests a fresh ad so
        // isLoaded() can be true again on a later Start click.
        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        imvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                }
            }
        });

        imvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayerClick.start();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Test Your Memory");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.obdarex.digitmemory");

                startActivity(Intent.createChooser(sharingIntent, "Share on"));
            }
        });

        imvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayerClick.start();
                imvAboutfiche.setVisibility(View.VISIBLE);

                // Each tap posts its own hide; with taps at 0 s and 2 s, the first runnable hides
                // the overlay at 3 s, one second after the second tap.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imvAboutfiche.setVisibility(View.INVISIBLE);
                    }
                },3000);




            }



        });

        imvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this screen, sends the task to the back and kills the app's own process, so
                // every activity and static player of the app goes with it.
                finish();
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });



    }

    /**
     * The click player is static: a recreated home screen assigns a new one in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayerClick.release();
    }

    /**
     * Does not call super: Back ends the process the same way as Quit instead of returning to an
     * earlier screen.
     */
    public void onBackPressed(){
        finish();
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
