/*
 * Shows the win screen: it silences three of MainActivity's static players, streams confetti,
 * plays a winning sound and a star frame animation, and after 2875 ms stops the animation and lets
 * a tap on the image end the process. Back does nothing here, so that tap is the only way out this
 * screen offers.
 */
package com.obdarex.digitmemory;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class jeugagne extends AppCompatActivity {

    ImageView imvGagne;
    AnimationDrawable animationGagne;
    MediaPlayer mediaPlayerWinning;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeugagne);




        // setVolume(0,0) mutes rather than stops, so these players keep their state; they must
        // already exist on MainActivity or these calls throw.
        MainActivity.mediaPlayerSongDefileLetter.setVolume(0,0);
        MainActivity.mediaPlayerMauvaiseReponse.setVolume(0,0);
        MainActivity.mediaPlayerSongTimerRunning.setVolume(0,0);

        KonfettiView ecran = findViewById(R.id.viewKonfetti);
        // Emitters span x from -50 to the screen width plus 1000 at y -50, so pieces fall from
        // just above the top edge; the stream emits 500 per second for 100000 ms.
        ecran.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE, Shape.RECT)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, getResources().getDisplayMetrics().widthPixels + 1000f, -50f, -50f)
                .stream(500, 100000L);

        mediaPlayerWinning = new MediaPlayer();
        mediaPlayerWinning = MediaPlayer.create(getApplicationContext(), R.raw.winning);

        mediaPlayerWinning.start();

        imvGagne = findViewById(R.id.imvGagne);
        imvGagne.setBackgroundResource(R.drawable.animationetoile);
        animationGagne = (AnimationDrawable) imvGagne.getBackground();
        animationGagne.start();

        final Handler handler = new Handler();
        // The click listener is only attached once this delay ends, so taps during the first 2875
        // ms do nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                animationGagne.stop();

                imvGagne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       finish();
                       moveTaskToBack(true);
                       android.os.Process.killProcess(android.os.Process.myPid());
                       System.exit(1);

                    }
                });


            }
        },2875);


    }

    /**
     * Empty and without super, so Back is ignored on this screen.
     */
    public void onBackPressed(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayerWinning.release();
    }

}
