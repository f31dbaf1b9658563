/*
 * Checks both validators on valid input, on near misses of one character or length, and on null,
 * without an Android runtime.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilsTest {

    @Test
    public void phoneNumbersAreElevenDigitMobileNumbers() {
        assertTrue(ValidateUtils.isPhoneNumber("13812345678"));
        assertTrue(ValidateUtils.isPhoneNumber("19912345678"));
        assertFalse(ValidateUtils.isPhoneNumber("12812345678"));
        assertFalse(ValidateUtils.isPhoneNumber("1381234567"));
        assertFalse(ValidateUtils.isPhoneNumber("138123456789"));
        assertFalse(ValidateUtils.isPhoneNumber("1381234567a"));
        assertFalse(ValidateUtils.isPhoneNumber(null));
    }

    @Test
    public void idCardsNeedTheirCheckCharacter() {
        // The weighted sum of the first 17 digits is 238, and 238 mod 11 = 7 selects '5'.
        assertTrue(ValidateUtils.isIdCard("110101199003078515"));
        // The weighted sum is 167, and 167 mod 11 = 2 selects X. The lower-case form below passes
        // too, because the last character is upper-cased before comparing.
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        assertFalse(ValidateUtils.isIdCard("110101199003078514"));
        assertFalse(ValidateUtils.isIdCard("11010119900307851"));
        assertFalse(ValidateUtils.isIdCard("11010119900307851X5"));
        // X is accepted only in the last place.
        assertFalse(ValidateUtils.isIdCard("1101011990030785X5"));
        assertFalse(ValidateUtils.isIdCard(null));
    }
}
