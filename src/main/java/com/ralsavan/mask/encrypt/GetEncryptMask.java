/*
 * Base64-encodes one VARCHAR input as a custom procedure, the inverse of the decoding procedure in
 * the same package. The host calls invoke first and then getOutputValues, which returns the outStr
 * field that invoke set. The commit, rollback and compensate hooks do nothing.
 */
package com.ralsavan.mask.encrypt;

import com.compositesw.extension.CustomProcedure;
import com.compositesw.extension.CustomProcedureException;
import com.compositesw.extension.ExecutionEnvironment;
import com.compositesw.extension.ParameterInfo;

import java.sql.SQLException;

import org.apache.commons.codec.binary.Base64;

public class GetEncryptMask implements CustomProcedure {

	private String inStr;
	private String outStr;

	public GetEncryptMask() {
	}

	@Override
	public void initialize(ExecutionEnvironment qenv) {
		// do nothing
	}

	@Override
	public ParameterInfo[] getParameterInfo() {
		// direction: 1 = input, 4 = output
		ParameterInfo[] paramInfo = {
				new ParameterInfo("inStr", java.sql.Types.VARCHAR, 1),
				new ParameterInfo("outStr", java.sql.Types.VARCHAR, 4) };

		return paramInfo;
	}

	@Override
	public void invoke(Object[] inputValues) throws CustomProcedureException, SQLException {
		inStr = (String) inputValues[0];

		// Null or whitespace-only input leaves outStr unchanged, so a new instance returns null.
		if (inStr != null && inStr.trim().length() > 0) {
			// getBytes uses the platform default charset. Base64 output is ASCII and grows by four
			// characters for every three input bytes, so five bytes become eight characters with
			// padding.
			byte[] encoded = Base64.encodeBase64(inStr.getBytes());
			outStr = new String(encoded);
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
		return "GetEncryptMask";
	}

	@Override
	public String getDescription() {
		return "This procedure applies Base64 encyption to a string value.";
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
