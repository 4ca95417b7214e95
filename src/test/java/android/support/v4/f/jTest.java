/*
 * Checks the text that j.a writes for a duration in milliseconds, through two helpers: print
 * passes a PrintWriter and a field width, and build passes a StringBuilder.
 */
package android.support.v4.f;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class jTest {
	private static String print(long duration, int fieldLen) {
		StringWriter out = new StringWriter();
		j.a(duration, new PrintWriter(out, true), fieldLen);
		return out.toString();
	}

	private static String build(long duration) {
		StringBuilder builder = new StringBuilder();
		j.a(duration, builder);
		return builder.toString();
	}

	@Test
	public void unitsCarryOnlyPastTheirLimit() {
		// A unit carries only when it goes past its limit, so 60000 stays +60s0ms while 61005
		// becomes 1m, 1s and 5ms.
		assertEquals("+1m1s5ms", build(61005));
		assertEquals("+60s0ms", build(60000));
		assertEquals("+60m0s0ms", build(3600000));
		assertEquals("+24h0m0s0ms", build(86400000));
		assertEquals("+1d1h1m1s1ms", build(90061001));
		assertEquals("+105ms", build(105));
	}

	@Test
	public void signAndZero() {
		assertEquals("-1s500ms", build(-1500));
		assertEquals("0", build(0));
		assertEquals("    0", print(0, 5));
	}

	@Test
	public void fieldWidthPadsDigitsAndAlignsRight() {
		// Width 12 pads seconds to two digits and milliseconds to three, which makes 11
		// characters, so one leading space aligns the text right.
		assertEquals(" +1m01s005ms", print(61005, 12));
		assertEquals("+1d01h01m01s001ms", print(90061001, 1));
		assertEquals("                   +1m01s005ms", print(61005, 30));
	}

	@Test
	public void timeAgainstNow() {
		StringWriter out = new StringWriter();
		PrintWriter writer = new PrintWriter(out, true);
		// The expected text shows a time of 0 printed as "--" and 5000 against a now of 2000
		// printed as +3s0ms, with nothing written between the calls.
		j.a(0, 5000, writer);
		j.a(5000, 2000, writer);
		j.a(61005, writer);
		assertEquals("--+3s0ms+1m1s5ms", out.toString());
	}
}
