/*
 * Menu screen for the blowroom group: each of its two buttons starts another calculation screen on
 * top of this one, so back returns here.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

//activity for blowroom cleaning efficiency and other calculation on blowroom
public class BlowroomActivity extends AppCompatActivity {

    final Context context = this;

    Button cleaningEfficiencyButton;
    Button cardProductionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blowroom);


        //for enabling toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        cleaningEfficiencyButton = (Button) findViewById(R.id.calculatecleaningefficiency);

        cleaningEfficiencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // BlowroomActivity.this is written out because inside the anonymous listener this
                // is the listener, not the activity.
                Intent intent = new Intent(BlowroomActivity.this, BlowroomCleaningEfficiency.class);
                BlowroomActivity.this.startActivity(intent);


            }
        });

        cardProductionButton = (Button) findViewById(R.id.calculateCardProduction);

        cardProductionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Opens the card production calculator; the intent carries no extras.
                Intent intent = new Intent(BlowroomActivity.this, CardProductionCalculation.class);
                BlowroomActivity.this.startActivity(intent);
            }
        });

    }
}
