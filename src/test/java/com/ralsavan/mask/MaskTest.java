/*
 * Checks the encrypt, decrypt and format mask procedures by calling each as the server would,
 * through a helper that also fails if the call printed anything. Stdout goes to an in-memory
 * buffer before each test and is put back after, so that print check sees only the call's own
 * output.
 */
package com.ralsavan.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.compositesw.extension.CustomProcedure;
import com.ralsavan.mask.encrypt.GetDecryptMask;
import com.ralsavan.mask.encrypt.GetEncryptMask;
import com.ralsavan.mask.format.GetFormatMask;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MaskTest {

	private PrintStream out;
	/**
	 * JUnit 4 builds a new instance for each test method, so each test starts with an empty
	 * buffer.
	 */
	private ByteArrayOutputStream buf = new ByteArrayOutputStream();

	@Before
	public void captureStdout() {
		out = System.out;
		System.setOut(new PrintStream(buf));
	}

	@After
	public void restoreStdout() {
		System.setOut(out);
	}

	// as the server calls a procedure: invoke with the input values, then read the output;
	// the values are sensitive, so a call must write none of them to the server's stdout
	private Object call(CustomProcedure proc, Object... inputValues) throws Exception {
		proc.invoke(inputValues);
		assertEquals("", buf.toString());
		return proc.getOutputValues()[0];
	}

	@Test
	public void encryptEncodes() throws Exception {
		assertEquals("MTIzLTQ=", call(new GetEncryptMask(), "123-4"));
	}

	@Test
	public void decryptDecodes() throws Exception {
		assertEquals("123-4", call(new GetDecryptMask(), "MTIzLTQ="));
	}

	@Test
	public void blankGivesNoOutput() throws Exception {
		assertNull(call(new GetEncryptMask(), " "));
		assertNull(call(new GetDecryptMask(), " "));
	}

	@Test
	public void decryptMainPrintsSample() {
		GetDecryptMask.main(new String[0]);
		// Here printing is the expected result; trim drops the line ending that println adds.
		assertEquals("123-4", buf.toString().trim());
	}

	@Test
	public void formatMapsToMask() throws Exception {
		assertEquals("ABC-123", call(new GetFormatMask(), "UUU-###", "_", "abc-123"));
	}

	@Test
	public void formatCompletesFromPlaceholder() throws Exception {
		// The value is shorter than the mask, so "12" fills the first two positions and the rest
		// come from the placeholder "XXX-XX-XXXX".
		assertEquals("12X-XX-XXXX", call(new GetFormatMask(), "###-##-####", "XXX-XX-XXXX", "12"));
	}

	@Test
	public void formatMisfitGivesEmpty() throws Exception {
		assertEquals("", call(new GetFormatMask(), "###-##-####", "_", "abc"));
	}

}
