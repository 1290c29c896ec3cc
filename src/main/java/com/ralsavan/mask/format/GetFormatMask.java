/*
 * Formats a string against a Swing MaskFormatter pattern as a custom procedure with three VARCHAR
 * inputs and one output. invoke builds a formatter from the mask and the placeholder. It passes
 * the input through a JFormattedTextField and stores the displayed text in outStr, which
 * getOutputValues returns afterwards. Any failure becomes the marker result #ERROR and is not
 * thrown. getDescription returns a summary of the mask characters.
 */
package com.ralsavan.mask.format;

import com.compositesw.extension.CustomProcedure;
import com.compositesw.extension.CustomProcedureException;
import com.compositesw.extension.ExecutionEnvironment;
import com.compositesw.extension.ParameterInfo;

import java.sql.SQLException;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

public class GetFormatMask implements CustomProcedure {

	private String inMask;
	private String inPlaceHolder;
	private String inStr;
	private String outStr;

	public GetFormatMask() {
	}

	@Override
	public void initialize(ExecutionEnvironment qenv) {
		// do nothing
	}

	@Override
	public ParameterInfo[] getParameterInfo() {
		// direction: 1 = input, 4 = output
		ParameterInfo[] paramInfo = {
				new ParameterInfo("inMask", java.sql.Types.VARCHAR, 1),
				new ParameterInfo("inPlaceHolder", java.sql.Types.VARCHAR, 1),
				new ParameterInfo("inStr", java.sql.Types.VARCHAR, 1),
				new ParameterInfo("outStr", java.sql.Types.VARCHAR, 4) };

		return paramInfo;
	}

	@Override
	public void invoke(Object[] inputValues) throws CustomProcedureException, SQLException {
		// Inputs arrive in the order declared by getParameterInfo: mask, placeholder, then the
		// value.
		inMask = (String) inputValues[0];
		inPlaceHolder = (String) inputValues[1];
		inStr = (String) inputValues[2];

		try {
			// MaskFormatter throws ParseException for a mask it cannot parse, and the catch below
			// turns that into #ERROR.
			MaskFormatter mf = new MaskFormatter(inMask);
			// The placeholder string supplies characters for mask positions that the value does
			// not fill.
			mf.setPlaceholder(inPlaceHolder);

			JFormattedTextField mskField = new JFormattedTextField(mf);
			// The field formats the value through the mask formatter.
			mskField.setValue(inStr);

			// The result is the text the field displays, not its value object, so mask literals
			// and placeholder characters appear in outStr.
			outStr = mskField.getText();
		} catch (Exception e) {
			// Any exception yields the fixed result #ERROR and prints a stack trace to standard
			// error. Callers must therefore compare the result against that marker to detect a
			// failure.
			outStr = "#ERROR";
			e.printStackTrace();
		}
	}

	@Override
	public int getNumAffectedRows() {
		return 0;
	}

	@Override
	public Object[] getOutputValues() {
		return new Object[] { outStr };
	}

	@Override
	public void close() throws SQLException {
	}

	@Override
	public String getName() {
		return "GetFormatMask";
	}

	@Override
	public String getDescription() {
		// The text uses <BR> separators and describes the mask characters that MaskFormatter
		// accepts.
		return "MaskFormatter is used to format and edit strings. <BR>"
				+ "The behavior of a MaskFormatter is controlled by way of a String mask <BR>"
				+ "that specifies the valid characters that can be contained at a particular <BR>"
				+ "location in the string. <BR>" + "The following characters can be specified: <BR>"
				+ "Character  Description<BR>"
				+ "# Any valid number, uses Character.isDigit. <BR>"
				+ "' Escape character, used to escape any of the special formatting characters. <BR>"
				+ "U Any character (Character.isLetter). All lowercase letters are mapped to upper case. <BR>"
				+ "L Any character (Character.isLetter). All upper case letters are mapped to lower case. <BR>"
				+ "A Any character or number (Character.isLetter or Character.isDigit) <BR>"
				+ "? Any character (Character.isLetter). <BR>"
				+ "* Anything. <BR>"
				+ "H Any hex character (0-9, a-f or A-F). <BR>";
	}

	@Override
	public boolean canCommit() {
		return false;
	}

	@Override
	public void commit() {
	}

	@Override
	public void rollback() {
	}

	@Override
	public boolean canCompensate() {
		return false;
	}

	@Override
	public void compensate(ExecutionEnvironment qenv) {
	}

}
