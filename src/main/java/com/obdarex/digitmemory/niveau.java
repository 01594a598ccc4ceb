/*
 * Shows a short transition animation between levels, chosen by the static MainActivity.niveau. For
 * a value N from 2 to 16 it plays the drawable animationniveau(N-1), schedules the level-passed
 * sound 1050 ms later through timerSong, and stops the animation when a second delay ends. For N
 * up to 15 that second delay finishes this screen, handing control back to the activity below it;
 * for 16 it opens the win screen instead and leaves this one in place. Any other value shows the
 * bare layout, and since Back is ignored the screen then stays open.
 */
package com.obdarex.digitmemory;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class niveau extends AppCompatActivity {
    /**
     * One view serves every branch; only its background drawable changes with the level.
     */
    private ImageView imageView;
    /**
     * One field per branch, numbered after the drawable rather than the level: niveau 5 uses
     * animationNiveau4. Only the field of the branch taken is ever set on a given instance.
     */
    AnimationDrawable animationNiveau1, animationNiveau2, animationNiveau3, animationNiveau4, animationNiveau5, animationNiveau6, animationNiveau7, animationNiveau8, animationNiveau9, animationNiveau10, animationNiveau11, animationNiveau12, animationNiveau13, animationNiveau14, animationNiveau15;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niveau);

            imageView = findViewById(R.id.imageView);
            // Hides MainActivity's static countDown view for every value of niveau, including ones
            // no branch matches; nothing here makes it visible again.
            MainActivity.countDown.setVisibility(View.INVISIBLE);

            // Each level value has its own branch rather than a lookup, so adding a level means a
            // new else-if with its own drawable, field and delay.
            if (MainActivity.niveau==2){

                // Called before the animation so the sound delay and the close delay both count
                // from about the same moment: the sound starts 1050 ms in and the screen closes at
                // 2850 ms, 1800 ms later.
                timerSong();

                // Returns the view already found above; the background set next replaces the one
                // from the layout.
                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau1);
                // The cast holds only because the resource set just before is a frame animation; a
                // plain drawable there would throw ClassCastException here.
                animationNiveau1 = (AnimationDrawable) imageView.getBackground();
                animationNiveau1.start();

                // The Handler binds to the main thread's looper, so the runnable can touch the
                // view and finish the activity directly.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animationNiveau1.stop();
                        // overridePendingTransition is called right after finish so the fade
                        // applies to this screen's exit rather than the platform default.
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                }, 2850);
            }else if (MainActivity.niveau==3){

                timerSong();

                imageView = findViewById(R.id.imageView);
                // niveau 3 maps to animationniveau2, keeping the offset of one between level and
                // drawable seen in every branch.
                imageView.setBackgroundResource(R.drawable.animationniveau2);
                animationNiveau2 = (AnimationDrawable) imageView.getBackground();
                animationNiveau2.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animationNiveau2.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                    }
                }, 2850);

            }else if (MainActivity.niveau==4){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau3);
                animationNiveau3 = (AnimationDrawable) imageView.getBackground();
                animationNiveau3.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animationNiveau3.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);

            }else if (MainActivity.niveau==5){

                timerSong();


                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau4);
                animationNiveau4 = (AnimationDrawable) imageView.getBackground();
                animationNiveau4.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      animationNiveau4.stop();
                      finish();
                      overridePendingTransition(R.anim.fadein, R.anim.fadeout);



                    }
                }, 2850);

            }else if (MainActivity.niveau==6){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau5);
                animationNiveau5 = (AnimationDrawable) imageView.getBackground();
                animationNiveau5.start();

                // This branch waits 3000 ms instead of 2850 ms, so the level-passed sound gets
                // 1950 ms before the screen closes.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animationNiveau5.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 3000);

            }else if (MainActivity.niveau==7){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau6);
                animationNiveau6 = (AnimationDrawable) imageView.getBackground();
                animationNiveau6.start();

                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationNiveau6.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);

            }else if (MainActivity.niveau==8){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau7);
                animationNiveau7 = (AnimationDrawable) imageView.getBackground();
                animationNiveau7.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animationNiveau7.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                    }
                }, 2850);

            }else if (MainActivity.niveau==9){

                timerSong();

                imageView = findViewById(R.id.imageView);
                // niveau 9 selects animationniveau8 and closes after 2850 ms, the same timing as
                // the branches for 2 to 5 and 7 to 14.
                imageView.setBackgroundResource(R.drawable.animationniveau8);
                animationNiveau8 = (AnimationDrawable) imageView.getBackground();
                animationNiveau8.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationNiveau8.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);
            }else if (MainActivity.niveau==10){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau9);
                animationNiveau9 = (AnimationDrawable) imageView.getBackground();
                animationNiveau9.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animationNiveau9.stop();
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);


            }else if (MainActivity.niveau==11){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau10);
                animationNiveau10 = (AnimationDrawable) imageView.getBackground();
                animationNiveau10.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       animationNiveau10.stop();
                       finish();
                       overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);

            }else if (MainActivity.niveau==12){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau11);
                animationNiveau11 = (AnimationDrawable) imageView.getBackground();
                animationNiveau11.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                       animationNiveau11.stop();
                       finish();
                       overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);

            }else if (MainActivity.niveau==13){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau12);
                animationNiveau12 = (AnimationDrawable) imageView.getBackground();
                animationNiveau12.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       animationNiveau12.stop();
                       finish();
                       overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                    }
                }, 2850);

            }else if (MainActivity.niveau==14){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau13);
                animationNiveau13 = (AnimationDrawable) imageView.getBackground();
                animationNiveau13.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                       animationNiveau13.stop();
                       finish();
                       overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 2850);

            }else if (MainActivity.niveau==15){

                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau14);
                animationNiveau14 = (AnimationDrawable) imageView.getBackground();
                animationNiveau14.start();

                // Like the niveau 6 branch, this one uses the longer 3000 ms delay.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                       animationNiveau14.stop();
                       finish();
                       overridePendingTransition(R.anim.fadein, R.anim.fadeout);


                    }
                }, 3000);

            }else if (MainActivity.niveau==16){

                // Last branch: it plays the level-passed sound and the animation like the others
                // but leads to the win screen.
                timerSong();

                imageView = findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.animationniveau15);
                animationNiveau15 = (AnimationDrawable) imageView.getBackground();
                animationNiveau15.start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Here the activity is not finished: jeugagne opens on top, and since that
                        // screen ignores Back and its tap kills the process, this screen is never
                        // shown again.
                        animationNiveau15.stop();
                       Intent intent = new Intent(getApplicationContext(), jeugagne.class);
                       startActivity(intent);
                       // With no finish() call in this branch, the fade applies to jeugagne
                       // opening.
                       overridePendingTransition(R.anim.fadein, R.anim.fadeout);



                    }
                }, 2850);

            }



    }

    /**
     * Empty and without super, so Back cannot cut the transition short; the scheduled close or the
     * jeugagne launch is the only way forward.
     */
    public void onBackPressed(){

    }

    /**
     * Posts a start of MainActivity's static level-passed player to run on the main thread after
     * 1050 ms. Nothing removes the callback, so it still fires if the screen has already finished.
     */
    private void timerSong() {

        final Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // start() on a player that has played to its end replays it from the beginning, so
                // one shared player serves every level.
                MainActivity.mediaPlayerLevelPassed.start();
            }
        }, 1050);

    }

}
