/*
 * Fills every department field of the spin plan screen, types the figure the plan starts from,
 * calculates, and compares all eight departments' results at once as one text block. FIELDS and
 * VALUES pair by index, so an id added to one array needs its value at the same place in the
 * other.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpinplanTest {

    private static final int[] FIELDS = {
        R.id.spindleSpeedRingframe, R.id.countRingframe, R.id.tMRingframe, R.id.efficiencyRingframe, R.id.wasteRingframe, R.id.spindlesRingframe,
        R.id.spindleSpeedSpeedframe, R.id.countSpeedframe, R.id.tPISpeedframe, R.id.efficiencySpeedframe, R.id.wasteSpeedframe, R.id.spindlesSpeedframe,
        R.id.deliveriesDrawframe, R.id.delverySpeedDrawframe, R.id.hankdrawframe, R.id.efficiencyDrawframe, R.id.wasteDrawframe,
        R.id.nipsComber, R.id.feedComber, R.id.noilComber, R.id.lapWeightComber, R.id.efficiencyComber, R.id.wasteComber,
        R.id.deliverySpeedLap, R.id.lapWeightLap, R.id.efficiencyLap, R.id.wasteLap,
        R.id.deliverySPeedBDrawframe, R.id.hankBDrawframe, R.id.deliveryBDrawframe, R.id.efficiencyBDrawframe, R.id.wasteBDrawframe,
        R.id.productionCard, R.id.efficiencyCard, R.id.wasteCard, R.id.droppingCard, R.id.flatWastecard,
        R.id.productionBlowrooom, R.id.efficiencyBlowroom, R.id.droppingsBlowroom, R.id.sweepingsBlowroom, R.id.invisibleLossBlowroom};
    private static final String[] VALUES = {
        "15000", "30", "4", "95", "2", "1200",
        "1000", "1", "1.2", "90", "1", "120",
        "2", "400", "0.12", "85", "0.5",
        "400", "5", "15", "75", "92", "1",
        "100", "70", "80", "0.5",
        "500", "0.12", "2", "85", "0.5",
        "50", "88", "4", "2", "1",
        "600", "90", "2", "1", "0.5"};
    /** Each department, ring frame back to blow room: required production, production per machine, machines. */
    private static final int[][] OUTPUTS = {
        {R.id.ProductionRequiredRingframe, R.id.ProductionRingframe, R.id.numberofRingframe},
        {R.id.ProductionRequiredSpeedframe, R.id.ProductionSpeedframe, R.id.numberofSpeedframes},
        {R.id.ProductionRequiredDrawframe, R.id.ProductionDrawframe, R.id.numberofDrawframes},
        {R.id.ProductionRequiredComber, R.id.ProductionComber, R.id.numberofCombers},
        {R.id.ProductionRequiredLap, R.id.ProductionLap, R.id.numberofLaps},
        {R.id.ProductionRequiredSBDrawframe, R.id.ProductionSBDrawframe, R.id.numberofsSBDrawframe},
        {R.id.ProductionRequiredCardperday, R.id.ProductionCardperday, R.id.numberofCard},
        {R.id.ProductionRequiredProductionBlowroomperday, R.id.ProductionBlowroomperday, R.id.numberofBlowroom}};

    /**
     * Builds one line per department in the form "required / per machine / machines", trimming
     * each text. The newline is chosen by comparing each id with row[2], so the three ids in a row
     * must differ.
     */
    private static String plan(Spinplan screen) {
        StringBuilder plan = new StringBuilder();
        for (int[] row : OUTPUTS) {
            for (int id : row) {
                plan.append(Screens.text(screen, id).trim()).append(id == row[2] ? "\n" : " / ");
            }
        }
        return plan.toString();
    }

    /**
     * Starts a fresh screen on each call, so the tests share no typed values; R.id.input receives
     * the starting figure, 5000 or 20 below.
     */
    private static Spinplan filled(String input) {
        Spinplan screen = Screens.start(Spinplan.class);
        for (int i = 0; i < FIELDS.length; i++) {
            Screens.type(screen, FIELDS[i], VALUES[i]);
        }
        Screens.type(screen, R.id.input, input);
        return screen;
    }

    @Test
    public void planFromRequiredRingFrameProduction() {
        Spinplan screen = filled("5000");
        Screens.click(screen, R.id.calculateSpinPlan);
        // Required production grows back up the line by each department's waste: 5,000 / (1 −
        // 0.02) ≈ 5,102 and 5,102 / 0.99 ≈ 5,154. Each machine count agrees with required output
        // over per-machine output rounded up, so 5,154 / 4,723 ≈ 1.09 gives 2.
        assertEquals("5,000 / 556 / 9\n5,102 / 1,847 / 3\n5,154 / 4,723 / 2\n5,179 / 1,204 / 5\n"
                + "6,166 / 7,661 / 1\n6,197 / 5,723 / 2\n6,228 / 1,030 / 7\n6,697 / 12,312 / 1\n", plan(screen));
        Screens.type(screen, R.id.countRingframe, "");
        // Flattens OUTPUTS into its 24 ids in row order: i / 3 picks the department and i % 3 the
        // column.
        int[] answers = new int[OUTPUTS.length * 3];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = OUTPUTS[i / 3][i % 3];
        }
        Screens.assertRefused(screen, R.id.calculateSpinPlan, R.string.toastmessage3, answers);
        // Switching to the frame-count mode must not get past the empty-count check, so the same
        // toast is expected.
        Screens.click(screen, R.id.fromNumberofRing);
        Screens.assertRefused(screen, R.id.calculateSpinPlan, R.string.toastmessage3, answers);
    }

    @Test
    public void planFromNumberOfRingFrames() {
        Spinplan screen = filled("20");
        // The per-machine outputs match the other test, since the machine fields are the same.
        // Required production now starts near 20 × 556 ≈ 11,127 and flows back through the same
        // waste figures.
        Screens.click(screen, R.id.fromNumberofRing);
        Screens.click(screen, R.id.calculateSpinPlan);
        assertEquals("11,127 / 556 / 20\n11,354 / 1,847 / 7\n11,469 / 4,723 / 3\n11,526 / 1,204 / 10\n"
                + "13,722 / 7,661 / 2\n13,791 / 5,723 / 3\n13,860 / 1,030 / 14\n14,903 / 12,312 / 2\n", plan(screen));
    }
}
