package synenor.textilecalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

/*This class automatically separates 1000s with commas in EditText Field.*/
public class ThousandsSeparatorWatcher implements TextWatcher {
    EditText editText;

    public ThousandsSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            //removing textwatcher so that there is no infinite loop i.e. To avoid stackoverflow error
            editText.removeTextChangedListener(this);

            String str = editText.getText().toString();
            if (str != null && !str.equals("")) {

                // A leading "." gets a "0" before it, giving the number an integer digit; the
                // digits after it stay.
                if(str.startsWith("."))
                {
                    editText.setText("0" + str);
                }
                // Any text starting with "0" that is not "0." is cleared, so leading zeros cannot
                // be typed, and a lone "0" clears too.
                if(str.startsWith("0")&&!str.startsWith("0."))
                {
                    editText.setText("");
                }
                // Existing commas are removed and regrouped from scratch, so inserting or deleting
                // digits anywhere yields correct grouping.
                String withoutCommas = editText.getText().toString().replaceAll(",", "");
                if (!withoutCommas.equals("")) {
                    editText.setText(insertCommas(withoutCommas));
                }
                // The cursor is moved to the end because the text was replaced; typing in the
                // middle therefore jumps the cursor to the end.
                int endPosition = editText.getText().toString().length();
                editText.setSelection(endPosition);
            }

            //adding textwatcher to get this method triggered on text changed. putting textwatcher so that there is no infinite loop. So, removed above.
            editText.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The listener is reattached here too, so one failure does not leave the field
            // unformatted from then on.
            editText.addTextChangedListener(this);
        }
    }


    /**
     * Groups the integer part in threes from the right, e.g. "1234567.89" becomes "1,234,567.89";
     * a trailing "." is kept, so "1234." gives "1,234.".
     */
    public static String insertCommas(String str) {
        //don't care about scientific notation
        String decimalPart = "";
        // Only the first two dot-separated tokens are kept, so anything after a second "." is
        // dropped.
        StringTokenizer strTkn = new StringTokenizer(str, ".");
        if (strTkn.countTokens() > 1) {
            str = strTkn.nextToken();
            decimalPart = strTkn.nextToken();
        }

        String strNew = "";
        int e = str.length() - 1;
        //ignore the last char if it's a . the user is typically pausing before inserting decimal
        if (str.charAt(e) == '.') {
            e--;
            strNew = ".";
        }
        int counter = 0;
        for (int i = e; i >= 0; i--) {
            if (counter == 3) {//hit every 3
                strNew = "," + strNew;
                counter = 0;
            }
            strNew = str.charAt(i) + strNew;
            counter++;
        }
        if (decimalPart.length() > 0) {
            strNew = strNew + "." + decimalPart;
        }
        return strNew;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
