/*
 * Plans how many machines each stage of a spinning line needs, working backward from the ring
 * frame to the blowroom. onCreate binds every input and result view to fields. A click listener on
 * the calculate button then checks and parses all inputs. Depending on the checked radio button,
 * it computes for each stage a required production, a per-machine production and a machine count
 * (the ceiling of their ratio). Each stage's requirement is the previously computed requirement
 * grossed up by that earlier stage's waste, so the stages must run in the fixed order ring frame,
 * speed frame, draw frame, comber, lap, bDrawframe, card, blowroom.
 */
package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

/**
 * Keeps no results between clicks. Every calculated value lives in locals of the click handler and
 * goes straight into a TextView, so changing an input shows nothing new until the button is
 * pressed again.
 */
public class Spinplan extends AppCompatActivity {

    /**
     * Inputs for the draw frame, comber, lap, bDrawframe, card and blowroom stages, plus
     * productionInput. The meaning of productionInput depends on the mode: it is the required ring
     * frame production when productionRadio is checked and the number of ring frames when
     * ringCountRadio is checked. All of these are read as text and parsed to double on each click,
     * never cached.
     */
    EditText drawframeDeliverySpeed,drawframeDeliveries, drawframeHank, drawframeEfficiency, drawframeWaste,comberNips,comberFeed, comberNoil,comberLapWeight, comberEfficiency, comberWaste,
                    lapDeliverySpeed,lapWeight,lapEfficiency, lapWaste, bDrawframeDeliverySpeed, bDrawframeDelivery, bDrawframeHank, bDrawframeEfficiency, bDrawframeWaste, cardProductionInput, cardEfficiency, cardWaste, cardDropping,
            cardFlatWaste, blowroomProductionInput, blowroomEfficiency,blowroomDroppings, blowroomSweepings,blowroomInvisibleLoss, productionInput;
    /**
     * Result views: for each of the eight stages a machine count, a per-machine production and a
     * required production, with the card and blowroom pairs labelled per day. The handler writes
     * each as a whole number followed by one space.
     */
    TextView ringframeNumber, speedframeNumber, drawframeNumber,comberNumber,lapNumber,sbDrawframeNumber,cardNumber,blowroomNumber, ringframeProductionRequired, ringframeProduction,speedframeProductionRequired, speedframeProduction,
    drawframeProductionRequired, drawframeProduction, comberProductionRequired, comberProduction, lapProductionRequired, lapProduction,sbDrawframeProductionRequired, sbDrawframeProduction,cardProductionRequiredPerDay,
            cardProductionPerDay, blowroomProductionRequiredPerDay,blowroomProductionPerDay;
    /**
     * Choose the calculation mode. The handler tests each with its own if rather than else-if, so
     * every checked mode runs in turn, and with neither checked a click changes no output at all.
     */
    RadioButton productionRadio, ringCountRadio;
    /**
     * The only trigger for the calculation; its listener is attached once in onCreate.
     */
    Button calculateButton;
    /**
     * Ring frame and speed frame inputs. The ring frame values feed the first per-machine formula,
     * and ringframeWaste grosses up the speed frame requirement.
     */
    EditText ringframeSpindleSpeed, ringframeCount, ringframeTm,ringframeEfficiency, ringframeWaste,ringframeSpindles,speedframeSpindleSpeed, speedframeCount,speedframeTpi, speedframeEfficiency, speedframeWaste,speedframeSpindles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, because every lookup below searches
        // the view tree that setContentView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinplan);

        // The result of getSupportActionBar is used without a null check, so this activity needs a
        // theme that provides an action bar; otherwise these two calls throw at startup.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Each cast assumes the id names a view of that class in activity_spinplan. A mismatch
        // throws ClassCastException here, while the screen opens, rather than later during a
        // calculation.
        ringframeNumber = (TextView)findViewById(R.id.numberofRingframe);
        speedframeNumber = (TextView)findViewById(R.id.numberofSpeedframes);
        drawframeNumber = (TextView)findViewById(R.id.numberofDrawframes);
        comberNumber = (TextView)findViewById(R.id.numberofCombers);
        lapNumber = (TextView)findViewById(R.id.numberofLaps);
        sbDrawframeNumber = (TextView)findViewById(R.id.numberofsSBDrawframe);
        cardNumber =(TextView)findViewById(R.id.numberofCard);
        blowroomNumber = (TextView)findViewById(R.id.numberofBlowroom);
        ringframeProductionRequired = (TextView)findViewById(R.id.ProductionRequiredRingframe);
        ringframeProduction =(TextView)findViewById(R.id.ProductionRingframe);
        speedframeProductionRequired = (TextView)findViewById(R.id.ProductionRequiredSpeedframe);
        speedframeProduction = (TextView)findViewById(R.id.ProductionSpeedframe);
        drawframeProductionRequired = (TextView)findViewById(R.id.ProductionRequiredDrawframe);
        drawframeProduction = (TextView)findViewById(R.id.ProductionDrawframe);
        comberProductionRequired = (TextView)findViewById(R.id.ProductionRequiredComber);
        comberProduction = (TextView)findViewById(R.id.ProductionComber);
        lapProductionRequired = (TextView)findViewById(R.id.ProductionRequiredLap);
        lapProduction = (TextView)findViewById(R.id.ProductionLap);
        sbDrawframeProductionRequired = (TextView)findViewById(R.id.ProductionRequiredSBDrawframe);
        sbDrawframeProduction = (TextView)findViewById(R.id.ProductionSBDrawframe);
        cardProductionRequiredPerDay = (TextView)findViewById(R.id.ProductionRequiredCardperday);
        cardProductionPerDay = (TextView)findViewById(R.id.ProductionCardperday);
        blowroomProductionRequiredPerDay = (TextView)findViewById(R.id.ProductionRequiredProductionBlowroomperday);
        blowroomProductionPerDay = (TextView)findViewById(R.id.ProductionBlowroomperday);
        // productionRadio selects the mode where productionInput is a production target;
        // ringCountRadio selects the mode where it is a ring frame count.
        productionRadio = (RadioButton)findViewById(R.id.fromProduction);
        ringCountRadio = (RadioButton)findViewById(R.id.fromNumberofRing);
        // From here on every EditText that the listener validates and parses is bound. Any field
        // left unbound would make the listener throw NullPointerException on its first getText
        // call.
        ringframeSpindleSpeed = (EditText)findViewById(R.id.spindleSpeedRingframe);
        ringframeCount =(EditText)findViewById(R.id.countRingframe);
        ringframeTm = (EditText)findViewById(R.id.tMRingframe);
        ringframeEfficiency = (EditText)findViewById(R.id.efficiencyRingframe);
        ringframeWaste = (EditText)findViewById(R.id.wasteRingframe);
        ringframeSpindles = (EditText)findViewById(R.id.spindlesRingframe);
        speedframeSpindleSpeed = (EditText)findViewById(R.id.spindleSpeedSpeedframe);
        speedframeCount = (EditText)findViewById(R.id.countSpeedframe);
        speedframeTpi = (EditText)findViewById(R.id.tPISpeedframe);
        speedframeEfficiency = (EditText)findViewById(R.id.efficiencySpeedframe);
        speedframeWaste = (EditText)findViewById(R.id.wasteSpeedframe);
        speedframeSpindles = (EditText)findViewById(R.id.spindlesSpeedframe);
        drawframeDeliveries = (EditText)findViewById(R.id.deliveriesDrawframe);
        drawframeDeliverySpeed = (EditText)findViewById(R.id.delverySpeedDrawframe);
        drawframeHank = (EditText)findViewById(R.id.hankdrawframe);
        drawframeEfficiency =(EditText)findViewById(R.id.efficiencyDrawframe);
        drawframeWaste = (EditText) findViewById(R.id.wasteDrawframe);
        comberNips = (EditText)findViewById(R.id.nipsComber);
        comberFeed = (EditText)findViewById(R.id.feedComber);
        comberNoil = (EditText)findViewById(R.id.noilComber);
        comberLapWeight = (EditText)findViewById(R.id.lapWeightComber);
        comberEfficiency = (EditText)findViewById(R.id.efficiencyComber);
        comberWaste = (EditText)findViewById(R.id.wasteComber);
        lapDeliverySpeed = (EditText)findViewById(R.id.deliverySpeedLap);
        lapWeight = (EditText)findViewById(R.id.lapWeightLap);
        lapEfficiency = (EditText)findViewById(R.id.efficiencyLap);
        lapWaste = (EditText)findViewById(R.id.wasteLap);
        bDrawframeDeliverySpeed = (EditText)findViewById(R.id.deliverySPeedBDrawframe);
        bDrawframeHank = (EditText)findViewById(R.id.hankBDrawframe);
        bDrawframeDelivery = (EditText)findViewById(R.id.deliveryBDrawframe);
        bDrawframeEfficiency =(EditText)findViewById(R.id.efficiencyBDrawframe);
        bDrawframeWaste = (EditText)findViewById(R.id.wasteBDrawframe);
        cardProductionInput = (EditText)findViewById(R.id.productionCard);
        cardEfficiency = (EditText)findViewById(R.id.efficiencyCard);
        cardWaste = (EditText)findViewById(R.id.wasteCard);
        cardDropping = (EditText)findViewById(R.id.droppingCard);
        cardFlatWaste = (EditText)findViewById(R.id.flatWastecard);
        blowroomProductionInput = (EditText)findViewById(R.id.productionBlowrooom);
        blowroomEfficiency = (EditText)findViewById(R.id.efficiencyBlowroom);
        blowroomDroppings = (EditText)findViewById(R.id.droppingsBlowroom);
        blowroomSweepings = (EditText)findViewById(R.id.sweepingsBlowroom);
        blowroomInvisibleLoss = (EditText)findViewById(R.id.invisibleLossBlowroom);
        // The single input whose meaning changes with the mode; the listener parses it into
        // productionStore.
        productionInput = (EditText)findViewById(R.id.input);
        // Bound last, but before the listener is attached on the next statement, so the button
        // exists when setOnClickListener runs.
        calculateButton = (Button)findViewById(R.id.calculateSpinPlan);

        // The listener captures the activity's fields, not copies, so it always reads the current
        // text of each EditText at the moment of the click.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every local starts at zero, but each one the formulas read is overwritten first.
                // Both failure paths below return before any calculation, so a formula never sees
                // one of these placeholder zeros.
                double ringframeSpindleSpeedStore=0, ringframeCountStore=0, ringframeTmStore=0, ringframeProductionRequiredStore=0, ringframeProductionStore=0, ringframeEfficiencyStore=0, ringframeWasteStore=0;
                double ringframeNumberStore=0,ringframeSpindlesStore=0,speedframeProductionRequiredStore=0,speedframeProductionStore=0,speedframeSpindleSpeedStore=0;
                double speedframeNumberStore=0,speedframeCountStore=0,speedframeTpiStore=0,speedframeEfficiencyStore=0,speedframeWasteStore=0,speedframeSpindlesStore=0,drawframeProductionRequiredStore=0,drawframeProductionStore=0,drawframeDeliverySpeedStore=0;
                double drawframeNumberStore=0 ,drawframeDeliveriesStore=0, drawframeHankStore=0,drawframeEfficiencyStore=0,drawframeWasteStore=0,comberProductionRequiredStore=0,comberProductionStore=0,comberNipsStore=0,comberFeedStore=0,comberNoilStore=0;
                double comberNumberStore=0,comberLapWeightStore=0,comberEfficiencyStore=0,comberWasteStore=0,lapProductionRequiredStore=0,lapProductionStore=0,lapDeliverySpeedStore=0,lapWeightStore=0,lapEfficiencyStore=0,lapWasteStore=0;
                double lapNumberStore=0,bDrawframeNumberStore=0,bDrawframeDeliverySpeedStore=0,bDrawframeHankStore=0,bDrawframeEfficiencyStore=0,bDrawframeProductionRequiredStore=0,bDrawframeProductionStore=0,bDrawframeDeliveryStore=0,bDrawframeWasteStore=0;
                double cardNumberStore=0,cardProductionInputStore=0,cardEfficiencyStore=0,cardWasteStore=0,cardDroppingStore=0,cardFlatWasteStore=0,cardProductionPerdayStore=0,cardProductionRequiredPerdayStore=0,blowroomNumberStore=0;
                double blowroomDroppingsStore=0,blowroomSweepingsStore=0,blowroomInvisibleLossStore=0,blowroomProductionInputStore=0,blowroomEfficiencyStore=0,blowroomProductionRequiredPerDayStore=0,blowroomProductionPerdayStore=0;
                // Holds the parsed productionInput. Its role depends on the mode: divided by the
                // per-machine ring frame production in one branch and multiplied by it in the
                // other.
                double productionStore=0;
                // Rejects the click if any input has zero-length text. Text made only of spaces
                // passes this test but fails Double.parseDouble below, which trims it to an empty
                // string, so both cases end with the same toast.
                if (ringframeSpindleSpeed.getText().toString().isEmpty()|| ringframeCount.getText().toString().isEmpty() || ringframeTm.getText().toString().isEmpty()||
                       ringframeEfficiency.getText().toString().isEmpty() || ringframeWaste.getText().toString().isEmpty() || ringframeSpindles.getText().toString().isEmpty() ||speedframeSpindleSpeed.getText().toString().isEmpty() ||
                        speedframeCount.getText().toString().isEmpty() ||speedframeTpi.getText().toString().isEmpty() ||speedframeEfficiency.getText().toString().isEmpty() ||speedframeWaste.getText().toString().isEmpty() ||
                        speedframeSpindles.getText().toString().isEmpty() || drawframeDeliverySpeed.getText().toString().isEmpty() || drawframeDeliveries.getText().toString().isEmpty() || drawframeHank.getText().toString().isEmpty()||
                        drawframeEfficiency.getText().toString().isEmpty() || drawframeWaste.getText().toString().isEmpty() || comberNips.getText().toString().isEmpty()|| comberFeed.getText().toString().isEmpty() ||
                        comberNoil.getText().toString().isEmpty() || comberLapWeight.getText().toString().isEmpty() ||comberEfficiency.getText().toString().isEmpty() ||comberWaste.getText().toString().isEmpty() ||
                        lapDeliverySpeed.getText().toString().isEmpty() || lapWeight.getText().toString().isEmpty() || lapEfficiency.getText().toString().isEmpty() ||lapWaste.getText().toString().isEmpty() || bDrawframeWaste.getText().toString().isEmpty() || bDrawframeDeliverySpeed.getText().toString().isEmpty()||
                        bDrawframeDelivery.getText().toString().isEmpty() || bDrawframeHank.getText().toString().isEmpty() || bDrawframeEfficiency.getText().toString().isEmpty() || cardProductionInput.getText().toString().isEmpty()||
                        cardEfficiency.getText().toString().isEmpty()|| cardWaste.getText().toString().isEmpty() || cardDropping.getText().toString().isEmpty() || cardFlatWaste.getText().toString().isEmpty() ||
                        blowroomProductionInput.getText().toString().isEmpty()||blowroomEfficiency.getText().toString().isEmpty()||blowroomDroppings.getText().toString().isEmpty()||blowroomSweepings.getText().toString().isEmpty()||blowroomInvisibleLoss.getText().toString().isEmpty()||
                        productionInput.getText().toString().isEmpty()) {
                    // Shows the toastmessage3 resource and returns, leaving every result view with
                    // whatever the previous successful click wrote.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    // Parsing happens only after every field is known to be non-empty, so a
                    // NumberFormatException here can only come from text that is present but not
                    // numeric.
                    try {
                        // Every comma is removed before parsing, so grouped input such as 15,000
                        // reads as 15000, and 1,5 reads as 15. Double.parseDouble also accepts
                        // forms like 1e4 and NaN, which pass straight into the formulas.
                        ringframeSpindleSpeedStore = Double.parseDouble(ringframeSpindleSpeed.getText().toString().replaceAll(",",""));
                        ringframeCountStore =Double.parseDouble(ringframeCount.getText().toString().replaceAll(",",""));
                        ringframeTmStore = Double.parseDouble(ringframeTm.getText().toString().replaceAll(",",""));
                        ringframeEfficiencyStore = Double.parseDouble(ringframeEfficiency.getText().toString().replaceAll(",",""));
                        ringframeSpindlesStore = Double.parseDouble(ringframeSpindles.getText().toString().replaceAll(",",""));
                        ringframeWasteStore = Double.parseDouble(ringframeWaste.getText().toString().replaceAll(",",""));

                        // Speed frame inputs; speedframeTpi and speedframeCount both sit in the
                        // denominator of the speed frame formula, so a zero in either makes the
                        // per-machine production infinite.
                        speedframeSpindleSpeedStore = Double.parseDouble(speedframeSpindleSpeed.getText().toString().replaceAll(",",""));
                        speedframeCountStore =Double.parseDouble(speedframeCount.getText().toString().replaceAll(",",""));
                        speedframeTpiStore =Double.parseDouble(speedframeTpi.getText().toString().replaceAll(",",""));
                        speedframeEfficiencyStore =Double.parseDouble(speedframeEfficiency.getText().toString().replaceAll(",",""));
                        speedframeWasteStore =Double.parseDouble(speedframeWaste.getText().toString().replaceAll(",",""));
                        speedframeSpindlesStore =Double.parseDouble(speedframeSpindles.getText().toString().replaceAll(",",""));

                        // Draw frame inputs; drawframeHank divides 0.5906 in the draw frame
                        // formula, so it must be non-zero for a finite production.
                        drawframeDeliverySpeedStore =Double.parseDouble(drawframeDeliverySpeed.getText().toString().replaceAll(",",""));
                        drawframeDeliveriesStore =Double.parseDouble(drawframeDeliveries.getText().toString().replaceAll(",",""));
                        drawframeHankStore =Double.parseDouble(drawframeHank.getText().toString().replaceAll(",",""));
                        drawframeEfficiencyStore =Double.parseDouble(drawframeEfficiency.getText().toString().replaceAll(",",""));

                        // Comber inputs; comberNoil is used twice, once to reduce the comber's own
                        // production and again to gross up the lap requirement.
                        comberNipsStore =Double.parseDouble(comberNips.getText().toString().replaceAll(",",""));
                        comberFeedStore =Double.parseDouble(comberFeed.getText().toString().replaceAll(",",""));
                        comberNoilStore =Double.parseDouble(comberNoil.getText().toString().replaceAll(",",""));
                        comberLapWeightStore =Double.parseDouble(comberLapWeight.getText().toString().replaceAll(",",""));
                        comberEfficiencyStore =Double.parseDouble(comberEfficiency.getText().toString().replaceAll(",",""));
                        comberWasteStore =Double.parseDouble(comberWaste.getText().toString().replaceAll(",",""));

                        // Lap inputs except lapWaste, which is parsed at the end of this block;
                        // every parse still finishes before any formula runs.
                        lapDeliverySpeedStore =Double.parseDouble(lapDeliverySpeed.getText().toString().replaceAll(",",""));
                        lapWeightStore =Double.parseDouble(lapWeight.getText().toString().replaceAll(",",""));
                        lapEfficiencyStore =Double.parseDouble(lapEfficiency.getText().toString().replaceAll(",",""));

                        // bDrawframe inputs, parsed like the draw frame ones; bDrawframeWaste is
                        // read further down.
                        bDrawframeDeliverySpeedStore =Double.parseDouble(bDrawframeDeliverySpeed.getText().toString().replaceAll(",",""));
                        bDrawframeDeliveryStore =Double.parseDouble(bDrawframeDelivery.getText().toString().replaceAll(",",""));
                        bDrawframeHankStore =Double.parseDouble(bDrawframeHank.getText().toString().replaceAll(",",""));
                        bDrawframeEfficiencyStore =Double.parseDouble(bDrawframeEfficiency.getText().toString().replaceAll(",",""));

                        // Card inputs; cardWaste, cardDropping and cardFlatWaste are added
                        // together to gross up the blowroom requirement.
                        cardProductionInputStore =Double.parseDouble(cardProductionInput.getText().toString().replaceAll(",",""));
                        cardEfficiencyStore =Double.parseDouble(cardEfficiency.getText().toString().replaceAll(",",""));
                        cardWasteStore =Double.parseDouble(cardWaste.getText().toString().replaceAll(",",""));
                        cardDroppingStore =Double.parseDouble(cardDropping.getText().toString().replaceAll(",",""));
                        cardFlatWasteStore =Double.parseDouble(cardFlatWaste.getText().toString().replaceAll(",",""));

                        // Blowroom inputs; blowroomProductionInput and blowroomEfficiency drive
                        // the blowroom per-day production.
                        blowroomProductionInputStore =Double.parseDouble(blowroomProductionInput.getText().toString().replaceAll(",",""));
                        blowroomEfficiencyStore =Double.parseDouble(blowroomEfficiency.getText().toString().replaceAll(",",""));
                        blowroomDroppingsStore =Double.parseDouble(blowroomDroppings.getText().toString().replaceAll(",",""));
                        blowroomSweepingsStore =Double.parseDouble(blowroomSweepings.getText().toString().replaceAll(",",""));
                        blowroomInvisibleLossStore =Double.parseDouble(blowroomInvisibleLoss.getText().toString().replaceAll(",",""));
                        // productionStore is parsed from the same field in both modes; only the
                        // branch below decides whether it is a production target or a frame count.
                        productionStore =Double.parseDouble(productionInput.getText().toString().replaceAll(",",""));
                        // These three wastes are parsed last. The order inside the try block is
                        // free, because any failure discards all the locals and returns before the
                        // calculation.
                        bDrawframeWasteStore =Double.parseDouble(bDrawframeWaste.getText().toString().replaceAll(",",""));
                        lapWasteStore =Double.parseDouble(lapWaste.getText().toString().replaceAll(",",""));
                        drawframeWasteStore = Double.parseDouble(drawframeWaste.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        // Same message as the empty-field case. Values parsed before the failing
                        // field are already assigned, but they are locals and the return drops
                        // them.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Input is the required ring frame production; each earlier stage must also cover the next stage's waste.
                if(productionRadio.isChecked()){
                    // Per-machine ring frame production: spindle speed times 7.2 times efficiency
                    // times 99, divided by count times TM times the square root of count times
                    // 10000, then times spindles, times 3, divided by 1000. For example, speed
                    // 15000, efficiency 90, count 36, TM 4 and 1000 spindles give 962,280,000 /
                    // 8,640,000 = 111.375, then times 1000 times 3 over 1000 = 334.125.
                    ringframeProductionStore = (ringframeSpindleSpeedStore*7.2*ringframeEfficiencyStore*99/(ringframeCountStore*ringframeTmStore*Math.sqrt(ringframeCountStore)*10000))*ringframeSpindlesStore*3/1000;
                    // The exact, fractional number of frames needed: with a target of 10000 and
                    // 334.125 per frame this is 29.93.
                    double ringframeNewProductionStore = productionStore/ringframeProductionStore;
                    // Math.ceil rounds up so the frames together meet the target: 29.93 becomes
                    // 30. If the per-frame production is zero, the double division gives Infinity
                    // (or NaN for 0/0) instead of an exception, and ceil passes it through.
                    ringframeNumberStore = Math.ceil(ringframeNewProductionStore);
                    // getNumberInstance uses the device's default locale, so grouping separators
                    // follow it. With zero fraction digits the value is rounded half-even, and
                    // Infinity or NaN print as the locale's symbols.
                    NumberFormat ringframeProductionOutput = NumberFormat.getNumberInstance();
                    ringframeProductionOutput.setMinimumFractionDigits(0);
                    ringframeProductionOutput.setMaximumFractionDigits(0);
                    // The count is already whole after ceil, so formatting only adds grouping; the
                    // trailing space is added to every result in this handler.
                    ringframeNumber.setText(ringframeProductionOutput.format(ringframeNumberStore)+" ");

                    // Each result gets its own formatter with the same settings; the per-frame
                    // production of 334.125 displays as 334.
                    NumberFormat ringframeProductionOutput2 = NumberFormat.getNumberInstance();
                    ringframeProductionOutput2.setMinimumFractionDigits(0);
                    ringframeProductionOutput2.setMaximumFractionDigits(0);
                    ringframeProduction.setText(ringframeProductionOutput2.format(ringframeProductionStore)+" ");

                    // In this mode the required ring frame production is simply the user's input,
                    // echoed back rounded, so a target of 10000 shows as 10,000 in an English
                    // locale.
                    NumberFormat ringframeProductionOutput3 = NumberFormat.getNumberInstance();
                    ringframeProductionOutput3.setMinimumFractionDigits(0);
                    ringframeProductionOutput3.setMaximumFractionDigits(0);
                    ringframeProductionRequired.setText(ringframeProductionOutput3.format(productionStore)+" ");

                    // The speed frame must supply enough roving to cover ring frame waste:
                    // required divided by one minus waste percent. A target of 10000 with 2
                    // percent waste needs 10000 / 0.98 = 10204.08. A waste of 100 divides by zero
                    // and gives Infinity, and anything above 100 makes the requirement negative.
                    speedframeProductionRequiredStore =productionStore/(1-ringframeWasteStore/100);
                    // Per-machine speed frame production: spindle speed times 7.2 times efficiency
                    // times 95, divided by TPI times count times 10^7, then times spindles and 3.
                    // For example, speed 1000, efficiency 90, TPI 1.2, count 1 and 120 spindles
                    // give 61,560,000 / 12,000,000 = 5.13, times 120 times 3 = 1846.8.
                    speedframeProductionStore =speedframeSpindleSpeedStore* 7.2*speedframeEfficiencyStore*95/(speedframeTpiStore*speedframeCountStore*1000*10000)*speedframeSpindlesStore *3;
                    // With the figures above, 10204.08 / 1846.8 = 5.53, which rounds up to 6 speed
                    // frames.
                    speedframeNumberStore = Math.ceil(speedframeProductionRequiredStore/speedframeProductionStore);

                    NumberFormat speedframeProductionOutput1 = NumberFormat.getNumberInstance();
                    speedframeProductionOutput1.setMinimumFractionDigits(0);
                    speedframeProductionOutput1.setMaximumFractionDigits(0);
                    // The three speed frame results are written independently, so their order on
                    // screen comes from the layout, not from this sequence.
                    speedframeProduction.setText(speedframeProductionOutput1.format(speedframeProductionStore)+" ");

                    NumberFormat speedframeProductionOutput2 = NumberFormat.getNumberInstance();
                    speedframeProductionOutput2.setMinimumFractionDigits(0);
                    speedframeProductionOutput2.setMaximumFractionDigits(0);
                    speedframeProductionRequired.setText(speedframeProductionOutput2.format(speedframeProductionRequiredStore)+" ");

                    NumberFormat speedframeProductionOutput3 = NumberFormat.getNumberInstance();
                    speedframeProductionOutput3.setMinimumFractionDigits(0);
                    speedframeProductionOutput3.setMaximumFractionDigits(0);
                    speedframeNumber.setText(speedframeProductionOutput3.format(speedframeNumberStore)+" ");

                    // The draw frame requirement grosses up the speed frame requirement by
                    // speedframeWaste, continuing the chain; it depends only on required values,
                    // never on how many machines were rounded up.
                    drawframeProductionRequiredStore =speedframeProductionRequiredStore/(1-speedframeWasteStore/100);
                    // Per-machine draw frame production: delivery speed times 60 times 24, times
                    // 0.5906 over hank, times efficiency times 98, times deliveries, divided by
                    // 10^7. For example, speed 500, hank 0.12, efficiency 80 and 2 deliveries give
                    // 720000 times 4.9217 = 3,543,600, times 80 times 98 times 2 = 55,563,648,000,
                    // over 10^7 = 5556.36.
                    drawframeProductionStore =drawframeDeliverySpeedStore*60*24*(0.5906/drawframeHankStore)*drawframeEfficiencyStore*98*drawframeDeliveriesStore/10000000;
                    // With a draw frame requirement of 10412.33, for instance, 10412.33 / 5556.36
                    // = 1.87, which rounds up to 2 frames.
                    drawframeNumberStore = Math.ceil(drawframeProductionRequiredStore/drawframeProductionStore);

                    NumberFormat drawframeProductionOutput1 = NumberFormat.getNumberInstance();
                    drawframeProductionOutput1.setMinimumFractionDigits(0);
                    drawframeProductionOutput1.setMaximumFractionDigits(0);
                    drawframeProduction.setText(drawframeProductionOutput1.format(drawframeProductionStore)+" ");

                    NumberFormat drawframeProductionOutput2 = NumberFormat.getNumberInstance();
                    drawframeProductionOutput2.setMinimumFractionDigits(0);
                    drawframeProductionOutput2.setMaximumFractionDigits(0);
                    drawframeProductionRequired.setText(drawframeProductionOutput2.format(drawframeProductionRequiredStore)+" ");

                    NumberFormat drawframeProductionOutput3 = NumberFormat.getNumberInstance();
                    drawframeProductionOutput3.setMinimumFractionDigits(0);
                    drawframeProductionOutput3.setMaximumFractionDigits(0);
                    drawframeNumber.setText(drawframeProductionOutput3.format(drawframeNumberStore)+" ");

                    // The comber requirement grosses up the draw frame requirement by
                    // drawframeWaste, in the same way as the stages before it.
                    comberProductionRequiredStore =drawframeProductionRequiredStore/(1-drawframeWasteStore/100);
                    // Per-machine comber production multiplies nips, feed, lap weight and
                    // efficiency by the fixed factors shown. It keeps only the non-noil share (100
                    // - noil) / 100, so 15 percent noil scales the output by 0.85, and it divides
                    // by the constant at the end.
                    comberProductionStore =0.00048*comberNipsStore*comberFeedStore*comberLapWeightStore*((100-comberNoilStore)/100)*comberEfficiencyStore*98*24/11000.000000000002;
                    // A noil of 100 makes the comber production zero, so this ratio becomes
                    // Infinity and the displayed count is the locale's infinity symbol.
                    comberNumberStore = Math.ceil(comberProductionRequiredStore/comberProductionStore);

                    NumberFormat comberProductionOutput1 = NumberFormat.getNumberInstance();
                    comberProductionOutput1.setMinimumFractionDigits(0);
                    comberProductionOutput1.setMaximumFractionDigits(0);
                    comberProduction.setText(comberProductionOutput1.format(comberProductionStore)+" ");

                    NumberFormat comberProductionOutput2 = NumberFormat.getNumberInstance();
                    comberProductionOutput2.setMinimumFractionDigits(0);
                    comberProductionOutput2.setMaximumFractionDigits(0);
                    comberProductionRequired.setText(comberProductionOutput2.format(comberProductionRequiredStore)+" ");

                    NumberFormat comberProductionOutput3 = NumberFormat.getNumberInstance();
                    comberProductionOutput3.setMinimumFractionDigits(0);
                    comberProductionOutput3.setMaximumFractionDigits(0);
                    comberNumber.setText(comberProductionOutput3.format(comberNumberStore)+" ");

                    // Unlike the other stages, the lap requirement removes two losses at once:
                    // comber noil and comber waste. With 15 percent noil and 1 percent waste the
                    // divisor is 0.84, so a comber requirement of 10000 needs 11904.76 from the
                    // lap stage.
                    lapProductionRequiredStore =comberProductionRequiredStore/(1-comberNoilStore/100-comberWasteStore/100);
                    // Per-machine lap production: delivery speed times lap weight times efficiency
                    // times 95 times 60 times 24, over 10^7. For example, speed 80, weight 60 and
                    // efficiency 90 give 432,000 times 136,800 = 59,097,600,000, over 10^7 =
                    // 5909.76.
                    lapProductionStore =lapDeliverySpeedStore* lapWeightStore*lapEfficiencyStore*95*60*24/10000000;
                    // Continuing the lap example, 11904.76 / 5909.76 = 2.01, which rounds up to 3
                    // machines, so even a slight excess over a whole number adds a machine.
                    lapNumberStore = Math.ceil(lapProductionRequiredStore/lapProductionStore);

                    NumberFormat lapProductionOutput1 = NumberFormat.getNumberInstance();
                    lapProductionOutput1.setMinimumFractionDigits(0);
                    lapProductionOutput1.setMaximumFractionDigits(0);
                    lapProduction.setText(lapProductionOutput1.format(lapProductionStore)+" ");

                    NumberFormat lapProductionOutput2 = NumberFormat.getNumberInstance();
                    lapProductionOutput2.setMinimumFractionDigits(0);
                    lapProductionOutput2.setMaximumFractionDigits(0);
                    lapProductionRequired.setText(lapProductionOutput2.format(lapProductionRequiredStore)+" ");

                    NumberFormat lapProductionOutput3 = NumberFormat.getNumberInstance();
                    lapProductionOutput3.setMinimumFractionDigits(0);
                    lapProductionOutput3.setMaximumFractionDigits(0);
                    lapNumber.setText(lapProductionOutput3.format(lapNumberStore)+" ");

                    // The bDrawframe requirement grosses up the lap requirement by lapWaste.
                    bDrawframeProductionRequiredStore =lapProductionRequiredStore/(1-lapWasteStore/100);
                    // Same shape as the draw frame formula, but the fixed factor is 95 instead of
                    // 98 and the factors are multiplied in a different order. The same speed,
                    // hank, efficiency and deliveries therefore give about 95/98 of the draw frame
                    // figure, roughly 5386.26 for the earlier example.
                    bDrawframeProductionStore =bDrawframeDeliverySpeedStore*60*24*(0.5906/bDrawframeHankStore)*95*bDrawframeEfficiencyStore*bDrawframeDeliveryStore/10000000;
                    bDrawframeNumberStore = Math.ceil(bDrawframeProductionRequiredStore/bDrawframeProductionStore);

                    NumberFormat bDrawframeProductionOutput1 = NumberFormat.getNumberInstance();
                    bDrawframeProductionOutput1.setMinimumFractionDigits(0);
                    bDrawframeProductionOutput1.setMaximumFractionDigits(0);
                    // bDrawframe results are written to the sbDrawframe views bound in onCreate.
                    sbDrawframeProduction.setText(bDrawframeProductionOutput1.format(bDrawframeProductionStore)+" ");

                    NumberFormat bDrawframeProductionOutput2 = NumberFormat.getNumberInstance();
                    bDrawframeProductionOutput2.setMinimumFractionDigits(0);
                    bDrawframeProductionOutput2.setMaximumFractionDigits(0);
                    sbDrawframeProductionRequired.setText(bDrawframeProductionOutput2.format(bDrawframeProductionRequiredStore)+" ");

                    NumberFormat bDrawframeProductionOutput3 = NumberFormat.getNumberInstance();
                    bDrawframeProductionOutput3.setMinimumFractionDigits(0);
                    bDrawframeProductionOutput3.setMaximumFractionDigits(0);
                    sbDrawframeNumber.setText(bDrawframeProductionOutput3.format(bDrawframeNumberStore)+" ");

                    // The card per-day requirement grosses up the bDrawframe requirement by
                    // bDrawframeWaste.
                    cardProductionRequiredPerdayStore =bDrawframeProductionRequiredStore/(1-bDrawframeWasteStore/100);
                    // Per-day card production: production input times 24 times efficiency times
                    // 97.5, over 10000. For example, input 50 and efficiency 90 give 10,530,000 /
                    // 10000 = 1053.
                    cardProductionPerdayStore =cardProductionInputStore*24*cardEfficiencyStore*97.5/10000;
                    // A card requirement of 12000, for instance, over 1053 per card is 11.40,
                    // which rounds up to 12 cards.
                    cardNumberStore = Math.ceil(cardProductionRequiredPerdayStore/cardProductionPerdayStore);

                    NumberFormat cardProductionOutput1 = NumberFormat.getNumberInstance();
                    cardProductionOutput1.setMinimumFractionDigits(0);
                    cardProductionOutput1.setMaximumFractionDigits(0);
                    cardProductionPerDay.setText(cardProductionOutput1.format(cardProductionPerdayStore)+" ");

                    NumberFormat cardProductionOutput2 = NumberFormat.getNumberInstance();
                    cardProductionOutput2.setMinimumFractionDigits(0);
                    cardProductionOutput2.setMaximumFractionDigits(0);
                    cardProductionRequiredPerDay.setText(cardProductionOutput2.format(cardProductionRequiredPerdayStore)+" ");

                    NumberFormat cardProductionOutput3 = NumberFormat.getNumberInstance();
                    cardProductionOutput3.setMinimumFractionDigits(0);
                    cardProductionOutput3.setMaximumFractionDigits(0);
                    cardNumber.setText(cardProductionOutput3.format(cardNumberStore)+" ");

                    // The three card losses are added before being taken off: waste 5, dropping 2
                    // and flat waste 1 leave 0.92, so a card requirement of 12000 needs 13043.48
                    // per day from the blowroom. If the losses sum to 100 the divisor is zero.
                    blowroomProductionRequiredPerDayStore =cardProductionRequiredPerdayStore/(1-cardWasteStore/100-cardDroppingStore/100-cardFlatWasteStore/100);
                    // Per-day blowroom production: production input times efficiency times 95
                    // times 24, over 10000. For example, input 500 and efficiency 90 give
                    // 102,600,000 / 10000 = 10260.
                    blowroomProductionPerdayStore =blowroomProductionInputStore*blowroomEfficiencyStore*95*24/10000;
                    // The last stage of the chain: 13043.48 / 10260 = 1.27, which rounds up to 2
                    // blowroom lines in the running example.
                    blowroomNumberStore = Math.ceil(blowroomProductionRequiredPerDayStore/blowroomProductionPerdayStore);

                    NumberFormat blowroomProductionOutput1 = NumberFormat.getNumberInstance();
                    blowroomProductionOutput1.setMinimumFractionDigits(0);
                    blowroomProductionOutput1.setMaximumFractionDigits(0);
                    blowroomProductionPerDay.setText(blowroomProductionOutput1.format(blowroomProductionPerdayStore)+" ");

                    NumberFormat blowroomProductionOutput2 = NumberFormat.getNumberInstance();
                    blowroomProductionOutput2.setMinimumFractionDigits(0);
                    blowroomProductionOutput2.setMaximumFractionDigits(0);
                    blowroomProductionRequiredPerDay.setText(blowroomProductionOutput2.format(blowroomProductionRequiredPerDayStore)+" ");

                    NumberFormat blowroomProductionOutput3 = NumberFormat.getNumberInstance();
                    blowroomProductionOutput3.setMinimumFractionDigits(0);
                    blowroomProductionOutput3.setMaximumFractionDigits(0);
                    blowroomNumber.setText(blowroomProductionOutput3.format(blowroomNumberStore)+" ");

                }
                // Input is the number of ring frames; the required production follows from it.
                if(ringCountRadio.isChecked()){
                    // Per-frame production uses the same formula as the other mode, because it
                    // depends only on the ring frame inputs and not on productionInput.
                    ringframeProductionStore = (ringframeSpindleSpeedStore*7.2*ringframeEfficiencyStore*99/(ringframeCountStore*ringframeTmStore*Math.sqrt(ringframeCountStore)*10000))*ringframeSpindlesStore*3/1000;
                    // Here the input is a frame count, so the total requirement is the count times
                    // the per-frame production: 30 frames at 334.125 need 10023.75. A fractional
                    // count is used as typed, not rounded first.
                    ringframeProductionRequiredStore = ringframeProductionStore*productionStore;

                    NumberFormat ringframeProductionInputOutput = NumberFormat.getNumberInstance();
                    ringframeProductionInputOutput.setMinimumFractionDigits(0);
                    ringframeProductionInputOutput.setMaximumFractionDigits(0);
                    // The ring frame count shown is the user's input, rounded half-even for
                    // display, so 30.5 appears as 30 while the requirement above still uses 30.5.
                    ringframeNumber.setText(ringframeProductionInputOutput.format(productionStore)+" ");

                    NumberFormat ringframeProductionOutput2 = NumberFormat.getNumberInstance();
                    ringframeProductionOutput2.setMinimumFractionDigits(0);
                    ringframeProductionOutput2.setMaximumFractionDigits(0);
                    // Shows the same per-frame production as the other mode for the same inputs.
                    ringframeProduction.setText(ringframeProductionOutput2.format(ringframeProductionStore)+" ");

                    NumberFormat ringframeProductionOutput3 = NumberFormat.getNumberInstance();
                    ringframeProductionOutput3.setMinimumFractionDigits(0);
                    ringframeProductionOutput3.setMaximumFractionDigits(0);
                    // The computed total requirement, which starts the backward chain in this
                    // mode.
                    ringframeProductionRequired.setText(ringframeProductionOutput3.format(ringframeProductionRequiredStore)+" ");

                    // From here on the chain matches the other branch step for step. Only the
                    // starting requirement differs, so every per-machine production is identical
                    // in both modes and only the requirements and counts change.
                    speedframeProductionRequiredStore =ringframeProductionRequiredStore/(1-ringframeWasteStore/100);
                    speedframeProductionStore =speedframeSpindleSpeedStore* 7.2*speedframeEfficiencyStore*95/(speedframeTpiStore*speedframeCountStore*1000*10000)*speedframeSpindlesStore *3;
                    // The same rounding up as in the other mode, applied to the requirement that
                    // follows from the entered frame count.
                    speedframeNumberStore = Math.ceil(speedframeProductionRequiredStore/speedframeProductionStore);

                    NumberFormat speedframeProductionOutput1 = NumberFormat.getNumberInstance();
                    speedframeProductionOutput1.setMinimumFractionDigits(0);
                    speedframeProductionOutput1.setMaximumFractionDigits(0);
                    speedframeProduction.setText(speedframeProductionOutput1.format(speedframeProductionStore)+" ");

                    NumberFormat speedframeProductionOutput2 = NumberFormat.getNumberInstance();
                    speedframeProductionOutput2.setMinimumFractionDigits(0);
                    speedframeProductionOutput2.setMaximumFractionDigits(0);
                    speedframeProductionRequired.setText(speedframeProductionOutput2.format(speedframeProductionRequiredStore)+" ");

                    NumberFormat speedframeProductionOutput3 = NumberFormat.getNumberInstance();
                    speedframeProductionOutput3.setMinimumFractionDigits(0);
                    speedframeProductionOutput3.setMaximumFractionDigits(0);
                    speedframeNumber.setText(speedframeProductionOutput3.format(speedframeNumberStore)+" ");

                    // The speed frame requirement is grossed up by speedframeWaste to give the
                    // draw frame requirement, exactly as in the production-target mode.
                    drawframeProductionRequiredStore =speedframeProductionRequiredStore/(1-speedframeWasteStore/100);
                    // Same draw frame formula as the other branch; a change to one copy must be
                    // mirrored in the other or the two modes will disagree.
                    drawframeProductionStore =drawframeDeliverySpeedStore*60*24*(0.5906/drawframeHankStore)*drawframeEfficiencyStore*98*drawframeDeliveriesStore/10000000;
                    drawframeNumberStore = Math.ceil(drawframeProductionRequiredStore/drawframeProductionStore);

                    NumberFormat drawframeProductionOutput1 = NumberFormat.getNumberInstance();
                    drawframeProductionOutput1.setMinimumFractionDigits(0);
                    drawframeProductionOutput1.setMaximumFractionDigits(0);
                    drawframeProduction.setText(drawframeProductionOutput1.format(drawframeProductionStore)+" ");

                    NumberFormat drawframeProductionOutput2 = NumberFormat.getNumberInstance();
                    drawframeProductionOutput2.setMinimumFractionDigits(0);
                    drawframeProductionOutput2.setMaximumFractionDigits(0);
                    drawframeProductionRequired.setText(drawframeProductionOutput2.format(drawframeProductionRequiredStore)+" ");

                    NumberFormat drawframeProductionOutput3 = NumberFormat.getNumberInstance();
                    drawframeProductionOutput3.setMinimumFractionDigits(0);
                    drawframeProductionOutput3.setMaximumFractionDigits(0);
                    drawframeNumber.setText(drawframeProductionOutput3.format(drawframeNumberStore)+" ");

                    // The drawframeWaste gross-up, mirrored from the other branch.
                    comberProductionRequiredStore =drawframeProductionRequiredStore/(1-drawframeWasteStore/100);
                    // Same comber factors as the other branch, with nips and 0.00048 swapped in
                    // order. The product is the same up to floating-point rounding, which the
                    // whole-number display hides.
                    comberProductionStore =comberNipsStore*0.00048*comberFeedStore*comberLapWeightStore*((100-comberNoilStore)/100)*comberEfficiencyStore*98*24/11000.000000000002;
                    comberNumberStore = Math.ceil(comberProductionRequiredStore/comberProductionStore);

                    NumberFormat comberProductionOutput1 = NumberFormat.getNumberInstance();
                    comberProductionOutput1.setMinimumFractionDigits(0);
                    comberProductionOutput1.setMaximumFractionDigits(0);
                    comberProduction.setText(comberProductionOutput1.format(comberProductionStore)+" ");

                    NumberFormat comberProductionOutput2 = NumberFormat.getNumberInstance();
                    comberProductionOutput2.setMinimumFractionDigits(0);
                    comberProductionOutput2.setMaximumFractionDigits(0);
                    comberProductionRequired.setText(comberProductionOutput2.format(comberProductionRequiredStore)+" ");

                    NumberFormat comberProductionOutput3 = NumberFormat.getNumberInstance();
                    comberProductionOutput3.setMinimumFractionDigits(0);
                    comberProductionOutput3.setMaximumFractionDigits(0);
                    comberNumber.setText(comberProductionOutput3.format(comberNumberStore)+" ");

                    // Noil and comber waste are both removed here too, so the lap requirement
                    // exceeds the comber requirement by both losses together.
                    lapProductionRequiredStore =comberProductionRequiredStore/(1-comberNoilStore/100-comberWasteStore/100);
                    // Lap per-machine production, the same as in the other branch and independent
                    // of the mode.
                    lapProductionStore =lapDeliverySpeedStore* lapWeightStore*lapEfficiencyStore*95*60*24/10000000;
                    lapNumberStore = Math.ceil(lapProductionRequiredStore/lapProductionStore);

                    NumberFormat lapProductionOutput1 = NumberFormat.getNumberInstance();
                    lapProductionOutput1.setMinimumFractionDigits(0);
                    lapProductionOutput1.setMaximumFractionDigits(0);
                    lapProduction.setText(lapProductionOutput1.format(lapProductionStore)+" ");

                    NumberFormat lapProductionOutput2 = NumberFormat.getNumberInstance();
                    lapProductionOutput2.setMinimumFractionDigits(0);
                    lapProductionOutput2.setMaximumFractionDigits(0);
                    lapProductionRequired.setText(lapProductionOutput2.format(lapProductionRequiredStore)+" ");

                    NumberFormat lapProductionOutput3 = NumberFormat.getNumberInstance();
                    lapProductionOutput3.setMinimumFractionDigits(0);
                    lapProductionOutput3.setMaximumFractionDigits(0);
                    lapNumber.setText(lapProductionOutput3.format(lapNumberStore)+" ");

                    // The lapWaste gross-up for the bDrawframe requirement, mirrored from the
                    // other branch.
                    bDrawframeProductionRequiredStore =lapProductionRequiredStore/(1-lapWasteStore/100);
                    // Keeps the fixed factor of 95, matching the bDrawframe formula in the
                    // production-target mode.
                    bDrawframeProductionStore =bDrawframeDeliverySpeedStore*60*24*(0.5906/bDrawframeHankStore)*95*bDrawframeEfficiencyStore*bDrawframeDeliveryStore/10000000;
                    bDrawframeNumberStore = Math.ceil(bDrawframeProductionRequiredStore/bDrawframeProductionStore);

                    NumberFormat bDrawframeProductionOutput1 = NumberFormat.getNumberInstance();
                    bDrawframeProductionOutput1.setMinimumFractionDigits(0);
                    bDrawframeProductionOutput1.setMaximumFractionDigits(0);
                    // Written to the sbDrawframe views, as in the other mode.
                    sbDrawframeProduction.setText(bDrawframeProductionOutput1.format(bDrawframeProductionStore)+" ");

                    NumberFormat bDrawframeProductionOutput2 = NumberFormat.getNumberInstance();
                    bDrawframeProductionOutput2.setMinimumFractionDigits(0);
                    bDrawframeProductionOutput2.setMaximumFractionDigits(0);
                    sbDrawframeProductionRequired.setText(bDrawframeProductionOutput2.format(bDrawframeProductionRequiredStore)+" ");

                    NumberFormat bDrawframeProductionOutput3 = NumberFormat.getNumberInstance();
                    bDrawframeProductionOutput3.setMinimumFractionDigits(0);
                    bDrawframeProductionOutput3.setMaximumFractionDigits(0);
                    sbDrawframeNumber.setText(bDrawframeProductionOutput3.format(bDrawframeNumberStore)+" ");

                    // The card requirement continues the chain from the bDrawframe requirement and
                    // bDrawframeWaste.
                    cardProductionRequiredPerdayStore =bDrawframeProductionRequiredStore/(1-bDrawframeWasteStore/100);
                    // The card per-day formula, mirrored from the other branch.
                    cardProductionPerdayStore =cardProductionInputStore*24*cardEfficiencyStore*97.5/10000;
                    cardNumberStore = Math.ceil(cardProductionRequiredPerdayStore/cardProductionPerdayStore);

                    NumberFormat cardProductionOutput1 = NumberFormat.getNumberInstance();
                    cardProductionOutput1.setMinimumFractionDigits(0);
                    cardProductionOutput1.setMaximumFractionDigits(0);
                    cardProductionPerDay.setText(cardProductionOutput1.format(cardProductionPerdayStore)+" ");

                    NumberFormat cardProductionOutput2 = NumberFormat.getNumberInstance();
                    cardProductionOutput2.setMinimumFractionDigits(0);
                    cardProductionOutput2.setMaximumFractionDigits(0);
                    cardProductionRequiredPerDay.setText(cardProductionOutput2.format(cardProductionRequiredPerdayStore)+" ");

                    NumberFormat cardProductionOutput3 = NumberFormat.getNumberInstance();
                    cardProductionOutput3.setMinimumFractionDigits(0);
                    cardProductionOutput3.setMaximumFractionDigits(0);
                    cardNumber.setText(cardProductionOutput3.format(cardNumberStore)+" ");

                    // The same summed card losses as the other mode; their total must stay below
                    // 100 for a positive, finite blowroom requirement.
                    blowroomProductionRequiredPerDayStore =cardProductionRequiredPerdayStore/(1-cardWasteStore/100-cardDroppingStore/100-cardFlatWasteStore/100);
                    blowroomProductionPerdayStore =blowroomProductionInputStore*blowroomEfficiencyStore*95*24/10000;
                    // The final count of this mode, found from the blowroom requirement that the
                    // frame count implies.
                    blowroomNumberStore = Math.ceil(blowroomProductionRequiredPerDayStore/blowroomProductionPerdayStore);

                    NumberFormat blowroomProductionOutput1 = NumberFormat.getNumberInstance();
                    blowroomProductionOutput1.setMinimumFractionDigits(0);
                    blowroomProductionOutput1.setMaximumFractionDigits(0);
                    blowroomProductionPerDay.setText(blowroomProductionOutput1.format(blowroomProductionPerdayStore)+" ");

                    NumberFormat blowroomProductionOutput2 = NumberFormat.getNumberInstance();
                    blowroomProductionOutput2.setMinimumFractionDigits(0);
                    blowroomProductionOutput2.setMaximumFractionDigits(0);
                    blowroomProductionRequiredPerDay.setText(blowroomProductionOutput2.format(blowroomProductionRequiredPerDayStore)+" ");

                    // The last view written. If both radio buttons were checked, this branch runs
                    // second and its values replace the ones the first branch wrote.
                    NumberFormat blowroomProductionOutput3 = NumberFormat.getNumberInstance();
                    blowroomProductionOutput3.setMinimumFractionDigits(0);
                    blowroomProductionOutput3.setMaximumFractionDigits(0);
                    blowroomNumber.setText(blowroomProductionOutput3.format(blowroomNumberStore)+" ");
                }

            }
        });

    }
}
