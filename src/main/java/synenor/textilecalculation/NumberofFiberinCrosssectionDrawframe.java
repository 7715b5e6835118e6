/*
 * Converts fiber fineness and sliver hank into a count of fibers in the sliver cross-section, with
 * the unit of each chosen from two spinners. onCreate sets up the formula dialog, binds the inputs
 * and fills the spinners with fixed two-item lists. onClick then reads the selected positions,
 * parses both fields and picks one of four formulas. The spinner item order is part of the logic,
 * because positions 0 and 1 of each list select the branches in onClick, so reordering a list
 * changes which formula runs.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class NumberofFiberinCrosssectionDrawframe extends AppCompatActivity {

    EditText fiberFinenessInput,sliverHankInput;
    TextView answerText;
    Spinner fromSpinner,toSpinner;

    final Context context=this;

    Button formulaButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numberof_fiberincrosssectiondrawframe);
        // action bar options
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        formulaButton = (Button)findViewById(R.id.formulaNumberofFiberDrawframe);


        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.NumberofFiberDrawframe);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.numberoffiberinxsection);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_NumberofFiberDrawframe);

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        Button calculateButton = (Button)findViewById(R.id.calculateNumberofFiberDrawframe);
        fiberFinenessInput = (EditText)findViewById(R.id.inputFiberFinenessNumberoffiberDrawframe);
        fiberFinenessInput.addTextChangedListener(new ThousandsSeparatorWatcher(fiberFinenessInput));
        sliverHankInput = (EditText)findViewById(R.id.inputSliverHankNumberofFiberDrawframe);
        sliverHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverHankInput));
        answerText = (TextView)findViewById(R.id.answerNumberofFiberDrawframe);


        fromSpinner = (Spinner) findViewById(R.id.spinnerFromNumberofFiberDrawframe);

        // Position 0 is Micronaire and 1 is Denier; onClick branches on these indices, not on the
        // text.
        List<String> list = new ArrayList<String>();
        list.add("Micronaire");
        list.add("Denier");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.custom_simple_spinner, list);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        fromSpinner.setAdapter(dataAdapter);

        toSpinner = (Spinner) findViewById(R.id.spinnerToNumberofFiberDrawframe);

        // Position 0 is kTex and 1 is Ne, matched by index in onClick.
        List<String> list2 = new ArrayList<String>();
        list2.add("kTex");
        list2.add("Ne");


        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner,list2);
        dataAdapter2.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        toSpinner.setAdapter(dataAdapter2);
    }


    /**
     * Reads the fields again on every call and writes only answerText; the View argument is not
     * used.
     */
    public void onClick(View v){

        // With nothing selected a spinner reports -1, which matches no branch below and leaves the
        // answer text unchanged.
        int from = fromSpinner.getSelectedItemPosition();
        int to = toSpinner.getSelectedItemPosition();

        double answer = 0,fineness = 0,sliverHank = 0;


        // A zero fineness or hank passes these checks; the divisions below then give Infinity or
        // NaN.
        if(fiberFinenessInput.getText().toString().isEmpty() || sliverHankInput.getText().toString().isEmpty()){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage1),Toast.LENGTH_LONG).show();
            return;
        }
        else {
            try {
                fineness = Double.parseDouble(fiberFinenessInput.getText().toString().replaceAll(",",""));
                sliverHank = Double.parseDouble(sliverHankInput.getText().toString().replaceAll(",",""));
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage1),Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Micronaire input. Example to kTex: fineness 4 and hank 5 give 5000 / (0.0394 * 4) ≈
        // 31,725.9, shown as 31,726; to Ne: 15000 / 4 / 5 = 750.
        if(from == 0){

            if(to == 0){

                answer = (sliverHank * 1000)/(0.0394 * fineness);
            }
            if(to == 1){

                answer = 15000/fineness/sliverHank;
            }
            NumberFormat numberFormat = NumberFormat.getNumberInstance();

            // Zero fraction digits make the formatter round to a whole count, using its default
            // half-even rounding.
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);

            String result = numberFormat.format(answer);


            answerText.setText(result + "");

        }

        // Denier input. Example to Ne: fineness 1.5 and hank 0.12 give 5310 / 1.5 / 0.12 = 29,500;
        // to kTex: hank 5 gives 5000 / (1.5 / 9) = 30,000.
        if(from == 1){



            if(to == 1){
                answer = 5310/(fineness)/sliverHank;
            }
            if(to == 0){

                answer = (sliverHank*1000)/(fineness/9);

            }

            NumberFormat numberFormat = NumberFormat.getNumberInstance();

            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);

            String result = numberFormat.format(answer);



            answerText.setText(result + "");
        }
    }
}
