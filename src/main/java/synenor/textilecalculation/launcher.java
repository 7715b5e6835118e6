package synenor.textilecalculation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/*Splash screen which is automatically shown when the application is launched.*/
public class launcher extends AppCompatActivity {
    TextView logoText;
    Animation fadeInAnimation;
    protected boolean running = true;
    /**
     * The thread below counts this time in 100 ms steps, so it is rounded up to the next multiple
     * of 100.
     */
    protected int splashDelay = 3000; // Specify the amount of time (in milliseconds) to wait before exiting the splash screen.


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        logoText= (TextView)findViewById(R.id.text);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);  //Loading fade_in Animation
        logoText.startAnimation(fadeInAnimation); //set animation to textview

        //code for first dot to move from left to right
        View dot = findViewById(R.id.dot);
        // Each dot slides 400 pixels right over 2 seconds. Repeat mode REVERSE makes it go
        // back and forth; 5 repeats make 6 passes, about 12 seconds.
        TranslateAnimation animation = new TranslateAnimation(0,400,0,0);

        animation.setDuration(2000);
        animation.setRepeatCount(5);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);

        dot.startAnimation(animation);

        //code for second dot to move from left to right
        View dot1 = findViewById(R.id.dot1);
        TranslateAnimation animation1 = new TranslateAnimation(0,400,0,0);

        animation1.setDuration(2000);
        animation1.setRepeatCount(5);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setFillAfter(true);

        dot1.startAnimation(animation1);


        //code for third dot to move from left to right
        View dot2 = findViewById(R.id.dot2);
        TranslateAnimation animation2 = new TranslateAnimation(0,400,0,0);

        animation2.setDuration(2000);
        animation2.setRepeatCount(5);
        animation2.setRepeatMode(Animation.REVERSE);
        animation2.setFillAfter(true);

        dot2.startAnimation(animation2);


        //Thread for Launch Screen Display
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // The loop also ends once running is false, and waited only grows while
                    // running, so a cleared flag ends the wait early and opens no main menu.
                    while(running && (waited < splashDelay)) {
                        sleep(100);
                        if(running) {
                            waited += 100;
                        }
                    }
                } catch(Exception e) {

                } finally {
                    // Removing launch screen so that no need to go back on it!
                    if(running) {
                        startActivity(new Intent(launcher.this, MainActivityTrial.class));
                    }
                    finish();
                }
            }
        };
        splashTread.start();

    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Finishing in onStop means a splash that leaves the screen before the delay is over is
        // closed rather than kept in the back stack, and its thread then opens no main menu.
        running = false;
        finish() ;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        finish() ;
    }
}
